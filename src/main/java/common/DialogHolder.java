package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.util2.LoadingDialog;
import app.util2.ScreenUtils;
import util.NetworkUtils;

/**
 * The one loading dialog of a screen. show and showLoading put it up; its callers dismiss it through
 * loadingDialog, dialog or progressDialog, which all name the dialog last shown.
 */
public class DialogHolder {

    public static LoadingDialog loadingDialog;
    public static LoadingDialog dialog;
    public static LoadingDialog progressDialog;

    public static void showLoading(Activity activity) {
        LoadingDialog shown = new LoadingDialog(activity, "");
        shown.setCancelable(false);
        shown.setCanceledOnTouchOutside(false);
        loadingDialog = dialog = progressDialog = shown;
        shown.show();
    }

    public static void show(Activity activity) {
        showLoading(activity);
    }

    public static boolean isShowing(Activity activity) {
        return dialog != null && dialog.isShowing();
    }

    public static boolean isOffline(Context context) {
        return !NetworkUtils.isNetworkAvailable(context);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    /**
     * Fills the view with the colour, with a stroke of strokeWidth dp (in the fill colour) and
     * corner radii in dp: top-left, top-right, bottom-right, bottom-left.
     */
    public static void applyBackground(Activity activity, View view, int color, int strokeWidth,
                                       int topLeft, int topRight, int bottomRight, int bottomLeft) {
        float tl = dp2px(activity, topLeft), tr = dp2px(activity, topRight);
        float br = dp2px(activity, bottomRight), bl = dp2px(activity, bottomLeft);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(dp2px(activity, strokeWidth), color);
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        view.setBackground(drawable);
    }
}
