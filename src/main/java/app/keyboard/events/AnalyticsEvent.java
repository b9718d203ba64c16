/*
 * Holds one named analytics event with its string parameters, creation time and repeat count, and
 * exposes them through the EventBatch accessors that the upload code reads. The parameters are
 * serialized once, at construction, into a JSON array string. Equality and hashing use only the
 * name, the parameter count and that string, so two identical events made at different times
 * compare equal and can be merged by incrementing count.
 */
package app.keyboard.events;

import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public final class AnalyticsEvent extends EventBatch {
    @NotNull public final String eventName;

    @NotNull public final String[] params;

    public final long timestamp;

    /**
     * Mutable repeat counter that starts at 1. RawAnalytics increments it instead of queuing an
     * equal event again, so three identical events in a row go out as one entry with count 3.
     */
    public int count;

    @NotNull public final String paramsString;

    /**
     * Always true, so RawAnalytics.sendEventBatch never drops this type at its first check.
     */
    @Override
    public final boolean A0() {
        return true;
    }

    @Override
    public final int p0() {
        return count;
    }

    @Override
    public final String r0() {
        return eventName;
    }

    @Override
    public final String u0() {
        return paramsString;
    }

    @Override
    public final long x0() {
        return timestamp;
    }

    public AnalyticsEvent(@NotNull String eventName, @NotNull String[] params) {
        this.eventName = eventName;
        this.params = params;
        timestamp = System.currentTimeMillis();
        count = 1;
        // Serialized from a copy, once. Later writes into the params array change neither
        // paramsString nor equality.
        paramsString =
                new JSONArray(Arrays.asList(Arrays.copyOf(params, params.length))).toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof AnalyticsEvent)) return false;
        AnalyticsEvent ea = (AnalyticsEvent) o;
        return (Objects.equals(ea.eventName, this.eventName)
                && ea.params.length == this.params.length
                && Objects.equals(ea.paramsString, this.paramsString));
    }

    /**
     * Uses the same three fields as equals, so equal events hash alike. Timestamp and count are
     * left out of both.
     */
    @Override
    public final int hashCode() {
        int result = eventName.hashCode();
        result = 31 * result + params.length;
        result = 31 * result + paramsString.hashCode();
        return result;
    }

    @NotNull @Override
    public final String toString() {
        return "Event(eventName='" + eventName + "', paramsString='" + paramsString + "', count=" + count + ")";
    }
}
