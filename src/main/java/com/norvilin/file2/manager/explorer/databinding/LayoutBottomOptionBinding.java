/*
 * Gives typed access to the root of layout_bottom_option. Both inflate overloads end in bind,
 * which requires a non-null root and casts it to LinearLayout.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvilin.file2.manager.explorer.R;

/**
 * Wraps only the root of layout_bottom_option, the bottom bar that activity_apk includes.
 */
public final class LayoutBottomOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBottomOptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root rather than the
    // parent. It is then added by hand.
    View root = inflater.inflate(R.layout.layout_bottom_option, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomOptionBinding bind(@NonNull View rootView) {
    // Guards callers that pass null in spite of the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a LinearLayout, or this cast throws.
    return new LayoutBottomOptionBinding((LinearLayout) rootView);
  }
}
