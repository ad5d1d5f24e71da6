package com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.request.impl.data.ad.BaseAdData;

public class BraroTraNativeAdData extends BaseAdData {

    /**
     * Open the link only in external browsers
     */
    public boolean onlyInExternalBrowsers;
    /**
     * Made here so neither constructor leaves content null.
     */
    public Content content = new Content();

    public static class Content {
        public String title;
        public String body;
        public String iconUrl;
        public String imageUrl;
        public float starRating;
        public String callToAction;
        public String clickUrl;
    }

    public BraroTraNativeAdData() {
    }

    protected BraroTraNativeAdData(Parcel in) {
        // Must read in exactly writeToParcel's order; a parcel holds no field names, so one
        // mismatch shifts every later value.
        onlyInExternalBrowsers = in.readByte() != 0;
        content.title = in.readString();
        content.body = in.readString();
        content.iconUrl = in.readString();
        content.imageUrl = in.readString();
        content.starRating = in.readFloat();
        content.callToAction = in.readString();
        content.clickUrl = in.readString();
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
        // The boolean goes as one byte, 1 or 0, and is read back as != 0.
        dest.writeByte((byte) (onlyInExternalBrowsers ? 1 : 0));
        dest.writeString(content.title);
        dest.writeString(content.body);
        dest.writeString(content.iconUrl);
        dest.writeString(content.imageUrl);
        dest.writeFloat(content.starRating);
        dest.writeString(content.callToAction);
        dest.writeString(content.clickUrl);
    }

    @Override
    public String getNetworkName() {
        return "BraroTra";
    }
}
