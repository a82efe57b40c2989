package session.config;

import common.Done;
import coroutines.Completion;
import timing.TimeSpan;

public interface SessionConfigSource {

  abstract class DefaultImpls {
    /**
     * The default fetch does no work and returns Done.INSTANCE at once.
     */
    public static Object fetchDefault(SessionConfigSource s, Completion d) {
      return Done.INSTANCE;
    }
  }

  Boolean getSessionEnabled();

  TimeSpan getSessionRestartTimeout();

  Double getSessionSamplingRate();

  Object fetchConfigs(Completion d);
}
