/*
 * Exposes the beauty-editing layout as typed fields: a zoomable image view, close and save icons,
 * an image-name label, a bottom container and two seek bars. Both inflate methods end in bind,
 * which looks up all seven children in field order. bind builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;
import com.norvilin.file2.manager.explorer.customViews.CustomTextView;
import com.norvilin.file2.manager.explorer.edit.imagezoom.ImageViewTouch;

public final class ActivityBeautyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to RelativeLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btm1;

  @NonNull
  public final ImageViewTouch imgBeautyPath;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final SeekBar smoothValueBar;

  @NonNull
  public final CustomTextView txtImgName;

  @NonNull
  public final SeekBar whiteSkinValueBar;

  private ActivityBeautyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btm1,
      @NonNull ImageViewTouch imgBeautyPath, @NonNull ImageView imgClose,
      @NonNull ImageView imgSave, @NonNull SeekBar smoothValueBar,
      @NonNull CustomTextView txtImgName, @NonNull SeekBar whiteSkinValueBar) {
    this.rootView = rootView;
    this.btm1 = btm1;
    this.imgBeautyPath = imgBeautyPath;
    this.imgClose = imgClose;
    this.imgSave = imgSave;
    this.smoothValueBar = smoothValueBar;
    this.txtImgName = txtImgName;
    this.whiteSkinValueBar = whiteSkinValueBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's root; attachment
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Every step assigns id before searching, so breaking out leaves id on the missing view. For
    // example, if smooth_value_bar is absent, id holds R.id.smooth_value_bar, and txt_img_name and
    // white_skin_value_bar are never looked up.
    missingId: {
      id = R.id.btm1;
      RelativeLayout btm1 = ViewBindings.findChildViewById(rootView, id);
      if (btm1 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type here decides the cast. A view with this
      // ID that is not an ImageViewTouch fails with a ClassCastException at this assignment, not
      // with the missing-view error.
      id = R.id.img_beauty_path;
      ImageViewTouch imgBeautyPath = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautyPath == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.smooth_value_bar;
      SeekBar smoothValueBar = ViewBindings.findChildViewById(rootView, id);
      if (smoothValueBar == null) {
        break missingId;
      }

      id = R.id.txt_img_name;
      CustomTextView txtImgName = ViewBindings.findChildViewById(rootView, id);
      if (txtImgName == null) {
        break missingId;
      }

      id = R.id.white_skin_value_bar;
      SeekBar whiteSkinValueBar = ViewBindings.findChildViewById(rootView, id);
      if (whiteSkinValueBar == null) {
        break missingId;
      }

      // The found views are passed in the constructor's parameter order; imgClose and imgSave
      // share a type, so swapping them would compile yet bind the wrong icons.
      return new ActivityBeautyBinding((RelativeLayout) rootView, btm1, imgBeautyPath, imgClose,
          imgSave, smoothValueBar, txtImgName, whiteSkinValueBar);
    }
    // Turns the numeric ID left in id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
