package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the XXPermissions library: whether permissions are granted. All-files access
 * (MANAGE_EXTERNAL_STORAGE) is asked of Environment on Android 11 and above, the rest of the
 * package manager.
 */
public class XXPermissions {

    public static boolean isGrantedPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
