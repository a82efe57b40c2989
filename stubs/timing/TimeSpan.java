// Stand-in for Kotlin's kotlin.time.Duration, as session/config names it: a span held in ms.
package timing;

public final class TimeSpan {
    private final long millis;

    private TimeSpan(long millis) {
        this.millis = millis;
    }

    /** Wraps a raw value from TimeSpans.of. */
    public static TimeSpan wrap(long millis) {
        return new TimeSpan(millis);
    }

    public long toMillis() {
        return millis;
    }

    /** Whole seconds, truncated. */
    public long getSeconds() {
        return millis / 1000L;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeSpan && ((TimeSpan) other).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public String toString() {
        return millis + "ms";
    }
}
