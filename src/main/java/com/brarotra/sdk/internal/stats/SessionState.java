/*
 * Session events a StatsEvent can record: start, stop, online and offline.
 */
package com.brarotra.sdk.internal.stats;

import java.io.Serializable;

public enum SessionState implements Serializable {
	START,
	STOP,
	ONLINE,
	OFFLINE,
}
