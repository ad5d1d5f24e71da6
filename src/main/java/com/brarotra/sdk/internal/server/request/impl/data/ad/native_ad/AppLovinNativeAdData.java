package com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.request.impl.data.ad.SimpleAdData;

public class AppLovinNativeAdData extends SimpleAdData {

    public AppLovinNativeAdData() {
        super();
    }

    protected AppLovinNativeAdData(Parcel in) {
        super(in);
    }

    /**
     * Parcelable needs this public static CREATOR; it rebuilds through the Parcel constructor,
     * which reads just the id.
     */
    public static final Creator<AppLovinNativeAdData> CREATOR = new Creator<AppLovinNativeAdData>() {
        @Override
        public AppLovinNativeAdData createFromParcel(Parcel in) {
            return new AppLovinNativeAdData(in);
        }

        @Override
        public AppLovinNativeAdData[] newArray(int size) {
            return new AppLovinNativeAdData[size];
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
        return "AppLovin";
    }
}
