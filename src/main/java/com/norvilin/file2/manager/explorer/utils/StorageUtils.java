package com.norvilin.file2.manager.explorer.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File operations of the file manager: rename, copy and delete (folders with their contents), and
 * whether a removable card can be written.
 */
public class StorageUtils {

    public static final int PERMISSION_GRANTED = 1;
    public static final int PERMISSION_DENIED = 2;

    public static boolean renameFile(File file, String newName, Context context) {
        return file.renameTo(new File(file.getParent(), newName));
    }

    /** PERMISSION_DENIED when the card's root cannot be written, else PERMISSION_GRANTED. */
    public static int checkFSDCardPermission(File sdRoot, Context context) {
        return sdRoot.canWrite() ? PERMISSION_GRANTED : PERMISSION_DENIED;
    }

    /** Copies a file, or a folder with everything in it; false when anything failed. */
    public static boolean copyFile(File source, File destination, Context context) {
        if (source.isDirectory()) {
            boolean success = destination.isDirectory() || destination.mkdirs();
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    success &= copyFile(child, new File(destination, child.getName()), context);
                }
            }
            return success;
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file, Context context) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child, context);
            }
        }
        return file.delete();
    }
}
