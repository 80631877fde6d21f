/*
 * Closes the extension warning and puts the file's current name back into the rename dialog's text
 * field, which stays open for another try.
 */
package cn.dornera.extractor.fragment;

import android.app.Dialog;
import android.view.View;

public class RenameValidationCancelListener implements View.OnClickListener {
    public final RenameClickListener clickListener;
    public final Dialog validationDialog;

    public RenameValidationCancelListener(RenameClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.validationDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        validationDialog.dismiss();
        // The name is read from the same File object that the rename dialog was opened with.
        clickListener.text.setText(clickListener.file.getName());
    }
}
