package com.permission.kit;

import android.util.Log;

import java.util.List;

/**
 * Stand-in for the permission helper PermissionKit (no library under this name is served): it is
 * handed the results of permission requests and notes the denied ones; nothing in the app waits on
 * them.
 */
public class PermissionKit {

    private static final PermissionKit INSTANCE = new PermissionKit();

    public static PermissionKit getInstance() {
        return INSTANCE;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, List<String> denied) {
        Log.i("PermissionKit", "request " + requestCode + " denied " + denied);
    }
}
