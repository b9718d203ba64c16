package voicesupport;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.speech.RecognitionService;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.Set;

/** The recognizer apps voice typing can use, and what the device has of them. */
public final class GoogleAppComponents {
    private GoogleAppComponents() {}

    public static final ComponentName GOOGLE_APP = new ComponentName(
            "com.google.android.googlequicksearchbox",
            "com.google.android.voicesearch.serviceapi.GoogleRecognitionService");
    public static final ComponentName GOOGLE_GO_APP = new ComponentName(
            "com.google.android.apps.searchlite",
            "com.google.android.apps.searchlite.voice.VoiceRecognitionService");
    public static final ComponentName SPEECH_SERVICES_APP = new ComponentName(
            "com.google.android.tts",
            "com.google.android.apps.speech.tts.googletts.service.GoogleTTSRecognitionService");
    /** The recognizer used until voice typing resolves one. */
    public static final ComponentName DEFAULT_COMPONENT = SPEECH_SERVICES_APP;

    /** Editors whose apps get voice text without suggestion spans; none is known here. */
    public static final Set<String> NO_ALTERNATIVES_PACKAGES = Collections.emptySet();

    public static boolean isMicPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static ComponentCheckResult checkComponent(Context context, ComponentName component) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info;
        try {
            info = pm.getApplicationInfo(component.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new ComponentCheckResult(false, false, false, false);
        }
        boolean service = !pm.queryIntentServices(
                new Intent(RecognitionService.SERVICE_INTERFACE).setPackage(component.getPackageName()), 0).isEmpty();
        String configured = Settings.Secure.getString(context.getContentResolver(), "voice_recognition_service");
        return new ComponentCheckResult(true, info.enabled, service,
                component.flattenToString().equals(configured));
    }

    /**
     * The recognizer voice typing uses: the Google app (the Go app on Go devices), else the speech
     * services app; when neither can run, the state the explainer shows.
     */
    public static VoiceServiceState resolveVoiceService(Context context, boolean goDevice) {
        if (!isMicPermissionGranted(context)) {
            return new VoiceServiceState(null, VoiceExplainerState.MicPermissionRequired.INSTANCE);
        }
        ComponentName app = goDevice ? GOOGLE_GO_APP : GOOGLE_APP;
        ComponentCheckResult result = checkComponent(context, app);
        if (result.isInstalled() && result.isEnabled() && result.hasRecognitionService()) {
            if (context.getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, app.getPackageName())
                    != PackageManager.PERMISSION_GRANTED) {
                return new VoiceServiceState(null, new VoiceExplainerState.GrantPermission(app.getPackageName()));
            }
            return new VoiceServiceState(app, VoiceExplainerState.Ready.INSTANCE);
        }
        ComponentCheckResult speech = checkComponent(context, SPEECH_SERVICES_APP);
        if (speech.isInstalled() && speech.isEnabled() && speech.hasRecognitionService()) {
            return new VoiceServiceState(SPEECH_SERVICES_APP, VoiceExplainerState.Ready.INSTANCE);
        }
        if (!result.isInstalled()) {
            return new VoiceServiceState(null, new VoiceExplainerState.InstallGoogle(app.getPackageName()));
        }
        return new VoiceServiceState(null, new VoiceExplainerState.EnableGoogle(app.getPackageName()));
    }
}
