package com.brarotra.sdk.internal.image;

import static com.brarotra.sdk.TestSupport.waitFor;
import static com.brarotra.sdk.TestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.brarotra.sdk.TestSupport.LocalServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** @return the loaded Bitmap, or the error text */
    private static Object load(String url) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        ImageLoader.getInstance(RuntimeEnvironment.getApplication()).loadImage(url, new ImageCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                result.set(bitmap);
            }

            @Override
            public void onImageError(String error) {
                result.set("error: " + error);
            }
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void loadsBitmapFromFileAndHttpUrls() throws Exception {
        File png = folder.newFile("ad.png");
        String fileUrl = writePng(png, 40, 30);
        assertEquals(40, ((Bitmap) load(fileUrl)).getWidth());
        try (LocalServer server = new LocalServer()) {
            server.answer = Files.readAllBytes(png.toPath());
            assertEquals(30, ((Bitmap) load(server.url("/ad.png"))).getHeight());
        }
    }

    @Test
    public void unreadableUrlGivesImageError() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.status = 404;
            assertTrue(load(server.url("/gone.png")) instanceof String);
        }
    }
}
