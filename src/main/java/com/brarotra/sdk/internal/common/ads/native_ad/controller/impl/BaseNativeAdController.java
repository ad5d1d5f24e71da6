/*
 * Holds the behaviour shared by native ad controllers. Subclasses supply the ad text and URLs,
 * click handling and impression tracking, and call loadAssets once their ad data is ready.
 * loadAssets downloads the icon and image as the two flags ask, caches the bitmaps and reports
 * loaded only when every requested bitmap is present, or reports the first asset error. bindView
 * attaches a view tracker and a click listener, which route impressions and clicks to the subclass
 * hooks and then to the listener notifications. A static weak map from view to tracker lets
 * unbindView find the tracker to remove.
 */
package com.brarotra.sdk.internal.common.ads.native_ad.controller.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.brarotra.sdk.internal.common.ads.native_ad.ViewAttachTracker;
import com.brarotra.sdk.internal.common.ads.native_ad.ViewImpressionListener;
import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdController;
import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdControllerListener;
import com.brarotra.sdk.internal.image.ImageCallback;
import com.brarotra.sdk.internal.image.ImageLoader;
import com.brarotra.sdk.internal.server.request.impl.data.ad.BaseAdData;
import com.brarotra.sdk.internal.util.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseNativeAdController<T extends BaseAdData> extends AdController<T> {

    /**
     * The view currently bound. An impression counts only when the tracker reports this same view,
     * and unbindView resets it to null.
     */
    private View trackedView = null;
    ViewAttachTracker attachTracker = null;
    /**
     * Both flags default to true. They are read when loadAssets starts the downloads and again in
     * checkLoadComplete, so they should be set before loading.
     */
    private boolean shouldLoadImage = true;
    private boolean shouldLoadIcon = true;
    private Bitmap iconBitmap = null;
    private Bitmap imageBitmap = null;

    /**
     * Ensures that within one load only the first icon or image error reaches onLoadError. It is
     * reset only in the icon branch of loadAssets.
     */
    private Boolean errorReported = false;

    public BaseNativeAdController(T adData, AdControllerListener controlerListener) {
        super(adData, controlerListener);
    }

    protected abstract void trackImpression(Context context);

    protected abstract void handleClick(Context context);

    @Override
    public final void setLoadImage(boolean shouldLoadImage) {
        this.shouldLoadImage = shouldLoadImage;
    }

    @Override
    public final void setLoadIcon(boolean shouldLoadIcon) {
        this.shouldLoadIcon = shouldLoadIcon;
    }

    @Override
    public final Bitmap getIconBitmap() {
        return this.iconBitmap;
    }

    @Override
    public final Bitmap getImageBitmap() {
        return this.imageBitmap;
    }

    /**
     * Static, so it is shared by every controller. Weak keys let bound views be garbage collected.
     * Because the map is keyed only by view, the unbindView call at the start of bindView removes
     * a tracker that any controller left on that view.
     */
    private static Map<View, WeakReference<ViewAttachTracker>> trackerByView = new WeakHashMap<View, WeakReference<ViewAttachTracker>>();

    @SuppressLint("NewApi")
    @Override
    public void bindView(final View view) {
        // destory our previous tracker, if exists;
        unbindView(view);
        // The identity check against trackedView means a tracker keeps firing nothing once its
        // view has been unbound.
        this.attachTracker = new ViewAttachTracker(view, new ViewImpressionListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onImpression(View view) {
                if (trackedView == view) {
                    trackImpression(view.getContext());
                    notifyImpression();
                }
            }
        });
        // The hook depends on the API level: an attach-state listener from API 12 (HONEYCOMB_MR1),
        // a layout-change listener on API 11, and a global layout listener below that. unbindView
        // removes the tracker in the same order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            view.addOnAttachStateChangeListener(this.attachTracker);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.addOnLayoutChangeListener(this.attachTracker);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this.attachTracker);
        }
        // Replaces any click listener already on the view. The subclass hook runs before the
        // listener notification.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view.getContext());
                notifyClick();
            }
        });

        this.trackedView = view;
        // Stored behind a weak reference, so this map alone does not keep the tracker alive. The
        // view's listener registration and the attachTracker field do.
        trackerByView.put(view, new WeakReference<ViewAttachTracker>(this.attachTracker));
    }

    @Override
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void unbindView(View view) {
        // The result is null if the view was never bound or the reference has been cleared. In
        // that case only the click listener and trackedView are reset.
        final WeakReference<ViewAttachTracker> trackerRef = trackerByView.get(view);
        final ViewAttachTracker tracker = trackerRef != null ? trackerRef.get() : null;

        this.trackedView = null;
        view.setOnClickListener(null);
        if (tracker != null) {
            // Removes the tracker through the same listener type that bindView registered for this
            // API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                view.removeOnAttachStateChangeListener(tracker);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                view.removeOnLayoutChangeListener(tracker);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(tracker);
            } else {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(tracker);
            }
            trackerByView.remove(view);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void displayImage(final ImageView imageView) {
        // A null view is only logged, and nothing is loaded.
        if (imageView == null) {
            Logger.logWithFlag("displayImage: imageView is null!", true);
        } else if (this.imageBitmap != null) {
            imageView.setImageBitmap(this.imageBitmap);
        } else {
            ImageLoader.getInstance(imageView.getContext()).loadImage(getImageUrl(), new ImageCallback() {

                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    imageBitmap = bitmap;
                    imageView.setImageBitmap(imageBitmap);
                }

                @Override
                public void onImageError(String errorMessage) {
                }
            });
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void displayIcon(final ImageView imageView) {
        // Works like displayImage but uses the icon URL and the icon cache.
        if (imageView == null) {
            Logger.logWithFlag("displayIcon: imageView is null!", true);
        } else if (this.iconBitmap != null) {
            imageView.setImageBitmap(this.iconBitmap);
        } else {
            ImageLoader.getInstance(imageView.getContext()).loadImage(getIconUrl(), new ImageCallback() {

                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    iconBitmap = bitmap;
                    imageView.setImageBitmap(iconBitmap);
                }

                @Override
                public void onImageError(String errorMessage) {
                }
            });
        }
    }

    /**
     * Subclasses call this once their ad data is available. When neither flag is set, loading
     * finishes immediately through notifyLoaded.
     */
    final void loadAssets(Context context) {
        boolean loadsAssets = false;
        if (this.shouldLoadIcon) {
            notifyIconLoadStart();
            loadsAssets = true;
            this.errorReported = false;
            ImageLoader.getInstance(context).loadImage(getIconUrl(), new ImageCallback() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    // The bitmap is stored before checkLoadComplete runs, so the check sees the
                    // icon as present.
                    onIconLoaded();
                    iconBitmap = bitmap;
                    checkLoadComplete();
                }

                @Override
                public void onImageError(String errorMessage) {
                    onIconLoadError();
                    // The first failing asset reports the error. A later failure in the same load
                    // only fires its own per-asset notification.
                    synchronized (this) {
                        if (!errorReported) {
                            errorReported = true;
                            onLoadError(errorMessage);
                        }
                    }
                }
            });
        }

        if (this.shouldLoadImage) {
            notifyImageLoadStart();
            loadsAssets = true;
            ImageLoader.getInstance(context).loadImage(getImageUrl(), new ImageCallback() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    // The outer-class qualifier is needed because the callback's own onImageLoaded
                    // method would otherwise shadow the controller's method.
                    BaseNativeAdController.this.onImageLoaded();
                    imageBitmap = bitmap;
                    checkLoadComplete();
                }

                @Override
                public void onImageError(String errorMessage) {
                    onImageLoadError();
                    synchronized (this) {
                        if (!errorReported) {
                            errorReported = true;
                            onLoadError(errorMessage);
                        }
                    }
                }
            });
        }
        // Reached only when both flags are false. With at least one download started, notifyLoaded
        // comes from checkLoadComplete instead.
        if (!loadsAssets) {
            notifyLoaded();
        }
    }

    /**
     * With both flags true, an icon arriving first finds imageBitmap null and does nothing, and
     * the later image completes the pair and calls notifyLoaded. With only shouldLoadIcon set, the
     * icon alone completes the load.
     */
    private void checkLoadComplete() {
        boolean loadedIcon = true;
        boolean loadedImage = true;
        if (shouldLoadIcon && iconBitmap == null) {
            loadedIcon = false;
        }
        if (shouldLoadImage && this.imageBitmap == null) {
            loadedImage = false;
        }
        if (loadedIcon && loadedImage) {
            notifyLoaded();
        }
    }

    /**
     * Holds no resources to release. Subclasses override this where they have something to free.
     */
    @Override
    public void destroy() {

    }
}
