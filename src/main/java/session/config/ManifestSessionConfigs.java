/*
 * Reads session settings from the app manifest's meta-data, loading the bundle once in the
 * constructor and answering each getter from it. Every getter returns null when its key is absent,
 * so callers can tell an unset value from a set one. fetchConfigs does no work.
 */
package session.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.coroutines.Continuation;
import timing.TimeScale;
import timing.TimeSpan;
import timing.TimeSpans;

public final class ManifestSessionConfigs implements SessionConfigSource {

  private final Bundle metadata;
  @Override
  public Object fetchConfigs(Continuation d) {
    return SessionConfigSource.DefaultImpls.fetchDefault(this, d);
  }

  public ManifestSessionConfigs(Context context) {
    try {
      ApplicationInfo applicationInfo;
      applicationInfo =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle bundle;
      bundle = applicationInfo.metaData;
      // A manifest with no meta-data gives an empty bundle, so every getter later returns null
      // rather than failing.
      if (bundle == null) {
        bundle = Bundle.EMPTY;
      }

      this.metadata = bundle;
    } catch (Throwable thrown) {
      // The throw keyword ends this branch for the compiler, so the final field needs no
      // assignment here, while the original exception, checked or not, still propagates.
      throw rethrow(thrown);
    }
  }

  @Override
  public Boolean getSessionEnabled() {
    if (metadata.containsKey("firebase_sessions_enabled")) {
      return Boolean.valueOf(metadata.getBoolean("firebase_sessions_enabled"));
    }
    return null;
  }

  @Override
  public TimeSpan getSessionRestartTimeout() {
    if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
      // The value is whole seconds: 1800 in the manifest becomes an 1800-second span.
      return TimeSpan.wrap(
            TimeSpans.of(
              metadata.getInt("firebase_sessions_sessions_restart_timeout"),
              TimeScale.SECONDS));
    }
    return null;
  }

  @Override
  public Double getSessionSamplingRate() {
    if (metadata.containsKey("firebase_sessions_sampling_rate")) {
      return Double.valueOf(metadata.getDouble("firebase_sessions_sampling_rate"));
    }
    return null;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
