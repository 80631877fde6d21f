/*
 * Fills AbbreviatedActivity's six bound view fields from its inflated layout; this is the lookup
 * that ButterKnife.bind performs for that activity. Each field is found by id under source and
 * cast to its declared type. ButterKnife's findRequiredViewAsType fails with the quoted field name
 * if the view is absent or of another type. unbind releases nothing, so the fields keep their
 * views after it is called.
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

public class AbbreviatedActivity_ViewBinding implements Unbinder
{
    @UiThread
    public AbbreviatedActivity_ViewBinding(AbbreviatedActivity target, View source)
    {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        // Nothing to release
    }
}
