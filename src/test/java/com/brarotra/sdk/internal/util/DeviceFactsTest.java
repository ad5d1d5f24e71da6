package com.brarotra.sdk.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebSettings;

@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Location location(String provider, float accuracy) {
        Location location = new Location(provider);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void deviceFactsComeFromTheSystem() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G991B");
        assertEquals("Samsung SM-G991B", DeviceNameProvider.getDeviceName());
        ShadowBuild.setManufacturer("google");
        ShadowBuild.setModel("google pixel 7");
        assertEquals("Google Pixel 7", DeviceNameProvider.getDeviceName());

        LocationManager locationManager = context.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location("network", 500f));
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location("gps", 5f));
        assertEquals("gps", LocationProvider.getLastKnownBestLocation(context).getProvider());

        assertTrue(NetworkChecker.isNetworkAvailable(context));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(NetworkChecker.isNetworkAvailable(context));

        assertFalse(ScreenChecker.isLargeScreen(context));
        RuntimeEnvironment.setQualifiers("+large");
        assertTrue(ScreenChecker.isLargeScreen(context));

        ShadowWebSettings.setDefaultUserAgent("BraroTraTest/1.0");
        assertEquals("BraroTraTest/1.0", UserAgentProvider.getUserAgent(context));

        ToastHelper.showToast(context, "Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }
}
