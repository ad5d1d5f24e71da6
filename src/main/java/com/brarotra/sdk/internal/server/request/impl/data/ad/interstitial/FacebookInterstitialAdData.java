/*
 * Tags SimpleAdData with the Facebook network by returning "Facebook" from getNetworkName. It has
 * no fields of its own, so SimpleAdData does all the parcel reading and writing, and CREATOR
 * rebuilds this subclass from a Parcel.
 */
package com.brarotra.sdk.internal.server.request.impl.data.ad.interstitial;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.request.impl.data.ad.SimpleAdData;

public class FacebookInterstitialAdData extends SimpleAdData {

    public FacebookInterstitialAdData() {
        super();
    }

    protected FacebookInterstitialAdData(Parcel in) {
        super(in);
    }

    public static final Creator<FacebookInterstitialAdData> CREATOR = new Creator<FacebookInterstitialAdData>() {
        @Override
        public FacebookInterstitialAdData createFromParcel(Parcel in) {
            return new FacebookInterstitialAdData(in);
        }

        @Override
        public FacebookInterstitialAdData[] newArray(int size) {
            return new FacebookInterstitialAdData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only delegates, so any added field must be written here and read back in the Parcel
        // constructor, in the same order.
        super.writeToParcel(dest, flags);
    }

    @Override
    public String getNetworkName() {
        return "Facebook";
    }
}
