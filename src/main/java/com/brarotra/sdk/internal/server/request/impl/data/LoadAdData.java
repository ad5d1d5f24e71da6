/*
 * Carries one integer ad id and makes it parcelable: writeToParcel writes adId, the Parcel
 * constructor reads it back, and CREATOR builds instances and arrays.
 */
package com.brarotra.sdk.internal.server.request.impl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadAdData implements Parcelable {
    public int adId;

    public LoadAdData(int adId) {
        this.adId = adId;
    }

    /**
     * Reads the single int written by writeToParcel, so the two must stay in step.
     */
    protected LoadAdData(Parcel in) {
        adId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(adId);
    }

    public static final Creator<LoadAdData> CREATOR = new Creator<LoadAdData>() {
        @Override
        public LoadAdData createFromParcel(Parcel in) {
            return new LoadAdData(in);
        }

        @Override
        public LoadAdData[] newArray(int size) {
            return new LoadAdData[size];
        }
    };

}
