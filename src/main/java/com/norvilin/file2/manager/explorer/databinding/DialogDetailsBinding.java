package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

public final class DialogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Same object as rootView: bind takes it from the root instead of searching the children.
   */
  @NonNull
  public final LinearLayout loutDialog;

  @NonNull
  public final LinearLayout loutDuration;

  @NonNull
  public final LinearLayout loutResolution;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtFileSize;

  @NonNull
  public final TextView txtFormat;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtResolution;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind calls this, passing the root twice, as rootView and as loutDialog.
   */
  private DialogDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout loutDialog, @NonNull LinearLayout loutDuration,
      @NonNull LinearLayout loutResolution, @NonNull TextView txtDuration,
      @NonNull TextView txtFileSize, @NonNull TextView txtFormat, @NonNull TextView txtPath,
      @NonNull TextView txtResolution, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.loutDialog = loutDialog;
    this.loutDuration = loutDuration;
    this.loutResolution = loutResolution;
    this.txtDuration = txtDuration;
    this.txtFileSize = txtFileSize;
    this.txtFormat = txtFormat;
    this.txtPath = txtPath;
    this.txtResolution = txtResolution;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent, when given, only supplies layout parameters, and the
    // caller's flag decides the addView call below.
    View root = inflater.inflate(R.layout.dialog_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. For example, if btn_ok is found but lout_duration is not, the
    // block exits with id equal to R.id.lout_duration, and the seven later lookups never run.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // No lookup is done because the root is this view. id is left unchanged, and this step can
      // only fail by a ClassCastException if the root is not a LinearLayout.
      LinearLayout loutDialog = (LinearLayout) rootView;

      id = R.id.lout_duration;
      LinearLayout loutDuration = ViewBindings.findChildViewById(rootView, id);
      if (loutDuration == null) {
        break missingId;
      }

      id = R.id.lout_resolution;
      LinearLayout loutResolution = ViewBindings.findChildViewById(rootView, id);
      if (loutResolution == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_file_size;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      id = R.id.txt_format;
      TextView txtFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtFormat == null) {
        break missingId;
      }

      id = R.id.txt_path;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txt_resolution;
      TextView txtResolution = ViewBindings.findChildViewById(rootView, id);
      if (txtResolution == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and loutDialog refer to the same LinearLayout, so the binding holds the root in
      // two fields.
      return new DialogDetailsBinding((LinearLayout) rootView, btnOk, loutDialog, loutDuration,
          loutResolution, txtDuration, txtFileSize, txtFormat, txtPath, txtResolution, txtTime,
          txtTitle);
    }
    // Reached only by a break, with id naming the first missing view. getResourceName formats it
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
