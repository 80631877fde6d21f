/*
 * Gives typed access to the paste and cancel controls of the layout_bottom_past_option layout. The
 * inflate methods build the view tree and pass its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up all seven child views and only then runs the private
 * constructor, so every public field of a returned instance is non-null. getRoot returns the same
 * RelativeLayout that bind received.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

public final class LayoutBottomPastOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgPast;

  @NonNull
  public final LinearLayout llPasteOption;

  @NonNull
  public final LinearLayout loutPast;

  @NonNull
  public final LinearLayout loutPastCancel;

  @NonNull
  public final TextView txtTextCancel;

  @NonNull
  public final TextView txtTextPast;

  private LayoutBottomPastOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgPast,
      @NonNull LinearLayout llPasteOption, @NonNull LinearLayout loutPast,
      @NonNull LinearLayout loutPastCancel, @NonNull TextView txtTextCancel,
      @NonNull TextView txtTextPast) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgPast = imgPast;
    this.llPasteOption = llPasteOption;
    this.loutPast = loutPast;
    this.loutPastCancel = loutPastCancel;
    this.txtTextCancel = txtTextCancel;
    this.txtTextPast = txtTextPast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomPastOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no layout parameters from a container, and the new
    // root stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPastOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root from it.
    // Attaching is left to the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_bottom_past_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPastOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's resource id.
    // The return inside is reached only after all seven lookups succeed, in the order listed.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_past;
      ImageView imgPast = ViewBindings.findChildViewById(rootView, id);
      if (imgPast == null) {
        break missingId;
      }

      id = R.id.ll_paste_option;
      LinearLayout llPasteOption = ViewBindings.findChildViewById(rootView, id);
      if (llPasteOption == null) {
        break missingId;
      }

      id = R.id.lout_past;
      LinearLayout loutPast = ViewBindings.findChildViewById(rootView, id);
      if (loutPast == null) {
        break missingId;
      }

      id = R.id.lout_past_cancel;
      LinearLayout loutPastCancel = ViewBindings.findChildViewById(rootView, id);
      if (loutPastCancel == null) {
        break missingId;
      }

      id = R.id.txt_text_cancel;
      TextView txtTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtTextCancel == null) {
        break missingId;
      }

      id = R.id.txt_text_past;
      TextView txtTextPast = ViewBindings.findChildViewById(rootView, id);
      if (txtTextPast == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a RelativeLayout and throws
      // ClassCastException for any other root view.
      return new LayoutBottomPastOptionBinding((RelativeLayout) rootView, imgCancel, imgPast,
          llPasteOption, loutPast, loutPastCancel, txtTextCancel, txtTextPast);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the first view, in lookup order, that the root lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
