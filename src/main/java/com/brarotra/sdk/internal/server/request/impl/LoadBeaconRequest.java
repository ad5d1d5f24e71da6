/*
 * Describes a beacon fetch, an HTTP GET with no body to the URL held in its LoadBeaconData. The
 * base class gets the connection, data and id, and this class supplies the method, URL and
 * parsing, turning every reply string into a LoadBeaconSuccessResponse.
 */
package com.brarotra.sdk.internal.server.request.impl;

import com.brarotra.sdk.internal.server.request.BaseRequest;
import com.brarotra.sdk.internal.server.request.HttpMethod;
import com.brarotra.sdk.internal.server.request.ServerConnection;
import com.brarotra.sdk.internal.server.request.impl.data.LoadBeaconData;
import com.brarotra.sdk.internal.server.response.BaseResponse;
import com.brarotra.sdk.internal.server.response.impl.LoadBeaconSuccessResponse;

import org.json.JSONObject;

public class LoadBeaconRequest extends BaseRequest {

    public LoadBeaconRequest(ServerConnection connection, int reqId, LoadBeaconData data) {
        super(connection, data, reqId);
    }

    @Override
    protected boolean isCacheable() {
        return true;
    }

    @Override
    public JSONObject getBody() {
        return null;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getUrl() {
        // Casts the data given to the constructor back to LoadBeaconData to read its url.
        return ((LoadBeaconData) data).url;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void cancel() {

    }

    /**
     * There is no error branch here, so any body string, even an empty one, becomes a success
     * response.
     */
    @Override
    public BaseResponse parseResponse(String string) {
        return parseSuccess(string);
    }


    public LoadBeaconSuccessResponse parseSuccess(String string) {
        return new LoadBeaconSuccessResponse(string, requestId);
    }
}
