// Stand-in for Kotlin's kotlin.time.DurationUnit, as session/config names it.
package timing;

public enum TimeScale {
    MILLISECONDS(1L),
    SECONDS(1000L),
    MINUTES(60000L),
    HOURS(3600000L);

    final long millis;

    TimeScale(long millis) {
        this.millis = millis;
    }
}
