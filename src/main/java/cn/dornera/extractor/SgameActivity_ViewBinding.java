/*
 * Fills the view fields of a SgameActivity from its layout. Each required view is looked up by id
 * inside the given root view and cast to the type of its field.
 */
package cn.dornera.extractor;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class SgameActivity_ViewBinding implements Unbinder {
    @UiThread
    public SgameActivity_ViewBinding(SgameActivity sgameActivity, View view) {
        sgameActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        sgameActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        sgameActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        sgameActivity.rv1 = Utils.findRequiredViewAsType(view, R.id.rv1, "field 'rv1'", RecyclerView.class);
    }

    /**
     * Does nothing, so the four fields keep their view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
