/*
 * Tags SimpleAdData with the AdMob network: getNetworkName returns "AdMob", and SimpleAdData reads
 * and writes all the parcel data, since this class adds no fields. CREATOR rebuilds this subclass
 * rather than the base from a Parcel.
 */
package com.brarotra.sdk.internal.server.request.impl.data.ad.interstitial;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.request.impl.data.ad.SimpleAdData;

public class AdMobInterstitialAdData extends SimpleAdData {

    public AdMobInterstitialAdData() {
        super();
    }

    protected AdMobInterstitialAdData(Parcel in) {
        super(in);
    }

    public static final Creator<AdMobInterstitialAdData> CREATOR = new Creator<AdMobInterstitialAdData>() {
        @Override
        public AdMobInterstitialAdData createFromParcel(Parcel in) {
            return new AdMobInterstitialAdData(in);
        }

        @Override
        public AdMobInterstitialAdData[] newArray(int size) {
            return new AdMobInterstitialAdData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only delegates, so any field added here must also be written here and read in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
    }

    @Override
    public String getNetworkName() {
        return "AdMob";
    }
}
