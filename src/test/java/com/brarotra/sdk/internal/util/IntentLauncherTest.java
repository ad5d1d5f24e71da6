package com.brarotra.sdk.internal.util;

import static com.brarotra.sdk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class IntentLauncherTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void marketLinksGoToTheStoreViewer() {
        IntentLauncher.openLink("market://details?id=com.game", activity, false);
        assertEquals("market://details?id=com.game", nextStarted().getDataString());
        IntentLauncher.openLink("https://play.google.com/store/apps/details?id=com.game", activity, true);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.game", store.getDataString());
    }

    @Test
    public void externalLinkOpensInResolvedBrowser() throws Exception {
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        view.addDataType("text/html");
        packageManager.addIntentFilterForActivity(browser, view);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(browser, launcher);

        IntentLauncher.openLink("http://ads.test/page", activity, true);
        Intent opened = nextStarted();
        assertEquals(browser, opened.getComponent());
        assertEquals("http://ads.test/page", opened.getDataString());
    }

    @Test
    public void inAppLinkHandsMarketRedirectToStoreAndOpensOutsideOnTimeout() throws Exception {
        WebView webView = new WebView(activity);
        RedirectWebViewClient client = new RedirectWebViewClient("http://ads.test/redirect", webView);
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.game"));
        assertEquals("market://details?id=com.game", nextStarted().getDataString());
        client.onReceivedError(webView, -2, "", "http://ads.test/icon.png");

        IntentLauncher.openLink("http://ads.test/landing", activity, false);
        assertNull(nextStarted());
        Thread.sleep(3200);
        System.gc();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("http://ads.test/landing", nextStarted().getDataString());
        assertNull(nextStarted());
    }

    /** dial, SMS, calendar, external storage, registered activity, registered service */
    private List<Boolean> capabilities() {
        return List.of(IntentLauncher.canDial(activity), IntentLauncher.canSendSms(activity),
                IntentLauncher.canInsertCalendarEvent(activity), IntentLauncher.isExternalStorageWritable(activity),
                ComponentChecker.isActivityRegistered(activity, "com.example.AdActivity"),
                ComponentChecker.isServiceRegistered(activity, "com.example.AdService"));
    }

    @Test
    public void capabilityChecksFollowPackageManagerAndPermission() {
        assertEquals(List.of(false, false, false, false, false, false), capabilities());

        ResolveInfo handler = new ResolveInfo();
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")), handler);
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:")), handler);
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event"), handler);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        packageManager.addActivityIfNotPresent(new ComponentName(activity, "com.example.AdActivity"));
        packageManager.addServiceIfNotPresent(new ComponentName(activity, "com.example.AdService"));

        assertEquals(List.of(true, true, true, true, true, true), capabilities());
    }
}
