/*
 * Tags SimpleAdData with the Amazon network through getNetworkName, and adds no fields of its own.
 * Parceling is left to SimpleAdData on both sides, and CREATOR makes sure a Parcel is rebuilt as
 * this subclass and not the base.
 */
package com.brarotra.sdk.internal.server.request.impl.data.ad.interstitial;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.request.impl.data.ad.SimpleAdData;

public class AmazonInterstitialAdData extends SimpleAdData {

    public AmazonInterstitialAdData() {
        super();
    }

    protected AmazonInterstitialAdData(Parcel in) {
        super(in);
    }

    public static final Creator<AmazonInterstitialAdData> CREATOR = new Creator<AmazonInterstitialAdData>() {
        @Override
        public AmazonInterstitialAdData createFromParcel(Parcel in) {
            return new AmazonInterstitialAdData(in);
        }

        @Override
        public AmazonInterstitialAdData[] newArray(int size) {
            return new AmazonInterstitialAdData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only delegates, so any new field needs a matching write here and a read in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
    }

    @Override
    public String getNetworkName() {
        return "Amazon";
    }
}
