/*
 * Binds the toolbar field for OtherSettingActivity; findRequiredViewAsType throws if R.id.toolbar
 * is missing or not a Toolbar.
 */
package cn.dornera.extractor.activity.wallpaper.settings;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.dornera.extractor.R;

public class OtherSettingActivity_ViewBinding implements Unbinder {
  @UiThread
  public OtherSettingActivity_ViewBinding(OtherSettingActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Nothing to release, so the toolbar field keeps its reference.
   */
  @Override
  public void unbind() {
  }
}
