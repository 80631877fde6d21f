package cn.dornera.extractor;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fills the view fields of a WebPictureActivity, each looked up by its id under source and typed
 * to the class passed with it.
 */
public class WebPictureActivity_ViewBinding implements Unbinder {

    /**
     * Reads views, so build it only on the UI thread and only after the layout holding these ids
     * is in source.
     */
    @UiThread
    public WebPictureActivity_ViewBinding(WebPictureActivity target, View source) {
        target.root = ViewFinder.findView(source, R.id.root,
                "field 'root'", ViewGroup.class);
        target.toolbar = ViewFinder.findView(source,
                R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        target.textInputLayout = ViewFinder.findView(source,
                R.id.textInputLayout,
                "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = ViewFinder.findView(source,
                R.id.textInputEditText,
                "field 'textInputEditText'", TextInputEditText.class);
        target.fab = ViewFinder.findView(source, R.id.fab,
                "field 'fab'", ExtendedFloatingActionButton.class);
        target.rv = ViewFinder.findView(source, R.id.rv,
                "field 'rv'", RecyclerView.class);
    }
}
