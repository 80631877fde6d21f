package com.norvilin.file2.manager.explorer.utils;

import com.norvilin.file2.manager.explorer.model.PhotoData;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared state between the screens: the copy/move clipboard and the lists the viewers show.
 */
public class Constant {

    /** true: the files in pastList are copied; false: they are moved. */
    public static boolean isCopyData = false;
    public static boolean isFileFromSdCard = false;
    public static ArrayList<File> pastList = new ArrayList<>();

    public static boolean isOpenImage = false;
    public static ArrayList<PhotoData> displayImageList = new ArrayList<>();
    public static ArrayList<PhotoData> displayVideoList = new ArrayList<>();
}
