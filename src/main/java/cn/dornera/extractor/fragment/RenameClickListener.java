/*
 * Validates the text typed in the rename dialog before ApkFragment.reNameFile runs. An empty name
 * gets a toast, and the current name, compared ignoring case, leaves the dialog open. For a file,
 * a last dot-segment equal to the old extension renames at once. Any other extension opens a
 * warning whose Cancel restores the name and whose OK renames anyway.
 */
package cn.dornera.extractor.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import cn.dornera.extractor.R;

import com.norvilin.file2.manager.explorer.utils.Utils;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {
    /**
     * The fields are public because the two warning listeners read them to restore the name or to
     * finish the rename.
     */
    public final ApkFragment fragment;
    public final File file;
    public final AppCompatEditText text;
    public final Dialog renameDialog;

    public RenameClickListener(ApkFragment fragment, File file, AppCompatEditText text, Dialog dialog) {
        this.fragment = fragment;
        this.file = file;
        this.text = text;
        this.renameDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String fileName = file.getName();
        String fileExtension = Utils.getFilenameExtension(fileName);

        if (text.getText().toString().isEmpty()) {
            Toast.makeText(fragment.fragmentActivity, "New name can't be empty.", Toast.LENGTH_SHORT).show();
        } else if (text.getText().toString().equalsIgnoreCase(file.getName())) {
            renameDialog.show();
        } else {

            if (!file.isDirectory()) {
                // The text after the last dot is compared. Typing "app.v2.apk" gives "apk", while
                // a name with no dot, such as "app", compares the whole name.
                String[] fileSplit = text.getText().toString().split("\\.");

                if (fileSplit[fileSplit.length - 1].equalsIgnoreCase(fileExtension)) {
                    Log.e("", "rename");

                    renameDialog.dismiss();
                    fragment.reNameFile(file, text.getText().toString());
                } else {
                    final Dialog dialog = new Dialog(fragment.fragmentActivity, R.style.WideDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_rename_validation);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.CENTER);

                    View btnCancel = dialog.findViewById(R.id.btn_cancel);
                    View btnOk = dialog.findViewById(R.id.btn_ok);

                    // Cancel closes only the warning and puts the current name back into the
                    // still-open rename dialog.
                    btnCancel.setOnClickListener(new RenameValidationCancelListener(this, dialog));

                    btnOk.setOnClickListener(new RenameValidationOkListener(this, dialog));
                    dialog.show();
                }
            } else {
                // Folders have no extension to protect, so they are renamed directly.
                renameDialog.dismiss();
                fragment.reNameFile(file, text.getText().toString());
            }
        }

    }
}
