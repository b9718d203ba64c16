package voicesupport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Locale;

/**
 * Receives the recognizer app's answer to the voice explainer's language-details broadcast and
 * reports when the device's language is not among the supported ones.
 */
public final class LanguageSupportChecker extends BroadcastReceiver {
    public final Context context;
    /** What the device has of the recognizer app, set before the broadcast goes out. */
    public ComponentCheckResult checkResult;

    public LanguageSupportChecker(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = getResultExtras(true);
        List<String> supported = extras.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
        String voiceLocale = Locale.getDefault().toLanguageTag();
        if (supported != null && supported.contains(voiceLocale)) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("Supported Languages : " + supported);
        crashlytics.log("Voice language checked in app : " + checkResult);
        crashlytics.recordException(new Exception("VoiceNotSupported"));
    }
}
