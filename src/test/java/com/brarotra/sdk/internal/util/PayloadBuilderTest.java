package com.brarotra.sdk.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayloadBuilderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void packagePayloadWaitsADayThenGoesOnlyWhenChanged() throws Exception {
        assertNull(PayloadBuilder.buildPackagePayload(context));

        PreferenceStore.setFirstCallTime(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L, context);
        JSONObject packages = PayloadBuilder.buildPackagePayload(context).getJSONObject("packages");
        assertTrue(packages.has(context.getPackageName()));

        PreferenceStore.setFirstDataSent(true, context);
        PreferenceStore.setLastSendDataHash(packages.toString().hashCode(), context);
        PackageInfo installedLater = new PackageInfo();
        installedLater.packageName = "com.example.later";
        shadowOf(context.getPackageManager()).installPackage(installedLater);
        // the package list is fetched at most every 12 hours, so the payload is still the one sent
        assertNull(PayloadBuilder.buildPackagePayload(context));
    }

    @Test
    public void encryptedPayloadHoldsRsaWrappedKeyAndAesValue() throws Exception {
        JSONObject payload = new JSONObject().put("packages", new JSONObject().put("com.example.app", 3));
        JSONObject encrypted = PayloadBuilder.encryptPayload(payload);
        assertEquals(256, Base64.getMimeDecoder().decode(encrypted.getString("key")).length);
        assertEquals(payload.toString().length(), Base64.getMimeDecoder().decode(encrypted.getString("value")).length);
    }
}
