/*
 * Runs the keyboard's handwriting surface: it loads the recognition model, turns touch events on
 * the canvas into ML Kit ink strokes, and sends each finished word to a RecognitionHandler.
 * onShown wires the canvas to this controller and calls startHandwriting, which installs a
 * StatusListener on the shared ModelManager singleton so that the loading, download and error
 * layouts in the binding follow the model's state. onStroke gathers strokes in inkBuilder and,
 * when a stroke ends, queues a job with the ink, up to 20 characters before the cursor and the
 * canvas size. onHandwritingResults clears the canvas and passes the candidates to resultCallback.
 * onHidden and resetCanvas cancel pending jobs, detach the listener and clear the ink.
 */
package app.handwriting;

import android.view.MotionEvent;
import android.view.View;

import com.ixtebex.handwriting.HandwritingCanvas;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import app.module.AppModule;

import checks.ErrorLogger;
import com.ixtebex.settings.KeyboardSettings;
import com.ixtebex.settings.AppSettings;
import ui.HandwritingBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.mlkit.vision.digitalink.DigitalInkRecognition;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions;
import com.google.mlkit.vision.digitalink.Ink;
import com.google.mlkit.vision.digitalink.WritingArea;

import handwriting.RecognitionListener;

import inputconnection.EditorConnection;

import java.util.List;

import licenses.HandwritingCallback;

import kotlin.text.StringsKt;

import logging.Logger;

import util.WordCounter;

import wordstats.WordStats;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HandwritingController implements HandwritingCanvas.TouchHandler, RecognitionListener {
    /**
     * Views of the surface. Every method here that touches them first checks for null and reports
     * an uninitialized property, so this must be set before any show or status call.
     */
    public HandwritingBinding binding;
    /**
     * The keyboard service: the source of the input connection and settings, and the target of
     * layout switches and reset calls.
     */
    public final DeshSoftKeyboard host;
    /**
     * Queues recognition jobs. While it is null, strokes are still collected but nothing is sent
     * for recognition.
     */
    public RecognitionHandler session;
    /**
     * Position of the last ACTION_DOWN. The constructor and resetCanvas set it to -1 to mark that
     * no stroke has started.
     */
    public float startX;
    public float startY;
    public View loadingView;
    /**
     * The stroke being drawn. It is null between strokes, so MOVE and UP events with no DOWN
     * before them are ignored.
     */
    public Ink.Stroke.Builder strokeBuilder;
    public View progressView;
    public boolean enabled = true;
    /** Set by KeyboardViewController from the input view: the writing space below the toolbar and the canvas over it. */
    public View extraHeightView;
    /**
     * The handwriting canvas. It is cast to HandwritingCanvas wherever touch wiring, clearing or
     * the speed setting is needed, so it must be one.
     */
    public View overlayView;
    /** True while the handwriting surface is shown. */
    public boolean isActive;
    /** The strokes written since the last word went to recognition. */
    public Ink.Builder inkBuilder = Ink.builder();
    /** Cleans up each word's candidates and puts them on the suggestion strip. */
    public final HandwritingCallback resultCallback = new HandwritingCallback("handwriting", this);
    /** The model load job started by the last show, cancelled when the surface is hidden. */
    private Job pendingLoadJob;

    /**
     * Only the host is taken here. Binding, the views and session stay unset until they are
     * assigned from outside.
     */
    public HandwritingController(DeshSoftKeyboard keyboardService) {
        this.host = keyboardService;
        this.startX = -1.0f;
        this.startY = -1.0f;
    }

    /**
     * Stops the progress animation and hides the loading layout; the other status layouts keep
     * their visibility.
     */
    public final void hideLoadingViews() {
        HandwritingBinding handwritingBinding = this.binding;
        if (handwritingBinding == null) {
            ErrorLogger.throwUninitializedProperty("binding");
            throw null;
        }
        handwritingBinding.progressAnimation.cancelAnimation();
        HandwritingBinding handwritingBinding2 = this.binding;
        if (handwritingBinding2 == null) {
            ErrorLogger.throwUninitializedProperty("binding");
            throw null;
        }
        handwritingBinding2.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Resets the status area to a blank loading state: after hideLoadingViews it hides the
     * download, error, storage-error and internet-error layouts and restores the loading text.
     * Each caller then shows one layout over this clean state.
     */
    public final void showLoadingState() {
        hideLoadingViews();
        HandwritingBinding handwritingBinding = this.binding;
        if (handwritingBinding == null) {
            ErrorLogger.throwUninitializedProperty("binding");
            throw null;
        }
        handwritingBinding.downloadLayout.setVisibility(View.GONE);
        HandwritingBinding handwritingBinding2 = this.binding;
        if (handwritingBinding2 == null) {
            ErrorLogger.throwUninitializedProperty("binding");
            throw null;
        }
        handwritingBinding2.errorLayout.setVisibility(View.GONE);
        HandwritingBinding handwritingBinding3 = this.binding;
        if (handwritingBinding3 == null) {
            ErrorLogger.throwUninitializedProperty("binding");
            throw null;
        }
        handwritingBinding3.storageErrorLayout.setVisibility(View.GONE);
        HandwritingBinding handwritingBinding4 = this.binding;
        if (handwritingBinding4 == null) {
            ErrorLogger.throwUninitializedProperty("binding");
            throw null;
        }
        handwritingBinding4.internetErrorLayout.setVisibility(View.GONE);
        HandwritingBinding handwritingBinding5 = this.binding;
        if (handwritingBinding5 == null) {
            ErrorLogger.throwUninitializedProperty("binding");
            throw null;
        }
        handwritingBinding5.loadingText.setText(R.string.handwriting_loading_text);
    }

    /**
     * Cancels the animation and jumps it straight to its last frame (progress 1.0) instead of
     * playing it. The ready handler uses this when the settings ask to skip the animation.
     */
    public final void completeProgress() {
        HandwritingBinding handwritingBinding = this.binding;
        if (handwritingBinding == null) {
            ErrorLogger.throwUninitializedProperty("binding");
            throw null;
        }
        handwritingBinding.progressAnimation.cancelAnimation();
        HandwritingBinding handwritingBinding2 = this.binding;
        if (handwritingBinding2 != null) {
            handwritingBinding2.progressAnimation.setProgress(1.0f);
        } else {
            ErrorLogger.throwUninitializedProperty("binding");
            throw null;
        }
    }

    /**
     * Starts a load task on the main dispatcher and keeps it in pendingLoadJob so onHidden can
     * cancel it. It then makes sure the ModelManager singleton and its recognizer client exist and
     * asks for the model download. The listener is set before downloadModel is called, so any
     * report from the download reaches this controller.
     */
    public final void startHandwriting() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Each listener callback below cancels this job as soon as the model is ready or fails.
        Job loadJob = CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new HandwritingLoadTask(this, null), 3);
        this.pendingLoadJob = loadJob;
        // The singleton is created once on the application context, so later shows reuse the same
        // instance, its recognizer client and its listener slot.
        if (ModelManager.instance == null) {
            ModelManager.instance = new ModelManager(AppModule.getAppContext());
        }
        ModelManager handwritingModelManager = ModelManager.instance;
        handwritingModelManager.getClass();
        // While the model is not ready, the download layout stays up over a clean status area
        // until the listener reports.
        if (!handwritingModelManager.isModelReady()) {
            showLoadingState();
            HandwritingBinding handwritingBinding = this.binding;
            if (handwritingBinding == null) {
                ErrorLogger.throwUninitializedProperty("binding");
                throw null;
            }
            handwritingBinding.downloadLayout.setVisibility(View.VISIBLE);
        }
        // Shows the matching error view on failure, or the progress once the model is ready.
        handwritingModelManager.listener = new StatusListener() {
            @Override
            public final void onDownloadError(ModelManager.DownloadError status) {
                status.getClass();
                loadJob.cancel(null);
                // The status ordinal picks the view: 0 shows the internet error, 1 the storage
                // error, and any other value the generic error. Reordering DownloadError changes
                // which view appears.
                int ordinal = status.ordinal();
                HandwritingController controller = HandwritingController.this;
                switch (ordinal) {
                    case 0: {
                        controller.showLoadingState();
                        HandwritingBinding handwritingBinding = controller.binding;
                        if (handwritingBinding == null) {
                            ErrorLogger.throwUninitializedProperty("binding");
                            throw null;
                        }
                        handwritingBinding.internetErrorLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    case 1: {
                        controller.showLoadingState();
                        HandwritingBinding handwritingBinding = controller.binding;
                        if (handwritingBinding == null) {
                            ErrorLogger.throwUninitializedProperty("binding");
                            throw null;
                        }
                        handwritingBinding.storageErrorLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    default: {
                        controller.showLoadingState();
                        HandwritingBinding handwritingBinding = controller.binding;
                        if (handwritingBinding == null) {
                            ErrorLogger.throwUninitializedProperty("binding");
                            throw null;
                        }
                        handwritingBinding.errorLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }

            @Override
            public final void onModelReady() {
                // On success the loading layout is shown, and its progress animation is either
                // played or, when skipProgressAnimation is set, jumped to complete.
                loadJob.cancel(null);
                HandwritingController controller = HandwritingController.this;
                controller.showLoadingState();
                HandwritingBinding handwritingBinding = controller.binding;
                if (handwritingBinding == null) {
                    ErrorLogger.throwUninitializedProperty("binding");
                    throw null;
                }
                handwritingBinding.loadingLayout.setVisibility(View.VISIBLE);
                controller.host.settingsProvider.getClass();
                MutableStateFlow<KeyboardSettings> state = KeyboardSettings.STATE;
                if (KeyboardSettings.Companion.getInstance().skipProgressAnimation) {
                    controller.completeProgress();
                    return;
                }
                HandwritingBinding handwritingBinding2 = controller.binding;
                if (handwritingBinding2 == null) {
                    ErrorLogger.throwUninitializedProperty("binding");
                    throw null;
                }
                handwritingBinding2.progressAnimation.playAnimation();
            }

            @Override
            public final void onDownloadProgress(float progress) {
            }
        };
        // The recognizer client is built once, for the model that ModelManager.findMalayalamModel
        // returns, and kept on the singleton where RecognitionHandler reads it.
        if (handwritingModelManager.modelManager == null) {
            DigitalInkRecognitionModel model = ModelManager.findMalayalamModel();
            DigitalInkRecognizerOptions recognitionOptions = DigitalInkRecognizerOptions.builder(model).build();
            handwritingModelManager.modelManager = DigitalInkRecognition.getClient(recognitionOptions);
        }
        handwritingModelManager.downloadModel();
    }

    /**
     * The handwriting surface is shown: the canvas takes the strokes, the model is loaded and
     * the handwriting layout counts as used.
     */
    public final void onShown() {
        ((HandwritingCanvas) this.overlayView).touchHandler = this;
        ((HandwritingCanvas) this.overlayView).writingAreaBottom = this.extraHeightView;
        AppSettings.prefs.edit().putBoolean(ModelManager.HANDWRITING_USED, true).apply();
        startHandwriting();
    }

    /** The surface is hidden: pending recognition is dropped and the model listener let go. */
    public final void onHidden() {
        // With isActive false, onHandwritingResults drops any result that still arrives after
        // hiding.
        this.isActive = false;
        if (this.session != null) {
            this.session.cancelPendingJobs();
        }
        // Detaching the listener stops later download reports from changing this controller's
        // views while the surface is hidden.
        if (ModelManager.instance != null) {
            ModelManager.instance.listener = null;
        }
        if (this.pendingLoadJob != null) {
            this.pendingLoadJob.cancel(null);
            this.pendingLoadJob = null;
        }
        hideLoadingViews();
        // resetCanvas cancels the session again and also notifies the host through
        // onHandwritingReset.
        resetCanvas();
    }

    /** Clears the strokes written so far and the ink drawn. */
    public final void resetCanvas() {
        this.inkBuilder = Ink.builder();
        // Dropping the stroke builder makes any MOVE or UP from a stroke begun before the reset be
        // ignored.
        this.strokeBuilder = null;
        this.startX = -1.0f;
        this.startY = -1.0f;
        if (this.overlayView != null) {
            ((HandwritingCanvas) this.overlayView).clear();
        }
        // Cancelling here keeps a word queued before the reset from being recognized after it.
        if (this.session != null) {
            this.session.cancelPendingJobs();
        }
        // The host is told last, once the ink and the queue are already empty.
        onHandwritingReset();
    }

    /** The close button leaves handwriting for the English layout, as the English key does. */
    public final void close() {
        InputLayouts.onLayoutKey(this.host, InputLayouts.CODE_ENGLISH_KEY);
    }

    /**
     * A stroke starts, grows or ends. A new stroke holds back the word waiting for recognition;
     * when a stroke ends, the word is sent after the pause the handwriting speed setting gives.
     */
    @Override
    public final void onStroke(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        long time = event.getEventTime();
        // getActionMasked strips the pointer index. Extra fingers' POINTER_DOWN and POINTER_UP
        // fall to default and are ignored.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: if the speed setting gives a delay of 600 ms and the next stroke starts
                // 300 ms after the last one ended, the queued job is removed here. A new job for
                // the whole word is queued when this stroke ends.
                if (this.session != null) {
                    this.session.cancelPendingJobs();
                }
                this.startX = x;
                this.startY = y;
                // Each stroke starts with the DOWN point; times are the event times in
                // milliseconds.
                this.strokeBuilder = Ink.Stroke.builder();
                this.strokeBuilder.addPoint(Ink.Point.create(x, y, time));
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE with no stroke started, for example after a reset in the middle of a
                // stroke, is dropped.
                if (this.strokeBuilder != null) {
                    this.strokeBuilder.addPoint(Ink.Point.create(x, y, time));
                }
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated like UP: the stroke so far is kept and the word is still queued.
            case MotionEvent.ACTION_CANCEL:
                if (this.strokeBuilder == null) {
                    break;
                }
                this.strokeBuilder.addPoint(Ink.Point.create(x, y, time));
                // inkBuilder holds every stroke of the current word until a result or a reset
                // replaces it.
                this.inkBuilder.addStroke(this.strokeBuilder.build());
                this.strokeBuilder = null;
                if (this.session != null) {
                    // Up to 20 characters before the cursor become the recognizer's pre-context.
                    // With no input connection, or no text, an empty string is used.
                    CharSequence before = this.host.getCurrentInputConnection() == null ? null : this.host.getCurrentInputConnection().getTextBeforeCursor(20, 0);
                    View canvas = this.overlayView;
                    // The job carries all strokes of the word so far, not only the new one, so
                    // replacing the previous job loses nothing. The writing area is the canvas's
                    // current size.
                    RecognitionHandler.HandwritingJob job = new RecognitionHandler.HandwritingJob(this.inkBuilder.build(), before == null ? "" : before.toString(), new WritingArea(canvas.getWidth(), canvas.getHeight()), this.resultCallback);
                    // The debounce delay comes from the canvas's speed setting.
                    this.session.recognize(job, ((HandwritingCanvas) canvas).getSpeed().delayMs);
                }
                break;
            default:
                break;
        }
    }

    /** The word's candidates: the canvas is cleared for the next word and the job's callback puts them on the strip. */
    @Override
    public final void onHandwritingResults(List<String> results) {
        // Results that arrive after the surface is hidden are dropped.
        if (!this.isActive) {
            return;
        }
        // The ink is reset before the callback runs, so strokes that follow start a new word.
        this.inkBuilder = Ink.builder();
        ((HandwritingCanvas) this.overlayView).clear();
        this.resultCallback.invoke(results);
    }

    @Override
    public final void onHandwritingReset() {
        // Only forwards to the host; resetCanvas calls this after clearing.
        this.host.onHandwritingReset();
    }

    /**
     * Holds only the static classifier below; it keeps no state and does not touch the controller.
     */
    public static final class TypedWordChecker {
        // TRUE for a native word, FALSE for an English word, null otherwise; only words at a word boundary are counted.
        public static Boolean classifyTypedWord(String str, EditorConnection editor) {
            boolean atWordBoundary;
            str.getClass();
            editor.getClass();
            // An empty string is never at a boundary, so it gives null.
            if (str.length() == 0) {
                atWordBoundary = false;
            } else {
                // Reads one character more than the word's length, so that the character before
                // the word is included.
                String before = editor.getTextBeforeCursor(str.length() + 1);
                int length = str.length();
                // Kotlin's dropLast check, inlined: its throw helper is what R8 merged into
                // autofill.PremiumFeedbackCallback.throwIllegalArgument.
                if (length < 0) {
                    throw new IllegalArgumentException(l8_2.f("Requested character count ", length, " is less than zero."));
                }
                // Cuts the word's length off the end, clamped at zero, leaving what precedes the
                // word. Example: word "cat" and text before the cursor " cat" (4 chars) give
                // length2 = 1 and subSequence " ", so precededBySpace is true. With text "cat" the
                // result is empty and atStart is true.
                int length2 = before.length() - length;
                if (length2 < 0) {
                    length2 = 0;
                }
                if (length2 < 0) {
                    throw new IllegalArgumentException(l8_2.f("Requested character count ", length2, " is less than zero."));
                }
                int length3 = before.length();
                CharSequence subSequence = before.subSequence(0, length2 <= length3 ? length2 : length3);
                Character lastBefore = StringsKt.lastOrNull(subSequence);
                boolean precededBySpace = lastBefore != null && lastBefore.charValue() == ' ';
                boolean atStart = subSequence.length() == 0;
                Character lastTyped = StringsKt.lastOrNull(str);
                atWordBoundary = lastTyped != null && lastTyped.charValue() == ' ';
                if (precededBySpace || atStart) {
                    atWordBoundary = true;
                }
            }
            if (atWordBoundary) {
                // The native count (true) is tried first, so a string it accepts is never counted
                // as English too. Counters rise only while WordStats is enabled, but the
                // classification is returned either way.
                if (WordCounter.countWords(str, true) > 0) {
                    WordStats nativeStats = WordStats.getInstance();
                    if (WordStats.isEnabled()) {
                        int i2 = nativeStats.nativeWords + 1;
                        nativeStats.nativeWords = i2;
                        Logger.INSTANCE.log("Handwriting native word typed. Current count: %s", i2);
                    }
                    return Boolean.TRUE;
                } else if (WordCounter.countWords(str, false) > 0) {
                    WordStats englishStats = WordStats.getInstance();
                    if (WordStats.isEnabled()) {
                        int i3 = englishStats.englishWords + 1;
                        englishStats.englishWords = i3;
                        Logger.INSTANCE.log("Handwriting English word typed. Current count: %s", i3);
                    }
                    return Boolean.FALSE;
                }
            }
            // Null is returned for a string not at a word boundary, or one that neither count
            // accepts.
            return null;
        }
    }

    /** What the model manager reports while it loads the handwriting model. */
    public interface StatusListener {
        void onModelReady();

        void onDownloadError(ModelManager.DownloadError error);

        void onDownloadProgress(float progress);
    }
}
