/*
 * Declares a contract for a label, a hint and an acceptance check on any object.
 */
package app.model;

import app.model.c_2;

public interface LabelSource extends c_2 {
    String getLabel();
    String getHint();
    boolean accepts(Object candidate);
}
