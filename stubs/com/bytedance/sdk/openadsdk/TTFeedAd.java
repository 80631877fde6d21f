package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's feed ad: an express ad whose render gives a placeholder
 * view of the slot's size, reporting its show when it is put on screen.
 */
public class TTFeedAd extends TTNativeAd {

    private final View view;
    private final int width;
    private final int height;
    private boolean destroyed;
    private MediationExpressRenderListener renderListener;
    private final MediationNativeManager mediationManager = new MediationNativeManager(this::destroy);

    TTFeedAd(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        view = AdStandIn.placeholder(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (renderListener != null) {
                renderListener.onAdClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (renderListener != null) {
                    renderListener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getAdView() {
        return view;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * Nothing is rendered: success is posted with the placeholder and the slot's size, where the
     * real SDK builds the ad's own view.
     */
    public void render() {
        AdStandIn.main().post(() -> {
            if (renderListener == null) {
                return;
            }
            if (destroyed) {
                renderListener.onRenderFail(view, "ad destroyed", -1);
            } else {
                renderListener.onRenderSuccess(view, width, height, true);
            }
        });
    }

    /**
     * Only marks the ad so later renders fail; the real SDK also releases the ad's resources.
     */
    public void destroy() {
        destroyed = true;
    }
}
