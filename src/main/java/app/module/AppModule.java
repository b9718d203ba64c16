/*
 * Static holder for app-wide dependencies. The public static fields are assigned outside this
 * class. Each getter reads its field once and returns it if set, otherwise it throws
 * IllegalStateException through throwNotInitialized. Two alias methods return the same crash
 * reporter as getFirebaseCrashlytics.
 */
package app.module;

import android.annotation.SuppressLint;
import android.content.Context;

import app.crash.CrashReporter;
import app.crash.DefaultCrashReporter;
import app.perf.PerformanceMonitor;
import app.remoteconfig.RemoteConfigRepository;
import app.remoteconfig.RemoteConfigSource;
import app.stickers.storage.StickerUriStore;
import app.tracking.AnalyticsTracker;

/** Holds app-wide dependencies that must be set before they are read. */
@SuppressLint("StaticFieldLeak")
public final class AppModule {

  /** Application-scoped [Context]. */
  public static Context getAppContext() {
    // Reading the field into a local means the null check and the return use the same value.
    var result = appContext;

    if (result == null) {
      // throwNotInitialized always throws, so the return below is reached only with a non-null
      // value.
      throwNotInitialized("appContext");
    }

    return result;
  }

  public static AnalyticsTracker getFirebaseAnalytics() {
    var result = firebaseAnalytics;

    if (result == null) {
      throwNotInitialized("firebaseAnalytics");
    }

    return result;
  }

  public static CrashReporter getFirebaseCrashlytics() {
    var result = firebaseCrashlytics;

    if (result == null) {
      throwNotInitialized("firebaseCrashlytics");
    }

    return result;
  }

  /** The crash reporter under the name the install analytics use. */
  public static CrashReporter crashReporter() {
    return getFirebaseCrashlytics();
  }

  /** The crash reporter under the name voice typing uses. */
  public static CrashReporter getCrashReporter() {
    return getFirebaseCrashlytics();
  }

  public static RemoteConfigSource getRemoteConfig() {
    var result = remoteConfig;

    if (result == null) {
      throwNotInitialized("remoteConfig");
    }

    return result;
  }

  public static PerformanceMonitor getFirebasePerformance() {
    var result = firebasePerformance;

    if (result == null) {
      throwNotInitialized("firebasePerformance");
    }

    return result;
  }

  public static StickerUriStore getStickerUriStore() {
    var result = stickerUriStore;

    if (result == null) {
      throwNotInitialized("stickerUriStore");
    }

    return result;
  }

  /** Always throws; reports a dependency that was read before it was set. */
  public static void throwNotInitialized(String name) {
    // Example: the name appContext gives the message "AppModule.appContext read before
    // AppModule.init".
    throw new IllegalStateException("AppModule." + name + " read before AppModule.init");
  }

  // -----------------------------------------------------------------------
  // Backing fields

  public static Context appContext;
  /**
   * This field is typed RemoteConfigRepository, while getRemoteConfig returns it as a
   * RemoteConfigSource.
   */
  public static RemoteConfigRepository remoteConfig;
  public static AnalyticsTracker firebaseAnalytics;
  public static PerformanceMonitor firebasePerformance;
  /**
   * Declared as DefaultCrashReporter although the getters return CrashReporter, so callers such as
   * GlyphSupportCache can cast the result back to DefaultCrashReporter.
   */
  public static DefaultCrashReporter firebaseCrashlytics;
  public static StickerUriStore stickerUriStore;
}
