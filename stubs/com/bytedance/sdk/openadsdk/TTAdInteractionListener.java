package com.bytedance.sdk.openadsdk;

import java.util.Map;

/**
 * Stand-in for the CSJ (Pangle) ad SDK: hears an ad's extra events (the stand-in sends none).
 */
public interface TTAdInteractionListener {
    void onAdEvent(int type, Map map);
}
