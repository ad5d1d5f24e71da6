/*
 * Names the five states an ad can be in, idle through destroyed.
 */
package com.brarotra.sdk.internal.common.ads;

public enum AdState {
    IDLE,
    LOADING,
    LOADED,
    SHOWING,
    DESTROYED
}
