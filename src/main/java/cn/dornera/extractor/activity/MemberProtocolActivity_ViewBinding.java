/*
 * Assigns MemberProtocolActivity's toolbar from the given root view, and findRequiredViewAsType
 * throws when the view is missing or has another type. unbind releases nothing.
 */
package cn.dornera.extractor.activity;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.dornera.extractor.R;

public class MemberProtocolActivity_ViewBinding implements Unbinder {
  @UiThread
  public MemberProtocolActivity_ViewBinding(MemberProtocolActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
