/*
 * Holds the five required string properties of a log event's system info as an immutable value,
 * built through a nested builder. Callers set each property on the Builder, whose setters reject
 * null at once, then call build. Build checks that all five were set before calling the private
 * constructor, so every instance it returns has non-null fields. That lets equals and hashCode
 * call methods on the fields without null checks. Equality compares field by field against any
 * SystemInfo, not only this class.
 */
package com.google.firebase.ml.modeldownloader.internal;

final class AutoValue_FirebaseMlLogEvent_SystemInfo extends FirebaseMlLogEvent.SystemInfo {

  private final String appId;

  private final String appVersion;

  private final String apiKey;

  private final String firebaseProjectId;

  private final String mlSdkVersion;

  /**
   * Private, so instances come only from Builder.build, which passes non-null arguments only.
   */
  private AutoValue_FirebaseMlLogEvent_SystemInfo(
      String appId,
      String appVersion,
      String apiKey,
      String firebaseProjectId,
      String mlSdkVersion) {
    this.appId = appId;
    this.appVersion = appVersion;
    this.apiKey = apiKey;
    this.firebaseProjectId = firebaseProjectId;
    this.mlSdkVersion = mlSdkVersion;
  }

  /**
   * Mutable accumulator whose fields stay null until their setter runs; null is how build detects
   * an unset property, and each setter returns this so calls can be chained.
   */
  static final class Builder extends FirebaseMlLogEvent.SystemInfo.Builder {
    private String appId;
    private String appVersion;
    private String apiKey;
    private String firebaseProjectId;
    private String mlSdkVersion;

    @Override public FirebaseMlLogEvent.SystemInfo.Builder setAppId(String appId) {
      // Fails on null right away rather than at build time, so the null checks in build only catch
      // properties that were never set.
      if (appId == null) {
        throw new NullPointerException("Null appId");
      }
      this.appId = appId;
      return this;
    }

    @Override public FirebaseMlLogEvent.SystemInfo.Builder setAppVersion(String appVersion) {
      if (appVersion == null) {
        throw new NullPointerException("Null appVersion");
      }
      this.appVersion = appVersion;
      return this;
    }

    @Override public FirebaseMlLogEvent.SystemInfo.Builder setApiKey(String apiKey) {
      if (apiKey == null) {
        throw new NullPointerException("Null apiKey");
      }
      this.apiKey = apiKey;
      return this;
    }

    @Override public FirebaseMlLogEvent.SystemInfo.Builder setFirebaseProjectId(String firebaseProjectId) {
      if (firebaseProjectId == null) {
        throw new NullPointerException("Null firebaseProjectId");
      }
      this.firebaseProjectId = firebaseProjectId;
      return this;
    }

    @Override public FirebaseMlLogEvent.SystemInfo.Builder setMlSdkVersion(String mlSdkVersion) {
      if (mlSdkVersion == null) {
        throw new NullPointerException("Null mlSdkVersion");
      }
      this.mlSdkVersion = mlSdkVersion;
      return this;
    }

    @Override public FirebaseMlLogEvent.SystemInfo build() {
      // Collects the name of every unset property, each with a leading space, so one exception
      // names them all; e.g. with only apiKey and mlSdkVersion unset the message is "Missing
      // required properties: apiKey mlSdkVersion".
      String missing = "";
      if (appId == null) {
        missing += " appId";
      }
      if (appVersion == null) {
        missing += " appVersion";
      }
      if (apiKey == null) {
        missing += " apiKey";
      }
      if (firebaseProjectId == null) {
        missing += " firebaseProjectId";
      }
      if (mlSdkVersion == null) {
        missing += " mlSdkVersion";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FirebaseMlLogEvent_SystemInfo(
          appId,
          appVersion,
          apiKey,
          firebaseProjectId,
          mlSdkVersion);
    }
  }

  @Override
  public String getAppId() {
    return appId;
  }

  @Override
  public String getAppVersion() {
    return appVersion;
  }

  @Override
  public String getApiKey() {
    return apiKey;
  }

  @Override
  public String getFirebaseProjectId() {
    return firebaseProjectId;
  }

  @Override
  public String getMlSdkVersion() {
    return mlSdkVersion;
  }

  @Override
  public String toString() {
    return "SystemInfo{"
        + "appId=" + appId + ", "
        + "appVersion=" + appVersion + ", "
        + "apiKey=" + apiKey + ", "
        + "firebaseProjectId=" + firebaseProjectId + ", "
        + "mlSdkVersion=" + mlSdkVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SystemInfo and reads its values through the getters, so another implementation
    // holding equal values compares equal.
    if (o instanceof FirebaseMlLogEvent.SystemInfo) {
      FirebaseMlLogEvent.SystemInfo that = (FirebaseMlLogEvent.SystemInfo) o;
      // No null check is needed on this side because build never leaves a field null.
      return (this.appId.equals(that.getAppId()))
           && (this.appVersion.equals(that.getAppVersion()))
           && (this.apiKey.equals(that.getApiKey()))
           && (this.firebaseProjectId.equals(that.getFirebaseProjectId()))
           && (this.mlSdkVersion.equals(that.getMlSdkVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies then XORs once per field, in the same order equals compares them, so equal values
    // give equal hashes; int overflow just wraps around.
    int h = 1;
    h *= 1000003;
    h ^= appId.hashCode();
    h *= 1000003;
    h ^= appVersion.hashCode();
    h *= 1000003;
    h ^= apiKey.hashCode();
    h *= 1000003;
    h ^= firebaseProjectId.hashCode();
    h *= 1000003;
    h ^= mlSdkVersion.hashCode();
    return h;
  }

}
