/*
 * Declares openSession, returning a nested Session type, and combine, which takes two objects and
 * returns one.
 */
package app.model;

import r4.p_2;
import app.model.d_2;
import app.model.g_2;

public interface Resolver extends g_2, p_2 {
    Session openSession();

    Object combine(Object left, Object right);

    interface Session extends d_2, p_2 { }
}
