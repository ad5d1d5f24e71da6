package com.brarotra.sdk.internal.server.request;

import android.os.Process;

/**
 * Runnable that executes a request with background thread priority
 */
public class RequestRunnable implements Runnable {
    Request request;

    public RequestRunnable(Request request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Lowers the calling worker thread's priority so request work doesn't compete with the UI
        // thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        request.execute();
    }
}
