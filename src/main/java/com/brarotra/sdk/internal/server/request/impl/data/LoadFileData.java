/*
 * Holds a URL and a file path for a file load and makes both parcelable through CREATOR.
 */
package com.brarotra.sdk.internal.server.request.impl.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadFileData implements Parcelable {
    public String url;
    public String filePath;

    public LoadFileData(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    /**
     * Reads url and then filePath, in the order writeToParcel writes them; swapping either side
     * would silently swap the two strings.
     */
    protected LoadFileData(Parcel in) {
        url = in.readString();
        filePath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(filePath);
    }

    public static final Creator<LoadFileData> CREATOR = new Creator<LoadFileData>() {
        @Override
        public LoadFileData createFromParcel(Parcel in) {
            return new LoadFileData(in);
        }

        @Override
        public LoadFileData[] newArray(int size) {
            return new LoadFileData[size];
        }
    };
}
