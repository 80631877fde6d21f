/*
 * Holds one list entry as plain mutable data with no logic. Fields stay null or false until a
 * setter runs.
 */
package com.norvilin.file2.manager.explorer.model;

/**
 * One file or folder on storage, as the recent-files and favourites lists show it.
 */
public class InternalStorageFilesModel {

    private String fileName;
    private String filePath;
    /**
     * This holds whatever string the caller sets; nothing here derives it from fileName or
     * filePath.
     */
    private String mineType;
    /**
     * The setter is named setDir rather than setIsDir, so tools that follow the bean naming
     * convention treat this property as dir.
     */
    private boolean isDir;
    private boolean selected;
    private boolean checkboxVisible;
    /**
     * Storing this flag does not persist anything; PreferencesManager keeps the stored favourite
     * paths.
     */
    private boolean favorite;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMineType() {
        return mineType;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }

    public boolean isDir() {
        return isDir;
    }

    public void setDir(boolean dir) {
        isDir = dir;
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
