/*
 * Wraps the root of the mopub_recycler_native_item layout, which exposes no child views, so the
 * binding holds only that RelativeLayout and returns it from getRoot. Both inflate overloads end
 * in bind.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvilin.file2.manager.explorer.R;

import java.util.Objects;

public final class MopubRecyclerNativeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MopubRecyclerNativeItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MopubRecyclerNativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MopubRecyclerNativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mopub_recycler_native_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MopubRecyclerNativeItemBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, bind only rejects a null root, throwing NullPointerException
    // with the message rootView. It then casts the root, which fails with ClassCastException if
    // the root is not a RelativeLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new MopubRecyclerNativeItemBinding((RelativeLayout) rootView);
  }
}
