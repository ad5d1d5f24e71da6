/*
 * Holds the URL that a beacon request fetches and makes it parcelable, and LoadBeaconRequest reads
 * its url field as the request URL. writeToParcel writes the string, the Parcel constructor reads
 * it back, and a null url comes back as null.
 */
package com.brarotra.sdk.internal.server.request.impl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadBeaconData implements Parcelable {
    public String url;

    public LoadBeaconData(String url) {
        this.url = url;
    }

    protected LoadBeaconData(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
    }

    public static final Creator<LoadBeaconData> CREATOR = new Creator<LoadBeaconData>() {
        @Override
        public LoadBeaconData createFromParcel(Parcel in) {
            return new LoadBeaconData(in);
        }

        @Override
        public LoadBeaconData[] newArray(int size) {
            return new LoadBeaconData[size];
        }
    };

}
