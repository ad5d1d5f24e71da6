/*
 * Receives progress as a count out of max, and a result string.
 */
package com.brarotra.sdk.internal.server.request.impl.listener;

public interface ProgressListener {
    void onProgressUpdate(int progress, int max);

    void onResult(String result);
}
