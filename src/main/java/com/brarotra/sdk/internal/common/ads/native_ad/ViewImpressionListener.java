package com.brarotra.sdk.internal.common.ads.native_ad;

import android.view.View;

/**
 * Called once per ViewAttachTracker, the first time its view is shown.
 */
public interface ViewImpressionListener {

    void onImpression(View view);
}
