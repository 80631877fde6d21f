package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the CSJ (Pangle) ad SDK: the shared parts of its ads. An ad is a plain placeholder,
 * a solid view with the word "广告"; a full-screen ad covers the activity for the length of its
 * "video" and then closes itself.
 */
final class AdStandIn {

    static final long SPLASH_MILLIS = 3000;
    static final long VIDEO_MILLIS = 5000;
    static final String NOT_READY = "ad sdk not initialised";
    static final String NO_CODE_ID = "ad slot without a code id";

    private AdStandIn() {
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** Why a load with this slot fails, or null when it can be served. */
    static String loadError(AdSlot slot) {
        if (!TTAdSdk.isInitSuccess()) {
            return NOT_READY;
        }
        if (slot == null || TextUtils.isEmpty(slot.codeId)) {
            return NO_CODE_ID;
        }
        return null;
    }

    static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#37474F"));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Covers the activity with a placeholder, runs onShow, and after the video's length removes it
     * and runs onEnd (unless the activity is gone by then).
     */
    static void showFullScreen(Activity activity, Runnable onShow, Runnable onEnd) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = placeholder(activity);
        content.addView(view);
        onShow.run();
        main().postDelayed(() -> {
            content.removeView(view);
            if (!activity.isDestroyed()) {
                onEnd.run();
            }
        }, VIDEO_MILLIS);
    }
}
