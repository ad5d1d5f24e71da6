package com.brarotra.sdk.example;

import static com.brarotra.sdk.TestSupport.waitFor;
import static com.brarotra.sdk.TestSupport.writePng;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdController;
import com.brarotra.sdk.internal.common.ads.native_ad.controller.AdControllerListener;
import com.brarotra.sdk.internal.common.ads.native_ad.controller.impl.BraroTraNativeAdController;
import com.brarotra.sdk.internal.server.request.impl.data.ad.native_ad.BraroTraNativeAdData;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What an app does to show a BraroTra native ad, run under Robolectric as its Android host:
 * mvn -B -q test -Dtest=NativeAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdExample {

    @Test
    public void showNativeAd() throws Exception {
        File dir = Files.createTempDirectory("brarotra-example").toFile();
        BraroTraNativeAdData data = new BraroTraNativeAdData();
        // With this set, the click opens the link by starting an activity, which the last line
        // reads.
        data.onlyInExternalBrowsers = true;
        data.content.title = "Space Miner";
        data.content.body = "Dig asteroids with your friends.";
        // Local PNG files, so the load needs no network.
        data.content.iconUrl = writePng(new File(dir, "icon.png"), 64, 64);
        data.content.imageUrl = writePng(new File(dir, "image.png"), 320, 180);
        data.content.starRating = 4.6f;
        data.content.callToAction = "Install";
        data.content.clickUrl = "https://ads.brarotra.example/click?id=42";

        // Thread-safe, since events may be added off the test thread.
        final List<String> events = new CopyOnWriteArrayList<>();
        AdControllerListener listener = new AdControllerListener() {
            private void event(String name) {
                System.out.println("Event: " + name);
                events.add(name);
            }

            @Override
            public void onAdLoaded(AdController<?> controller) {
                event("loaded");
            }

            @Override
            public void onAdLoadError(AdController<?> controller, String errorMessage) {
                event("load error: " + errorMessage);
            }

            @Override
            public void onAdClicked(AdController<?> controller) {
                event("clicked");
            }

            @Override
            public void onAdImpression(AdController<?> controller) {
                event("impression");
            }
        };

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BraroTraNativeAdController controller = new BraroTraNativeAdController(data, listener);
        controller.loadAd(activity);
        // Waits for loaded or load error, whichever comes first.
        waitFor(() -> !events.isEmpty());
        System.out.println("Title: " + controller.getTitle());
        System.out.println("Body: " + controller.getBody());
        System.out.println("Call to action: " + controller.getCallToAction());
        System.out.println("Rating: " + controller.getStarRating());

        View adView = new View(activity);
        // The impression comes only once the bound view is shown, which setContentView brings
        // about.
        controller.bindView(adView);
        activity.setContentView(adView);
        waitFor(() -> events.contains("impression"));
        // Fires the click handler set up by bindView.
        adView.performClick();
        // The intent the click started; null here means no activity was started.
        System.out.println("Opened link: " + shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
