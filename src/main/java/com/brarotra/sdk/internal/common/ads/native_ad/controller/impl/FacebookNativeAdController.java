/*
 * Wraps a Facebook Audience Network NativeAd. loadAd initializes the network, refuses to load
 * below API 11, creates the ad with the ad data's id and, once it has loaded, hands off to
 * loadAssets. Errors become onLoadError messages. Impressions and clicks are left to the Facebook
 * SDK through registerViewForInteraction, and its click callback is forwarded to notifyClick. The
 * getters read the NativeAd, so they need loadAd to have created and loaded it.
 */
package com.brarotra.sdk.internal.common.ads.native_ad.controller.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdControllerListener;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.FacebookNativeAdData;
import com.brarotra.sdk.internal.util.AudienceNetworkInitializer;

@SuppressLint("NewApi")
public class FacebookNativeAdController extends BaseNativeAdController<FacebookNativeAdData> {
    private NativeAd nativeAd;

    public FacebookNativeAdController(FacebookNativeAdData adData, AdControllerListener listener) {
        super(adData, listener);
    }

    @Override
    protected void trackImpression(Context context) {
        // impressions are tracked by the Facebook SDK through registerViewForInteraction
    }

    @Override
    protected void handleClick(Context context) {
        // clicks are handled by the Facebook SDK
    }

    @Override
    public String getIconUrl() {
        // Reads the icon image's URL from the loaded ad. This is what loadAssets and displayIcon
        // download.
        return this.nativeAd.getAdIcon().getUrl();
    }

    @Override
    public String getImageUrl() {
        return this.nativeAd.getAdCoverImage().getUrl();
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // The base tracker and click listener are attached first, then the view is registered with
        // the SDK.
        this.nativeAd.registerViewForInteraction(view);
    }

    @Override
    public void unbindView(View view) {
        super.unbindView(view);
        // unregisterView takes no view, so the SDK releases whatever view this ad registered.
        this.nativeAd.unregisterView();
    }

    @Override
    public String getTitle() {
        return this.nativeAd.getAdTitle();
    }

    @Override
    public String getBody() {
        return this.nativeAd.getAdBody();
    }

    @Override
    public String getCallToAction() {
        return this.nativeAd.getAdCallToAction();
    }

    @Override
    public float getStarRating() {
        NativeAd.Rating adRating = this.nativeAd.getAdStarRating();
        // A missing rating is returned as 0 instead of null.
        return adRating != null ? (float) adRating.getValue() : 0f;
    }

    @Override
    public void loadAd(final Context context) {
        AudienceNetworkInitializer.initialize(context);
        // Below API 11 an error is reported and no NativeAd is created, so nativeAd stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            onLoadError("Facebook Audience Network requires sdk >= 11");
        } else {
            nativeAd = new NativeAd(context, data.id);
            nativeAd.setAdListener(new AdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad loading error
                    String errMsg = "EMPTY";
                    if (adError != null) {
                        errMsg = adError.getErrorMessage();
                    }
                    onLoadError(errMsg);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Proceeds when the callback is for the ad this controller currently holds, or
                    // when the field is null.
                    if (ad == nativeAd || nativeAd == null) {
                        loadAssets(context);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    notifyClick();
                }
            });
            // The listener is set before the load starts, so every callback reaches it.
            nativeAd.loadAd();
        }
    }

    @Override
    public String getNetworkName() {
        return "facebook";
    }

    @Override
    public void destroy() {
        // Releases the SDK ad only if loadAd created one.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
