/*
 * Fills Avatar1Activity's root, toolbar and rv fields by id from the given view when
 * ButterKnife.bind runs for that activity. findRequiredViewAsType fails with the quoted field name
 * if a view is absent or has an unexpected type. unbind does nothing, so the fields still refer to
 * their views afterwards.
 */
package cn.dornera.extractor;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class Avatar1Activity_ViewBinding implements Unbinder {
  @UiThread
  public Avatar1Activity_ViewBinding(Avatar1Activity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release
  }
}
