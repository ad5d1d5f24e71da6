/*
 * Wraps an AppLovin native ad behind the base controller. loadAd asks the AppLovin SDK, created
 * with the ad data's id, for one ad, keeps the first result and then hands off to the inherited
 * loadAssets to fetch the icon and image. Both SDK callbacks are re-posted to the main looper, so
 * the nativeAd field is written and errors are reported on the main thread. The text and URL
 * getters read the stored ad, so they depend on a load that has already succeeded. Clicks open the
 * ad's click URL, and impressions send its tracking postback, both through the SDK.
 */
package com.brarotra.sdk.internal.common.ads.native_ad.controller.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.applovin.sdk.AppLovinSdkUtils;
import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdControllerListener;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.AppLovinNativeAdData;

import java.util.List;

public class AppLovinNativeAdController extends BaseNativeAdController<AppLovinNativeAdData> {
    /**
     * Null until onNativeAdsLoaded stores an ad, and it is never cleared afterwards. The getters
     * below dereference it without a check.
     */
    AppLovinNativeAd nativeAd;

    public AppLovinNativeAdController(AppLovinNativeAdData adData, AdControllerListener listener) {
        super(adData, listener);
    }

    @Override
    protected void handleClick(Context context) {
        // Before a load succeeds a click does nothing here, but the base click listener still
        // calls notifyClick afterwards.
        if (this.nativeAd != null) {
            AppLovinSdk sdk = AppLovinSdk.getInstance(context);
            AppLovinSdkUtils.openUrl(context, this.nativeAd.getClickUrl(), sdk);
        }
    }

    @Override
    protected void trackImpression(Context context) {
        if (this.nativeAd != null) {
            AppLovinSdk sdk = AppLovinSdk.getInstance(context);
            String trackingUrl = this.nativeAd.getImpressionTrackingUrl();
            // Both postback callbacks are empty, so the outcome of the impression ping is ignored.
            sdk.getPostbackService().dispatchPostbackAsync(trackingUrl, new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(String url) {
                }

                @Override
                public void onPostbackFailure(String url, int errorCode) {
                }
            });
        }
    }

    @Override
    public String getIconUrl() {
        // Needs a loaded ad, because nativeAd is still null before onNativeAdsLoaded has run.
        return this.nativeAd.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return this.nativeAd.getImageUrl();
    }

    @Override
    public String getTitle() {
        return this.nativeAd.getTitle();
    }

    @Override
    public String getBody() {
        return this.nativeAd.getDescriptionText();
    }

    @Override
    public String getCallToAction() {
        return this.nativeAd.getCtaText();
    }

    @Override
    public float getStarRating() {
        return this.nativeAd.getStarRating();
    }

    @Override
    public void loadAd(final Context context) {
        AppLovinSdkSettings settings = new AppLovinSdkSettings();
        // Requests exactly one ad (count 1) from an SDK instance keyed by the ad data's id, built
        // with default settings and the application context.
        AppLovinSdk.getInstance(data.id, settings, context.getApplicationContext()).getNativeAdService()
                .loadNativeAds(1, new AppLovinNativeAdLoadListener() {

                    @Override
                    public void onNativeAdsLoaded(final List list) {
                        // The SDK callback thread is not assumed, so the result is handled on the
                        // main looper, where loadAssets and the error path run.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first element is considered, and it is ignored unless
                                // it is an AppLovinNativeAd. A null or empty list therefore
                                // reaches NO_FILL, unless an ad stored by an earlier load is still
                                // in the field.
                                if (list != null && list.size() > 0) {
                                    Object obj = list.get(0);
                                    if (obj instanceof AppLovinNativeAd) {
                                        nativeAd = (AppLovinNativeAd) obj;
                                    }
                                }
                                if (nativeAd != null) {
                                    loadAssets(context);
                                } else {
                                    onLoadError("NO_FILL");
                                }
                            }
                        });
                    }

                    @Override
                    public void onNativeAdsFailedToLoad(final int errCode) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // 204 is reported as NO_FILL. Any other code is passed through as
                                // text, so errCode 500 produces "ERROR_CODE 500".
                                if (errCode == 204) {
                                    onLoadError("NO_FILL");
                                } else {
                                    onLoadError("ERROR_CODE "
                                            + errCode);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public String getNetworkName() {
        return "applovin";
    }

    /**
     * Nothing is released. The nativeAd field keeps its reference.
     */
    @Override
    public void destroy() {

    }

}
