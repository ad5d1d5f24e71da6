package com.brarotra.sdk.internal.common.ads.native_ad.controller.impl;

import static com.brarotra.sdk.TestSupport.waitFor;
import static com.brarotra.sdk.TestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.brarotra.sdk.TestSupport.EventRecorder;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.BraroTraNativeAdData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class BraroTraNativeAdControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final EventRecorder recorder = new EventRecorder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private BraroTraNativeAdController controller(String iconUrl, String imageUrl) {
        BraroTraNativeAdData data = new BraroTraNativeAdData();
        data.onlyInExternalBrowsers = true;
        data.content.title = "Title";
        data.content.body = "Body";
        data.content.iconUrl = iconUrl;
        data.content.imageUrl = imageUrl;
        data.content.starRating = 4.5f;
        data.content.callToAction = "Install";
        data.content.clickUrl = "http://ads.test/click";
        return new BraroTraNativeAdController(data, recorder);
    }

    @Test
    public void loadsShowsCountsImpressionAndOpensLinkOnClick() throws Exception {
        BraroTraNativeAdController controller = controller(icon(), writePng(folder.newFile("image.png"), 120, 60));
        controller.loadAd(activity);
        // Waits for the first event, loaded or error.
        waitFor(() -> !recorder.events.isEmpty());
        assertEquals(List.of("loaded"), recorder.events);
        // The icon from icon() is 32 by 32.
        assertEquals(32, controller.getIconBitmap().getWidth());
        assertEquals(120, controller.getImageBitmap().getWidth());
        assertEquals(List.of("Title", "Body", "Install", 4.5f), List.of(controller.getTitle(),
                controller.getBody(), controller.getCallToAction(), controller.getStarRating()));
        ImageView imageView = new ImageView(activity);
        controller.displayImage(imageView);
        // Same instance: displayImage shows the loaded bitmap itself.
        assertSame(controller.getImageBitmap(), ((BitmapDrawable) imageView.getDrawable()).getBitmap());

        View view = new View(activity);
        controller.bindView(view);
        activity.setContentView(view);
        waitFor(() -> recorder.events.contains("impression"));
        view.performClick();
        // The impression needs the view shown, and the click comes last.
        assertEquals(List.of("loaded", "impression", "clicked"), recorder.events);
        assertEquals("http://ads.test/click", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private String icon() throws Exception {
        return writePng(folder.newFile("icon.png"), 32, 32);
    }

    @Test
    public void loadsOnlyTheIconWhenImageIsOff() throws Exception {
        // The image file does not exist; with the image off it is never read, so loading still
        // succeeds.
        BraroTraNativeAdController controller = controller(icon(), "file:/no/such/image.png");
        controller.setLoadImage(false);
        controller.loadAd(activity);
        waitFor(() -> !recorder.events.isEmpty());
        assertEquals(List.of("loaded"), recorder.events);
        assertEquals(32, controller.getIconBitmap().getWidth());
        assertNull(controller.getImageBitmap());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device, a missing file decodes to no bitmap; legacy graphics makes one up
    public void missingIconAndImageReportOneLoadError() throws Exception {
        BraroTraNativeAdController controller = controller("file:/no/such/icon.png", "file:/no/such/image.png");
        controller.loadAd(activity);
        waitFor(() -> !recorder.events.isEmpty());
        // Sleeps, then idles again, so a late second error would be counted; there must be just
        // one.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(1, recorder.events.size());
        // One error stands for both missing files.
        assertTrue(recorder.events.get(0).startsWith("error: Can't read file:/no/such/"));
    }
}
