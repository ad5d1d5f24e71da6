package com.brarotra.sdk.internal.server.request;

import android.os.Parcelable;

import com.brarotra.sdk.internal.server.response.BaseResponse;
import com.brarotra.sdk.internal.server.response.impl.ErrorResponse;

import org.json.JSONObject;

/**
 * Server request which runs its HTTP exchange through a ServerConnection
 */
public abstract class BaseRequest implements Request {

    private final ServerConnection connection;
    protected final Parcelable data;
    protected final int requestId;
    /**
     * Volatile: written by execute on the running thread, read by the caller after the runnable
     * ends.
     */
    private volatile BaseResponse response;
    /**
     * Null until execute has finished.
     */
    private volatile RequestStatus status;

    public BaseRequest(ServerConnection connection, Parcelable data, int requestId) {
        this.connection = connection;
        this.data = data;
        this.requestId = requestId;
    }

    protected abstract boolean isCacheable();

    public abstract JSONObject getBody();

    public abstract HttpMethod getMethod();

    public abstract String getUrl();

    public abstract void onStart();

    public abstract BaseResponse parseResponse(String string);

    @Override
    public Runnable getRunnable() {
        return new RequestRunnable(this);
    }

    @Override
    public BaseResponse getResponse() {
        return response;
    }

    @Override
    public RequestStatus getStatus() {
        return status;
    }

    @Override
    public void execute() {
        // Runs on the executing thread, before any network access.
        onStart();
        try {
            int httpStatus = connection.send(this);
            String body = connection.getResponseBody();
            // Only 2xx counts as success; a redirect not followed, 4xx and 5xx all become errors
            // that carry the HTTP code.
            if (httpStatus >= 200 && httpStatus < 300) {
                response = parseResponse(body);
                status = RequestStatus.REQUEST_SUCCESS;
            } else {
                response = new ErrorResponse(body, requestId, httpStatus);
                status = RequestStatus.REQUEST_ERROR;
            }
        } catch (Exception e) {
            // -1 marks a failure with no HTTP status: no connection, an IO error or a parse
            // exception. The message may be null.
            response = new ErrorResponse(e.getMessage(), requestId, -1);
            status = RequestStatus.REQUEST_ERROR;
        }
    }
}
