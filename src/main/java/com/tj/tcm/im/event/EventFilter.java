/*
 * Drops events that are older than one already seen with the same event type and publisher
 * account. A single shared instance keeps a map from that pair to the newest publish time seen.
 * The map lives across calls, so each batch passed to filterOlderEvent is checked against all
 * earlier batches. Each kept event raises the stored time for its pair.
 */
package com.tj.tcm.im.event;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventFilter {

    /**
     * The nested holder is only initialised when getInstance first reads it, so the filter is
     * created lazily, exactly once.
     */
    private static class Instance {
        private static EventFilter instance = new EventFilter();
    }

    private EventFilter() {

    }

    public static EventFilter getInstance() {
        return Instance.instance;
    }

    private static class KeyModel {
        private int eventType;
        private String id = "";

        public KeyModel(int eventType, String id) {
            this.eventType = eventType;
            this.id = id;
        }

        @Override
        public int hashCode() {
            // A null id hashes to the bare event type. Otherwise, for example, type 1 with id "a"
            // (hash 97) gives 1 + 97 * 32 = 3105.
            return id == null ? eventType : eventType + id.hashCode() * 32;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o != null && o instanceof KeyModel) {
                KeyModel other = (KeyModel) o;
                // Keys match only when the types are equal and the ids are both null or equal,
                // which agrees with hashCode.
                if (eventType == other.eventType) {
                    if (id == null) {
                        result = other.id == null;
                    } else {
                        result = id.equals(other.id);
                    }
                }
            }
            return result;
        }
    }

    private Map<KeyModel, Long> timeFilter = new HashMap<>();

    /**
     * 过滤掉较老的事件
     */
    public List<Event> filterOlderEvent(List<Event> events) {
        // Null or empty input returns null rather than an empty list.
        List<Event> newEvents = null;
        if (events != null && !events.isEmpty()) {
            newEvents = new ArrayList<>();
            for (Event event : events) {
                KeyModel key = new KeyModel(event.getEventType(),
                        event.getPublisherAccount());
                long time = event.getPublishTime();
                // 找到相同的消息
                if (timeFilter.containsKey(key)) {
                    long lastTime = timeFilter.get(key);
                    // 之前收到的消息要老
                    if (time < lastTime) {
                        continue;
                    }
                }
                // 新的事件
                timeFilter.put(key, time);
                newEvents.add(event);
            }
        }
        return newEvents;
    }
}
