/*
 * Fills AboutActivity's root, toolbar and version text view from its layout, the lookup
 * ButterKnife.bind performs for that activity. Each view is found by id and cast, and a missing
 * view makes findRequiredViewAsType fail, naming the field. unbind clears nothing.
 */
package cn.dornera.extractor;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

public class AboutActivity_ViewBinding implements Unbinder {
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The id tv_app_version maps to the field appVersion, so any error names the field, not the
    // id.
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'appVersion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release
  }
}
