package com.umeng.analytics;

/**
 * Stand-in for Umeng analytics' MobclickAgent: keeps whether crashes are to be caught; nothing is
 * reported.
 */
public class MobclickAgent {

    static boolean catchUncaughtExceptions;

    public static void setCatchUncaughtExceptions(boolean value) {
        catchUncaughtExceptions = value;
    }
}
