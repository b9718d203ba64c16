// Stand-in for kotlinx-datetime's Instant (the library isn't served here) under the name the
// decompiled code gives it: seconds since the epoch and the nanoseconds within that second,
// handing on to java.time.Instant.
package time;

import java.time.Instant;

public final class Timestamp {
    public static final Companion Companion = new Companion();

    public final long epochSeconds;
    public final int nanosecondsOfSecond;

    Timestamp(Instant instant) {
        this.epochSeconds = instant.getEpochSecond();
        this.nanosecondsOfSecond = instant.getNano();
    }

    public static final class Companion {
        private Companion() {}

        public Timestamp fromEpochMilliseconds(long epochMilliseconds) {
            return new Timestamp(Instant.ofEpochMilli(epochMilliseconds));
        }
    }
}
