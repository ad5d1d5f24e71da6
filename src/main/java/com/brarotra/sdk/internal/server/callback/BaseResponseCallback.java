package com.brarotra.sdk.internal.server.callback;

import com.brarotra.sdk.internal.server.response.BaseResponse;
import com.brarotra.sdk.internal.server.response.impl.ErrorResponse;

/**
 * Base callback for server requests that report errors as ErrorResponse
 *
 * @param <S> Success response
 * @param <P> Progress response
 */
public abstract class BaseResponseCallback<S extends BaseResponse, P extends BaseResponse>
        implements ResponseCallback<S, P, ErrorResponse> {
}
