package com.brarotra.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdController;
import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdControllerListener;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

public class TestSupport {

    /** HTTP server on 127.0.0.1: answers with the set status and body, then records "METHOD /path?query" and the body. */
    public static class LocalServer implements AutoCloseable {
        /**
         * Copy-on-write lists: written on server threads, read on the test thread.
         */
        public final List<String> requests = new CopyOnWriteArrayList<>();
        public final List<byte[]> bodies = new CopyOnWriteArrayList<>();
        public volatile int status = 200;
        public volatile byte[] answer = new byte[0];
        private final HttpServer server;

        public LocalServer() throws IOException {
            // Port 0 takes a free port; url() reads it back.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] requestBody = exchange.getRequestBody().readAllBytes();
                byte[] body = answer;
                // For HttpServer, -1 means no body follows; 0 would mean a chunked body of any
                // length.
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                // Recorded after the reply is sent, so a client can see its answer before the
                // request is listed; tests wait on the lists, not the reply.
                bodies.add(requestBody);
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            });
            server.start();
        }

        public String url(String pathAndQuery) {
            return "http://127.0.0.1:" + server.getAddress().getPort() + pathAndQuery;
        }

        @Override
        public void close() {
            server.stop(0);
        }
    }

    /** Collects a native ad's events in order. */
    public static class EventRecorder implements AdControllerListener {
        public final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onAdLoaded(AdController<?> controller) {
            events.add("loaded");
        }

        @Override
        public void onAdLoadError(AdController<?> controller, String errorMessage) {
            events.add("error: " + errorMessage);
        }

        @Override
        public void onAdClicked(AdController<?> controller) {
            events.add("clicked");
        }

        @Override
        public void onAdImpression(AdController<?> controller) {
            events.add("impression");
        }
    }

    /** Runs the main looper's tasks until the condition holds, for 15 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is 15000 ms from the first call.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs callbacks posted to the paused main looper, such as listener calls sent to the
            // main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Gives background threads time before the next check.
            Thread.sleep(20);
        }
    }

    /** Writes a PNG of the given size and returns its file:// URL. */
    public static String writePng(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB bitmap; only its size matters to the tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file: URL, so loading needs no network.
        return file.toURI().toString();
    }
}
