/*
 * Gives typed access to the views of the no_internet layout: three ImageViews and a LinearLayout
 * under a FrameLayout root. bind finds the four children by id, reuses the root itself as
 * layoutCloseDialog, and constructs the binding only when all four are present. Both inflate
 * overloads funnel into bind.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the same FrameLayout as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final FrameLayout layoutCloseDialog;

  @NonNull
  public final LinearLayout nointernet;

  @NonNull
  public final ImageView refresh;

  private NoInternetBinding(@NonNull FrameLayout rootView, @NonNull ImageView exit,
      @NonNull ImageView img, @NonNull FrameLayout layoutCloseDialog,
      @NonNull LinearLayout nointernet, @NonNull ImageView refresh) {
    this.rootView = rootView;
    this.exit = exit;
    this.img = img;
    this.layoutCloseDialog = layoutCloseDialog;
    this.nointernet = nointernet;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the method can return the inflated root rather
    // than the parent. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot break out of the block. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout layoutCloseDialog = (FrameLayout) rootView;

      id = R.id.nointernet;
      LinearLayout nointernet = ViewBindings.findChildViewById(rootView, id);
      if (nointernet == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new NoInternetBinding((FrameLayout) rootView, exit, img, layoutCloseDialog, nointernet,
          refresh);
    }
    // For example, a layout without the refresh view passes the first three lookups and ends here
    // with id equal to R.id.refresh, so the message names refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
