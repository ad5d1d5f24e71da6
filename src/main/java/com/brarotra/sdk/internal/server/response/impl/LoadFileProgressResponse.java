/*
 * Reports file load progress as bytesDone out of totalBytes, alongside the base response text and
 * code. The two counts are parceled after the base fields, bytesDone first, and onComplete does
 * nothing.
 */
package com.brarotra.sdk.internal.server.response.impl;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.response.BaseSuccessResponse;

public class LoadFileProgressResponse extends BaseSuccessResponse {

    public int totalBytes;
    public int bytesDone;

    /**
     * Takes bytesDone before totalBytes, the reverse of the field order; for example (512, 2048,
     * ...) means a quarter of the file is done.
     */
    public LoadFileProgressResponse(int bytesDone, int totalBytes, String response, int responseCode) {
        super(response, responseCode);
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    protected LoadFileProgressResponse(Parcel in) {
        super(in);
        // Must mirror writeToParcel, reading bytesDone and then totalBytes.
        bytesDone = in.readInt();
        totalBytes = in.readInt();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(bytesDone);
        dest.writeInt(totalBytes);
    }

    public static final Creator<LoadFileProgressResponse> CREATOR = new Creator<LoadFileProgressResponse>() {
        @Override
        public LoadFileProgressResponse createFromParcel(Parcel in) {
            return new LoadFileProgressResponse(in);
        }

        @Override
        public LoadFileProgressResponse[] newArray(int size) {
            return new LoadFileProgressResponse[size];
        }
    };
}
