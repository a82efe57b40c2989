package app.model;

/**
 * Empty supertype of LabelSource.
 */
public interface c_2 {
}
