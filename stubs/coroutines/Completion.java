// Stand-in for Kotlin's kotlin.coroutines.Continuation, as session/config names it: a marker.
package coroutines;

public interface Completion {
}
