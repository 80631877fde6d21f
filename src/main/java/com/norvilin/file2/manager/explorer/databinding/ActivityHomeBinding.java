/*
 * Holds typed references to the views of the activity_home layout, so callers use fields instead
 * of repeated ID lookups. Either inflate method builds the view tree from R.layout.activity_home
 * and hands its root to bind. bind finds each of the 28 child views by ID and calls the private
 * constructor only when every one is present. getRoot returns the top RelativeLayout that holds
 * the whole tree. An instance keeps nothing but these final references, so it describes exactly
 * one inflated tree for its whole life.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot. bind casts it to
   * RelativeLayout, so a tree whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and marked non-null because bind reaches the constructor only
   * after each lookup has returned a view, so callers need no null checks on them.
   */
  @NonNull
  public final RelativeLayout btm1;

  @NonNull
  public final LinearLayout btnApk;

  @NonNull
  public final LinearLayout btnAudio;

  @NonNull
  public final LinearLayout btnDocument;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final LinearLayout btnFavourites;

  @NonNull
  public final LinearLayout btnImage;

  @NonNull
  public final LinearLayout btnInternalStorage;

  @NonNull
  public final LinearLayout btnSdCard;

  @NonNull
  public final LinearLayout btnVideo;

  @NonNull
  public final LinearLayout btnZip;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayoutHome;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RelativeLayout loutProgressBar;

  @NonNull
  public final AppCompatImageView loutRate;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final RelativeLayout ryBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tt;

  @NonNull
  public final TextView txtCategories;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final TextView txtInternalStorage;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtRecentFile;

  @NonNull
  public final TextView txtSdCard;

  /**
   * Typed only as View, so just the View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSdCard;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the references and checks nothing.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btm1,
      @NonNull LinearLayout btnApk, @NonNull LinearLayout btnAudio,
      @NonNull LinearLayout btnDocument, @NonNull LinearLayout btnDownload,
      @NonNull LinearLayout btnFavourites, @NonNull LinearLayout btnImage,
      @NonNull LinearLayout btnInternalStorage, @NonNull LinearLayout btnSdCard,
      @NonNull LinearLayout btnVideo, @NonNull LinearLayout btnZip, @NonNull CardView cardView,
      @NonNull FrameLayout frameLayoutHome, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivSearch, @NonNull RelativeLayout loutProgressBar,
      @NonNull AppCompatImageView loutRate, @NonNull RecyclerView rvRecent,
      @NonNull RelativeLayout ryBanner, @NonNull Toolbar toolbar, @NonNull LinearLayout tt,
      @NonNull TextView txtCategories, @NonNull TextView txtHeaderTitle,
      @NonNull TextView txtInternalStorage, @NonNull TextView txtPhone,
      @NonNull TextView txtRecentFile, @NonNull TextView txtSdCard, @NonNull View viewSdCard) {
    this.rootView = rootView;
    this.btm1 = btm1;
    this.btnApk = btnApk;
    this.btnAudio = btnAudio;
    this.btnDocument = btnDocument;
    this.btnDownload = btnDownload;
    this.btnFavourites = btnFavourites;
    this.btnImage = btnImage;
    this.btnInternalStorage = btnInternalStorage;
    this.btnSdCard = btnSdCard;
    this.btnVideo = btnVideo;
    this.btnZip = btnZip;
    this.cardView = cardView;
    this.frameLayoutHome = frameLayoutHome;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.loutProgressBar = loutProgressBar;
    this.loutRate = loutRate;
    this.rvRecent = rvRecent;
    this.ryBanner = ryBanner;
    this.toolbar = toolbar;
    this.tt = tt;
    this.txtCategories = txtCategories;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtInternalStorage = txtInternalStorage;
    this.txtPhone = txtPhone;
    this.txtRecentFile = txtRecentFile;
    this.txtSdCard = txtSdCard;
    this.viewSdCard = viewSdCard;
  }

  /**
   * Declares the narrower RelativeLayout type through a covariant return on the ViewBinding
   * method, so callers get layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_width and layout_height attributes are not applied at this point.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and only serves to build the root's layout params.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked to attach. If it attached, it
    // would return the parent rather than the layout's root, and bind needs the root. The parent
    // is still passed so the root gets layout params built from its layout attributes.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Attaching here after inflation gives the same tree as attaching in the inflater, while
      // keeping root pointing at the layout's own top view.
      parent.addView(root);
    }
    // If a view is missing, bind throws after the tree has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one from inflate, provided its root is a RelativeLayout
   * and it contains all 28 IDs. Each lookup uses ViewBindings.findChildViewById, which searches
   * the views below rootView rather than rootView itself.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID whose view was missing. The
    // error message after the block depends on this assignment order.
    int id;
    // The labeled block acts as a forward jump. The first null result breaks past the return, the
    // remaining lookups never run, and only the first missing ID is reported.
    missingId: {
      id = R.id.btm1;
      RelativeLayout btm1 = ViewBindings.findChildViewById(rootView, id);
      if (btm1 == null) {
        break missingId;
      }

      id = R.id.btn_apk;
      LinearLayout btnApk = ViewBindings.findChildViewById(rootView, id);
      if (btnApk == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      LinearLayout btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_document;
      LinearLayout btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btn_download;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_Favourites;
      LinearLayout btnFavourites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourites == null) {
        break missingId;
      }

      id = R.id.btn_image;
      LinearLayout btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_internal_storage;
      LinearLayout btnInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnInternalStorage == null) {
        break missingId;
      }

      id = R.id.btn_sd_card;
      LinearLayout btnSdCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSdCard == null) {
        break missingId;
      }

      id = R.id.btn_video;
      LinearLayout btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btn_zip;
      LinearLayout btnZip = ViewBindings.findChildViewById(rootView, id);
      if (btnZip == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frame_layout_home;
      FrameLayout frameLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutHome == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lout_progress_bar;
      RelativeLayout loutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loutProgressBar == null) {
        break missingId;
      }

      id = R.id.lout_rate;
      AppCompatImageView loutRate = ViewBindings.findChildViewById(rootView, id);
      if (loutRate == null) {
        break missingId;
      }

      id = R.id.rv_recent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.ry_banner;
      RelativeLayout ryBanner = ViewBindings.findChildViewById(rootView, id);
      if (ryBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tt;
      LinearLayout tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.txt_categories;
      TextView txtCategories = ViewBindings.findChildViewById(rootView, id);
      if (txtCategories == null) {
        break missingId;
      }

      id = R.id.txt_header_title;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_internal_storage;
      TextView txtInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtInternalStorage == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_recent_file;
      TextView txtRecentFile = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentFile == null) {
        break missingId;
      }

      id = R.id.txt_sd_card;
      TextView txtSdCard = ViewBindings.findChildViewById(rootView, id);
      if (txtSdCard == null) {
        break missingId;
      }

      id = R.id.view_sd_card;
      // Because this local is only a View, any view class with this ID passes. The other lookups
      // assign to narrower types, so a view of the wrong class fails with a ClassCastException at
      // that assignment instead of returning null.
      View viewSdCard = ViewBindings.findChildViewById(rootView, id);
      if (viewSdCard == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The arguments must follow the constructor's
      // parameter order exactly, because many share a type and a swapped pair would still compile.
      return new ActivityHomeBinding((RelativeLayout) rootView, btm1, btnApk, btnAudio, btnDocument,
          btnDownload, btnFavourites, btnImage, btnInternalStorage, btnSdCard, btnVideo, btnZip,
          cardView, frameLayoutHome, ivMore, ivSearch, loutProgressBar, loutRate, rvRecent,
          ryBanner, toolbar, tt, txtCategories, txtHeaderTitle, txtInternalStorage, txtPhone,
          txtRecentFile, txtSdCard, viewSdCard);
    }
    // Example: if btm1 and btn_apk are found but btn_audio is not, the block breaks with id equal
    // to R.id.btn_audio. getResourceName then yields a name of the form package:id/btn_audio, so
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that catches that type also catches a layout
    // lacking one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
