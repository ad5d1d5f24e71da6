package com.brarotra.sdk.internal.server.request;

/**
 * name() is handed as is to HttpURLConnection.setRequestMethod.
 */
public enum HttpMethod {
    GET,
    POST
}
