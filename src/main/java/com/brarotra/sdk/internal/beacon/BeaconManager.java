/*
 * Queues beacon keys and sends each one through BraroTraService.loadBeacon on a sender thread,
 * while a second thread retries failures. addBeacon puts items into storage.queue. BeaconSender
 * takes each item, marks it in flight in storage.inFlight and sends it. On success the in-flight
 * mark is removed; on error the item goes to retryQueue. BeaconRetryWorker waits ten seconds,
 * clears the in-flight mark and puts the item back in the queue unless it is older than five
 * minutes.
 */
package com.brarotra.sdk.internal.beacon;

import android.content.Context;
import android.text.TextUtils;

import com.brarotra.sdk.common.server.BraroTraService;
import com.brarotra.sdk.internal.server.callback.BaseResponseCallback;
import com.brarotra.sdk.internal.server.request.impl.data.LoadBeaconData;
import com.brarotra.sdk.internal.server.response.BaseResponse;
import com.brarotra.sdk.internal.server.response.impl.ErrorResponse;
import com.brarotra.sdk.internal.server.response.impl.LoadBeaconSuccessResponse;
import com.brarotra.sdk.internal.util.Logger;

import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BeaconManager {

	/**
	 * volatile is required by the double-checked locking in getInstance, so other threads never
	 * see a partly built manager.
	 */
	private static volatile BeaconManager instance;
	
	private Context appContext;
	private final BeaconSender sendWorker;
	private final BeaconRetryWorker retryWorker;
	private BeaconStorage storage = new BeaconStorage();
	private BlockingQueue<BeaconItem> retryQueue = new LinkedBlockingQueue<BeaconItem>();
	
	/**
	 * The first call creates the manager and starts both threads. It keeps only the application
	 * context, so no Activity is retained. context must be non-null on that first call.
	 */
	public static BeaconManager getInstance(Context context) {
		if (instance == null) {
			synchronized (BeaconManager.class) {
				if (instance == null) {
					instance = new BeaconManager(context.getApplicationContext());
				}
			}
		}
		return instance;
	}
	
	private BeaconManager(Context context) {
		appContext = context;
		
		// Moves pending and in-flight items into a fresh queue, skipping expired ones, and then
		// clears inFlight so those items are sent again.
		BlockingQueue<BeaconItem> queueCopy = new LinkedBlockingQueue<BeaconItem>();
		for (BeaconItem item : storage.queue) {
			if (isExpired(item)) {
				continue;
			}
			queueCopy.add(item);
		}
		for (BeaconItem item : storage.inFlight) {
			if (isExpired(item)) {
				continue;
			}
			queueCopy.add(item);
		}
		storage.inFlight.clear();
		storage.queue = queueCopy;
		sendWorker = new BeaconSender();
		retryWorker = new BeaconRetryWorker();
		
		// The threads start only after both workers and the queue are assigned, because the sender
		// reads storage.queue at once.
		new Thread(sendWorker).start();
		new Thread(retryWorker).start();
	}
	
	private boolean isExpired(BeaconItem item) {
		// Items live five minutes (300,000 ms). For example, an item created at 1,000,000 is
		// expired once the clock passes 1,300,000.
		final long beaconTtl = 1000L * 60 * 5;
		if (item.time + beaconTtl < new Date().getTime()) {
			return true;
		}
		return false;
	}
	
	public void addBeacon(String key, String label) {
		// Null or empty keys are logged using the label and then dropped.
		if (TextUtils.isEmpty(key)) {
			try {
				Logger.log(String.format("Empty %s!", label));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		BeaconItem item = new BeaconItem(key, label, new Date().getTime());
		try {
			// The queue is unbounded, so put never waits for space.
			storage.queue.put(item);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes one item at a time from storage.queue and pauses 100 ms after each send; an interrupt
	 * ends the loop and the thread.
	 */
	class BeaconSender implements Runnable {
		
		@Override
		public void run() {
			while (true) {
				BeaconItem item = null;
				try {
					item = storage.queue.take();
					storage.inFlight.add(item);
					sendBeacon(item);
					Thread.sleep(100L);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
		}
		
		void sendBeacon(final BeaconItem item) {
			storage.inFlight.add(item);
			final LoadBeaconData data = new LoadBeaconData(item.key);
			// The callback captures this exact item. HashSet removal matches by identity, so the
			// handlers clear the same entry that was added.
			BraroTraService.loadBeacon(appContext, data, new BaseResponseCallback() {

				@Override
				public void onError(BaseResponse errorResponse) {
					handleError((ErrorResponse) errorResponse);
				}

				@Override
				public void onSuccess(BaseResponse successResponse) {
					handleSuccess((LoadBeaconSuccessResponse) successResponse);
				}

				@Override
				public void onProgress(BaseResponse incompleteResponse) {
				}

				public void handleSuccess(LoadBeaconSuccessResponse successResponse) {	
					try {
						Logger.log(String.format("Load %s success", item.label));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Takes the class lock that retryAfterDelay also uses, so removals from the
					// HashSet do not overlap.
					synchronized (BeaconManager.class) {
						storage.inFlight.remove(item);						
					}
				}

				public void handleError(ErrorResponse errorResponse) {
					try {
						Logger.log(String.format("Load %s error: %s", item.label, item.key));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// The item stays in inFlight until the retry worker handles it.
						retryQueue.put(item);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onStart() {
				}
				
			});
		}
		
	}
	
	/**
	 * Handles failed items one at a time, so queued failures are retried about ten seconds apart,
	 * not in parallel.
	 */
	private class BeaconRetryWorker implements Runnable {
		
		@Override
		public void run() {
			while (true) {
				BeaconItem item = null;
				try {
					item = retryQueue.take();
					retryAfterDelay(item);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
		}
		
		void retryAfterDelay(final BeaconItem item) {
			try {
				Thread.sleep(10000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			synchronized (BeaconManager.class) {
				storage.inFlight.remove(item);
				// Expired items are dropped here, which ends their retries; a key that keeps
				// failing is retried until about five minutes after it was added.
				if (isExpired(item)) {
					return;
				}
				try {
					storage.queue.put(item);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
}
