/*
 * Holds one installed app as plain mutable data with no logic. Fields are null, 0 or false until
 * they are set.
 */
package common;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the user and system app lists show it.
 */
public class AppInfo {

    private String packageName;
    private Drawable icon;
    private String name;
    /**
     * This value is stored as given and is not checked against the package.
     */
    private String sourceDir;
    private String versionName;
    private long size;
    /**
     * Only a setter exists for this field; nothing in this class reads it back.
     */
    private boolean onExternalStorage;
    /**
     * Unlike the other fields, this is a public field that callers read and write directly, with
     * no accessor.
     */
    public boolean isSystem;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setOnExternalStorage(boolean onExternalStorage) {
        this.onExternalStorage = onExternalStorage;
    }
}
