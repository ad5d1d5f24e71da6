package com.brarotra.sdk.common.server;

import android.content.Context;

import com.brarotra.sdk.internal.server.callback.BaseResponseCallback;
import com.brarotra.sdk.internal.server.request.Request;
import com.brarotra.sdk.internal.server.request.RequestStatus;
import com.brarotra.sdk.internal.server.request.ServerConnection;
import com.brarotra.sdk.internal.server.request.impl.LoadBeaconRequest;
import com.brarotra.sdk.internal.server.request.impl.data.LoadBeaconData;
import com.brarotra.sdk.internal.server.response.BaseResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry point of the SDK's server requests: runs them in background threads
 */
public class BraroTraService {

    /**
     * A cached pool hands each request an idle thread or a new one, so requests never wait on each
     * other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * incrementAndGet runs before use, so the first id is 1; ids stay unique across threads.
     */
    private static final AtomicInteger nextRequestId = new AtomicInteger();

    @SuppressWarnings("unchecked")
    public static void loadBeacon(Context context, LoadBeaconData data, final BaseResponseCallback callback) {
        final Request request = new LoadBeaconRequest(new ServerConnection(), nextRequestId.incrementAndGet(), data);
        // onStart runs on the caller's thread before the request is queued; onSuccess, onError and
        // onComplete run on a pool thread.
        callback.onStart();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request.getRunnable().run();
                BaseResponse response = request.getResponse();
                if (request.getStatus() == RequestStatus.REQUEST_SUCCESS) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                // onComplete always follows onSuccess or onError, after that callback returns.
                response.onComplete();
            }
        });
    }
}
