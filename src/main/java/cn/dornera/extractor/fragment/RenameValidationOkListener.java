package cn.dornera.extractor.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * OK on the extension warning renames with the typed name despite the changed extension. The
 * rename dialog is not dismissed here.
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
        validationDialog.dismiss();
        clickListener.fragment.reNameFile(clickListener.file, clickListener.text.getText().toString());
    }
}
