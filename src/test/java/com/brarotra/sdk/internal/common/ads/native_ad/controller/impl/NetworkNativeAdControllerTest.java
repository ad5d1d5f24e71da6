package com.brarotra.sdk.internal.common.ads.native_ad.controller.impl;

import static com.brarotra.sdk.TestSupport.waitFor;
import static com.brarotra.sdk.TestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdService;
import com.brarotra.sdk.TestSupport.EventRecorder;
import com.brarotra.sdk.TestSupport.LocalServer;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.AppLovinNativeAdData;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.FacebookNativeAdData;
import com.facebook.ads.NativeAd;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkNativeAdControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final EventRecorder recorder = new EventRecorder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void facebookAdLoadsAndReportsClick() throws Exception {
        NativeAd.setAd("placement-1", "FB title", "FB body", "Open", writePng(folder.newFile("i.png"), 16, 16),
                writePng(folder.newFile("c.png"), 90, 50), 4.0);
        FacebookNativeAdData data = new FacebookNativeAdData();
        data.id = "placement-1";
        FacebookNativeAdController controller = new FacebookNativeAdController(data, recorder);
        controller.loadAd(activity);
        waitFor(() -> !recorder.events.isEmpty());
        assertEquals(List.of("loaded"), recorder.events);
        assertEquals(List.of("FB title", "FB body", "Open", 4.0f), List.of(controller.getTitle(),
                controller.getBody(), controller.getCallToAction(), controller.getStarRating()));
        assertEquals(16, controller.getIconBitmap().getWidth());
        assertEquals(90, controller.getImageBitmap().getWidth());

        View view = new View(activity);
        controller.bindView(view);
        view.performClick();
        assertEquals(List.of("loaded", "clicked"), recorder.events);
    }

    @Test
    public void facebookPlacementWithoutAdReportsNoFill() {
        FacebookNativeAdData data = new FacebookNativeAdData();
        data.id = "placement-without-ad";
        new FacebookNativeAdController(data, recorder).loadAd(activity);
        assertEquals(List.of("error: No fill"), recorder.events);
    }

    @Test
    public void appLovinAdLoadsOpensClickUrlAndSendsImpression() throws Exception {
        try (LocalServer server = new LocalServer()) {
            AppLovinNativeAdService.setNativeAds("sdk-key-1", new AppLovinNativeAd("AL title", "AL body", "Get", 3.5f,
                    writePng(folder.newFile("i.png"), 20, 20), writePng(folder.newFile("m.png"), 80, 40),
                    "http://ads.test/al-click", server.url("/impression?id=7")));
            AppLovinNativeAdData data = new AppLovinNativeAdData();
            data.id = "sdk-key-1";
            AppLovinNativeAdController controller = new AppLovinNativeAdController(data, recorder);
            controller.loadAd(activity);
            waitFor(() -> !recorder.events.isEmpty());
            assertEquals(List.of("loaded"), recorder.events);
            assertEquals(List.of("AL title", "AL body", "Get", 3.5f), List.of(controller.getTitle(),
                    controller.getBody(), controller.getCallToAction(), controller.getStarRating()));
            assertEquals(80, controller.getImageBitmap().getWidth());

            View view = new View(activity);
            controller.bindView(view);
            activity.setContentView(view);
            waitFor(() -> !server.requests.isEmpty());
            assertEquals(List.of("GET /impression?id=7"), server.requests);
            view.performClick();
            assertEquals(List.of("loaded", "impression", "clicked"), recorder.events);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://ads.test/al-click", opened.getDataString());
        }
    }

    @Test
    public void appLovinKeyWithoutAdsReportsNoFill() throws Exception {
        AppLovinNativeAdData data = new AppLovinNativeAdData();
        data.id = "sdk-key-without-ads";
        new AppLovinNativeAdController(data, recorder).loadAd(activity);
        waitFor(() -> !recorder.events.isEmpty());
        assertEquals(List.of("error: NO_FILL"), recorder.events);
    }
}
