/*
 * Runs one voice-typing session inside the keyboard service, from the mic tap to committing the
 * recognized text. beginVoiceTyping checks that a recognition service is available, clears the
 * keyboard UI, stores the target language in the shared voiceState flow and calls startListening,
 * which may mute notifications, computes FormatOptions and starts a recognizer from
 * createRecognizer. The recognizer reports back through the RecognitionListener methods: partial
 * results become composing text, and onResults, toggleVoiceInput or commitPendingVoiceText commit
 * the output of buildSuggestionText. finishVoiceInput and abortVoiceInput record stats and end in
 * resetRecognizer. Most callbacks act only while voiceState says isRecognizing, and an optional
 * voiceRecorder session, opened in onReadyForSpeech, captures audio and transcript alongside.
 */
package app.voice;

import static android.speech.SpeechRecognizer.ERROR_AUDIO;
import static android.speech.SpeechRecognizer.ERROR_CLIENT;
import static android.speech.SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS;
import static android.speech.SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED;
import static android.speech.SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE;
import static android.speech.SpeechRecognizer.ERROR_NETWORK;
import static android.speech.SpeechRecognizer.ERROR_NETWORK_TIMEOUT;
import static android.speech.SpeechRecognizer.ERROR_NO_MATCH;
import static android.speech.SpeechRecognizer.ERROR_RECOGNIZER_BUSY;
import static android.speech.SpeechRecognizer.ERROR_SERVER;
import static android.speech.SpeechRecognizer.ERROR_SERVER_DISCONNECTED;
import static android.speech.SpeechRecognizer.ERROR_SPEECH_TIMEOUT;
import static android.speech.SpeechRecognizer.ERROR_TOO_MANY_REQUESTS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.SuggestionSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.analytics.AnalyticsEvents;
import attribution.Attribution;
import attribution.AttributionSource;
import checks.ErrorLogger;
import checks.Exhaustive;
import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.permissions.DeshPermissionActivity;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.settings.KeyboardSettings;
import com.ixtebex.voice.VoiceErrorPopupConfig;
import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;
import config.RemoteConfig;
import connection.RichInputConnection;
import crash.CrashReporter;
import ui.HandwritingBinding;
import app.speech.desh.LazyRecognizerHolder;
import app.module.AppModule;
import dummy.DummyVoiceRecognizer;
import dynamicevent.AnalyticsEvent;
import app.inputfeatures.InputFeatureGate;
import fonts.FontManager;
import app.handwriting.HandwritingController;
import app.home2.HomePageViewModel;
import logic.InputLogic;
import keyboard.inputview.KeyboardViewController;
import keyboard.inputview.MainKeyboardTask;
import keyboard.KeyboardModel;
import layout.KeyboardId;
import language.VoiceLanguage;
import language.VoiceLanguageSelection;
import language.VoiceLanguageSource;
import app.layout.LayoutSelector;
import recognition.RecognitionListener;
import recognition.SpeechRecognizer;
import recording.RecordingSession;
import render.TextRenderer;
import romanized.RomanizedRecognizer;
import app.keyboard.events.KeyboardSession;
import app.keyboard.events.RawAnalytics;
import wordstats.WordStats;
import systemrecognizer.RecognizerProvider;
import toast.ToastHelper;
import common.LanguageFlavor;
import util.WordCounter;
import voicedata.JobCompletionHandler;
import voicedata.RecordingLoop;
import voicedata.VoiceRecorder;
import voicesupport.ComponentCheckResult;
import voicesupport.GoogleAppComponents;
import voicesupport.VoiceExplainerState;
import voicesupport.VoiceServiceState;
import voicestate.VoiceInputConfig;
import app.ui.error.VoiceUiState;
import app.ui.error.VoiceUiState.VoicePhase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Controller for voice typing feature.
 *
 * Manages:
 * - Recognition state and results
 * - Volume muting during recognition
 * - Recording/logging
 * - Formatting alternatives into suggestion spans
 */
public final class VoiceTypingController implements RecognitionListener {

    // ==================== Constants ====================

    /**
     * System permission controller packages.
     */
    public static final Set<String> PERMISSION_CONTROLLER_PACKAGES =
        SetsKt.setOf(new String[]{
            "com.android.permissioncontroller",
            "com.google.android.packageinstaller",
            "com.google.android.permissioncontroller",
            "com.google.android.permission"
        });

    public static long lastShownTime = -1L;

    // ==================== Dependencies ====================

    public final VoiceLanguageSource subtypeState;
    /**
     * Bound to the main looper; startListening and resetRecognizer remove timeoutRunnable from it,
     * and cancelVoiceInput clears every callback and message it holds.
     */
    public final Handler mainHandler;
    /**
     * Used only for STREAM_NOTIFICATION: startListening saves and zeroes that volume, and
     * restoreVolume puts it back.
     */
    public final AudioManager audioManager;
    public final DeshSoftKeyboard service;
    public final VoiceRecorder voiceRecorder;
    /**
     * The constructor stores the same service object here and in the service field; the two names
     * are used interchangeably.
     */
    public final DeshSoftKeyboard inputMethodService;
    /**
     * Built once per controller with a reference back to it, so removeCallbacks can find the same
     * instance each time.
     */
    public final TimeoutRunnable timeoutRunnable;

    // ==================== State ====================

    public SpeechRecognizer recognizer;
    /**
     * Latest alternatives from the recognizer, top result at index 0; an empty list means nothing
     * is pending, and buildSuggestionText then returns null.
     */
    public List<String> partialResults;
    /**
     * Recomputed by refreshFormatOptions at the start of listening and after each commit, because
     * spacing and capitalization depend on the character before the cursor.
     */
    public FormatOptions formatOptions;
    /**
     * Text committed so far in this session; it feeds the recording transcript and the word stats,
     * and is reset to "" by startListening and resetRecognizer.
     */
    public String committedText;
    public long startTime;
    /**
     * -1 means there is nothing to restore; any other value is the notification volume saved
     * before startListening muted it.
     */
    public int savedVolume;
    /**
     * True only when startListening actually zeroed the notification volume; it is copied onto the
     * recording session with each partial result.
     */
    public boolean streamMuted;
    /**
     * Recognition service component passed to every RecognizerProvider call; beginVoiceTyping
     * overwrites the default with the component the service check found.
     */
    public ComponentName activeComponent;

    /**
     * Current voice typing state, observable by the UI.
     */
    public static final MutableStateFlow<VoiceUiState> voiceState = StateFlowKt.MutableStateFlow(VoiceUiState.DEFAULT);

    /**
     * Helper object to easily check voice state from other components.
     */
    public static final class VoiceTypingHelper {

        /** Get the current voice state. */
        public static final VoiceUiState getState() {
            // Reads the shared flow, so every controller instance and the UI see the same state.
            return voiceState.getValue();
        }

        /** Update the voice state. */
        public static final void setState(VoiceUiState newState) {
            // Each phase change in this class goes through here, mostly as copyDefault of the
            // current state with only the phase replaced.
            voiceState.setValue(newState);
        }

        /**
         * Shows the microphone permission request when that is what is missing,
         * otherwise the voice typing explainer.
         */
        public static void launchPermissionOrExplainer(
                Context context,
                VoiceExplainerState state,
                boolean hintSet) {
            // Only a missing microphone permission leads to the permission screen; any other
            // explainer state opens the explainer activity.
            if (state instanceof VoiceExplainerState.MicPermissionRequired) {
                String title = context.getString(R.string.voice_permission_rationale_title);
                String description = context.getString(R.string.voice_permission_rationale_description);
                String settingsDescription =
                        context.getString(R.string.voice_permission_denied_settings_description);
                // The permission launcher receives the three rationale strings, the constant 1 and
                // hintSet unchanged.
                DeshPermissionActivity.Launcher.launch(
                        context,
                        Manifest.permission.RECORD_AUDIO,
                        title,
                        description,
                        settingsDescription,
                        1,
                        hintSet);
                // Returning here keeps the explainer activity from also starting.
                return;
            }
            Intent intent = new Intent(context, VoiceTypingExplainerActivity.class);
            if (hintSet) {
                // The keyboard service prepares the intent only when the caller set the hint flag.
                DeshSoftKeyboard.prepareLaunchIntent(intent);
            }
            // Started from whatever context the caller passed, which in this class is the keyboard
            // service.
            context.startActivity(intent);
        }
    }

    public VoiceTypingController(DeshSoftKeyboard service, VoiceLanguageSource subtypeState) {
        this.inputMethodService = service;
        this.subtypeState = subtypeState;
        this.service = service;
        // The handler always uses the main looper, whichever thread builds the controller.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        // The recorder owns the logging MediaRecorder, the RecordingSession, the cached audio file
        // and the background recording job.
        this.voiceRecorder = new VoiceRecorder(service);
        this.timeoutRunnable = new TimeoutRunnable(this);

        // An empty list rather than null, so buildSuggestionText can call isEmpty before any
        // result has arrived.
        this.partialResults = CollectionsKt.emptyList();
        this.formatOptions = FormatOptions.DEFAULT;
        this.committedText = "";
        // -1 marks that no volume was saved, which makes restoreVolume a no-op.
        this.savedVolume = -1;
        this.startTime = -1L;
        // Stays in use until beginVoiceTyping stores the component of an available service.
        this.activeComponent = GoogleAppComponents.DEFAULT_COMPONENT;

        // Reset the shared voice state.
        VoiceTypingHelper.setState(VoiceUiState.DEFAULT);
    }

    // ==================== RecognitionListener ====================

    @Override
    public final void onPartialResults(List<String> results) {
        // The input logic whose connection receives the composing text.
        InputLogic session = inputMethodService.inputLogic;
        Log.d("VoiceTyping", String.format("onPartialResults %s", results));
        // Partial results are ignored outside recognition, and a null or empty list leaves the
        // previous partialResults in place.
        if (VoiceTypingHelper.getState().isRecognizing && results != null && !results.isEmpty()) {
            this.partialResults = results;
            // Only the top alternative is shown while composing; the other alternatives are used
            // only later, when buildSuggestionText builds suggestion spans.
            String text = VoiceTextFormatter.format(results.get(0), formatOptions);
            // A result that formats to exactly one space leaves the editor and the recording
            // session untouched.
            if (!text.equals(" ")) {
                session.prepareComposing();
                RichInputConnection conn = session.connection;
                // A snapshot is opened only at nesting level 0; nested calls pass null to
                // endChange and leave closing to the outer change.
                RichInputConnection.Snapshot snapshot = conn.nestLevel == 0 ? conn.beginChange() : null;
                // Same bookkeeping as setComposingText: the selection moves by the length difference.
                conn.expectedSelEnd = conn.expectedSelStart =
                        conn.expectedSelStart + text.length() - conn.composingText.length();
                // The expected selection must be computed before composingText is cleared, because
                // it uses the old length. For example, with the cursor at 10, old composing "hel"
                // and new text "hello", both selection ends become 10 + 5 - 3 = 12.
                conn.composingText.setLength(0);
                conn.composingText.append(text);
                // The editor is updated only while connected, but the bookkeeping above is kept
                // either way.
                if (conn.isConnected()) {
                    conn.inputConnection.setComposingText(text, 1);
                }
                // Closes the change opened above, or does nothing extra when this call was nested.
                conn.endChange(snapshot);
                // Save text to recording session as it is refined.
                boolean muted = streamMuted;
                RecordingSession recording = voiceRecorder.session;
                if (recording != null) {
                    // The session transcript follows each refinement, so an aborted or failed
                    // session still holds the latest text.
                    recording.transcript = text;
                }
                if (recording != null) {
                    recording.streamMuted = muted;
                }
                // Redraws the text renderer after the composing text changes.
                TextRenderer.refresh(session.connection, TextRenderer.Mode.Update.INSTANCE);
            }
        }
    }

    /**
     * Final results replace partialResults only when non-empty; otherwise the last partial results
     * are what finishVoiceInput commits.
     */
    @Override
    public final void onResults(List<String> results) {
        Log.d("VoiceTyping", String.format("onResults %s", results));
        if (VoiceTypingHelper.getState().isRecognizing) {
            if (results != null && !results.isEmpty()) {
                this.partialResults = results;
            }
            // Commits the text, writes the transcript and resets the recognizer.
            finishVoiceInput();
            RecordingSession recording = voiceRecorder.session;
            if (recording != null) {
                // Set on the session that finishVoiceInput has already stopped recording and
                // filled with the transcript.
                recording.isPartial = false;
            }
        }
    }

    /**
     * Commits the pending recognized text and starts a new pending segment.
     */
    @Override
    public final void commitPendingVoiceText() {
        if (!VoiceTypingHelper.getState().isRecognizing) {
            return;
        }
        // May return null; TextUtils.isEmpty treats null as empty, so nothing is committed then.
        SpannableString suggestionText = buildSuggestionText();
        if (!TextUtils.isEmpty(suggestionText)) {
            inputMethodService.commitVoiceText(suggestionText);
            // Concatenating with a String drops the spans, so committedText holds plain text only.
            committedText = committedText + suggestionText;
        }
        // Clearing the alternatives makes the next buildSuggestionText return null until new
        // partial results arrive, so the same segment is not committed twice.
        partialResults = new ArrayList<>();
        // The text before the cursor has just changed, and that decides the leading space and
        // capitalization of the next segment.
        refreshFormatOptions();
    }

    /**
     * Unlike the other callbacks, this one updates the phase without checking isRecognizing.
     */
    @Override
    public final void onEndOfSpeech(VoicePhase phase) {
        Log.i("VoiceTyping", "onEndOfSpeech");
        // Same copyDefault pattern as elsewhere: current state, new phase, then null and 2 passed
        // unchanged.
        VoiceTypingHelper.setState(
                VoiceUiState.copyDefault(VoiceTypingHelper.getState(), phase, null, 2));
    }

    @Override
    public final void onReadyForSpeech() {
        Log.i("VoiceTyping", "onReadyForSpeech");
        // Logged before the isRecognizing check, so it fires even for a session that has already
        // ended.
        AnalyticsEvents.log(AnalyticsEvent.VOICE_READY_FOR_SPEECH);
        if (VoiceTypingHelper.getState().isRecognizing) {
            VoiceTypingHelper.setState(VoiceUiState.copyDefault(
                    VoiceTypingHelper.getState(), VoicePhase.ReadyForSpeechPhase.INSTANCE, null, 2));
            // Read once and stored on the RecordingSession created below.
            boolean isEnglish = VoiceTypingHelper.getState().inputMode == LanguageVariant.ENGLISH;
            AppSettings settings = AppSettings.instance;
            boolean customVoice = settings.isCustomVoiceEnabled();
            DeshSoftKeyboard recorderService = voiceRecorder.service;
            InputLogic inputSession = recorderService.inputLogic;
            // Audio and context are captured only when the remote flag is on and the editor is not
            // incognito.
            if (RemoteConfig.getBoolean("enable_voice_data_analytics")
                    && !voiceRecorder.service.isIncognitoInput()) {
                // Up to 1024 characters on each side of the cursor are stored as context; null
                // reads become "".
                CharSequence line = inputSession.connection.getTextBeforeCursor(1024);
                CharSequence line2 = inputSession.connection.getTextAfterCursor(1024, 0);
                // Any earlier session is discarded before the new one is created.
                voiceRecorder.discard();
                // Re-enabled for the new session; every branch below that cannot record sets it
                // back to true.
                voiceRecorder.recordingDisabled = false;
                voiceRecorder.textBefore = line != null ? line.toString() : "";
                voiceRecorder.textAfter = line2 != null ? line2.toString() : "";
                // Initialize the Recording Session.
                EditorInfo info = recorderService.getCurrentInputEditorInfo();
                String packageName = info != null ? info.packageName : null;
                // The new session is stored on the recorder as well as kept locally; its fileName
                // later names the cached audio file.
                RecordingSession recording = voiceRecorder.session = new RecordingSession(
                    packageName,
                    customVoice,
                    isEnglish);

                // Sessions with custom voice enabled never create a MediaRecorder here.
                if (!customVoice) {
                    // On API 29 and later no MediaRecorder is created and the session is marked as
                    // having no audio.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // No separate MediaRecorder on Android 10 and later.
                        voiceRecorder.mediaRecorder = null;
                        voiceRecorder.recordingDisabled = true;
                        recording.audioUnavailable = true;
                    } else if (settings.prefs.getBoolean(
                        "voice_upload_unsupported",
                        false
                    )) {
                        // Recording failed on this device before.
                        voiceRecorder.mediaRecorder = null;
                        voiceRecorder.recordingDisabled = true;
                        recording.audioUnavailable = true;
                    } else {
                        // Declared outside the try so the catch can release a recorder that failed
                        // partway through setup.
                        MediaRecorder recorder = null;
                        try {
                            // Initialize the logging MediaRecorder.
                            recorder = new MediaRecorder();
                            voiceRecorder.mediaRecorder = recorder;
                            // MediaRecorder requires this order: source, output format, output
                            // file, encoder, prepare and then start. Calling them in another order
                            // throws, which the catch below handles.
                            recorder.reset();
                            recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION);
                            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                            // Store log files internally.
                            String path = recorderService.getCacheDir().getAbsolutePath();
                            RecordingSession session2 = voiceRecorder.session;
                            // The audio file sits in the app cache directory under the session's
                            // file name.
                            recorder.setOutputFile(path + "/" + session2.fileName);
                            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                            // 0 means no length limit.
                            recorder.setMaxDuration(0);

                            // prepare and start are called through the field holding the recorder
                            // created above; either one can throw.
                            voiceRecorder.mediaRecorder.prepare();
                            voiceRecorder.mediaRecorder.start();
                        } catch (Exception e) {
                            if (recorder != null) {
                                // Frees the native recorder when setup failed after construction.
                                recorder.release();
                            }
                            voiceRecorder.mediaRecorder = null;
                            // With no recorder, the session records no audio and is marked as
                            // such.
                            voiceRecorder.recordingDisabled = true;
                            RecordingSession session2 = voiceRecorder.session;
                            if (session2 != null) {
                                session2.audioUnavailable = true;
                            }
                            com.google.android.gms.internal.measurement.o2_2.d(AppSettings.instance.prefs,
                                    "voice_upload_unsupported",
                                    true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves to ListeningPhase only while recognizing; the analytics event is logged in either
     * case.
     */
    @Override
    public final void onBeginningOfSpeech() {
        AnalyticsEvents.log(AnalyticsEvent.VOICE_LISTENING);
        Log.i("VoiceTyping", "onBeginningOfSpeech");
        if (VoiceTypingHelper.getState().isRecognizing) {
            VoiceTypingHelper.setState(VoiceUiState.copyDefault(
                    VoiceTypingHelper.getState(), VoicePhase.ListeningPhase.INSTANCE, null, 2));
        }
    }

    @Override
    public final void onError(int error) {
        // The volume is restored first, so an error never leaves notifications muted.
        restoreVolume();

        // Popup configured remotely for this error, if any.
        VoiceErrorPopupConfig appConfig;
        // Any Throwable while parsing the remote popup config counts as no popup; the map is keyed
        // by the recognizer's error code.
        try {
            Map<Integer, VoiceErrorPopupConfig> map =
                VoiceErrorPopups.parser.parse(RemoteConfig.getString("voice_error_popup_config"));
            appConfig = map != null ? map.get(error) : null;
        } catch (Throwable e) {
            appConfig = null;
        }

        // Three message resources go into the error phase; only ERROR_NO_MATCH gives three
        // different ones.
        final int errorMessage1;
        final int errorMessage2;
        final int errorMessage3;

        VoicePhase errorState;
        // Codes not listed here, such as ERROR_TOO_MANY_REQUESTS or the language errors, show the
        // generic try-again message.
        switch (error) {
            case ERROR_NETWORK_TIMEOUT:
                errorMessage1 = R.string.voice_slow_internet;
                errorMessage2 = R.string.voice_slow_internet;
                errorMessage3 = R.string.voice_slow_internet;
                break;
            case ERROR_NETWORK:
                errorMessage1 = R.string.voice_check_network_connection;
                errorMessage2 = R.string.voice_check_network_connection;
                errorMessage3 = R.string.voice_check_network_connection;
                break;
            case ERROR_AUDIO:
                errorMessage1 = R.string.voice_error_recording;
                errorMessage2 = R.string.voice_error_recording;
                errorMessage3 = R.string.voice_error_recording;
                break;
            case ERROR_SERVER:
                errorMessage1 = R.string.voice_check_internet_connection;
                errorMessage2 = R.string.voice_check_internet_connection;
                errorMessage3 = R.string.voice_check_internet_connection;
                break;
            case ERROR_CLIENT:
                errorMessage1 = R.string.voice_an_error_occurred;
                errorMessage2 = R.string.voice_an_error_occurred;
                errorMessage3 = R.string.voice_an_error_occurred;
                break;
            case ERROR_SPEECH_TIMEOUT:
                errorMessage1 = R.string.voice_could_not_hear_you;
                errorMessage2 = R.string.voice_could_not_hear_you;
                errorMessage3 = R.string.voice_could_not_hear_you;
                break;
            case ERROR_NO_MATCH:
                errorMessage1 = R.string.voice_input_didnt_recognize;
                errorMessage2 = R.string.voice_input_didnt_recognize_eng;
                errorMessage3 = R.string.voice_input_didnt_recognize_romanized;
                break;
            case ERROR_RECOGNIZER_BUSY:
                errorMessage1 = R.string.voice_wait_try_again;
                errorMessage2 = R.string.voice_wait_try_again;
                errorMessage3 = R.string.voice_wait_try_again;
                break;
            case ERROR_INSUFFICIENT_PERMISSIONS:
                errorMessage1 = R.string.voice_insufficient_permissions;
                errorMessage2 = R.string.voice_insufficient_permissions;
                errorMessage3 = R.string.voice_insufficient_permissions;
                break;
            default:
                errorMessage1 = R.string.voice_please_try_again;
                errorMessage2 = R.string.voice_please_try_again;
                errorMessage3 = R.string.voice_please_try_again;
                break;
        }

        // Default error state (used when no popup is configured)
        errorState = new VoicePhase.ErrorPhase.NormalErrorPhase(
            errorMessage1, errorMessage2, errorMessage3);

        // If config exists for this error, add popup to state
        if (appConfig != null) {
            // A remote popup config for this code swaps the normal error phase for a popup phase
            // that carries the same three messages.
            errorState = new VoicePhase.ErrorPhase.PopupErrorPhase(
                errorMessage1, errorMessage2, errorMessage3, appConfig);
        }

        // Logs the raw numeric code as a string.
        AnalyticsEvents.log(
            AnalyticsEvent.VOICE_ERROR,
            null,
            String.valueOf(error)
        );
        // Names for analytics; this switch also covers too-many-requests, server-disconnected and
        // both language errors, which the message switch sends to its default.
        String errorName;
        switch (error) {
            case ERROR_NETWORK_TIMEOUT:
                errorName = "slow_internet";
                break;
            case ERROR_NETWORK:
                errorName = "network";
                break;
            case ERROR_AUDIO:
                errorName = "recording";
                break;
            case ERROR_SERVER:
                errorName = "server";
                break;
            case ERROR_CLIENT:
                errorName = "client";
                break;
            case ERROR_SPEECH_TIMEOUT:
                errorName = "speech_timeout";
                break;
            case ERROR_NO_MATCH:
                errorName = "no_match";
                break;
            case ERROR_RECOGNIZER_BUSY:
                errorName = "busy";
                break;
            case ERROR_INSUFFICIENT_PERMISSIONS:
                errorName = "permission";
                break;
            case ERROR_TOO_MANY_REQUESTS:
                errorName = "many_requests";
                break;
            case ERROR_SERVER_DISCONNECTED:
                errorName = "server_disconnect";
                break;
            case ERROR_LANGUAGE_NOT_SUPPORTED:
                errorName = "language_not_supported";
                break;
            case ERROR_LANGUAGE_UNAVAILABLE:
                errorName = "language_unavailable";
                break;
            default:
                errorName = "unknown";
                break;
        }
        RawAnalytics.logEvent(
            AnalyticsEvent.VOICE_TYPING_ERROR,
            "error",
            errorName
        );
        Log.d("VoiceTyping", String.format("FAILED %s", errorState));
        // Error phase is set before the checks below; the FixTtsPhase branch can still replace it.
        VoiceTypingHelper.setState(
                VoiceUiState.copyDefault(VoiceTypingHelper.getState(), errorState, null, 2)
        );

        DeshSoftKeyboard context = service;
        // Briefly open the microphone and release it a second later.
        warmUpMicrophone:
        {
            // Runs only for a permission error when the microphone permission is in fact granted.
            if (error == ERROR_INSUFFICIENT_PERMISSIONS && GoogleAppComponents.isMicPermissionGranted(context)) {
                AudioRecord record;
                try {
                    record = new AudioRecord.Builder().setAudioSource(
                        MediaRecorder.AudioSource.MIC).build();
                } catch (Exception e) {
                    // Building failed, so there is no recorder to release; the labeled break skips
                    // the rest of the block.
                    Log.e("VoiceTyping", "", e);
                    break warmUpMicrophone;
                }
                try {
                    record.startRecording();
                } catch (Exception e) {
                    Log.e("VoiceTyping", "", e);
                    // A recorder that was built but could not start is released at once.
                    record.release();
                    break warmUpMicrophone;
                }
                // Posted on a new main-looper Handler rather than mainHandler, so
                // cancelVoiceInput's removeCallbacksAndMessages does not cancel this release.
                new Handler(Looper.getMainLooper()).postDelayed(record::release, 1000L);
            }
        }

        // On Android 12 with the Google app recognizer, check whether the default
        // recognizer component can take over.
        if (error == ERROR_INSUFFICIENT_PERMISSIONS || error == ERROR_LANGUAGE_NOT_SUPPORTED) {
            // Only on API 31 and 32 (S and S_V2), and only when the active component equals the
            // GOOGLE_APP constant.
            ComponentName component = activeComponent;
            int sdk = Build.VERSION.SDK_INT;
            if ((sdk == Build.VERSION_CODES.S || sdk == Build.VERSION_CODES.S_V2)
                    && Objects.equals(GoogleAppComponents.GOOGLE_APP, component)) {
                ComponentCheckResult status =
                    GoogleAppComponents.checkComponent(context, GoogleAppComponents.DEFAULT_COMPONENT);
                // FixTtsPhase replaces the error phase only when the default component is
                // installed, enabled, offers a recognition service and is not yet configured.
                if (status.isInstalled() && status.isEnabled() && status.hasRecognitionService()
                        && !status.isConfigured()) {
                    VoiceTypingHelper.setState(VoiceUiState.copyDefault(
                            VoiceTypingHelper.getState(), VoicePhase.FixTtsPhase.INSTANCE, null, 2));
                }
            }
        }
    }

    // ==================== Engine Management ====================

    /**
     * Destroys the recognizer and clears the current segment.
     */
    public final void resetRecognizer() {
        Log.d("VoiceTyping", "reset");

        // Swallow crashes in case destroying the recognizer fails.
        try {
            // Destroy failures are reported to the crash reporter and not rethrown, and the field
            // is cleared either way.
            SpeechRecognizer current = recognizer;
            if (current != null) {
                current.destroy();
            }
        } catch (Exception e) {
            ((CrashReporter) AppModule.getCrashReporter()).report(e);
        }
        recognizer = null;

        // Safe to call again because restoreVolume does nothing once savedVolume is -1.
        restoreVolume();

        committedText = "";                    // Reset current segment
        // With no alternatives left, a later buildSuggestionText returns null.
        partialResults = new ArrayList<>();

        // Back to TapToSpeakPhase while voice mode is on.
        if (VoiceTypingHelper.getState().isVoiceModeActive) {
            // finishVoiceInput ends here, so a normal finish returns the UI to tap-to-speak rather
            // than to the default state.
            VoiceTypingHelper.setState(VoiceUiState.copyDefault(
                    VoiceTypingHelper.getState(), VoicePhase.TapToSpeakPhase.INSTANCE, null, 2));
        }

        // Removes any pending timeout so it cannot fire after the recognizer is gone.
        mainHandler.removeCallbacks(timeoutRunnable);
        // Set before stopping so writeAudioChunk stops appending to the cached file.
        voiceRecorder.recordingDisabled = true;
        voiceRecorder.stopRecording();
    }

    // ==================== Volume Control ====================

    /**
     * Restores the user's volume after recognition completes.
     */
    public final void restoreVolume() {
        // Acts only when a volume was saved and the safe_to_mute preference, true by default, is
        // still true.
        if (savedVolume != -1 && AppSettings.instance.prefs.getBoolean(
            "safe_to_mute",
            true
        )) {
            try {
                // Flag 0 changes the volume without showing any volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
                    savedVolume, 0);
            } catch (Exception e) {
                com.google.android.gms.internal.measurement.o2_2.d(AppSettings.instance.prefs,
                        "safe_to_mute",
                        false);
                Log.e("VoiceTyping", "", e);
            }
            // Cleared even when restoring failed, so repeat calls from onError, resetRecognizer
            // and cancelVoiceInput do nothing.
            savedVolume = -1;
        }
    }

    /**
     * Finishes the current voice input session, committing text and
     * closing the voice blocker if active.
     */
    public final void finishVoiceInput() {
        // When not recognizing, only resetRecognizer at the end runs.
        if (VoiceTypingHelper.getState().isRecognizing) {
            // Commit current and pending voice input, if any.
            SpannableString suggestionText = buildSuggestionText();
            // A null or empty result commits nothing but still goes through stats, transcript and
            // reset.
            boolean empty = TextUtils.isEmpty(suggestionText);
            DeshSoftKeyboard ime = inputMethodService;
            if (!empty) {
                ime.commitVoiceText(suggestionText);
                committedText = committedText + suggestionText;
            }
            // Snapshot of everything committed this session, written as the final transcript.
            String currentInput = committedText;

            // Recording stops before the transcript is written, so the session ends with the
            // complete text.
            voiceRecorder.stopRecording();
            RecordingSession recording = voiceRecorder.session;
            if (recording != null) {
                recording.transcript = currentInput; // Recorded result.
            }

            // Log stats.
            recordVoiceStats(committedText);
            // The input mode decides whether attribution is updated below.
            LanguageVariant variant = VoiceTypingHelper.getState().inputMode;
            String text = committedText;
            if (text != null) {
                // Only NATIVE input adds its word count to attribution and records the voice
                // source.
                if (variant == LanguageVariant.NATIVE) {
                    Attribution attribution = ime.attribution;
                    attribution.pending = true;
                    attribution.voiceWordCount = Attribution.countWords(text) + attribution.voiceWordCount;
                    AttributionSource source = attribution.attributionVoice;
                    if (source == null) {
                        // An unset attributionVoice is reported through the error logger before
                        // throwing.
                        ErrorLogger.throwUninitialized("attributionVoice");
                        throw null;
                    }
                    attribution.record(source);
                }
                // Runs for every input mode, after any attribution update.
                ime.onVoiceTextCommitted();
                // Now dismiss the blocker.
                ime.dismissVoiceBlocker();
            }
        }
        // Runs whether or not recognition was active.
        resetRecognizer();
    }

    // ==================== Helper Methods ====================

    /**
     * Creates the recognizer for the current voice target.
     */
    public final SpeechRecognizer createRecognizer() {
        VoiceInputConfig target = VoiceTypingHelper.getState().target;
        DeshSoftKeyboard context = service;
        // Variant targets choose a recognizer by input mode; Tagged targets pass their language
        // code straight through.
        if (target instanceof VoiceInputConfig.Variant) {
            // A remotely configured dummy voice config takes precedence.
            String dummyVoiceConfigJson = RemoteConfig.getString("dummy_voice_config_json");
            // Any non-empty dummy config overrides the variant switch and builds the dummy
            // recognizer.
            if (dummyVoiceConfigJson.length() > 0) {
                return new DummyVoiceRecognizer(
                    ((VoiceInputConfig.Variant) target).variant, dummyVoiceConfigJson, this);
            }
            LanguageVariant variant = ((VoiceInputConfig.Variant) target).variant;
            switch (variant) {
                case ENGLISH: {
                    // English input always uses the en-US locale.
                    return RecognizerProvider.Factory.create(context, activeComponent, "en-US", this);
                }
                case ROMANIZED: {
                    // For the HINDI flavor, romanized input goes to the English recognizer instead
                    // of the romanized one.
                    if (LanguageFlavor.CURRENT_FLAVOR == LanguageFlavor.HINDI) {
                        return RecognizerProvider.Factory.create(context, activeComponent, "en-US", this);
                    }
                    return new RomanizedRecognizer(context, activeComponent, this);
                }
                case NATIVE: {
                    // With custom voice enabled, native input gets a lazy holder that receives
                    // this listener.
                    if (AppSettings.instance.isCustomVoiceEnabled()) {
                        return new LazyRecognizerHolder(this);
                    }
                    // Otherwise native input uses the ml-IN locale on the active component.
                    return RecognizerProvider.Factory.create(context, activeComponent, "ml-IN", this);
                }
                case OTHER: {
                    // OTHER returns null.
                    Log.w("VoiceTyping", "Other type that is not translation is unknown case now.");
                    return null;
                }
                default: {
                    Exhaustive.fail();
                    return null;
                }
            }
        }
        // The language code was set by resolveLanguageConfig, which already fell back to en-US
        // when a language had no voice code.
        if (target instanceof VoiceInputConfig.Tagged) {
            return RecognizerProvider.Factory.create(context, activeComponent,
                ((VoiceInputConfig.Tagged) target).languageCode, this);
        }
        Exhaustive.fail();
        return null;
    }

    /**
     * Resolves the voice input target from the current user language source state.
     * When a language is selected:  Tagged(code).
     * When no language:              Variant(type, layout).
     */
    public final VoiceInputConfig resolveLanguageConfig() {
        VoiceLanguageSource source = this.subtypeState;
        VoiceLanguageSelection selection;
        VoiceLanguage language;
        // The selection is consulted only when the source is enabled; otherwise the target is a
        // Variant.
        if (source.isEnabled && (selection = source.getSelection()) != null) {
            language = selection.language;
        } else {
            language = null;
        }
        if (language != null) {
            // For example, a selected language with voiceCode "hi-IN" gives Tagged("hi-IN"), and
            // one with no code gives Tagged("en-US").
            String languageCode = language.voiceCode;
            // Fall back to English when the language has no voice code.
            return new VoiceInputConfig.Tagged(languageCode == null ? "en-US" : languageCode);
        }

        VoiceUiState.VoiceTargetLayout layout;
        // With native voice typing off, a single row without a toggle is used; otherwise a double
        // row whose flag says whether romanized voice typing is on.
        if (!InputFeatureGate.isFeatureEnabled(InputFeatureGate.InputFeature.NATIVE_VOICE_TYPING)) {
            layout = VoiceUiState.VoiceTargetLayout.SingleRowWithoutLanguageToggle.INSTANCE;
        } else {
            layout = new VoiceUiState.VoiceTargetLayout.DoubleRowWithLanguageToggle(
                InputFeatureGate.isFeatureEnabled(InputFeatureGate.InputFeature.ROMANIZED_VOICE_TYPING));
        }
        // requireNonNull throws if the keyboard settings hold no voice variant.
        return new VoiceInputConfig.Variant(
            Objects.requireNonNull(AppSettings.instance.keyboardSettings.voiceVariant),
            layout
        );
    }

    /**
     * Builds the pending voice input text. When there are several alternatives,
     * each one is aligned word by word with the top result (longest common
     * subsequence); words that differ become SuggestionSpans on the top result.
     */
    public final SpannableString buildSuggestionText() {
        // Reads the current alternatives and format options; this method does not modify the
        // fields.
        List<String> alternatives = partialResults;
        FormatOptions options = formatOptions;
        // Used both for the leading space in the builder and for the final text.
        boolean prependSpace = options.prependSpace;

        // No alternatives means null, which callers treat as nothing to commit.
        if (!alternatives.isEmpty()) {
            // A copy, so remove(0) below does not change partialResults.
            ArrayList<String> remaining = new ArrayList<>(alternatives);
            List<List<String>> suggestionOutput;
            // With a single alternative there is nothing to align, and the plain formatting at the
            // end is used.
            if (remaining.size() < 2) {
                suggestionOutput = null;
            } else {
                String primary = remaining.remove(0);
                suggestionOutput = null;
                // Each remaining alternative is aligned with the same primary result.
                for (String suggestion : remaining) {
                    // Splits on single spaces, so doubled spaces yield empty words, which can
                    // match each other like any other word.
                    String[] primaryWords =
                        StringsKt.split(primary, new String[]{" "}, false, 0).toArray(new String[0]);
                    String[] outputWords =
                        StringsKt.split(suggestion, new String[]{" "}, false, 0).toArray(new String[0]);
                    int n = primaryWords.length;
                    int m = outputWords.length;

                    // Each cell stores the index pairs of the words matched so far
                    @SuppressWarnings("unchecked")
                    ArrayList<Integer>[][] prefix = new ArrayList[n + 1][];
                    // Table of (n + 1) by (m + 1) cells; row 0 and column 0 stay empty for the
                    // empty-prefix cases.
                    for (int p = 0; p <= n; ++p) {
                        @SuppressWarnings("unchecked")
                        ArrayList<Integer>[] row = new ArrayList[m + 1];
                        for (int q = 0; q <= m; ++q) {
                            row[q] = new ArrayList<>();
                        }
                        prefix[p] = row;
                    }
                    // Longest common subsequence table: prefix[i1][j1] holds the flat index pairs
                    // (primary index, alternative index) of a longest match between the first i1
                    // primary words and the first j1 alternative words.
                    for (int i1 = 0; i1 <= n; ++i1) {
                        for (int j1 = 0; j1 <= m; ++j1) {
                            if (i1 == 0 || j1 == 0) {
                                prefix[i1][j1] = new ArrayList<>();
                            } else if (Objects.equals(primaryWords[i1 - 1], outputWords[j1 - 1])) {
                                ArrayList<Integer> diagonal = new ArrayList<>(
                                    prefix[i1 - 1][j1 - 1]
                                );
                                diagonal.add(i1 - 1);
                                diagonal.add(j1 - 1);
                                prefix[i1][j1] = new ArrayList<>(diagonal);
                            } else {
                                // On a tie the left cell prefix[i1][j1 - 1] is copied.
                                if (prefix[i1 - 1][j1].size() > prefix[i1][j1 - 1].size()) {
                                    prefix[i1][j1] = new ArrayList<>(prefix[i1 - 1][j1]);
                                } else {
                                    prefix[i1][j1] = new ArrayList<>(prefix[i1][j1 - 1]);
                                }
                            }
                        }
                    }

                    // Split into matched words and the differing segments between them
                    List<Integer> prefixList = prefix[n][m];
                    ArrayList<List<String>> currentSuggestionOutput = new ArrayList<>();

                    int prevA = 0; // cursor in primaryWords
                    int prevB = 0; // cursor in outputWords

                    // Steps two entries at a time, since each matched pair is stored as two
                    // consecutive integers; the extra final step is the sentinel.
                    for (int idx = 0; idx <= prefixList.size(); idx += 2) {
                        int curA, curB;
                        // The sentinel sets both cursors to the word counts, so trailing unmatched
                        // words are flushed too.
                        if (idx == prefixList.size()) {
                            // end-of-list sentinel
                            curA = primaryWords.length;
                            curB = outputWords.length;
                        } else {
                            curA = prefixList.get(idx);
                            curB = prefixList.get(idx + 1);
                        }

                        String bigSuggestion = "";
                        // Collects the primary words between the previous match and this one, each
                        // followed by a space.
                        for (; prevA < curA; prevA++) {
                            bigSuggestion = bigSuggestion + primaryWords[prevA] + " ";
                        }

                        String outSuggestion = "";
                        // Collects the alternative's words for the same gap.
                        for (; prevB < curB; prevB++) {
                            outSuggestion = outSuggestion + outputWords[prevB] + " ";
                        }

                        // A gap entry is added when either side has words, so an inserted
                        // alternative word gives ["", "word"].
                        if (bigSuggestion.length() > 0 || outSuggestion.length() > 0) {
                            String trimmedBig = StringsKt.trim((CharSequence) bigSuggestion).toString();
                            String trimmedSmall = StringsKt.trim((CharSequence) outSuggestion).toString();
                            currentSuggestionOutput.add(
                                    CollectionsKt.mutableListOf(new String[]{trimmedBig, trimmedSmall}));
                        }

                        // advance cursors past the matched word
                        if (idx != prefixList.size()) {
                            // The matched word becomes a one-element entry, and both cursors step
                            // past it.
                            currentSuggestionOutput.add(
                                    CollectionsKt.mutableListOf(new String[]{primaryWords[curA]}));
                            prevA++;
                            prevB++;
                        }
                    }
                    // The first alternative's list becomes the base that later alternatives merge
                    // into.
                    if (suggestionOutput == null) {
                        suggestionOutput = currentSuggestionOutput;
                    } else {
                        // Merge the differing segments into the existing ones
                        for (List<String> twoWordLists : currentSuggestionOutput) {
                            // Only two-element gap entries are merged; matched one-word entries
                            // are skipped.
                            if (twoWordLists.size() == 2) {
                                for (List<String> oldListsRef : suggestionOutput) {
                                    // Any base entry containing the same primary text, including a
                                    // one-word matched entry, gains the new alternative if it
                                    // lacks it; for example, [red, read] merged with [red, reed]
                                    // becomes [red, read, reed].
                                    if (oldListsRef.contains(twoWordLists.get(0))
                                            && !oldListsRef.contains(twoWordLists.get(1))) {
                                        oldListsRef.add(twoWordLists.get(1));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With alternatives turned off, the alignment is dropped and the plain formatting
            // below is used.
            if (!options.showAlternatives) {
                suggestionOutput = null;
            }
            if (suggestionOutput != null) {
                // The builder starts with the optional space, so span offsets count it.
                String baseText = prependSpace ? " " : "";
                StringBuilder builder = new StringBuilder(baseText);
                List<VoiceTextFormatter.Span> spans2 = new ArrayList<>();
                for (List<String> ls : suggestionOutput) {
                    // Entries whose primary side is blank are skipped, so words found only in an
                    // alternative are never inserted.
                    if (ls.isEmpty() || StringsKt.trim((CharSequence) ls.get(0)).toString().length() == 0) continue;

                    // Blank strings are removed, keeping the primary word first.
                    List<String> cleaned = new ArrayList<>();
                    for (String word : ls) {
                        String t = StringsKt.trim((CharSequence) word).toString();
                        if (t.length() > 0) cleaned.add(t);
                    }
                    if (cleaned.isEmpty()) continue;

                    String primaryWord = cleaned.get(0);
                    // A span is recorded only when the word has alternatives; it covers the
                    // primary word at its current offset in the builder.
                    if (cleaned.size() > 1) {
                        int startIdx = builder.length();
                        int endIdx   = builder.length() + primaryWord.length();

                        List<String> tail = cleaned.subList(1, cleaned.size());
                        spans2.add(new VoiceTextFormatter.Span(startIdx, endIdx, tail));
                    }
                    builder.append(primaryWord);
                    builder.append(" ");
                }
                String capsChecked = StringsKt.trim((CharSequence) builder.toString()).toString();
                // UPPERCASE_ALL upper-cases everything in the root locale; CAPITALIZE_FIRST
                // changes only the first character.
                switch (options.caseMode) {
                    case UPPERCASE_ALL:
                        capsChecked = capsChecked.toUpperCase(Locale.ROOT);
                        break;
                    case CAPITALIZE_FIRST:
                        if (capsChecked.length() > 0) {
                            capsChecked = Character.toUpperCase(capsChecked.charAt(0)) + capsChecked.substring(1);
                        }
                        break;
                    case AS_IS:
                        break;
                    default:
                        Exhaustive.fail();
                        return null;
                }
                String finalText = (prependSpace ? " " + capsChecked : capsChecked) + " ";
                SpannableString baseSpannable = new SpannableString(finalText);
                for (VoiceTextFormatter.Span span1 : spans2) {
                    // Offsets are clamped to the text length before the spans are set.
                    int start = Math.min(span1.start, baseSpannable.length());
                    int end = Math.min(span1.end, baseSpannable.length());
                    String[] suggestions = span1.alternatives.toArray(new String[0]);
                    // The SuggestionSpan offers the merged alternatives for the word, with
                    // FLAG_EASY_CORRECT.
                    baseSpannable.setSpan(
                            new SuggestionSpan(service, suggestions, SuggestionSpan.FLAG_EASY_CORRECT),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A background colour span over the same range, set with the composing flag.
                    baseSpannable.setSpan(
                            new BackgroundColorSpan(Color.parseColor("#44FFFF00")), start, end,
                            Spanned.SPAN_COMPOSING);
                }
                return baseSpannable;
            }
            // Without suggestion spans, the top alternative is formatted as in onPartialResults;
            // an empty top result gives null.
            if (!TextUtils.isEmpty(alternatives.get(0))) {
                return new SpannableString(
                    VoiceTextFormatter.format(alternatives.get(0), options));
            }
        }

        return null;
    }

    public final void recordVoiceStats(String text) {
        // Null or empty text logs nothing and counts nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The event parameters are the key "mode" followed by the mode's event value.
        String[] params = new String[2];
        params[0] = "mode";
        LanguageVariant mode = VoiceTypingHelper.getState().inputMode;
        String modeParameter = params[1] = mode.eventParameter();
        AnalyticsEvents.log(AnalyticsEvent.VOICE_COMPLETE, null, modeParameter);
        AnalyticsEvents.log(mode.getEventName(), null, null);
        RawAnalytics.logEvent(AnalyticsEvent.VOICE_TYPING_SUCCESS, params);
        // The full text goes into the keyboard session data.
        RawAnalytics.onSessionData(new KeyboardSession.VoiceEvent(text));

        // The word count is computed before the enabled check; only NATIVE counts with the true
        // flag.
        switch (mode) {
            case ENGLISH: {
                WordStats stats = WordStats.getInstance();
                int count = WordCounter.countWords(text, false);
                if (!WordStats.isEnabled()) {
                    break;
                }
                stats.englishWords += count;
                Log.d("VoiceTyping", String.format("Voice English word typed by %s. Current count: %s", count, stats.englishWords));
                break;
            }
            case ROMANIZED: {
                WordStats stats = WordStats.getInstance();
                int count = WordCounter.countWords(text, false);
                if (!WordStats.isEnabled()) {
                    break;
                }
                stats.romanizedWords += count;
                Log.d("VoiceTyping", String.format("Voice Romanized word typed by %s. Current count: %s", count, stats.romanizedWords));
                break;
            }
            case NATIVE: {
                WordStats stats = WordStats.getInstance();
                int count = WordCounter.countWords(text, true);
                if (!WordStats.isEnabled()) {
                    break;
                }
                stats.nativeWords += count;
                Log.d("VoiceTyping", String.format("Voice native word typed by %s. Current count: %s", count, stats.nativeWords));
                break;
            }
            // OTHER adds to no counter but still reaches the renderer refresh below.
            case OTHER: {
                // OTHER isn't counted.
                break;
            }
            default: {
                // Returning here skips the refresh.
                Exhaustive.fail();
                return;
            }
        }
        // Refreshes the renderer after the stats update.
        TextRenderer.refresh(inputMethodService.inputLogic.connection,
                TextRenderer.Mode.Update.INSTANCE);
    }

    // ==================== Voice Blocker ====================

    /**
     * Called when the user clicks the microphone button.
     * If voice typing is already active, stops it; otherwise, starts it.
     */
    public final void toggleVoiceInput() {
        // A tap while recognizing finishes and commits the text; any other tap starts listening.
        if (VoiceTypingHelper.getState().isRecognizing) {
            AnalyticsEvents.log(AnalyticsEvent.VOICE_BUTTON_STOP);
            // Stop the recognizer and commit any result.
            finishVoiceInput();
            return;
        }
        AnalyticsEvents.log(AnalyticsEvent.VOICE_BUTTON_START);
        // Starts listening without the availability checks in beginVoiceTyping.
        startListening();
    }

    /**
     * Appends raw audio from the recognizer to the session's cache file.
     */
    public final void writeAudioChunk(byte[] audioChunk) {
        try {
            VoiceRecorder recorder = voiceRecorder;
            if (recorder.isEnabled()) {
                RecordingSession recording = recorder.session;
                // Appends only when the session expects raw audio and recording has not been
                // disabled.
                if (recording != null && recording.usesRawAudio && !recorder.recordingDisabled) {
                    String fileName = recording.fileName;
                    String outputPath = recorder.service.getCacheDir().getAbsolutePath() + "/" + fileName;
                    File outputFile = new File(outputPath);
                    // A new file starts with 44 zero bytes reserved for a header.
                    if (outputFile.createNewFile()) {
                        FilesKt.appendBytes(outputFile, new byte[44]);
                    }
                    // Each later chunk is appended after the earlier ones.
                    FilesKt.appendBytes(outputFile, audioChunk);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Cancels any running recorder job and launches a new one.
     */
    public final void restartRecordingJob(boolean silent) {
        // A non-silent restart first ends the voice session.
        if (!silent) {
            cancelVoiceInput();
        }
        VoiceRecorder recorder = voiceRecorder;
        // With the recorder disabled, the previous job is left as it is and no new job starts.
        if (!recorder.isEnabled()) {
            return;
        }
        Job job = recorder.job;
        if (job != null || job != null && job.isActive()) {
            Job runningJob = recorder.job;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            // The old job is cleared before the new one is stored.
            recorder.job = null;
        }
        (recorder.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RecordingLoop(recorder, null))).invokeOnCompletion(new JobCompletionHandler());
    }

    /**
     * Works out the formatting of voice text from the text before the cursor,
     * the editor's caps mode and the keyboard's shift state.
     */
    public final void refreshFormatOptions() {
        DeshSoftKeyboard ime = inputMethodService;
        RichInputConnection connection = ime.inputLogic.connection;
        // Stays true in this method, so showAlternatives depends only on the package list and the
        // remote flag.
        boolean alternativesAllowed = true;
        // Only the single character before the cursor is read.
        CharSequence lastCharSeq = connection.getTextBeforeCursor(1);
        InputConnection inputConnection = ime.getCurrentInputConnection();

        AppSettings settings = AppSettings.instance;
        KeyboardSettings keyboardSettings = settings.keyboardSettings;
        // A leading space is added only when the remote alternatives flag is on and the previous
        // character exists and is not a space, so an empty field gets none.
        boolean prependSpace = RemoteConfig.getBoolean("enable_voice_alternatives")
                && lastCharSeq != null && lastCharSeq.length() != 0
                && lastCharSeq.charAt(0) != ' ';
        // Cursor caps applies only to ENGLISH or ROMANIZED input, with a non-zero input type, a
        // live connection and a non-zero caps mode from the editor.
        boolean cursorCaps = !((VoiceTypingHelper.getState().inputMode != LanguageVariant.ENGLISH
                && VoiceTypingHelper.getState().inputMode != LanguageVariant.ROMANIZED)
                || ime.getCurrentInputEditorInfo().inputType == 0
                || inputConnection == null
                || inputConnection.getCursorCapsMode(ime.getCurrentInputEditorInfo().inputType) == 0);
        // For example, if the previous character is a sentence terminator such as ".", the next
        // segment is capitalized even when the editor reports no caps mode.
        boolean afterSentenceEnd = lastCharSeq != null && lastCharSeq.length() != 0
                && keyboardSettings.spacingAndPunctuations.isSentenceTerminator(lastCharSeq.charAt(0));
        // Auto-cap is on by default; when it is off, capitalization comes only from caps lock.
        boolean capitalizeFirst = settings.prefs.getBoolean("auto_cap", true)
                && (cursorCaps || afterSentenceEnd);
        KeyboardModel keyboard = ime.mKeyboardSwitcher.getKeyboard();
        FormatOptions.CaseMode caseMode;
        if (keyboard != null) {
            KeyboardId params = keyboard.id;
            // Alphabet keyboards map to 0; other keyboards use their mode.
            int elementId = params.isAlphabetKeyboard() ? 0 : params.mode;
            // Caps lock on the main layout
            if ((elementId == 0 || elementId == 2001
                    && LayoutSelector.getPredictorType() == LayoutSelector.PredictorType.AOSP)
                    && params.isShiftLocked()) {
                // Caps lock on the alphabet layout, or on element 2001 with the AOSP predictor,
                // upper-cases the whole segment.
                caseMode = FormatOptions.CaseMode.UPPERCASE_ALL;
            } else {
                // Without caps lock, or without a keyboard, the choice is between capitalizing the
                // first letter and leaving the text as it is.
                caseMode = capitalizeFirst ? FormatOptions.CaseMode.CAPITALIZE_FIRST :
                    FormatOptions.CaseMode.AS_IS;
            }
        } else {
            caseMode = capitalizeFirst ? FormatOptions.CaseMode.CAPITALIZE_FIRST :
                FormatOptions.CaseMode.AS_IS;
        }
        String packageName = ime.getCurrentInputEditorInfo().packageName;
        // By operator precedence this reads (listed package || flag off) ? false :
        // alternativesAllowed.
        boolean showAlternatives =
            CollectionsKt.contains(GoogleAppComponents.NO_ALTERNATIVES_PACKAGES, packageName)
                || !RemoteConfig.getBoolean("enable_voice_alternatives") ? false : alternativesAllowed;
        this.formatOptions = new FormatOptions(prependSpace, caseMode, showAlternatives);
    }

    /**
     * Begins voice-typing.
     *
     * @return true if voice typing was started
     */
    public final boolean beginVoiceTyping(boolean callerHasExplainerHint) {
        DeshSoftKeyboard ime = inputMethodService;

        // The false argument is passed unchanged to the service lookup.
        VoiceServiceState status = GoogleAppComponents.resolveVoiceService(ime, false);

        // When unavailable, only a caller with the hint flag gets the explainer; without it the
        // method falls through to return false.
        if (!status.isAvailable()) {
            if (callerHasExplainerHint) {
                VoiceTypingHelper.launchPermissionOrExplainer(ime, status.explainerState(), true);
                return false;
            }
        } else if (status.component() != null) {
            VoiceLanguageSource source = this.subtypeState;
            VoiceLanguageSelection selection;
            VoiceLanguage voiceLanguage;
            if (source.isEnabled && (selection = source.getSelection()) != null) {
                voiceLanguage = selection.language;
            } else {
                voiceLanguage = null;
            }
            // A selected language without a voice code is refused with a toast, and the session is
            // aborted.
            if (voiceLanguage != null && voiceLanguage.voiceCode == null) {
                ToastHelper.show("Voice input is not supported for " + voiceLanguage.displayName);
                abortVoiceInput();
                return false;
            }

            // Resets voice_prompt_last_shown to -1.
            AppSettings.instance.prefs.edit().putLong("voice_prompt_last_shown", -1L).apply();

            // Popups, panels, the voice prompt and the input state are cleared before the voice UI
            // appears.
            ime.popupController.dismissAll();
            ime.closePanels();
            ime.voicePromptController.hide(null);
            ime.resetInputState();
            FontManager fontManager = ime.fontManager;
            // Tells the font manager that voice mode is on.
            fontManager.setVoiceMode(true);
            HandwritingController handwriting = ime.handwritingController;
            HandwritingBinding binding = handwriting.binding;
            // Handwriting, if bound, is hidden; cancelVoiceInput shows it again.
            if (binding != null) {
                binding.header.reset();
                HandwritingBinding currentBinding = handwriting.binding;
                if (currentBinding == null) {
                    ErrorLogger.throwUninitialized("binding");
                    throw null;
                }
                currentBinding.container.setVisibility(View.GONE);
                handwriting.completeProgress();
            }
            KeyboardViewController switcher = ime.mKeyboardSwitcher;
            // Switches to the main keyboard page.
            switcher.showPage(KeyboardViewController.PanelType.MAIN_KEYBOARD, new MainKeyboardTask(0, switcher));

            // A fresh state with the resolved target replaces the old one; activeComponent is set
            // next, before startListening, so createRecognizer uses the new component.
            VoiceTypingHelper.setState(
                    new VoiceUiState(
                            VoicePhase.TapToSpeakPhase.INSTANCE,
                            resolveLanguageConfig()));
            activeComponent = status.component();

            // Any earlier recognizer is destroyed before a new one starts.
            resetRecognizer();
            startListening();
            // The voice views are updated last, after the new state and recognizer are in place.
            ime.updateVoiceViews();
            return true;
        }
        return false;
    }

    /**
     * Steps run in order: clear the timeout, optionally mute, refresh formatting, clear text, set
     * PreparingPhase, then create and start the recognizer.
     */
    @SuppressLint("MissingPermission")
    public final void startListening() {
        // Cancel duplicate timeout listeners.
        mainHandler.removeCallbacks(timeoutRunnable);
        AudioManager manager = audioManager;
        // Cleared first, so it is true only if muting below succeeds.
        streamMuted = false;

        AppSettings settings = AppSettings.instance;
        boolean customVoice = settings.isCustomVoiceEnabled();
        VoiceRecorder recorder = voiceRecorder;
        // Mute notification sounds while recording for analytics, where allowed.
        if (RemoteConfig.getBoolean("enable_voice_data_analytics")
                && !recorder.service.isIncognitoInput()
                && (customVoice || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                && (customVoice || !settings.prefs.getBoolean("voice_upload_unsupported", false))
                && settings.prefs.getBoolean("safe_to_mute", true)) {
            try {
                // The current volume is saved before it is zeroed, so restoreVolume can return to
                // it.
                this.savedVolume = manager.getStreamVolume(
                        AudioManager.STREAM_NOTIFICATION);
                manager.setStreamVolume(
                        AudioManager.STREAM_NOTIFICATION,
                        0, 0);
                // Recorded on the recording session with the next partial result.
                streamMuted = true;
            } catch (SecurityException e) {
                com.google.android.gms.internal.measurement.o2_2.d(AppSettings.instance.prefs,
                        "safe_to_mute",
                        false);
                // On denial both fields go back to "not muted", so restoreVolume does nothing.
                streamMuted = false;
                savedVolume = -1;
                Log.e("VoiceTyping", "", e);
            }
        }

        // Formatting is worked out before the first partial result can arrive.
        refreshFormatOptions();
        // Each listen starts a new segment.
        committedText = "";
        partialResults = new ArrayList<>();

        // Mark the model as Preparing
        VoiceTypingHelper.setState(VoiceUiState.copyDefault(
                VoiceTypingHelper.getState(), VoicePhase.PreparingPhase.INSTANCE, null, 2));

        AnalyticsEvents.log(AnalyticsEvent.VOICE_STARTING);
        try {
            // Tagged targets also log the translation start event with their language code.
            VoiceInputConfig target = VoiceTypingHelper.getState().target;
            if (target instanceof VoiceInputConfig.Tagged) {
                AnalyticsEvent event = AnalyticsEvent.VOICE_STARTING_IN_TRANSLATION;
                AnalyticsEvents.log(event, null, null);
                // The raw event carries the key "language" with the target's code.
                RawAnalytics.logEvent(
                    event,
                    "language",
                    ((VoiceInputConfig.Tagged) target).languageCode
                );
            }
            (recognizer = createRecognizer()).start();
        } catch (Exception e) {
            ((CrashReporter) AppModule.getCrashReporter()).report(e);
            // Any exception from creating or starting the recognizer shows this toast and then
            // resets.
            ToastHelper.show("Voice typing is not installed in this device");
            resetRecognizer();
        }
    }

    /**
     * Unlike finishVoiceInput, this commits nothing to the editor; pending text only goes into the
     * transcript and the stats.
     */
    public final void abortVoiceInput() {
        boolean recognizing = VoiceTypingHelper.getState().isRecognizing;
        VoiceRecorder recorder = voiceRecorder;
        if (recognizing) {
            SpannableString suggestionText = buildSuggestionText();
            // Only a non-null result is appended to committedText.
            if (suggestionText != null) {
                committedText = committedText + suggestionText;
            }
            String currentInput = committedText;

            // Now stop recording
            recorder.stopRecording();
            // The stopped session keeps the last text as its transcript.
            RecordingSession recording = recorder.session;
            if (recording != null) {
                recording.transcript = currentInput;
            }

            // Stats count the discarded text as well.
            recordVoiceStats(committedText);
        }

        // Now discard the recognizer.
        resetRecognizer();
        // The recording session is discarded after the recognizer reset.
        recorder.discard();

        // Ends voice mode if it is still active.
        cancelVoiceInput();
    }

    // ==================== Keep-Open Keyboard Support ====================

    public final void cancelVoiceInput() {
        // Does nothing unless voice mode is active.
        if (!VoiceTypingHelper.getState().isVoiceModeActive) {
            return;
        }
        // finishVoiceInput commits only while recognizing; otherwise it just resets the
        // recognizer.
        finishVoiceInput();

        // Reset voice state to default
        VoiceTypingHelper.setState(VoiceUiState.DEFAULT);

        DeshSoftKeyboard ime = inputMethodService;
        HandwritingController handwriting = ime.handwritingController;
        HandwritingBinding b = handwriting.binding;
        if (b != null) {
            // Shows handwriting again, undoing what beginVoiceTyping hid.
            b.container.setVisibility(View.VISIBLE);
            handwriting.completeProgress();
        }
        ime.updateVoiceViews();
        // Clears the home page's pending action.
        HomePageViewModel.pendingAction = null;
        restoreVolume();
        // Removes every callback and message on mainHandler, including timeoutRunnable.
        mainHandler.removeCallbacksAndMessages(null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked, so the original throwable propagates
        // as it is.
        throw (T) thrown;
    }
}
