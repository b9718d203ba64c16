package app.keyboard.events;

import dynamicevent.DynamicEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The events of one keyboard session, sent as one entry by RawAnalytics.flushSession. An event
 * that follows an equal one is merged into it (see RawAnalytics.onSessionData).
 */
public final class KeyboardSession extends EventBatch {
    public final List<Event> events = new ArrayList<>();

    /** The event the next one may merge into; null after a CombineBreakerEvent. */
    public Event lastEvent;

    public final long startedAt = System.currentTimeMillis();

    @Override
    public final boolean A0() {
        return !events.isEmpty();
    }

    @Override
    public final int p0() {
        return 1;
    }

    @Override
    public final String r0() {
        return "keyboard_session";
    }

    @Override
    public final String u0() {
        JSONArray array = new JSONArray();
        for (Event event : events) {
            array.put(event.toJson());
        }
        return array.toString();
    }

    @Override
    public final long x0() {
        return startedAt;
    }

    /** One thing that happened in the session. */
    public abstract static class Event {
        public int count = 1;

        /** Folds other into this event and returns true, or returns false when it can't. */
        public abstract boolean merge(Event other);

        abstract JSONObject toJson();
    }

    /** A tap on a keyboard UI element, by name; repeated taps on the same element are counted. */
    public static final class UiEvent extends Event {
        public final String name;

        public UiEvent(String name) {
            this.name = name;
        }

        /** The element named by an analytics event. */
        public UiEvent(DynamicEvent event) {
            this(event.getEventName());
        }

        @Override
        public final boolean merge(Event other) {
            if (!(other instanceof UiEvent) || !name.equals(((UiEvent) other).name)) {
                return false;
            }
            count += other.count;
            return true;
        }

        @Override
        final JSONObject toJson() {
            try {
                return new JSONObject().put("type", "ui").put("name", name).put("count", count);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public final String toString() {
            return "UiEvent(" + name + ", count=" + count + ")";
        }
    }

    /** Text entered by voice; consecutive voice inputs join into one. */
    public static final class VoiceEvent extends Event {
        public String text;

        public VoiceEvent(String text) {
            this.text = text;
        }

        @Override
        public final boolean merge(Event other) {
            if (!(other instanceof VoiceEvent)) {
                return false;
            }
            text = text + " " + ((VoiceEvent) other).text;
            count += other.count;
            return true;
        }

        @Override
        final JSONObject toJson() {
            try {
                return new JSONObject().put("type", "voice").put("text", text).put("count", count);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public final String toString() {
            return "VoiceEvent(" + text + ", count=" + count + ")";
        }
    }

    /** Adds nothing; the next event starts a new entry instead of merging into the last one. */
    public static final class CombineBreakerEvent extends Event {
        @Override
        public final boolean merge(Event other) {
            return false;
        }

        @Override
        final JSONObject toJson() {
            return new JSONObject();
        }
    }
}
