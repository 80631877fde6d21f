/*
 * Holds typed references to the 20 views of the activity_image_edit layout, many of whose types
 * come from image-editing and cropping libraries. The inflate methods build the tree from
 * R.layout.activity_image_edit and pass its root to bind. bind looks up every view by ID and
 * builds the instance only if none is missing. getRoot exposes the top RelativeLayout. The object
 * stores only final references, so it stays tied to the one tree it was bound to.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import iamutkarshtiwari.github.io.ananas.editimage.layout.ZoomLayout;
import iamutkarshtiwari.github.io.ananas.editimage.view.BrightnessView;
import iamutkarshtiwari.github.io.ananas.editimage.view.CustomPaintView;
import iamutkarshtiwari.github.io.ananas.editimage.view.CustomViewPager;
import iamutkarshtiwari.github.io.ananas.editimage.view.RotateImageView;
import iamutkarshtiwari.github.io.ananas.editimage.view.SaturationView;
import iamutkarshtiwari.github.io.ananas.editimage.view.StickerView;
import iamutkarshtiwari.github.io.ananas.editimage.view.TextStickerView;
import iamutkarshtiwari.github.io.ananas.editimage.view.imagezoom.ImageViewTouch;

public final class ActivityImageEditBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the incoming view to RelativeLayout, which
   * throws ClassCastException if the layout's root has a different type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and non-null once construction succeeds, since bind stops before the
   * constructor when any lookup returns null.
   */
  @NonNull
  public final TextView apply;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final ViewFlipper bannerFlipper;

  @NonNull
  public final CustomViewPager bottomGallery;

  @NonNull
  public final BrightnessView brightnessPanel;

  @NonNull
  public final SaturationView contrastPanel;

  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final CustomPaintView customPaintView;

  @NonNull
  public final ImageViewTouch mainImage;

  @NonNull
  public final ImageView redoBtn;

  @NonNull
  public final LinearLayout redoUndoPanel;

  @NonNull
  public final RotateImageView rotatePanel;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final StickerView stickerPanel;

  @NonNull
  public final TextStickerView textStickerPanel;

  /**
   * Found by its own ID, independently of textStickerPanel, so bind assumes nothing about how the
   * two are nested.
   */
  @NonNull
  public final ZoomLayout textStickerPanelFrame;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView undoBtn;

  @NonNull
  public final FrameLayout workSpace;

  /**
   * Private so that bind, after its null checks, is the only caller. The constructor just stores
   * each reference.
   */
  private ActivityImageEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView apply,
      @NonNull ImageView backBtn, @NonNull RelativeLayout banner, @NonNull ViewFlipper bannerFlipper,
      @NonNull CustomViewPager bottomGallery, @NonNull BrightnessView brightnessPanel,
      @NonNull SaturationView contrastPanel, @NonNull CropImageView cropPanel,
      @NonNull CustomPaintView customPaintView, @NonNull ImageViewTouch mainImage,
      @NonNull ImageView redoBtn, @NonNull LinearLayout redoUndoPanel,
      @NonNull RotateImageView rotatePanel, @NonNull TextView saveBtn,
      @NonNull StickerView stickerPanel, @NonNull TextStickerView textStickerPanel,
      @NonNull ZoomLayout textStickerPanelFrame, @NonNull TextView title,
      @NonNull ImageView undoBtn, @NonNull FrameLayout workSpace) {
    this.rootView = rootView;
    this.apply = apply;
    this.backBtn = backBtn;
    this.banner = banner;
    this.bannerFlipper = bannerFlipper;
    this.bottomGallery = bottomGallery;
    this.brightnessPanel = brightnessPanel;
    this.contrastPanel = contrastPanel;
    this.cropPanel = cropPanel;
    this.customPaintView = customPaintView;
    this.mainImage = mainImage;
    this.redoBtn = redoBtn;
    this.redoUndoPanel = redoUndoPanel;
    this.rotatePanel = rotatePanel;
    this.saveBtn = saveBtn;
    this.stickerPanel = stickerPanel;
    this.textStickerPanel = textStickerPanel;
    this.textStickerPanelFrame = textStickerPanelFrame;
    this.title = title;
    this.undoBtn = undoBtn;
    this.workSpace = workSpace;
  }

  /**
   * Covariant return: the ViewBinding method is declared here with the RelativeLayout type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent no layout params are built for the root, so its own layout size attributes
   * are not applied yet.
   */
  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When true, addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call because attaching there would make it return
    // the parent instead of the layout's root. The parent is passed only so the root gets matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_image_edit, parent, false);
    if (attachToParent) {
      // Adding the root manually keeps root referring to the layout's top view while still placing
      // it in parent.
      parent.addView(root);
    }
    // If bind throws, the tree stays attached to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a RelativeLayout. Each ID is searched among
   * the descendants of rootView by ViewBindings.findChildViewById, in the order listed.
   */
  @NonNull
  public static ActivityImageEditBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the value left after a break names the view that was not
    // found.
    int id;
    // Break target: the first null lookup skips all later lookups and the return, landing on the
    // error path below.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_flipper;
      ViewFlipper bannerFlipper = ViewBindings.findChildViewById(rootView, id);
      if (bannerFlipper == null) {
        break missingId;
      }

      id = R.id.bottom_gallery;
      CustomViewPager bottomGallery = ViewBindings.findChildViewById(rootView, id);
      if (bottomGallery == null) {
        break missingId;
      }

      id = R.id.brightness_panel;
      BrightnessView brightnessPanel = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPanel == null) {
        break missingId;
      }

      id = R.id.contrast_panel;
      SaturationView contrastPanel = ViewBindings.findChildViewById(rootView, id);
      if (contrastPanel == null) {
        break missingId;
      }

      id = R.id.crop_panel;
      CropImageView cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      id = R.id.custom_paint_view;
      CustomPaintView customPaintView = ViewBindings.findChildViewById(rootView, id);
      if (customPaintView == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageViewTouch mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.redo_btn;
      ImageView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.redo_undo_panel;
      LinearLayout redoUndoPanel = ViewBindings.findChildViewById(rootView, id);
      if (redoUndoPanel == null) {
        break missingId;
      }

      id = R.id.rotate_panel;
      RotateImageView rotatePanel = ViewBindings.findChildViewById(rootView, id);
      if (rotatePanel == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      StickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.text_sticker_panel;
      TextStickerView textStickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (textStickerPanel == null) {
        break missingId;
      }

      id = R.id.text_sticker_panel_frame;
      ZoomLayout textStickerPanelFrame = ViewBindings.findChildViewById(rootView, id);
      if (textStickerPanelFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.undo_btn;
      ImageView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      id = R.id.work_space;
      FrameLayout workSpace = ViewBindings.findChildViewById(rootView, id);
      if (workSpace == null) {
        break missingId;
      }

      // Only reached when all 20 lookups returned views. Argument order must match the
      // constructor's parameters, since several share a type, for example ImageView and TextView,
      // and a swap would compile unnoticed.
      return new ActivityImageEditBinding((RelativeLayout) rootView, apply, backBtn, banner,
          bannerFlipper, bottomGallery, brightnessPanel, contrastPanel, cropPanel, customPaintView,
          mainImage, redoBtn, redoUndoPanel, rotatePanel, saveBtn, stickerPanel, textStickerPanel,
          textStickerPanelFrame, title, undoBtn, workSpace);
    }
    // Example: if apply and back_btn are found but banner is not, id equals R.id.banner at the
    // break. getResourceName gives a name of the form package:id/banner, which becomes the end of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers are not forced to handle
    // a layout that lacks one of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
