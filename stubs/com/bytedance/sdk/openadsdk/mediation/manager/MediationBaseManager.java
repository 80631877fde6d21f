package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's mediation manager of an ad: destroy releases the ad
 * (stops what it still has pending).
 */
public class MediationBaseManager {

    private final Runnable release;

    public MediationBaseManager(Runnable release) {
        this.release = release;
    }

    public void destroy() {
        release.run();
    }
}
