package com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.request.impl.data.ad.SimpleAdData;

public class FacebookNativeAdData extends SimpleAdData {

    public FacebookNativeAdData() {
        super();
    }

    protected FacebookNativeAdData(Parcel in) {
        super(in);
    }

    /**
     * Parcelable needs this public static CREATOR; it rebuilds through the Parcel constructor,
     * which reads just the id.
     */
    public static final Creator<FacebookNativeAdData> CREATOR = new Creator<FacebookNativeAdData>() {
        @Override
        public FacebookNativeAdData createFromParcel(Parcel in) {
            return new FacebookNativeAdData(in);
        }

        @Override
        public FacebookNativeAdData[] newArray(int size) {
            return new FacebookNativeAdData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing; a new field must be written here and read in the Parcel constructor in the
        // same order.
        super.writeToParcel(dest, flags);
    }

    @Override
    public String getNetworkName() {
        return "Facebook";
    }
}
