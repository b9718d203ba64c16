// Stand-in for kotlin.time.DurationUnit under the name the decompiled code gives it (the code
// reads durations as raw longs, which Java can't do with kotlin.time.Duration): each unit hands on
// to the java.util.concurrent.TimeUnit of the same name.
package time;

import java.util.concurrent.TimeUnit;

public enum TimeSpanUnit {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    SECONDS(TimeUnit.SECONDS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    TimeSpanUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
