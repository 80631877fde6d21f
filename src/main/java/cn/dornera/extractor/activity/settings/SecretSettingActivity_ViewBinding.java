/*
 * Fills the llWebsite row and toolbar fields of a SecretSettingActivity by looking up their ids in
 * the given root view and casting them. A missing or wrongly typed view makes the lookup fail.
 * unbind does nothing, so both fields keep their views.
 */
package cn.dornera.extractor.activity.settings;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.dornera.extractor.R;

public class SecretSettingActivity_ViewBinding implements Unbinder {
    @UiThread
    public SecretSettingActivity_ViewBinding(SecretSettingActivity target, View source) {
        target.llWebsite = Utils.findRequiredViewAsType(source, R.id.ll_website_secret_setting, "field 'llWebsite'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {

    }
}
