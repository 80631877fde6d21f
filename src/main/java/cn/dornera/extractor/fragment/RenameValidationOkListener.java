package cn.dornera.extractor.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * OK on the extension warning renames with the typed name despite the changed extension, and
 * closes both the warning and the rename dialog.
 */
public class RenameValidationOkListener implements View.OnClickListener {
    public final RenameClickListener clickListener;
    public final Dialog validationDialog;

    public RenameValidationOkListener(RenameClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.validationDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        validationDialog.dismiss();
        clickListener.renameDialog.dismiss();
        clickListener.fragment.reNameFile(clickListener.file, clickListener.text.getText().toString());
    }
}
