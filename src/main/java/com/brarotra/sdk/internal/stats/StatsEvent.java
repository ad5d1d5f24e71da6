/*
 * Serializable stats entry pairing a SessionState with its creation time in whole epoch seconds.
 */
package com.brarotra.sdk.internal.stats;

import java.io.Serializable;
import java.util.Date;

public class StatsEvent implements Serializable {

	private final SessionState state;
	
	private final long timestamp;
	
	public StatsEvent(SessionState state) {
		// Integer division truncates, so 12,345 ms becomes 12 s.
		this.timestamp = new Date().getTime() / 1000L;
		this.state = state;
	}

}
