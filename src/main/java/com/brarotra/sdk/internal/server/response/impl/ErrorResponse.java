/*
 * Carries a failed request's response text and response code, plus a separate errorCode, and is
 * the error type that BaseResponseCallback fixes for onError. Parcel support appends errorCode
 * after the base fields, and onComplete does nothing.
 */
package com.brarotra.sdk.internal.server.response.impl;

import android.os.Parcel;

import com.brarotra.sdk.internal.server.response.BaseResponse;

public class ErrorResponse extends BaseResponse {

    public final int errorCode;

    public ErrorResponse(String response, int responseCode, int errorCode) {
        super(response, responseCode);
        this.errorCode = errorCode;
    }

    protected ErrorResponse(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes it after the base fields.
        errorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(errorCode);
    }

    @Override
    public void onComplete() {

    }

    public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel in) {
            return new ErrorResponse(in);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
