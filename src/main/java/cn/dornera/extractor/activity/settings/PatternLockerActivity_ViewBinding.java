/*
 * Binds the toolbar of a PatternLockerActivity. The constructor looks up R.id.toolbar in the given
 * root view, casts it to Toolbar and stores it in the target's field; a missing view makes the
 * lookup fail.
 */
package cn.dornera.extractor.activity.settings;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.dornera.extractor.R;

public class PatternLockerActivity_ViewBinding implements Unbinder {
    @UiThread
    public PatternLockerActivity_ViewBinding(PatternLockerActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {

    }
}
