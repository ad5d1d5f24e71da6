package com.brarotra.sdk.internal.server.response;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseResponse implements Parcelable {

    public final String response;
    public final int code;

    public BaseResponse(String response, int code) {
        this.response = response;
        this.code = code;
    }

    /**
     * Reads in writeToParcel's order: the response string, then the code.
     */
    protected BaseResponse(Parcel in) {
        response = in.readString();
        code = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(response);
        dest.writeInt(code);
    }

    /**
     * Called by BraroTraService after onSuccess or onError returns.
     */
    public abstract void onComplete();
}
