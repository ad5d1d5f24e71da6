package com.brarotra.sdk.internal.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brarotra.sdk.internal.util.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventLogTest {

    @Test
    public void eventsAreKeptByDateAcrossLoadsUntilRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.updateNetworkData(new StatsEvent(SessionState.START), context);
        PreferenceStore.updateNetworkData(new StatsEvent(SessionState.ONLINE), context);

        EventLog log = PreferenceStore.loadNetworkData(context);
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        assertEquals(Set.of(today), log.eventsByDate.keySet());
        assertEquals(2, log.eventsByDate.get(today).size());
        assertFalse(log.hasMultipleDates());
        log.eventsByDate.put("01.01.2020", new LinkedList<StatsEvent>());
        assertTrue(log.hasMultipleDates());

        log.removeDates(new JSONObject().put("dates", new JSONArray().put(new JSONObject().put("date", today))));
        assertEquals(Set.of("01.01.2020"), log.eventsByDate.keySet());
    }
}
