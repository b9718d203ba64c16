// Stand-in for kotlin.time.Duration's members (plus, isInfinite, toLong) under the name the
// decompiled code gives them: a span is held as a long of nanoseconds, Long.MAX_VALUE and
// Long.MIN_VALUE being the infinite ones, as Duration.INFINITE is.
package time;

public final class TimeSpan {
    private TimeSpan() {}

    public static long of(long value, TimeSpanUnit unit) {
        return unit.timeUnit.toNanos(value);
    }

    public static long plus(long first, long second) {
        if (isInfinite(first)) return first;
        if (isInfinite(second)) return second;
        long sum = first + second;
        return ((first ^ sum) & (second ^ sum)) < 0 ? (first < 0 ? Long.MIN_VALUE : Long.MAX_VALUE) : sum;
    }

    public static boolean isInfinite(long span) {
        return span == Long.MAX_VALUE || span == Long.MIN_VALUE;
    }

    /** The span in whole units, rounded toward zero. */
    public static long toLong(long span, TimeSpanUnit unit) {
        return unit.timeUnit.convert(span, java.util.concurrent.TimeUnit.NANOSECONDS);
    }
}
