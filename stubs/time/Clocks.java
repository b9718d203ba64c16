// Stand-in for kotlinx-datetime's Clock.System (the library isn't served here) under the name the
// decompiled code gives it: the system clock, handing on to java.time.Instant.now().
package time;

import java.time.Instant;

public final class Clocks {
    public static final Clocks SYSTEM = new Clocks();

    private Clocks() {}

    public Timestamp now() {
        return new Timestamp(Instant.now());
    }
}
