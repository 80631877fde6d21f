package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final FrameLayout frameLayoutExit;

  private ExitDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ads,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull FrameLayout frameLayoutExit) {
    this.rootView = rootView;
    this.ads = ads;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.frameLayoutExit = frameLayoutExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only supplies layout parameters, and the attach
    // below follows attachToParent.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // The four lookups run in field order. If, say, btn_yes is missing, the block exits with id
    // set to R.id.btn_yes, and frame_layout_Exit is never searched.
    missingId: {
      id = R.id.ads;
      LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The resource name here is mixed-case, frame_layout_Exit, while the field is
      // frameLayoutExit; a layout must use this exact ID for the lookup to succeed.
      id = R.id.frame_layout_Exit;
      FrameLayout frameLayoutExit = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutExit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ExitDialogBinding((RelativeLayout) rootView, ads, btnNo, btnYes, frameLayoutExit);
    }
    // id holds the first ID that was not found; getResourceName turns it into package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
