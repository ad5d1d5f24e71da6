/*
 * Groups success responses under BaseResponse, passing the response text and code, or a Parcel,
 * straight up.
 */
package com.brarotra.sdk.internal.server.response;

import android.os.Parcel;

public abstract class BaseSuccessResponse extends BaseResponse {

    public BaseSuccessResponse(String response, int code) {
        super(response, code);
    }

    protected BaseSuccessResponse(Parcel in) {
        super(in);
    }
}
