package app.model;

/**
 * Empty supertype of Resolver.
 */
public interface g_2 {
}
