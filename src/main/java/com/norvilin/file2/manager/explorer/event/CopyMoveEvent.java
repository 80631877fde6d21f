package com.norvilin.file2.manager.explorer.event;

import java.io.File;
import java.util.ArrayList;

/**
 * Sent on the RxBus after files were pasted, moved or zipped: the new files, and the paths that no
 * longer exist. The type tells how they came: TYPE_COPY, TYPE_MOVE or TYPE_ZIP (a new archive,
 * not an APK).
 */
public class CopyMoveEvent {

    public static final int TYPE_COPY = 1;
    public static final int TYPE_MOVE = 2;
    public static final int TYPE_ZIP = 3;

    private final ArrayList<File> copyMoveList;
    private final ArrayList<String> deleteList;
    private final int type;

    public CopyMoveEvent(ArrayList<File> copyMoveList, int type, ArrayList<String> deleteList) {
        this.copyMoveList = copyMoveList;
        this.type = type;
        this.deleteList = deleteList;
    }

    public CopyMoveEvent(String zipPath) {
        this(new ArrayList<>(), TYPE_ZIP, new ArrayList<>());
        copyMoveList.add(new File(zipPath));
    }

    public ArrayList<File> getCopyMoveList() {
        return copyMoveList;
    }

    public ArrayList<String> getDeleteList() {
        return deleteList;
    }

    public int getType() {
        return type;
    }
}
