package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the inflated layout, returned by getRoot. It is kept private, while
   * each child view is exposed as a public final field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backSetting;

  @NonNull
  public final RelativeLayout btm1;

  @NonNull
  public final FrameLayout frameLayoutSetting;

  @NonNull
  public final AppCompatImageView ivAboutUs;

  @NonNull
  public final AppCompatImageView ivMoreApp;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivRateUs;

  @NonNull
  public final AppCompatImageView ivShareUs;

  @NonNull
  public final RelativeLayout loutAboutUs;

  @NonNull
  public final RelativeLayout loutMoreApp;

  @NonNull
  public final RelativeLayout loutPrivacyPolicy;

  @NonNull
  public final RelativeLayout loutRateUs;

  @NonNull
  public final RelativeLayout loutShareUs;

  @NonNull
  public final RelativeLayout ryBanner;

  @NonNull
  public final LinearLayout tt;

  /**
   * Private, so instances come only from bind, which passes every view after checking it for null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backSetting,
      @NonNull RelativeLayout btm1, @NonNull FrameLayout frameLayoutSetting,
      @NonNull AppCompatImageView ivAboutUs, @NonNull AppCompatImageView ivMoreApp,
      @NonNull AppCompatImageView ivPrivacy, @NonNull AppCompatImageView ivRateUs,
      @NonNull AppCompatImageView ivShareUs, @NonNull RelativeLayout loutAboutUs,
      @NonNull RelativeLayout loutMoreApp, @NonNull RelativeLayout loutPrivacyPolicy,
      @NonNull RelativeLayout loutRateUs, @NonNull RelativeLayout loutShareUs,
      @NonNull RelativeLayout ryBanner, @NonNull LinearLayout tt) {
    this.rootView = rootView;
    this.backSetting = backSetting;
    this.btm1 = btm1;
    this.frameLayoutSetting = frameLayoutSetting;
    this.ivAboutUs = ivAboutUs;
    this.ivMoreApp = ivMoreApp;
    this.ivPrivacy = ivPrivacy;
    this.ivRateUs = ivRateUs;
    this.ivShareUs = ivShareUs;
    this.loutAboutUs = loutAboutUs;
    this.loutMoreApp = loutMoreApp;
    this.loutPrivacyPolicy = loutPrivacyPolicy;
    this.loutRateUs = loutRateUs;
    this.loutShareUs = loutShareUs;
    this.ryBanner = ryBanner;
    this.tt = tt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, if any, only shapes the root's layout
    // parameters; adding it to the parent happens below and depends on attachToParent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // The fifteen lookups run in the order of the fields. For example, if back_setting and btm1
    // are found but frame_layout_setting is not, the block is left with id set to
    // R.id.frame_layout_setting, and the remaining twelve lookups are skipped.
    missingId: {
      id = R.id.back_setting;
      ImageView backSetting = ViewBindings.findChildViewById(rootView, id);
      if (backSetting == null) {
        break missingId;
      }

      id = R.id.btm1;
      RelativeLayout btm1 = ViewBindings.findChildViewById(rootView, id);
      if (btm1 == null) {
        break missingId;
      }

      id = R.id.frame_layout_setting;
      FrameLayout frameLayoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSetting == null) {
        break missingId;
      }

      id = R.id.iv_about_us;
      AppCompatImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_more_app;
      AppCompatImageView ivMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreApp == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      AppCompatImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_rate_us;
      AppCompatImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.iv_share_us;
      AppCompatImageView ivShareUs = ViewBindings.findChildViewById(rootView, id);
      if (ivShareUs == null) {
        break missingId;
      }

      id = R.id.lout_about_us;
      RelativeLayout loutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (loutAboutUs == null) {
        break missingId;
      }

      id = R.id.lout_more_app;
      RelativeLayout loutMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (loutMoreApp == null) {
        break missingId;
      }

      id = R.id.lout_privacy_policy;
      RelativeLayout loutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lout_rate_us;
      RelativeLayout loutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (loutRateUs == null) {
        break missingId;
      }

      id = R.id.lout_share_us;
      RelativeLayout loutShareUs = ViewBindings.findChildViewById(rootView, id);
      if (loutShareUs == null) {
        break missingId;
      }

      id = R.id.ry_banner;
      RelativeLayout ryBanner = ViewBindings.findChildViewById(rootView, id);
      if (ryBanner == null) {
        break missingId;
      }

      id = R.id.tt;
      LinearLayout tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingBinding((RelativeLayout) rootView, backSetting, btm1,
          frameLayoutSetting, ivAboutUs, ivMoreApp, ivPrivacy, ivRateUs, ivShareUs, loutAboutUs,
          loutMoreApp, loutPrivacyPolicy, loutRateUs, loutShareUs, ryBanner, tt);
    }
    // Only a break reaches this line, so id is the first ID that was not found. getResourceName
    // turns it into a name of the form package:id/entry, e.g. ending in id/tt when tt was the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with a null field, makes a layout that lacks
    // any listed ID fail at bind time instead of on later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
