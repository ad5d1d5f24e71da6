package com.brarotra.sdk.internal.common.ads.native_ad.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.brarotra.sdk.internal.server.request.impl.data.ad.BaseAdData;
import com.brarotra.sdk.internal.util.Logger;

/**
 * Native ad of one network: loads it, shows its content and reports its events to the listener
 */
public abstract class AdController<T extends BaseAdData> {

    protected final T data;
    protected final AdControllerListener listener;

    public AdController(T adData, AdControllerListener listener) {
        this.data = adData;
        this.listener = listener;
    }

    public abstract void loadAd(Context context);

    public abstract String getNetworkName();

    public abstract String getTitle();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract float getStarRating();

    public abstract String getIconUrl();

    public abstract String getImageUrl();

    /**
     * Meant to be called before loadAd; with the image off, getImageBitmap stays null.
     */
    public abstract void setLoadImage(boolean shouldLoadImage);

    public abstract void setLoadIcon(boolean shouldLoadIcon);

    public abstract Bitmap getIconBitmap();

    public abstract Bitmap getImageBitmap();

    public abstract void displayImage(ImageView imageView);

    public abstract void displayIcon(ImageView imageView);

    public abstract void bindView(View view);

    public abstract void unbindView(View view);

    public abstract void destroy();

    /**
     * Logs, then tells the listener.
     */
    protected void notifyLoaded() {
        Logger.log(getNetworkName() + " native ad loaded");
        listener.onAdLoaded(this);
    }

    /**
     * Reaches the listener; the icon and image hooks below only log and never do.
     */
    protected void onLoadError(String errorMessage) {
        Logger.log(getNetworkName() + " native ad load error: " + errorMessage);
        listener.onAdLoadError(this, errorMessage);
    }

    protected void notifyClick() {
        listener.onAdClicked(this);
    }

    protected void notifyImpression() {
        listener.onAdImpression(this);
    }

    protected void notifyIconLoadStart() {
        Logger.log(getNetworkName() + " icon load start");
    }

    protected void onIconLoaded() {
        Logger.log(getNetworkName() + " icon loaded");
    }

    protected void onIconLoadError() {
        Logger.log(getNetworkName() + " icon load error");
    }

    protected void notifyImageLoadStart() {
        Logger.log(getNetworkName() + " image load start");
    }

    protected void onImageLoaded() {
        Logger.log(getNetworkName() + " image loaded");
    }

    protected void onImageLoadError() {
        Logger.log(getNetworkName() + " image load error");
    }
}
