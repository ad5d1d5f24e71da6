// Stand-in for the Facebook Audience Network SDK: only the members that the BraroTra SDK calls; it serves no real ads.
// An ad is served only for a placement id that a test's or the example's own setAd call set; any other gets "No fill".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class NativeAd implements Ad {

    private static final Map<String, NativeAd> adsByPlacement = new HashMap<String, NativeAd>();

    private final String placementId;
    private AdListener adListener;
    private View registeredView;
    private String title;
    private String body;
    private String callToAction;
    private Image icon;
    private Image coverImage;
    private Rating starRating;

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Rating {
        private final double value;

        Rating(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void setAd(String placementId, String title, String body, String callToAction,
                             String iconUrl, String coverImageUrl, double starRating) {
        NativeAd ad = new NativeAd(null, placementId);
        ad.title = title;
        ad.body = body;
        ad.callToAction = callToAction;
        ad.icon = new Image(iconUrl);
        ad.coverImage = new Image(coverImageUrl);
        ad.starRating = new Rating(starRating);
        adsByPlacement.put(placementId, ad);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Listener fires synchronously inside this call, unlike the real SDK, which loads over the
     * network and reports afterwards.
     */
    public void loadAd() {
        NativeAd ad = adsByPlacement.get(placementId);
        if (!AudienceNetworkAds.initialized) {
            adListener.onError(this, new AdError("Audience Network SDK is not initialized"));
        } else if (ad == null) {
            adListener.onError(this, new AdError("No fill"));
        } else {
            title = ad.title;
            body = ad.body;
            callToAction = ad.callToAction;
            icon = ad.icon;
            coverImage = ad.coverImage;
            starRating = ad.starRating;
            adListener.onAdLoaded(this);
        }
    }

    public void registerViewForInteraction(View view) {
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adListener.onAdClicked(NativeAd.this);
            }
        });
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    public void destroy() {
        unregisterView();
        adListener = null;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    public Rating getAdStarRating() {
        return starRating;
    }
}
