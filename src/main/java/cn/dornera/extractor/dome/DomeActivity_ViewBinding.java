/*
 * Fills DomeActivity's two view fields from the given source view. findRequiredViewAsType fails if
 * an id is absent or the view has the wrong type.
 */
package cn.dornera.extractor.dome;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.dornera.extractor.R;

public class DomeActivity_ViewBinding implements Unbinder {
    /**
     * Required method for binding
     *
     * @param target activity of this binding
     * @param source view
     */
    @UiThread
    public DomeActivity_ViewBinding(DomeActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Nothing is cleared here, so the target's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
