package events;

import android.os.Bundle;

import analyticsevents.AnalyticsEvent;

import app.analytics.AnalyticsEvents;

import com.ixtebex.settings.AppSettings;

import dynamicevent.DynamicEvent;
import dynamicevent.DynamicEventName;

import words.PickedSuggestion;

/**
 * The keyboard's analytics: typing, suggestion and session events with their parameters, sent
 * through AnalyticsEvents. Parameters are given as key and value pairs.
 */
public final class Analytics {
    private Analytics() {}

    public static void log(AnalyticsEvent event) {
        AnalyticsEvents.logEvent(event);
    }

    /** Key and value pairs; a trailing key without a value is dropped. */
    public static void logParams(DynamicEvent event, String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        AnalyticsEvents.sendEvent(event, bundle);
    }

    /** The first time for this user only, as "<event>_unique"; later calls send nothing. */
    public static void logUnique(AnalyticsEvent event) {
        String name = event.getEventName() + "_unique";
        AppSettings settings = AppSettings.instance;
        if (settings.isFlagSet("logged_" + name)) {
            return;
        }
        settings.setFlag("logged_" + name);
        AnalyticsEvents.logEvent(new DynamicEventName(name));
    }

    /** An event with the app it happened in and a label. */
    public static void logLabeled(AnalyticsEvent event, String app, String label) {
        logParams(event, "app", app, "label", label);
    }

    public static void logNativeWord(boolean isNative, boolean online, int position, String app, boolean isRewrite) {
        logParams(new DynamicEventName("word_committed"), "mode", isNative ? "native" : "english",
                "online", String.valueOf(online), "position", String.valueOf(position), "app", app,
                "rewrite", String.valueOf(isRewrite));
    }

    /** An English word the user picked: its source, position and whether it was the typed word. */
    public static void logEnglishWord(PickedSuggestion picked, String app, boolean isRewrite, boolean same) {
        logParams(new DynamicEventName("english_word_picked"), "source", picked.getEnglishSource(),
                "position", String.valueOf(picked.position + 1), "app", app,
                "rewrite", String.valueOf(isRewrite), "same", String.valueOf(same));
    }

    public static void logAutoMode(String mode) {
        logParams(new DynamicEventName("native_word_mode"), "mode", mode);
    }

    public static void logMilestone(String milestone) {
        AnalyticsEvents.logEvent(new DynamicEventName(milestone));
    }

    public static void logEmoji(String emojiKey, String label, String app) {
        logParams(new DynamicEventName("emoji"), "emoji", emojiKey, "label", label, "app", app);
    }

    public static void logUserNativeWordEntry(String source) {
        logParams(new DynamicEventName("user_native_word_entry"), "source", source);
    }

    public static void logSuggestionReport(String suggestion) {
        logParams(new DynamicEventName("suggestion_reported"), "suggestion", suggestion);
    }

    public static void logColdStart(String app) {
        logParams(new DynamicEventName("cold_start"), "app", app);
    }

    public static void logLayout(boolean isNative, String app, String layout) {
        logParams(new DynamicEventName("layout"), "mode", isNative ? "native" : "english", "app", app,
                "layout", layout);
    }

    public static void logAppOpen(String app) {
        logParams(new DynamicEventName("keyboard_app_open"), "app", app);
    }

    public static void logSession(boolean isNative, String app) {
        logParams(new DynamicEventName("session"), "mode", isNative ? "native" : "english", "app", app);
    }

    public static void setUserProperty(String name, String value) {
        AnalyticsEvents.setUserProperty(name, value);
    }
}
