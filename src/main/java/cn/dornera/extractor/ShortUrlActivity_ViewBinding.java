/*
 * Connects a ShortUrlActivity to the views of its layout by setting eight of its fields, one per
 * view id, each cast to the type that field declares. The activity's fields must be reachable from
 * this package, since they are assigned directly rather than through setters.
 */
package cn.dornera.extractor;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ShortUrlActivity_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread. If an id is missing from view, or its view has another type, the
     * lookup throws, and the quoted string names the field in the error.
     */
    @UiThread
    public ShortUrlActivity_ViewBinding(ShortUrlActivity shortURLActivity, View view) {
        shortURLActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        shortURLActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        shortURLActivity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        shortURLActivity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        shortURLActivity.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        shortURLActivity.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        shortURLActivity.card = Utils.findRequiredViewAsType(view, R.id.card, "field 'card'", MaterialCardView.class);
        // Both card and copy are bound as MaterialCardView, under distinct ids, so the layout
        // needs two separate card views.
        shortURLActivity.copy = Utils.findRequiredViewAsType(view, R.id.copy, "field 'copy'", MaterialCardView.class);
    }

    /**
     * Empty, so every bound field stays set after unbind.
     */
    @Override
    public void unbind() {
    }
}
