// Stand-in for the AppLovin SDK: only the members that the BraroTra SDK calls; it serves no real ads.
// Ads are served only for an SDK key that a test's or the example's own setNativeAds call set; any other gets 204 (no fill).
package com.applovin.nativeAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

public class AppLovinNativeAdService {

    private static final Map<String, List<AppLovinNativeAd>> adsBySdkKey = new HashMap<String, List<AppLovinNativeAd>>();

    private final String sdkKey;

    public AppLovinNativeAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static void setNativeAds(String sdkKey, AppLovinNativeAd... ads) {
        adsBySdkKey.put(sdkKey, Arrays.asList(ads));
    }

    public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
        List<AppLovinNativeAd> ads = adsBySdkKey.get(sdkKey);
        if (ads == null || ads.isEmpty()) {
            listener.onNativeAdsFailedToLoad(204);
        } else {
            listener.onNativeAdsLoaded(new ArrayList<AppLovinNativeAd>(ads.subList(0, Math.min(count, ads.size()))));
        }
    }
}
