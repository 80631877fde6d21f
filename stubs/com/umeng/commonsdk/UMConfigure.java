package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng analytics' UMConfigure (the served SDK's classes fail the JVM's bytecode
 * verifier under Robolectric): init keeps the app key and channel it is given; nothing is sent.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static String appKey;
    static String channel;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        Log.i("UMConfigure", "analytics on, channel " + channelName);
    }

    /** The channel given to init, or null before it. */
    public static String getInitChannel() {
        return channel;
    }
}
