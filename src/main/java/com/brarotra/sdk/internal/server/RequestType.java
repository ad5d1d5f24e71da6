/*
 * Names the five request kinds: three ad loads, beacon and file.
 */
package com.brarotra.sdk.internal.server;

public enum RequestType {
    LOAD_INTERSTITIAL,
    LOAD_NATIVE_AD,
    LOAD_REWARDED_VIDEO,
    LOAD_BEACON,
    LOAD_FILE
}
