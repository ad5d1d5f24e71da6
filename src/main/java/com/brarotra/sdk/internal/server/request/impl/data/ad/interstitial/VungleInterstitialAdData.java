/*
 * Tags SimpleAdData with the Vungle network by returning "Vungle" from getNetworkName. It adds no
 * fields, so parceling is left to SimpleAdData in both directions, and CREATOR rebuilds this
 * subclass from a Parcel.
 */
package com.brarotra.sdk.internal.server.request.impl.data.ad.interstitial;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.request.impl.data.ad.SimpleAdData;

public class VungleInterstitialAdData extends SimpleAdData {

    public VungleInterstitialAdData() {
        super();
    }

    protected VungleInterstitialAdData(Parcel in) {
        super(in);
    }

    public static final Creator<VungleInterstitialAdData> CREATOR = new Creator<VungleInterstitialAdData>() {
        @Override
        public VungleInterstitialAdData createFromParcel(Parcel in) {
            return new VungleInterstitialAdData(in);
        }

        @Override
        public VungleInterstitialAdData[] newArray(int size) {
            return new VungleInterstitialAdData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only delegates, so any new field must be written here and read back in the Parcel
        // constructor, in the same order.
        super.writeToParcel(dest, flags);
    }

    @Override
    public String getNetworkName() {
        return "Vungle";
    }
}
