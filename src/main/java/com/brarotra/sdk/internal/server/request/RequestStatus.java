/*
 * Names the four statuses a request reports through getStatus.
 */
package com.brarotra.sdk.internal.server.request;

public enum RequestStatus {
    REQUEST_ERROR,
    REQUEST_PROGRESS,
    REQUEST_SUCCESS,
    REQUEST_CANCELED
}
