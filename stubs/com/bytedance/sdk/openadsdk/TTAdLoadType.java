package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ (Pangle) ad SDK: how a slot is loaded.
 */
public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
