package com.brarotra.sdk.internal.upload;

import static com.brarotra.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.brarotra.sdk.TestSupport.LocalServer;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUploaderTest {

    private static boolean upload(LocalServer server, String pathAndQuery) throws Exception {
        final CompletableFuture<Boolean> result = new CompletableFuture<>();
        ImageUploader.getInstance(RuntimeEnvironment.getApplication()).upload(
                Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888), "screen-1", server.url(pathAndQuery),
                new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        result.complete(true);
                    }

                    @Override
                    public void onFailure() {
                        result.complete(false);
                    }
                });
        return result.get(10, TimeUnit.SECONDS);
    }

    /** Checks the description in the posted body and returns the width of the JPEG after it. */
    private static int postedJpegWidth(LocalServer server) throws Exception {
        waitFor(() -> !server.bodies.isEmpty());
        ByteBuffer body = ByteBuffer.wrap(Base64.getMimeDecoder().decode(server.bodies.get(0)));
        byte[] description = new byte[body.getInt()];
        body.get(description);
        assertEquals("screen-1", new String(description));
        return ImageIO.read(new ByteArrayInputStream(body.array(), body.position(), body.remaining())).getWidth();
    }

    @Test
    public void postsDescriptionAndJpegScaledToSizeFromUrl() throws Exception {
        try (LocalServer server = new LocalServer()) {
            assertTrue(upload(server, "/upload?s=200&q=50"));
            assertEquals(200, postedJpegWidth(server));
            assertEquals("POST /upload?s=200&q=50", server.requests.get(0));
        }
    }

    @Test
    public void serverErrorGivesFailureAndDefaultSizeApplies() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.status = 500;
            assertFalse(upload(server, "/upload"));
            assertEquals(400, postedJpegWidth(server));
        }
    }
}
