// Stand-in for Kotlin's kotlin.Unit, as session/config names it.
package common;

public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }
}
