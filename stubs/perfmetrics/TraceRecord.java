// Stand-in for Firebase Performance Monitoring's trace metric record (com.google.firebase:firebase-perf),
// under the name the decompiled code gives it: a named span (start and duration in microseconds)
// with its subtraces. Nothing is uploaded.
package perfmetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TraceRecord {
    public final String name;
    public final long startTime;
    public final long duration;
    public final List<TraceRecord> subtraces;

    private TraceRecord(Builder builder) {
        this.name = builder.name;
        this.startTime = builder.startTime;
        this.duration = builder.duration;
        this.subtraces = Collections.unmodifiableList(new ArrayList<>(builder.subtraces));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private long startTime;
        private long duration;
        private final List<TraceRecord> subtraces = new ArrayList<>();

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder addSubtrace(TraceRecord record) {
            subtraces.add(record);
            return this;
        }

        public TraceRecord build() {
            return new TraceRecord(this);
        }
    }
}
