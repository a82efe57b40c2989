// Stand-in for a Kotlin function type (kotlin.jvm.functions), as session/config names it: a marker.
package functions;

public interface Callback {
}
