/*
 * Holds one APK entry as plain mutable data with no logic. Until a setter runs, every field is
 * null, 0 or false, so users must check the icons and the date for null.
 */
package com.norvilin.file2.manager.explorer.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Date;

/**
 * One APK file in the APK list: where it is, what it is, and its selection and favourite state.
 */
public class ApkModel {

    private String apkName;
    private String path;
    private String packageName;
    private long size;
    /**
     * The Date is stored by reference, not copied, so changing it later changes this entry.
     */
    private Date date;
    /**
     * appIcon and appIconBitmap are set independently, and setting one does not fill the other.
     * Utils.getAppIconFromApk and Utils.getAppIconBitmapFromApk return one each, and both return
     * null for an unreadable APK.
     */
    private Drawable appIcon;
    private Bitmap appIconBitmap;
    /**
     * The fields selected, checkboxVisible and favorite are separate flags; nothing here ties them
     * together.
     */
    private boolean selected;
    private boolean checkboxVisible;
    private boolean favorite;

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public Bitmap getAppIconBitmap() {
        return appIconBitmap;
    }

    public void setAppIconBitmap(Bitmap appIconBitmap) {
        this.appIconBitmap = appIconBitmap;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCheckboxVisible() {
        return checkboxVisible;
    }

    public void setCheckboxVisible(boolean checkboxVisible) {
        this.checkboxVisible = checkboxVisible;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
