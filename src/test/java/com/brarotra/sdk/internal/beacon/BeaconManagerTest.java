package com.brarotra.sdk.internal.beacon;

import static com.brarotra.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.sdk.TestSupport.LocalServer;
import com.brarotra.sdk.common.server.BraroTraService;
import com.brarotra.sdk.internal.server.callback.BaseResponseCallback;
import com.brarotra.sdk.internal.server.request.impl.data.LoadBeaconData;
import com.brarotra.sdk.internal.server.response.BaseResponse;
import com.brarotra.sdk.internal.server.response.impl.ErrorResponse;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeaconManagerTest {

    /**
     * One instance per application, shared by all tests in this class.
     */
    private final BeaconManager beacons = BeaconManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void sendsEachBeaconAsGet() throws Exception {
        try (LocalServer server = new LocalServer()) {
            beacons.addBeacon(server.url("/b1?x=1"), "first");
            beacons.addBeacon(server.url("/b2"), "second");
            waitFor(() -> server.requests.size() >= 2);
            // Sorted, since the two beacons may be sent in either order.
            assertEquals(List.of("GET /b1?x=1", "GET /b2"), server.requests.stream().sorted().toList());
        }
    }

    @Test
    public void failedBeaconIsSentAgainAfterRetryDelay() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The first try fails with 503, so a retry must follow.
            server.status = 503;
            long start = System.currentTimeMillis();
            beacons.addBeacon(server.url("/retry"), "retried");
            waitFor(() -> server.requests.size() == 1);
            // Switched only after the first request is listed, so only the retry meets 200.
            server.status = 200;
            waitFor(() -> server.requests.size() == 2);
            // The retry comes at least 10 s after the beacon is added; waitFor's 15 s limit bounds
            // the wait.
            assertTrue(System.currentTimeMillis() - start >= 10000);
            assertEquals(List.of("GET /retry", "GET /retry"), server.requests);
        }
    }

    @Test
    public void errorCarriesMinusOneWhenServerIsUnreachable() throws Exception {
        int closedPort;
        // Binding and closing a loopback port leaves one that nobody listens on, so the connection
        // is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // -1 comes from the exception branch of BaseRequest.execute.
        assertEquals(-1, loadBeacon("http://127.0.0.1:" + closedPort + "/beacon").errorCode);
    }

    private static ErrorResponse loadBeacon(String url) throws Exception {
        final CompletableFuture<BaseResponse> result = new CompletableFuture<>();
        BraroTraService.loadBeacon(RuntimeEnvironment.getApplication(), new LoadBeaconData(url),
                new BaseResponseCallback<BaseResponse, BaseResponse>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(BaseResponse response) {
                    }

                    @Override
                    public void onError(ErrorResponse response) {
                        result.complete(response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Fails the future at once rather than letting the get below time out.
                        result.completeExceptionally(new AssertionError("success"));
                    }
                });
        // Gives up after 10 s.
        return (ErrorResponse) result.get(10, TimeUnit.SECONDS);
    }
}
