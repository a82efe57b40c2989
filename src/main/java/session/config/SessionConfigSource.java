package session.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import timing.TimeSpan;

public interface SessionConfigSource {

  abstract class DefaultImpls {
    /**
     * The default fetch does no work and returns Unit.INSTANCE at once.
     */
    public static Object fetchDefault(SessionConfigSource s, Continuation d) {
      return Unit.INSTANCE;
    }
  }

  Boolean getSessionEnabled();

  TimeSpan getSessionRestartTimeout();

  Double getSessionSamplingRate();

  Object fetchConfigs(Continuation d);
}
