package com.norvilin.file2.manager.explorer.event;

/**
 * Asks the main screen to delete one file and drop it from the media store.
 */
public class ImageDeleteEvent {

    private final String deletePath;

    public ImageDeleteEvent(String deletePath) {
        this.deletePath = deletePath;
    }

    public String getDeletePath() {
        return deletePath;
    }
}
