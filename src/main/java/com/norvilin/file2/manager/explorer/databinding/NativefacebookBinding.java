/*
 * Gives typed access to the views of the nativefacebook layout, whose root is a CardView holding a
 * RelativeLayout, a LinearLayout, a Button and four TextViews. bind resolves each child by id
 * before constructing, so no field of a returned instance is null. The inflate overloads only
 * create the view tree and pass its root to bind. The root appears twice, as rootView behind
 * getRoot and as fbNativeAdContainer.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

public final class NativefacebookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout adChoicesContainer;

  /**
   * Same object as rootView, since bind assigns the cast root here instead of searching for a
   * child, so changes through either field affect one view.
   */
  @NonNull
  public final CardView fbNativeAdContainer;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView sponsoredLabel;

  private NativefacebookBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout adChoicesContainer, @NonNull CardView fbNativeAdContainer,
      @NonNull LinearLayout llHeader, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull TextView nativeAdSocialContext,
      @NonNull TextView nativeAdTitle, @NonNull TextView sponsoredLabel) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.fbNativeAdContainer = fbNativeAdContainer;
    this.llHeader = llHeader;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdTitle = nativeAdTitle;
    this.sponsoredLabel = sponsoredLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativefacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativefacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the CardView root's layout parameters from it.
    // The root is never attached here, so attachToParent alone decides whether addView runs, and a
    // true value needs a non-null parent.
    View root = inflater.inflate(R.layout.nativefacebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativefacebookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early means a lookup failed and id holds the id of that missing view.
    // Falling through is impossible because the block ends in a return.
    missingId: {
      id = R.id.ad_choices_container;
      RelativeLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      // The root's own id is not looked up, because findChildViewById searches only below the
      // root, so the container is the root itself. This step never breaks out of the block, but a
      // root that is not a CardView throws ClassCastException here.
      CardView fbNativeAdContainer = (CardView) rootView;

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      // Declared as Button, so the element with this id must be a Button or a subclass of it, or
      // the assignment throws ClassCastException.
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.sponsored_label;
      TextView sponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredLabel == null) {
        break missingId;
      }

      return new NativefacebookBinding((CardView) rootView, adChoicesContainer,
          fbNativeAdContainer, llHeader, nativeAdBody, nativeAdCallToAction,
          nativeAdSocialContext, nativeAdTitle, sponsoredLabel);
    }
    // Reports the first missing child in lookup order by its resource name. For example, a layout
    // that has ad_choices_container but lacks ll_header gets a message ending in id/ll_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
