/*
 * Reports a finished file load by carrying the file path along with the base response text and
 * code. The path is parceled after the base fields, can be null, and onComplete does nothing.
 */
package com.brarotra.sdk.internal.server.response.impl;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.response.BaseSuccessResponse;

public class LoadFileSuccessResponse extends BaseSuccessResponse {

    public String filePath;

    public LoadFileSuccessResponse(String filePath, String response, int responseCode) {
        super(response, responseCode);
        this.filePath = filePath;
    }

    protected LoadFileSuccessResponse(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel appends filePath after the base fields;
        // reordering would break every parcelled instance.
        filePath = in.readString();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(filePath);
    }

    public static final Creator<LoadFileSuccessResponse> CREATOR = new Creator<LoadFileSuccessResponse>() {
        @Override
        public LoadFileSuccessResponse createFromParcel(Parcel in) {
            return new LoadFileSuccessResponse(in);
        }

        @Override
        public LoadFileSuccessResponse[] newArray(int size) {
            return new LoadFileSuccessResponse[size];
        }
    };
}
