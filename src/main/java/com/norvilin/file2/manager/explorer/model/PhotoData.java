/*
 * Holds one viewer item as plain mutable data. Its fields stay null or false until a setter runs.
 */
package com.norvilin.file2.manager.explorer.model;

/**
 * One picture or video handed to the image and video viewers.
 */
public class PhotoData {

    private String fileName;
    private String filePath;
    /**
     * Storing this flag does not update any saved favourites.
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

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
