/*
 * Fills a WebPictureActivity's view fields from a layout by looking up six ids in the given source
 * view and casting each to the field's type. All binding happens in the constructor, on the UI
 * thread, before the activity uses the fields.
 */
package cn.dornera.extractor;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class WebPictureActivity_ViewBinding implements Unbinder {

    @UiThread
    public WebPictureActivity_ViewBinding(WebPictureActivity target, View source) {
        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // has another type, so fields bound before a failure stay set.
        target.root = Utils.findRequiredViewAsType(source, R.id.root,
                "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source,
                R.id.textInputLayout,
                "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source,
                R.id.textInputEditText,
                "field 'textInputEditText'", TextInputEditText.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab,
                "field 'fab'", ExtendedFloatingActionButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv,
                "field 'rv'", RecyclerView.class);
    }

    /**
     * Empty, so unbinding leaves every target field still pointing at its view.
     */
    @Override
    public void unbind() {
    }
}
