// Stand-in for the Facebook Audience Network SDK: only the members that the BraroTra SDK calls; it serves no real ads.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
