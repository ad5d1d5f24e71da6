package com.brarotra.sdk.internal.server.request;

import com.brarotra.sdk.internal.server.response.BaseResponse;

/**
 * Defines an object to execute server requests
 */
public interface Request {
    /**
     * @return Inner Runnable
     */
    Runnable getRunnable();

    /**
     * @return Request response object
     */
    BaseResponse getResponse();
    /**
     * @return current request status
     * @see RequestStatus
     */
    RequestStatus getStatus();

    /**
     * Execute current server request.
     */
    void execute();

    /**
     * Perform cancellation of current server request.
     */
    void cancel();
}
