// Stand-in for the AppLovin SDK: only the members that the BraroTra SDK calls; it serves no real ads.
package com.applovin.nativeAds;

public class AppLovinNativeAd {

    private final String title;
    private final String descriptionText;
    private final String ctaText;
    private final float starRating;
    private final String iconUrl;
    private final String imageUrl;
    private final String clickUrl;
    private final String impressionTrackingUrl;

    public AppLovinNativeAd(String title, String descriptionText, String ctaText, float starRating,
                            String iconUrl, String imageUrl, String clickUrl, String impressionTrackingUrl) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.ctaText = ctaText;
        this.starRating = starRating;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        this.impressionTrackingUrl = impressionTrackingUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCtaText() {
        return ctaText;
    }

    public float getStarRating() {
        return starRating;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImpressionTrackingUrl() {
        return impressionTrackingUrl;
    }
}
