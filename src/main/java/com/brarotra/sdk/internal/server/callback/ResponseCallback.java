package com.brarotra.sdk.internal.server.callback;

import com.brarotra.sdk.internal.server.response.BaseResponse;

/**
 * Interface for server request lifecycle callbacks
 *
 * @param <S> Success response
 * @param <P> Progress response
 * @param <E> Error response
 */
public interface ResponseCallback<S extends BaseResponse, P extends BaseResponse, E extends BaseResponse> {

    void onStart();

    void onProgress(P response);

    /**
     * Receives the error type E; BaseResponseCallback fixes E to ErrorResponse for its subclasses.
     */
    void onError(E response);

    void onSuccess(S response);
}
