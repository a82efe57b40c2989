// Stand-in for an empty library supertype (not served under this name) of app.model.Resolver.
package r4;

public interface p_2 {
}
