/*
 * Reads and writes one private SharedPreferences file. The favourites are stored as a single Gson
 * JSON string, and the sort order is stored as an int.
 */
package com.norvilin.file2.manager.explorer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The file manager's settings: the favourite paths (a JSON list) and the sort order of the lists.
 */
public class PreferencesManager {

    private static final String PREFS_NAME = "file_manager";
    private static final String KEY_FAVOURITE = "favourite_list";
    private static final String KEY_SORT = "sort_type";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored favourites, or null when none were ever saved. */
    public static ArrayList<String> getFavouriteList(Context context) {
        String json = prefs(context).getString(KEY_FAVOURITE, null);
        if (json == null) {
            // A saved empty list comes back as an empty list, so null means only that nothing was
            // ever written.
            return null;
        }
        // The anonymous TypeToken subclass keeps the ArrayList<String> element type, so Gson can
        // rebuild the list.
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void setFavouriteList(Context context, ArrayList<String> list) {
        // apply() writes in the background, and later reads in this process already see the new
        // value.
        prefs(context).edit().putString(KEY_FAVOURITE, new Gson().toJson(list)).apply();
    }

    public static int getSortType(Context context) {
        // The default, 1, is name A-Z in BottomListner's numbering.
        return prefs(context).getInt(KEY_SORT, 1);
    }

    public static void saveToSortType(Context context, int sortType) {
        prefs(context).edit().putInt(KEY_SORT, sortType).apply();
    }
}
