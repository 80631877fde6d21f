package com.norvilin.file2.manager.explorer.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Helpers for files and APK archives.
 */
public class Utils {

    /**
     * The root of the removable card (removable true) or of the built-in shared storage, or null
     * when there is none.
     */
    public static String getExternalStoragePath(Context context, boolean removable) {
        for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
            if (dir != null && Environment.isExternalStorageRemovable(dir) == removable) {
                String path = dir.getPath();
                int end = path.indexOf("/Android/");
                return end > 0 ? path.substring(0, end) : path;
            }
        }
        return null;
    }

    /** The icon stored in an APK file, or null when the file is no readable APK. */
    public static Drawable getAppIconFromApk(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        ApplicationInfo appInfo = info.applicationInfo;
        appInfo.sourceDir = apkPath;
        appInfo.publicSourceDir = apkPath;
        return appInfo.loadIcon(context.getPackageManager());
    }

    public static Bitmap getAppIconBitmapFromApk(Context context, String apkPath) {
        Drawable icon = getAppIconFromApk(context, apkPath);
        if (icon == null) {
            return null;
        }
        if (icon instanceof BitmapDrawable) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1),
                Math.max(icon.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }

    /** The MIME type for the file's extension, or null when it is unknown. */
    public static String getMimeTypeFromFilePath(String filePath) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFilenameExtension(new File(filePath).getName()).toLowerCase());
    }

    /** The text after the last dot of a name, without the dot; "" when there is none. */
    public static String getFilenameExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
