/*
 * Wraps one inflated item_storage_grid layout, keeping a typed reference to the SquareFrameLayout
 * root and to fifteen named views inside it so callers never repeat id lookups. Every instance is
 * built by bind. Callers reach bind either directly with a view they already have, or through
 * inflate, which builds the tree first and then passes its root to bind. bind resolves the ids in
 * a fixed order and constructs the object only when all fifteen are found; otherwise it throws an
 * exception naming the first id it could not find.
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
import com.norvilin.file2.manager.explorer.utils.SquareFrameLayout;

/**
 * Final, with a private constructor, so the static factories below are the only way to obtain an
 * instance.
 */
public final class ItemStorageGridBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts whatever view it receives to
   * this type.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  /**
   * Each public view is final and assigned once from a lookup that bind has already checked for
   * null, so holders can use these fields without null checks.
   */
  @NonNull
  public final CardView cardMainView;

  @NonNull
  public final CardView cardViewGrid;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final AppCompatImageView ivCheckGrid;

  @NonNull
  public final ImageView ivFavImage;

  @NonNull
  public final ImageView ivFavImageFile;

  @NonNull
  public final AppCompatImageView ivFolderGrid;

  @NonNull
  public final AppCompatImageView ivFolderImage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivUncheck;

  @NonNull
  public final RelativeLayout llCheckGrid;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final AppCompatTextView txtDateGrid;

  @NonNull
  public final AppCompatTextView txtFolderNameGrid;

  @NonNull
  public final AppCompatTextView txtMimeTypeGrid;

  /**
   * Private so that every instance passes through bind's checks; it only stores its arguments and
   * validates nothing itself.
   */
  private ItemStorageGridBinding(@NonNull SquareFrameLayout rootView,
      @NonNull CardView cardMainView, @NonNull CardView cardViewGrid,
      @NonNull CardView cardViewImage, @NonNull AppCompatImageView ivCheckGrid,
      @NonNull ImageView ivFavImage, @NonNull ImageView ivFavImageFile,
      @NonNull AppCompatImageView ivFolderGrid, @NonNull AppCompatImageView ivFolderImage,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivUncheck,
      @NonNull RelativeLayout llCheckGrid, @NonNull LinearLayout llDetails,
      @NonNull AppCompatTextView txtDateGrid, @NonNull AppCompatTextView txtFolderNameGrid,
      @NonNull AppCompatTextView txtMimeTypeGrid) {
    this.rootView = rootView;
    this.cardMainView = cardMainView;
    this.cardViewGrid = cardViewGrid;
    this.cardViewImage = cardViewImage;
    this.ivCheckGrid = ivCheckGrid;
    this.ivFavImage = ivFavImage;
    this.ivFavImageFile = ivFavImageFile;
    this.ivFolderGrid = ivFolderGrid;
    this.ivFolderImage = ivFolderImage;
    this.ivImage = ivImage;
    this.ivUncheck = ivUncheck;
    this.llCheckGrid = llCheckGrid;
    this.llDetails = llDetails;
    this.txtDateGrid = txtDateGrid;
    this.txtFolderNameGrid = txtFolderNameGrid;
    this.txtMimeTypeGrid = txtMimeTypeGrid;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot to SquareFrameLayout, so callers get the
   * typed root without a cast.
   */
  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ItemStorageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the
    // parent, and bind needs the layout's own root; a non-null parent still supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_storage_grid, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the final cast needs a SquareFrameLayout root and all fifteen ids must
   * resolve under it.
   */
  @NonNull
  public static ItemStorageGridBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so a call reports only one missing view. For example, if
      // card_main_view resolves but card_view_grid does not, id still holds R.id.card_view_grid at
      // the break and the remaining thirteen lookups are skipped.
      id = R.id.card_main_view;
      CardView cardMainView = ViewBindings.findChildViewById(rootView, id);
      if (cardMainView == null) {
        break missingId;
      }

      id = R.id.card_view_grid;
      CardView cardViewGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGrid == null) {
        break missingId;
      }

      id = R.id.card_view_image;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.iv_check_grid;
      // The lookup's generic result is cast to the declared variable type, so a view with this id
      // but an unrelated class throws ClassCastException here instead of the missing-view error.
      AppCompatImageView ivCheckGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGrid == null) {
        break missingId;
      }

      id = R.id.iv_fav_image;
      ImageView ivFavImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFavImage == null) {
        break missingId;
      }

      id = R.id.iv_fav_image_file;
      ImageView ivFavImageFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFavImageFile == null) {
        break missingId;
      }

      id = R.id.iv_folder_grid;
      AppCompatImageView ivFolderGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderGrid == null) {
        break missingId;
      }

      id = R.id.iv_folder_image;
      AppCompatImageView ivFolderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_uncheck;
      AppCompatImageView ivUncheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUncheck == null) {
        break missingId;
      }

      id = R.id.ll_check_grid;
      RelativeLayout llCheckGrid = ViewBindings.findChildViewById(rootView, id);
      if (llCheckGrid == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_grid;
      AppCompatTextView txtDateGrid = ViewBindings.findChildViewById(rootView, id);
      if (txtDateGrid == null) {
        break missingId;
      }

      id = R.id.txt_folder_name_grid;
      AppCompatTextView txtFolderNameGrid = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderNameGrid == null) {
        break missingId;
      }

      id = R.id.txt_mime_type_grid;
      AppCompatTextView txtMimeTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (txtMimeTypeGrid == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root of another class fails here with
      // ClassCastException.
      return new ItemStorageGridBinding((SquareFrameLayout) rootView, cardMainView, cardViewGrid,
          cardViewImage, ivCheckGrid, ivFavImage, ivFavImageFile, ivFolderGrid, ivFolderImage,
          ivImage, ivUncheck, llCheckGrid, llDetails, txtDateGrid, txtFolderNameGrid,
          txtMimeTypeGrid);
    }
    // getResourceName converts the numeric id into its package-qualified name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
