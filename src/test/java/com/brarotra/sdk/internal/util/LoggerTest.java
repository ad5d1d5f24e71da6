package com.brarotra.sdk.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarotra.sdk.common.BraroTra;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void logsInDebugModeOrWithOverrideFlag() {
        BraroTra.setDebugMode(false);
        assertFalse(Logger.isDebugMode());
        Logger.log("hidden");
        Logger.logWithFlag("forced", true);
        BraroTra.setDebugMode(true);
        assertTrue(Logger.isDebugMode());
        Logger.log("shown");
        BraroTra.setDebugMode(false);
        assertEquals(List.of("forced", "shown"),
                ShadowLog.getLogsForTag("BraroTraSdk_").stream().map(log -> log.msg).toList());
    }
}
