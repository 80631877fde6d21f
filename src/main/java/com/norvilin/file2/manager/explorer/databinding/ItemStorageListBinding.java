/*
 * Wraps one inflated item_storage_list layout, holding its LinearLayout root and typed references
 * to sixteen named views found inside it. inflate builds the view tree and then delegates to bind.
 * bind is also usable directly on an existing view, for instance one being reused. bind resolves
 * each id in declaration order and creates the object only if every view exists; the first absent
 * id ends the search and is reported in a NullPointerException. The references are final and are
 * never reassigned after construction.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

/**
 * Final with a private constructor; instances come only from inflate or bind.
 */
public final class ItemStorageListBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind obtains it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public views below are final and non-null once constructed, because bind passes them to
   * the constructor only after checking each for null.
   */
  @NonNull
  public final CardView cardMainView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFavFile;

  @NonNull
  public final ImageView ivFavImage;

  @NonNull
  public final ImageView ivFavOtherFile;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivUncheck;

  @NonNull
  public final RelativeLayout llCheck;

  @NonNull
  public final LinearLayout loutBottomData;

  @NonNull
  public final AppCompatTextView txtDateTime;

  @NonNull
  public final AppCompatTextView txtFilePath;

  @NonNull
  public final AppCompatTextView txtFolderItem;

  @NonNull
  public final AppCompatTextView txtFolderName;

  @NonNull
  public final AppCompatTextView txtMimeType;

  /**
   * Private so every instance is guaranteed to have passed bind's null checks; it copies
   * references and does no work of its own.
   */
  private ItemStorageListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMainView,
      @NonNull CardView cardView, @NonNull ImageView ivCheck, @NonNull ImageView ivFavFile,
      @NonNull ImageView ivFavImage, @NonNull ImageView ivFavOtherFile,
      @NonNull AppCompatImageView ivFolder, @NonNull AppCompatImageView ivImage,
      @NonNull ImageView ivUncheck, @NonNull RelativeLayout llCheck,
      @NonNull LinearLayout loutBottomData, @NonNull AppCompatTextView txtDateTime,
      @NonNull AppCompatTextView txtFilePath, @NonNull AppCompatTextView txtFolderItem,
      @NonNull AppCompatTextView txtFolderName, @NonNull AppCompatTextView txtMimeType) {
    this.rootView = rootView;
    this.cardMainView = cardMainView;
    this.cardView = cardView;
    this.ivCheck = ivCheck;
    this.ivFavFile = ivFavFile;
    this.ivFavImage = ivFavImage;
    this.ivFavOtherFile = ivFavOtherFile;
    this.ivFolder = ivFolder;
    this.ivImage = ivImage;
    this.ivUncheck = ivUncheck;
    this.llCheck = llCheck;
    this.loutBottomData = loutBottomData;
    this.txtDateTime = txtDateTime;
    this.txtFilePath = txtFilePath;
    this.txtFolderItem = txtFolderItem;
    this.txtFolderName = txtFolderName;
    this.txtMimeType = txtMimeType;
  }

  /**
   * Returns LinearLayout instead of View, so callers can use the root as a LinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemStorageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind needs,
    // while a non-null parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_storage_list, parent, false);
    // Requires parent to be non-null when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout for the final cast, and each of the sixteen ids must
   * be found under it.
   */
  @NonNull
  public static ItemStorageListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checks run in declaration order and break at the first null. For example, if
      // everything up to iv_image resolves but iv_uncheck does not, the exception names iv_uncheck
      // and the last seven ids are not looked up.
      id = R.id.card_main_view;
      CardView cardMainView = ViewBindings.findChildViewById(rootView, id);
      if (cardMainView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      // The result is cast to the declared type at assignment, so a view with this id that is not
      // an ImageView throws ClassCastException rather than the missing-view error.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_fav_file;
      ImageView ivFavFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFavFile == null) {
        break missingId;
      }

      id = R.id.iv_fav_image;
      ImageView ivFavImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFavImage == null) {
        break missingId;
      }

      id = R.id.iv_fav_other_file;
      ImageView ivFavOtherFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFavOtherFile == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_uncheck;
      ImageView ivUncheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUncheck == null) {
        break missingId;
      }

      id = R.id.ll_check;
      RelativeLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.lout_bottom_data;
      LinearLayout loutBottomData = ViewBindings.findChildViewById(rootView, id);
      if (loutBottomData == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      AppCompatTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_file_path;
      AppCompatTextView txtFilePath = ViewBindings.findChildViewById(rootView, id);
      if (txtFilePath == null) {
        break missingId;
      }

      id = R.id.txt_folder_item;
      AppCompatTextView txtFolderItem = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderItem == null) {
        break missingId;
      }

      id = R.id.txt_folder_name;
      AppCompatTextView txtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      id = R.id.txt_mime_type;
      AppCompatTextView txtMimeType = ViewBindings.findChildViewById(rootView, id);
      if (txtMimeType == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemStorageListBinding((LinearLayout) rootView, cardMainView, cardView, ivCheck,
          ivFavFile, ivFavImage, ivFavOtherFile, ivFolder, ivImage, ivUncheck, llCheck,
          loutBottomData, txtDateTime, txtFilePath, txtFolderItem, txtFolderName, txtMimeType);
    }
    // id still holds the value that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
