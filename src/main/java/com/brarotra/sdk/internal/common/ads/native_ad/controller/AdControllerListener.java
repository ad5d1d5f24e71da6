package com.brarotra.sdk.internal.common.ads.native_ad.controller;

/**
 * Receives the events of a native ad; handed in by the app
 */
public interface AdControllerListener {

    /**
     * Each call hands back the controller, so one listener can serve several ads.
     */
    void onAdLoaded(AdController<?> controller);

    void onAdLoadError(AdController<?> controller, String errorMessage);

    void onAdClicked(AdController<?> controller);

    void onAdImpression(AdController<?> controller);
}
