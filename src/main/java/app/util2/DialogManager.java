package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

public class DialogManager {

    @SuppressLint("StaticFieldLeak")
    public static LoadingDialog dialog;


    public static WeakReference<Context> contextRef;

    public static void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                // Clearing the field lets the next showDialog build a fresh dialog for its own
                // activity.
                dialog = null;
            }
            // 清除 Context 引用
            contextRef = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LoadingDialog createDialog(Context context, String contentMessage) {
        // Only one dialog exists at a time. While it is held, later calls for the same context
        // return it and ignore the new message; another context gets a dialog of its own.
        if (dialog == null || contextRef.get() != context) {
            synchronized (DialogManager.class) {
                if (dialog == null || contextRef.get() != context) {
                    contextRef = new WeakReference<>(context);
                    dialog = new LoadingDialog(contextRef.get(), contentMessage);
                }
            }
        }
        return dialog;
    }


    public static void showDialog(Activity activity,String contentMessage) {
        // A finishing activity cannot host a new dialog window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = createDialog(activity,contentMessage);
        // Back presses and outside touches cannot close it, so dismissDialog is required.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("dialog",e.getMessage());
        }
    }
}
