package com.brarotra.sdk.internal.server.request.impl.data.ad;

import android.os.Parcelable;

/**
 * Base of the data of every ad network
 */
public abstract class BaseAdData implements Parcelable {

    /**
     * Used in SDK log lines, as in "AppLovin native ad loaded".
     */
    public abstract String getNetworkName();
}
