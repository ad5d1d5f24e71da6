package com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.request.impl.data.ad.BaseAdData;

public class BraroTraNativeAdData extends BaseAdData {

    /**
     * Open the link only in external browsers
     */
    public boolean e;
    public Content f = new Content();

    public static class Content {
        public String a; // title
        public String b; // body
        public String c; // icon URL
        public String d; // image URL
        public float e; // star rating
        public String f; // call to action
        public String g; // click URL
    }

    public BraroTraNativeAdData() {
    }

    protected BraroTraNativeAdData(Parcel in) {
        e = in.readByte() != 0;
        f.a = in.readString();
        f.b = in.readString();
        f.c = in.readString();
        f.d = in.readString();
        f.e = in.readFloat();
        f.f = in.readString();
        f.g = in.readString();
    }

    public static final Creator<BraroTraNativeAdData> CREATOR = new Creator<BraroTraNativeAdData>() {
        @Override
        public BraroTraNativeAdData createFromParcel(Parcel in) {
            return new BraroTraNativeAdData(in);
        }

        @Override
        public BraroTraNativeAdData[] newArray(int size) {
            return new BraroTraNativeAdData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (e ? 1 : 0));
        dest.writeString(f.a);
        dest.writeString(f.b);
        dest.writeString(f.c);
        dest.writeString(f.d);
        dest.writeFloat(f.e);
        dest.writeString(f.f);
        dest.writeString(f.g);
    }

    @Override
    public String getNetworkName() {
        return "BraroTra";
    }
}
