/*
 * Binds one grid cell layout whose root is a SquareFrameLayout. inflate loads it and hands the
 * root to bind, which looks up eleven child views by id and stores them together with the root.
 * The root appears twice, as rootView and as llItemMain, because bind casts it rather than
 * searching for it. bind fails on the first absent child with a NullPointerException naming its
 * resource, so a built binding holds no null fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;
import com.norvilin.file2.manager.explorer.utils.SquareFrameLayout;

/**
 * Holds twelve public view fields plus the private root. llItemMain and the root are one object,
 * so changes made through either affect the same view.
 */
public final class ItemImageGridBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivFavImage;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnSelect;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivimg;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final SquareFrameLayout llItemMain;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final RelativeLayout loutVideo;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final AppCompatTextView txtFolderNameGrid;

  private ItemImageGridBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivFavImage, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnSelect, @NonNull ImageView ivVideo, @NonNull ImageView ivimg,
      @NonNull LinearLayout llDetails, @NonNull SquareFrameLayout llItemMain,
      @NonNull RelativeLayout llMain, @NonNull RelativeLayout llSelect,
      @NonNull RelativeLayout loutVideo, @NonNull TextView txtDuration,
      @NonNull AppCompatTextView txtFolderNameGrid) {
    this.rootView = rootView;
    this.ivFavImage = ivFavImage;
    this.ivSelect = ivSelect;
    this.ivUnSelect = ivUnSelect;
    this.ivVideo = ivVideo;
    this.ivimg = ivimg;
    this.llDetails = llDetails;
    this.llItemMain = llItemMain;
    this.llMain = llMain;
    this.llSelect = llSelect;
    this.loutVideo = loutVideo;
    this.txtDuration = txtDuration;
    this.txtFolderNameGrid = txtFolderNameGrid;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout params come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is attached afterwards by addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. With both iv_video and txt_duration absent, id holds
      // iv_video when the block is left, and the message names iv_video.
      id = R.id.iv_fav_image;
      ImageView ivFavImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFavImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_un_select;
      AppCompatImageView ivUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSelect == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivimg;
      ImageView ivimg = ViewBindings.findChildViewById(rootView, id);
      if (ivimg == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children rather than the root itself,
      // so the view carrying the root's id is taken by casting. It has no lookup and can never
      // trigger the missing-view error.
      SquareFrameLayout llItemMain = (SquareFrameLayout) rootView;

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_select;
      RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.lout_video;
      RelativeLayout loutVideo = ViewBindings.findChildViewById(rootView, id);
      if (loutVideo == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_folder_name_grid;
      AppCompatTextView txtFolderNameGrid = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderNameGrid == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the root and llItemMain arguments are
      // the identical SquareFrameLayout instance.
      return new ItemImageGridBinding((SquareFrameLayout) rootView, ivFavImage, ivSelect, ivUnSelect,
          ivVideo, ivimg, llDetails, llItemMain, llMain, llSelect, loutVideo, txtDuration,
          txtFolderNameGrid);
    }
    // getResourceName yields package:type/entry, e.g.
    // com.norvilin.file2.manager.explorer:id/ll_main. The message then reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
