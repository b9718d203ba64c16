/*
 * Starts a voice language-support check when the view model is constructed. It picks the standard
 * or Go variant of the Google app from a stored device flag and asks GoogleAppComponents whether
 * that component is installed. If it is installed and enabled, an ordered GET_LANGUAGE_DETAILS
 * broadcast is sent to that package, with a LanguageSupportChecker as the result receiver. The
 * exposed LiveData starts empty, and the constructor posts nothing to it.
 */
package app.settings;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsEvents;

import com.ixtebex.IxteBexApplication;
import com.ixtebex.settings.AppSettings;

import dynamicevent.AnalyticsEvent;

import voicesupport.ComponentCheckResult;
import voicesupport.GoogleAppComponents;
import voicesupport.LanguageSupportChecker;
import voicesupport.VoiceExplainerState;

import java.util.Objects;

public final class VoiceExplainerViewModel extends AndroidViewModel {

    public final MutableLiveData<VoiceExplainerState> mutableState;
    /**
     * Both fields point at the same MutableLiveData; state is the outward name for it.
     */
    public final MutableLiveData<VoiceExplainerState> state;

    public VoiceExplainerViewModel(Application application) {
        super(application);
        MutableLiveData<VoiceExplainerState> liveData = new MutableLiveData<>();
        this.mutableState = liveData;
        this.state = liveData;
        application.getClass();
        Application app = getApplication();
        app.getClass();
        Context applicationContext = ((IxteBexApplication) app).getApplicationContext();
        LanguageSupportChecker googleAppChecker = new LanguageSupportChecker(Objects.requireNonNull(applicationContext));
        AppSettings settings = AppSettings.instance;
        ComponentName googleAppComponent = settings.preferences.getBoolean("is_android_go_device", false) ? GoogleAppComponents.GOOGLE_GO_APP : GoogleAppComponents.GOOGLE_APP;
        // The check result is stored in the checker's checkResult field before isInstalled is
        // called on it.
        if ((googleAppChecker.checkResult = GoogleAppComponents.checkComponent(googleAppChecker.context, googleAppComponent)).isInstalled()) {
            ComponentCheckResult componentValidationResult = googleAppChecker.checkResult;
            // A null result counts as enabled here; the broadcast is skipped when the app is
            // missing or disabled.
            if (componentValidationResult == null || componentValidationResult.isEnabled()) {
                AnalyticsEvents.logEvent(AnalyticsEvent.VOICE_LANGUAGE_SUPPORT_CHECKED);
                // The checker receives the ordered broadcast's result with the supported languages.
                Intent languageDetailsIntent = new Intent("android.speech.action.GET_LANGUAGE_DETAILS");
                // The package comes from re-reading the same preference. It names the variant
                // checked above unless the preference changes between the two reads.
                languageDetailsIntent.setPackage((settings.preferences.getBoolean("is_android_go_device", false) ? GoogleAppComponents.GOOGLE_GO_APP : GoogleAppComponents.GOOGLE_APP).getPackageName());
                googleAppChecker.context.sendOrderedBroadcast(languageDetailsIntent, null, googleAppChecker, null, -1, null, null);
            }
        }
    }
}
