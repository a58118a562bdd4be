package app.lib.stat.report;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's analytics reporter. Stand-in: the analytics services are not rebuilt, so every event
 * reported through a builder is recorded in memory (id and params, in order) and logged, and runs
 * and tests read what was sent with {@link #getSentEvents()}.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private static final Analytics INSTANCE = new Analytics();

    private static final List<Event> SENT_EVENTS = new ArrayList<>();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public AnalyticsBuilder newBuilder() {
        return new AnalyticsBuilder();
    }

    public static List<Event> getSentEvents() {
        synchronized (SENT_EVENTS) {
            return new ArrayList<>(SENT_EVENTS);
        }
    }

    private static void record(Event event) {
        synchronized (SENT_EVENTS) {
            SENT_EVENTS.add(event);
        }
        Log.i(TAG, "report " + event);
    }

    public static final class AnalyticsBuilder {
        private final Map<String, String> params = new LinkedHashMap<>();

        private AnalyticsBuilder() {
        }

        public AnalyticsBuilder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public void report(int eventId) {
            record(new Event(eventId, params));
        }
    }

    public static final class Event {
        private final int id;
        private final Map<String, String> params;

        Event(int id, Map<String, String> params) {
            this.id = id;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        }

        public int getId() {
            return id;
        }

        public Map<String, String> getParams() {
            return params;
        }

        @Override
        public String toString() {
            return id + " " + params;
        }
    }
}
