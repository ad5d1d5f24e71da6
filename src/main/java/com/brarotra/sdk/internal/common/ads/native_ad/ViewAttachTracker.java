package com.brarotra.sdk.internal.common.ads.native_ad;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the impression of a view once, the first time it is shown
 */
public class ViewAttachTracker implements View.OnAttachStateChangeListener, View.OnLayoutChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private final ViewImpressionListener listener;
    /**
     * Set once and never cleared, so each tracker reports at most one impression.
     */
    private boolean impressionReported = false;

    public ViewAttachTracker(View view, ViewImpressionListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        checkShown();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        checkShown();
    }

    @Override
    public void onGlobalLayout() {
        checkShown();
    }

    private void checkShown() {
        // isShown needs the view attached and it and all its ancestors visible; any of the three
        // callbacks may be the first to see that.
        if (!impressionReported && view.isShown()) {
            impressionReported = true;
            listener.onImpression(view);
        }
    }
}
