/*
 * Binds a grid item layout whose root is a RelativeLayout. inflate loads it and passes the root to
 * bind, which finds three card views, four image views, a linear layout and three text views under
 * it and stores them next to the root. loutMain is the root itself, taken by cast, so the binding
 * has twelve public view fields but only eleven lookups. bind stops at the first absent child and
 * throws a NullPointerException with that child's resource name, so no returned binding carries a
 * null field.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Built only by bind through the private constructor. getRoot and loutMain return the same
 * RelativeLayout.
 */
public final class ItemRecentGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMainView;

  @NonNull
  public final CardView cardViewGrid;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final AppCompatImageView ivCheckGrid;

  @NonNull
  public final AppCompatImageView ivFolderGrid;

  @NonNull
  public final AppCompatImageView ivFolderImage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final RelativeLayout loutMain;

  @NonNull
  public final AppCompatTextView txtDateGrid;

  @NonNull
  public final AppCompatTextView txtFolderNameGrid;

  @NonNull
  public final AppCompatTextView txtMimeTypeGrid;

  private ItemRecentGridBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMainView,
      @NonNull CardView cardViewGrid, @NonNull CardView cardViewImage,
      @NonNull AppCompatImageView ivCheckGrid, @NonNull AppCompatImageView ivFolderGrid,
      @NonNull AppCompatImageView ivFolderImage, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llDetails, @NonNull RelativeLayout loutMain,
      @NonNull AppCompatTextView txtDateGrid, @NonNull AppCompatTextView txtFolderNameGrid,
      @NonNull AppCompatTextView txtMimeTypeGrid) {
    this.rootView = rootView;
    this.cardMainView = cardMainView;
    this.cardViewGrid = cardViewGrid;
    this.cardViewImage = cardViewImage;
    this.ivCheckGrid = ivCheckGrid;
    this.ivFolderGrid = ivFolderGrid;
    this.ivFolderImage = ivFolderImage;
    this.ivImage = ivImage;
    this.llDetails = llDetails;
    this.loutMain = loutMain;
    this.txtDateGrid = txtDateGrid;
    this.txtFolderNameGrid = txtFolderNameGrid;
    this.txtMimeTypeGrid = txtMimeTypeGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create matching layout params without
    // adding the view. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in declared order. If card_view_image and iv_image were both absent, id still
      // holds card_view_image when the block exits, so that is the name reported.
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
      AppCompatImageView ivCheckGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGrid == null) {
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

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root's own view is obtained by
      // casting. This step has no null check and cannot cause the missing-view exception.
      RelativeLayout loutMain = (RelativeLayout) rootView;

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

      // rootView is cast once more here, so the first argument and loutMain are the same
      // RelativeLayout instance. All eleven looked-up children are non-null by this point.
      return new ItemRecentGridBinding((RelativeLayout) rootView, cardMainView, cardViewGrid,
          cardViewImage, ivCheckGrid, ivFolderGrid, ivFolderImage, ivImage, llDetails, loutMain,
          txtDateGrid, txtFolderNameGrid, txtMimeTypeGrid);
    }
    // getResourceName gives package:type/entry, e.g.
    // com.norvilin.file2.manager.explorer:id/txt_mime_type_grid. It is appended to the fixed prefix
    // to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
