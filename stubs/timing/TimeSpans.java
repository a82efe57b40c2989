// Stand-in for Kotlin's Int.toDuration(DurationUnit), as session/config names it (raw value in ms).
package timing;

public final class TimeSpans {
    private TimeSpans() {
    }

    /** For example of(1800, SECONDS) is 1,800,000 ms, a 30-minute span. */
    public static long of(int value, TimeScale scale) {
        return value * scale.millis;
    }
}
