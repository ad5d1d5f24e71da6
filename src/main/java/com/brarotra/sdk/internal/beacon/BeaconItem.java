/*
 * Serializable beacon record holding a key, a log label and a creation time in epoch milliseconds;
 * equality is object identity.
 */
package com.brarotra.sdk.internal.beacon;

import java.io.Serializable;

public class BeaconItem implements Serializable {
	
	public String key;
	public String label;
	public long time;
	
	public BeaconItem(String key, String label, long time) {
		this.key = key;
		this.label = label;
		this.time = time;
	}
	
}
