package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's splash ad: a placeholder view that reports its show when
 * it is put on screen and closes itself when its countdown ends (unless taken off or destroyed
 * before).
 */
public class CSJSplashAd {

    /** closeType of a splash ad whose countdown ran out. */
    static final int CLOSE_COUNTDOWN = 2;

    private final Handler handler = AdStandIn.main();
    private final View view;
    private SplashAdListener listener;
    private final Runnable close = () -> {
        if (listener != null) {
            listener.onSplashAdClose(this, CLOSE_COUNTDOWN);
        }
    };
    private final MediationBaseManager mediationManager =
            new MediationBaseManager(() -> handler.removeCallbacks(close));

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        view = AdStandIn.placeholder(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
                handler.postDelayed(close, AdStandIn.SPLASH_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(close);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
