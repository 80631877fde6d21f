/*
 * Connects a SmallDigitActivity to the views of its layout by setting nine fields, each from a
 * required lookup by id inside the given view, cast to the declared type. Lookups run in field
 * order, so the first missing or mistyped view stops the binding and leaves the later fields
 * unset.
 */
package cn.dornera.extractor;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SmallDigitActivity_ViewBinding implements Unbinder {
    /**
     * Called with the activity and its root view on the UI thread. A view that is absent or of the
     * wrong class makes the lookup throw, with the quoted field name in its message.
     */
    @UiThread
    public SmallDigitActivity_ViewBinding(SmallDigitActivity smallDigitActivity, View view) {
        smallDigitActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        smallDigitActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        smallDigitActivity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        smallDigitActivity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        smallDigitActivity.button1 = Utils.findRequiredViewAsType(view, R.id.button1, "field 'button1'", MaterialButton.class);
        smallDigitActivity.button2 = Utils.findRequiredViewAsType(view, R.id.button2, "field 'button2'", MaterialButton.class);
        smallDigitActivity.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        smallDigitActivity.card = Utils.findRequiredViewAsType(view, R.id.card, "field 'card'", MaterialCardView.class);
        smallDigitActivity.copy = Utils.findRequiredViewAsType(view, R.id.copy, "field 'copy'", MaterialCardView.class);
    }

    /**
     * Clears nothing, so the nine fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
