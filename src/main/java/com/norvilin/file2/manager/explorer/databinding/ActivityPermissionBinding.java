/*
 * Binds the activity_permission layout, whose root is a LinearLayout, to typed references for two
 * AppCompatTextView fields and a Toolbar. inflate builds the tree and passes its root to bind.
 * bind looks up the three views by ID and throws, naming the first missing ID, before any instance
 * is created.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAllow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtDec;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAllow, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView txtDec) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.toolbar = toolbar;
    this.txtDec = txtDec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the inflater returns the layout's own root, not the
    // parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it. It must contain the
   * btn_allow, toolbar and txt_dec IDs.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it identifies the missing view.
    // Example: if btn_allow is found but toolbar is not, the message ends with package:id/toolbar.
    int id;
    missingId: {
      id = R.id.btn_allow;
      AppCompatTextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_dec;
      AppCompatTextView txtDec = ViewBindings.findChildViewById(rootView, id);
      if (txtDec == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views.
      return new ActivityPermissionBinding((LinearLayout) rootView, btnAllow, toolbar, txtDec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
