/*
 * Wraps the raw body of a beacon reply together with the int that LoadBeaconRequest passes as its
 * code, which is that request's id. It adds no fields, so parceling is left entirely to the base
 * class, and onComplete does nothing.
 */
package com.brarotra.sdk.internal.server.response.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarotra.sdk.internal.server.response.BaseSuccessResponse;

public class LoadBeaconSuccessResponse extends BaseSuccessResponse implements Parcelable {

    public LoadBeaconSuccessResponse(String response, int responseCode) {
        super(response, responseCode);
    }

    protected LoadBeaconSuccessResponse(Parcel in) {
        super(in);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base fields, which matches the Parcel constructor, since that
        // constructor only calls super.
        super.writeToParcel(dest, flags);
    }

    public static final Creator<LoadBeaconSuccessResponse> CREATOR = new Creator<LoadBeaconSuccessResponse>() {
        @Override
        public LoadBeaconSuccessResponse createFromParcel(Parcel in) {
            return new LoadBeaconSuccessResponse(in);
        }

        @Override
        public LoadBeaconSuccessResponse[] newArray(int size) {
            return new LoadBeaconSuccessResponse[size];
        }
    };
}
