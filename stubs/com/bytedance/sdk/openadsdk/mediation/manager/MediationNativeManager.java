package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's mediation manager of a feed ad. The stand-in's feed ads
 * are express ads: the SDK renders their view.
 */
public class MediationNativeManager extends MediationBaseManager {

    public MediationNativeManager(Runnable release) {
        super(release);
    }

    public boolean isExpress() {
        return true;
    }
}
