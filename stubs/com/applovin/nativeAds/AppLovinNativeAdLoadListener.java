// Stand-in for the AppLovin SDK: only the members that the BraroTra SDK calls; it serves no real ads.
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {

    void onNativeAdsLoaded(List list);

    void onNativeAdsFailedToLoad(int errorCode);
}
