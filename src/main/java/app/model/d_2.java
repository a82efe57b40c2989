package app.model;

/**
 * Empty supertype of Resolver.Session.
 */
public interface d_2 {
}
