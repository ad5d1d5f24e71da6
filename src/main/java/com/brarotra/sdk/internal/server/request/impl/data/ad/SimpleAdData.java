package com.brarotra.sdk.internal.server.request.impl.data.ad;

import android.os.Parcel;

/**
 * Ad data of a network which needs only its id (SDK key or placement id)
 */
public abstract class SimpleAdData extends BaseAdData {

    public String id;

    public SimpleAdData() {
    }

    /**
     * Reads back the one string written by writeToParcel; subclass fields must follow in the same
     * order.
     */
    protected SimpleAdData(Parcel in) {
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
