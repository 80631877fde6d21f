/*
 * Keeps at most one loading dialog in static state, paired with a weak reference to the context it
 * was built for. showDialog builds or reuses that dialog through getDialog and shows it as
 * non-cancelable. The two dismiss methods close it and clear the cache, so the next show builds a
 * fresh dialog. Errors while dismissing are printed and swallowed.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

import app.util2.LoadingDialog;

public class DialogManager {

    public static LoadingDialog dialog;
    public static WeakReference<Context> dialogContext;


    /**
     * Clears the cache only while the dialog is on screen; a dialog that was built but is hidden
     * stays cached for reuse.
     */
    public static void dismissIfShowing() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
                dialogContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭dialog
     */
    public static void dismissDialog() {
        try {
            if (dialog != null) {
                Log.e("clickTime2_1_1", "" + System.currentTimeMillis());
                dialog.dismiss();
                dialog = null;
            }
            // Cleared even when no dialog exists, so no context reference survives a dismiss.
            dialogContext = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only one dialog is cached. While it exists, later calls for the same context return it
     * unchanged, and the new message is ignored; another context gets a dialog of its own.
     */
    public static LoadingDialog getDialog(Context context, String msg) {
        // dialogContext is read only after dialog proves non-null, and every path that sets dialog
        // also sets or clears dialogContext with it.
        if (dialog == null || dialogContext.get() != context) {
            synchronized (DialogManager.class) {
                if (dialog == null || dialogContext.get() != context) {
                    dialogContext = new WeakReference<>(context);
                    dialog = new LoadingDialog(dialogContext.get(), msg);
                }
            }
        }
        return dialog;
    }

    public static void showDialog(Activity activity, String msg) {
        if (activity != null && !activity.isFinishing()) {
            dialog = getDialog(activity, msg);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

}
