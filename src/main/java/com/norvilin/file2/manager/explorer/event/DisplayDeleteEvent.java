package com.norvilin.file2.manager.explorer.event;

import java.util.ArrayList;

/**
 * Sent on the RxBus after the image viewer deleted files.
 */
public class DisplayDeleteEvent {

    private final ArrayList<String> deleteList;

    public DisplayDeleteEvent(ArrayList<String> deleteList) {
        this.deleteList = deleteList;
    }

    public ArrayList<String> getDeleteList() {
        return deleteList;
    }
}
