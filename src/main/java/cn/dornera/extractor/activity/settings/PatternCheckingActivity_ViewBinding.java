/*
 * Binds the toolbar of a PatternCheckingActivity. The constructor looks up R.id.toolbar in the
 * given root view and stores it, cast to Toolbar, in the target's field, and fails if that view is
 * missing.
 */
package cn.dornera.extractor.activity.settings;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.dornera.extractor.R;

public class PatternCheckingActivity_ViewBinding implements Unbinder {
    @UiThread
    public PatternCheckingActivity_ViewBinding(PatternCheckingActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {

    }
}
