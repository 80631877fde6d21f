/*
 * Binds the eraser settings layout. inflate loads it and passes the root to bind, which finds a
 * seek bar and a custom text view beneath the root LinearLayout and stores them in final fields. A
 * missing view ends bind with a NullPointerException carrying that view's resource name, so no
 * binding is ever made with a null child.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;
import com.norvilin.file2.manager.explorer.customViews.CustomTextView;

public final class FragmentEraserConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final CustomTextView textEraseSize;

  private FragmentEraserConfigBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbSize,
      @NonNull CustomTextView textEraseSize) {
    this.rootView = rootView;
    this.sbSize = sbSize;
    this.textEraseSize = textEraseSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEraserConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEraserConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eraser_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEraserConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // sbSize is checked before textEraseSize, so if both are absent the error names sbSize.
      id = R.id.sbSize;
      SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.textEraseSize;
      CustomTextView textEraseSize = ViewBindings.findChildViewById(rootView, id);
      if (textEraseSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentEraserConfigBinding((LinearLayout) rootView, sbSize, textEraseSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
