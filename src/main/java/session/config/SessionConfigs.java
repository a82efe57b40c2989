/*
 * Immutable holder for five nullable session settings, with value-based equals, hashCode and
 * toString over all five fields. Any field may be null, and two nulls count as equal.
 */
package session.config;

import java.util.Objects;

public final class SessionConfigs {

  private final Boolean sessionEnabled;
  private final Double sessionSamplingRate;
  private final Integer sessionRestartTimeout;
  private final Integer cacheDuration;
  private final Long cacheUpdatedTime;

  /**
   * Arguments map in order to sessionEnabled, sessionSamplingRate, sessionRestartTimeout,
   * cacheDuration and cacheUpdatedTime; the two Integer arguments share a type, so swapping them
   * still compiles.
   */
  public SessionConfigs(
      Boolean bool,
      Double double_,
      Integer integer,
      Integer integer2,
      Long long_) {
    this.sessionEnabled = bool;
    this.sessionSamplingRate = double_;
    this.sessionRestartTimeout = integer;
    this.cacheDuration = integer2;
    this.cacheUpdatedTime = long_;
  }

  public final Integer getCacheDuration() {
    return this.cacheDuration;
  }

  public final Long getCacheUpdatedTime() {
    return this.cacheUpdatedTime;
  }

  public final Boolean getSessionEnabled() {
    return this.sessionEnabled;
  }

  public final Integer getSessionRestartTimeout() {
    return this.sessionRestartTimeout;
  }

  public final Double getSessionSamplingRate() {
    return this.sessionSamplingRate;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof SessionConfigs)) {
      return false;
    }
    SessionConfigs sessionConfigs = (SessionConfigs) object;
    // Objects.equals treats null as equal only to null, which matches hashCode counting a null
    // field as 0.
    if (!Objects.equals(this.sessionEnabled, sessionConfigs.sessionEnabled)) {
      return false;
    }
    if (!Objects.equals(this.sessionSamplingRate, sessionConfigs.sessionSamplingRate)) {
      return false;
    }
    if (!Objects.equals(this.sessionRestartTimeout, sessionConfigs.sessionRestartTimeout)) {
      return false;
    }
    if (!Objects.equals(this.cacheDuration, sessionConfigs.cacheDuration)) {
      return false;
    }
    return Objects.equals(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime);
  }

  /**
   * Folds each field's hash as (acc + h) * 31, with the last field added without the multiply and
   * a null field giving 0. Example: sessionEnabled TRUE (hash 1231) with every other field null
   * gives 1231 * 31^4 = 1136854351, and all fields null gives 0.
   */
  public int hashCode() {
    Boolean bool = this.sessionEnabled;
    int i = 0;
    int hashCode;
    if (bool == null) {
      hashCode = 0;
    } else {
      hashCode = bool.hashCode();
    }
    hashCode = hashCode * 31;
    Double d = this.sessionSamplingRate;
    int hashCode2;
    if (d == null) {
      hashCode2 = 0;
    } else {
      hashCode2 = d.hashCode();
    }
    hashCode2 = (hashCode + hashCode2) * 31;
    Integer n = this.sessionRestartTimeout;
    int hashCode3;
    if (n == null) {
      hashCode3 = 0;
    } else {
      hashCode3 = n.hashCode();
    }
    hashCode3 = (hashCode2 + hashCode3) * 31;
    Integer n2 = this.cacheDuration;
    int hashCode4;
    if (n2 == null) {
      hashCode4 = 0;
    } else {
      hashCode4 = n2.hashCode();
    }
    hashCode4 = (hashCode3 + hashCode4) * 31;
    Long l = this.cacheUpdatedTime;
    if (l != null) {
      i = l.hashCode();
    }
    return hashCode4 + i;
  }

  public String toString() {
    // Lists every field by name and prints null for unset ones.
    return "SessionConfigs(sessionEnabled="
        + this.sessionEnabled
        + ", sessionSamplingRate="
        + this.sessionSamplingRate
        + ", sessionRestartTimeout="
        + this.sessionRestartTimeout
        + ", cacheDuration="
        + this.cacheDuration
        + ", cacheUpdatedTime="
        + this.cacheUpdatedTime
        + ')';
  }
}
