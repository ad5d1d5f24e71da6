package com.brarotra.sdk.internal.common.ads.native_ad.controller.impl;

import android.content.Context;

import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdControllerListener;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.BraroTraNativeAdData;
import com.brarotra.sdk.internal.util.IntentLauncher;

public class BraroTraNativeAdController extends BaseNativeAdController<BraroTraNativeAdData> {
    public BraroTraNativeAdController(BraroTraNativeAdData adData, AdControllerListener listener) {
        super(adData, listener);
    }

    @Override
    protected void trackImpression(Context context) {
    }

    @Override
    protected void handleClick(Context context) {
        IntentLauncher.openLink(data.f.g, context, data.e);
    }

    @Override
    public String getIconUrl() {
        return this.data.f.c;
    }

    @Override
    public String getImageUrl() {
        return this.data.f.d;
    }

    @Override
    public String getTitle() {
        return this.data.f.a;
    }

    @Override
    public String getBody() {
        return this.data.f.b;
    }

    @Override
    public String getCallToAction() {
        return this.data.f.f;
    }

    @Override
    public float getStarRating() {
        return this.data.f.e;
    }

    @Override
    public void loadAd(Context context) {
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
