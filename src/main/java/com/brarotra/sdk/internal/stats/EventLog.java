/*
 * Collects StatsEvents in lists keyed by the local day they were added, and removes whole days
 * once a server reply lists them in its dates array.
 */
package com.brarotra.sdk.internal.stats;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventLog implements Serializable {
	HashMap<String, List<StatsEvent>> eventsByDate = new HashMap<String, List<StatsEvent>>();

	public void addEvent(StatsEvent event) {
		if (event == null) {
			return;
		}
		// The key is day, month and four-digit year joined by dots in the default time zone, so
		// events after midnight start a new list.
		String todayDateStr = currentDateKey();
		List<StatsEvent> eventList;
		if (eventsByDate.containsKey(todayDateStr)) {
			eventList = eventsByDate.get(todayDateStr);
		} else {
			eventList = new LinkedList<StatsEvent>();
		}
		eventList.add(event);
		// This put is needed for a new list; for an existing one it stores the same list again.
		eventsByDate.put(todayDateStr, eventList);
	}

	private String currentDateKey() {
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
		return format.format(new Date());
	}
	
	public void removeDates(JSONObject jsonObject) {
		try {
			// Expects a "dates" array of objects, each with a "date" string matching a key.
			// Unknown keys are ignored. A parse failure stops the loop but keeps the removals
			// already done.
			JSONArray sentDates = jsonObject.getJSONArray("dates");
			int length = sentDates.length();
			for (int i = 0; i < length; i++) {
				JSONObject sentDate = sentDates.getJSONObject(i);
				String dateKey = sentDate.getString("date");
				eventsByDate.remove(dateKey);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public boolean hasMultipleDates() {
		// True when events from more than one day are held, for example yesterday's list not yet
		// removed plus today's.
		if (eventsByDate.keySet().size() > 1) {
			return true;
		} else {
			return false;
		}
	}

}
