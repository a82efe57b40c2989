package session.config;

import java.util.Map;

import coroutines.Completion;
import functions.Callback;

public interface ConfigFetcher {

  /**
   * params is a raw Map, so its key and value types are not checked by this contract.
   */
  Object fetch(Map params, Callback firstCallback, Callback secondCallback, Completion completion);
}
