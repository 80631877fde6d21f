package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XXPermissions library: whether permissions are granted. All-files access
 * (MANAGE_EXTERNAL_STORAGE) is the app op on Android 11 and above, the rest of the
 * package manager. A request answers granted at once when all are held; otherwise it opens the
 * system page where the user grants them and answers denied for now.
 */
public class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGrantedPermission(context, permissions.toArray(new String[0]))) {
            callback.onGranted(permissions, true);
        } else {
            startPermissionActivity(context, permissions);
            callback.onDenied(permissions, false);
        }
    }

    /** Opens the system page for the first permission: all-files access, else the app's details. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !permissions.isEmpty()
                && "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permissions.get(0))) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isGrantedPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppOpsManager ops = context.getSystemService(AppOpsManager.class);
                if (ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                        context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
