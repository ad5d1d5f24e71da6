/*
 * Serves ads whose content comes straight from the server data. The text, URLs and rating are read
 * from data.content, loadAd goes directly to loadAssets, and a click opens the click URL through
 * IntentLauncher, respecting the onlyInExternalBrowsers flag.
 */
package com.brarotra.sdk.internal.common.ads.native_ad.controller.impl;

import android.content.Context;

import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdControllerListener;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.BraroTraNativeAdData;
import com.brarotra.sdk.internal.util.IntentLauncher;

public class BraroTraNativeAdController extends BaseNativeAdController<BraroTraNativeAdData> {
    public BraroTraNativeAdController(BraroTraNativeAdData adData, AdControllerListener listener) {
        super(adData, listener);
    }

    /**
     * No network-side tracking is sent. The base tracker still calls notifyImpression.
     */
    @Override
    protected void trackImpression(Context context) {
    }

    @Override
    protected void handleClick(Context context) {
        IntentLauncher.openLink(data.content.clickUrl, context, data.onlyInExternalBrowsers);
    }

    @Override
    public String getIconUrl() {
        return this.data.content.iconUrl;
    }

    @Override
    public String getImageUrl() {
        return this.data.content.imageUrl;
    }

    @Override
    public String getTitle() {
        return this.data.content.title;
    }

    @Override
    public String getBody() {
        return this.data.content.body;
    }

    @Override
    public String getCallToAction() {
        return this.data.content.callToAction;
    }

    @Override
    public float getStarRating() {
        return this.data.content.starRating;
    }

    @Override
    public void loadAd(Context context) {
        // No network request is made, because the content is already present, so only the icon and
        // image are fetched.
        loadAssets(context);
    }

    @Override
    public String getNetworkName() {
        return "brarotra";
    }

    @Override
    public void destroy() {

    }
}
