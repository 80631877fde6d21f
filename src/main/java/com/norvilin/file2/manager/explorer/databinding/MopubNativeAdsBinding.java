/*
 * Gives typed access to the nine child views of the mopub_native_ads layout: three layouts, three
 * image views and three text views. Instances come only from bind, which is reached directly or
 * through either inflate overload. bind resolves every child before constructing, so a returned
 * instance never holds a null view. getRoot returns the RelativeLayout that was given to bind.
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

public final class MopubNativeAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftad;

  @NonNull
  public final RelativeLayout middle;

  @NonNull
  public final ImageView nativeAdIconImage;

  @NonNull
  public final ImageView nativeAdMainImage;

  @NonNull
  public final ImageView nativeAdPrivacyInformationIconImage;

  @NonNull
  public final TextView nativeAdText;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView nativeSponsoredTextView;

  @NonNull
  public final LinearLayout rightad;

  private MopubNativeAdsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout leftad,
      @NonNull RelativeLayout middle, @NonNull ImageView nativeAdIconImage,
      @NonNull ImageView nativeAdMainImage,
      @NonNull ImageView nativeAdPrivacyInformationIconImage, @NonNull TextView nativeAdText,
      @NonNull TextView nativeAdTitle, @NonNull TextView nativeSponsoredTextView,
      @NonNull LinearLayout rightad) {
    this.rootView = rootView;
    this.leftad = leftad;
    this.middle = middle;
    this.nativeAdIconImage = nativeAdIconImage;
    this.nativeAdMainImage = nativeAdMainImage;
    this.nativeAdPrivacyInformationIconImage = nativeAdPrivacyInformationIconImage;
    this.nativeAdText = nativeAdText;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeSponsoredTextView = nativeSponsoredTextView;
    this.rightad = rightad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MopubNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent-derived layout parameters; the
    // caller attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MopubNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately means the inflater returns
    // the inflated root itself, which bind needs, rather than the parent it would return when
    // attaching.
    View root = inflater.inflate(R.layout.mopub_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MopubNativeAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order. The first null result leaves the block with id naming that
    // view, and the shared error path below reports it.
    missingId: {
      id = R.id.leftad;
      RelativeLayout leftad = ViewBindings.findChildViewById(rootView, id);
      if (leftad == null) {
        break missingId;
      }

      id = R.id.middle;
      RelativeLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.native_ad_icon_image;
      ImageView nativeAdIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIconImage == null) {
        break missingId;
      }

      id = R.id.native_ad_main_image;
      ImageView nativeAdMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMainImage == null) {
        break missingId;
      }

      id = R.id.native_ad_privacy_information_icon_image;
      // The generic lookup returns whatever view holds the id, and assigning it to ImageView casts
      // it. A layout element of another type therefore surfaces here as ClassCastException rather
      // than as a null.
      ImageView nativeAdPrivacyInformationIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPrivacyInformationIconImage == null) {
        break missingId;
      }

      id = R.id.native_ad_text;
      TextView nativeAdText = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdText == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_sponsored_text_view;
      TextView nativeSponsoredTextView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSponsoredTextView == null) {
        break missingId;
      }

      id = R.id.rightad;
      LinearLayout rightad = ViewBindings.findChildViewById(rootView, id);
      if (rightad == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the root itself must be a
      // RelativeLayout for this cast to succeed.
      return new MopubNativeAdsBinding((RelativeLayout) rootView, leftad, middle,
          nativeAdIconImage, nativeAdMainImage, nativeAdPrivacyInformationIconImage,
          nativeAdText, nativeAdTitle, nativeSponsoredTextView, rightad);
    }
    // Converts the saved id to its resource name for the message, resolved through the root view's
    // own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
