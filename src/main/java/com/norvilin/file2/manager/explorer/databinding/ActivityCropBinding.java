/*
 * Exposes the crop screen layout as typed fields: a CropImageView from the edmodo cropper library,
 * and close, crop and save icons. It also exposes a horizontally scrolling ratio group and several
 * rotate and option containers. Both inflate methods end in bind, which looks up twelve children
 * in field order and builds the binding only when all are present. A missing child ends bind with
 * a NullPointerException naming that ID. Later children are then never searched for.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;
import com.norvilin.file2.manager.explorer.customViews.CustomTextView;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to RelativeLayout, so a different root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCrop;

  /**
   * The cropping view supplied by the com.theartofdev.edmodo.cropper library; its cropping
   * behaviour is not handled here.
   */
  @NonNull
  public final CropImageView imgCropPath;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final RelativeLayout layoutCrop;

  /**
   * Scrolling container whose type must match this field; a view of another type with this ID
   * fails at the assignment in bind.
   */
  @NonNull
  public final HorizontalScrollView layoutCropRatio;

  @NonNull
  public final RelativeLayout layoutHorizontalRotate;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final RelativeLayout layoutRotate;

  @NonNull
  public final RelativeLayout layoutVerticalRotate;

  @NonNull
  public final LinearLayout ratioListGroup;

  @NonNull
  public final CustomTextView txtImgName;

  private ActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgCrop, @NonNull CropImageView imgCropPath, @NonNull ImageView imgSave,
      @NonNull RelativeLayout layoutCrop, @NonNull HorizontalScrollView layoutCropRatio,
      @NonNull RelativeLayout layoutHorizontalRotate, @NonNull LinearLayout layoutOption,
      @NonNull RelativeLayout layoutRotate, @NonNull RelativeLayout layoutVerticalRotate,
      @NonNull LinearLayout ratioListGroup, @NonNull CustomTextView txtImgName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCrop = imgCrop;
    this.imgCropPath = imgCropPath;
    this.imgSave = imgSave;
    this.layoutCrop = layoutCrop;
    this.layoutCropRatio = layoutCropRatio;
    this.layoutHorizontalRotate = layoutHorizontalRotate;
    this.layoutOption = layoutOption;
    this.layoutRotate = layoutRotate;
    this.layoutVerticalRotate = layoutVerticalRotate;
    this.ratioListGroup = ratioListGroup;
    this.txtImgName = txtImgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. When attachToParent is true,
    // parent must be non-null because the view is added to it by hand next.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its ID before searching, so a break leaves id naming the failed lookup. For
    // example, if layout_crop_ratio is absent, id holds R.id.layout_crop_ratio. The six lookups
    // after it, from layout_horizontal_rotate to txt_img_name, never run.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_crop;
      ImageView imgCrop = ViewBindings.findChildViewById(rootView, id);
      if (imgCrop == null) {
        break missingId;
      }

      id = R.id.img_crop_path;
      // findChildViewById is generic, so the declared type drives the cast. A view with this ID of
      // another class throws a ClassCastException here rather than reaching the missing-view
      // report.
      CropImageView imgCropPath = ViewBindings.findChildViewById(rootView, id);
      if (imgCropPath == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      RelativeLayout layoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_crop_ratio;
      HorizontalScrollView layoutCropRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutCropRatio == null) {
        break missingId;
      }

      id = R.id.layout_horizontal_rotate;
      RelativeLayout layoutHorizontalRotate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorizontalRotate == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_rotate;
      RelativeLayout layoutRotate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.layout_vertical_rotate;
      RelativeLayout layoutVerticalRotate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerticalRotate == null) {
        break missingId;
      }

      id = R.id.ratio_list_group;
      LinearLayout ratioListGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratioListGroup == null) {
        break missingId;
      }

      id = R.id.txt_img_name;
      CustomTextView txtImgName = ViewBindings.findChildViewById(rootView, id);
      if (txtImgName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Four RelativeLayouts
      // (layoutCrop, layoutHorizontalRotate, layoutRotate, layoutVerticalRotate) and three
      // ImageViews share types, so a swap would compile yet bind the wrong views.
      return new ActivityCropBinding((RelativeLayout) rootView, imgClose, imgCrop, imgCropPath,
          imgSave, layoutCrop, layoutCropRatio, layoutHorizontalRotate, layoutOption, layoutRotate,
          layoutVerticalRotate, ratioListGroup, txtImgName);
    }
    // getResourceName maps the stored numeric ID to its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
