/*
 * Serializable holder of beacons waiting to be sent (queue) and beacons sent but not yet confirmed
 * (inFlight).
 */
package com.brarotra.sdk.internal.beacon;

import java.io.Serializable;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BeaconStorage implements Serializable {
	public BlockingQueue<BeaconItem> queue = new LinkedBlockingQueue<BeaconItem>();
	public HashSet<BeaconItem> inFlight = new HashSet<BeaconItem>();
}
