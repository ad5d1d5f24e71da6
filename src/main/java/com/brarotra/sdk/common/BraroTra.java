package com.brarotra.sdk.common;

/**
 * The SDK's settings that the app sets
 */
public class BraroTra {

    /**
     * Volatile, so a value set on any thread is seen by SDK threads at once.
     */
    private static volatile boolean debugMode = false;

    public static void setDebugMode(boolean debugMode) {
        BraroTra.debugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
