/*
 * Declares one fetch call that takes a parameter map, two callbacks and a continuation.
 */
package session.config;

import java.util.Map;

import kotlin.Function;
import kotlin.coroutines.Continuation;

public interface ConfigFetcher {

  Object fetch(Map params, Function firstCallback, Function secondCallback, Continuation completion);
}
