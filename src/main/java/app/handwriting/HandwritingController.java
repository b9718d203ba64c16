package app.handwriting;

import android.view.View;

import analytics.HandwritingStats;

import app.events.KeyboardService;
import app.module.AppModule;
import app.ui.HandwritingBinding;

import autofill.PremiumFeedbackCallback;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni;

import concurrency.CoroutineLauncher;
import concurrency.DispatcherRegistry;
import concurrency.ScopeFactory;
import concurrency.SearchJob;

import digitalink.InkStroke;
import digitalink.RecognitionModel;
import digitalink.RecognizerOptions;

import dispatch.MainDispatcherProvider;

import errors.ErrorLogger;

import flows.StateHolder;

import inkrecognition.InkRecognizer;
import inkrecognition.InkRecognizerFactory;

import inputconnection.EditorConnection;

import java.util.concurrent.Executor;

import keyboardutil.AccessibilityUtils;

import logging.Logger;

import mlkitcore.SdkContext;

import scheduling.DefaultDispatcher;

import settings.KeyboardSettings;

import text.StringExtensions;

/**
 * Drives the handwriting panel. It starts the model download and switches between the download,
 * loading and error views. binding must be set before any method that touches views, or
 * throwUninitializedProperty throws.
 */
public final class HandwritingController {
    public HandwritingBinding binding;
    public final KeyboardService host;
    public RecognitionHandler recognitionHandler;
    public float startX;
    public float startY;
    public View loadingView;
    public InkStroke.Builder strokeBuilder;
    public View progressView;
    public boolean enabled = true;

    public HandwritingController(KeyboardService keyboardService) {
        this.host = keyboardService;
        this.startX = -1.0f;
        this.startY = -1.0f;
    }

    /**
     * Cancels the progress animation before hiding the layout, so the animation does not keep
     * running out of sight.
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
     * Resets to a neutral state by hiding loading, download and all three error layouts and
     * restoring the loading text. Callers then make exactly one layout visible.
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
     * Stops any running animation, then jumps straight to the end (progress 1.0).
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

    public final void startHandwriting() {
        DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // Both listener callbacks cancel this job. It therefore runs only until the download fails
        // or the model is ready.
        SearchJob loadJob = CoroutineLauncher.launch(ScopeFactory.createScope(MainDispatcherProvider.dispatcher), null, null, new HandwritingLoadTask(this, null), 3);
        // Creates the shared manager once, using the application context.
        if (HandwritingModelManager.instance == null) {
            HandwritingModelManager.instance = new HandwritingModelManager(AppModule.getAppContext());
        }
        HandwritingModelManager handwritingModelManager = HandwritingModelManager.instance;
        handwritingModelManager.getClass();
        // The download view is shown only when the model is not ready yet.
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
        handwritingModelManager.listener = new HandwritingModelManager.Listener() {
            @Override
            public final void onDownloadFailed(HandwritingModelManager.DownloadStatus status) {
                status.getClass();
                loadJob.cancel(null);
                // The status ordinal picks the view: 0 shows the internet error, 1 the storage
                // error, and any other value the generic error. Reordering DownloadStatus changes
                // which view appears.
                int ordinal = status.ordinal();
                HandwritingController controller = HandwritingController.this;
                switch (ordinal) {
                    case 0: {
                        // showLoadingState hides every other layout first, so only one error view
                        // is visible.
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
                StateHolder state = KeyboardSettings.STATE;
                // With skipProgressAnimation set, progress jumps to complete instead of the
                // animation playing.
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
        };
        // The recognizer is built only once. Later calls reuse it and only request the download
        // again.
        if (handwritingModelManager.modelManager == null) {
            SdkContext.initializeIfNeeded(handwritingModelManager.context);
            RecognitionModel model = HandwritingModelManager.findMalayalamModel();
            RecognizerOptions recognitionOptions = new RecognizerOptions(model);
            InkRecognizerFactory service = SdkContext.getInstance().get(InkRecognizerFactory.class);
            service.getClass();
            handwritingModelManager.modelManager = new InkRecognizer(
                    (DigitalInkRecognizerJni) service.jniFactory.create(recognitionOptions.model),
                    recognitionOptions,
                    (Executor) service.executorHolder.provider.get());
        }
        handwritingModelManager.downloadModel();
    }

    public static final class TypedWordChecker {
        // TRUE for a native word, FALSE for an English word, null otherwise; only words at a word boundary are counted.
        public static Boolean classifyTypedWord(String str, EditorConnection editor) {
            boolean atWordBoundary;
            str.getClass();
            editor.getClass();
            // An empty word is never at a boundary, so it returns null.
            if (str.length() == 0) {
                atWordBoundary = false;
            } else {
                // Reads one character more than the word, so the character just before the word
                // can be checked. For example, with str "cat " (4) and text "xcat " (5), the
                // prefix is "x", which is not a boundary. If only "cat " exists, the prefix is
                // empty and counts as the start.
                String before = editor.getTextBeforeCursor(str.length() + 1);
                int length = str.length();
                if (length < 0) {
                    PremiumFeedbackCallback.throwIllegalArgument(l8_2.f("Requested character count ", length, " is less than zero."));
                    return null;
                }
                // Clamped at 0 when fewer characters precede the cursor than the word needs.
                int length2 = before.length() - length;
                if (length2 < 0) {
                    length2 = 0;
                }
                if (length2 < 0) {
                    PremiumFeedbackCallback.throwIllegalArgument(l8_2.f("Requested character count ", length2, " is less than zero."));
                    return null;
                }
                int length3 = before.length();
                CharSequence subSequence = before.subSequence(0, length2 <= length3 ? length2 : length3);
                Character lastBefore = StringExtensions.lastCharOrNull(subSequence);
                boolean precededBySpace = lastBefore != null && lastBefore.charValue() == ' ';
                boolean atStart = subSequence.length() == 0;
                Character lastTyped = StringExtensions.lastCharOrNull(str);
                // A word ending in a space also counts as being at a boundary.
                atWordBoundary = lastTyped != null && lastTyped.charValue() == ' ';
                if (precededBySpace || atStart) {
                    atWordBoundary = true;
                }
            }
            if (atWordBoundary) {
                // The true count is checked first. A word it counts is classed as native even if
                // the false count is also positive.
                if (AccessibilityUtils.countCharacters(str, true) > 0) {
                    HandwritingStats nativeStats = HandwritingStats.Companion.getInstance();
                    // Counting and logging happen only when stats are enabled; the classification
                    // is returned either way.
                    if (HandwritingStats.isEnabled()) {
                        int i2 = nativeStats.nativeWordCount + 1;
                        nativeStats.nativeWordCount = i2;
                        Logger.INSTANCE.log("Handwriting native word typed. Current count: %s", i2);
                    }
                    return Boolean.TRUE;
                } else if (AccessibilityUtils.countCharacters(str, false) > 0) {
                    HandwritingStats englishStats = HandwritingStats.Companion.getInstance();
                    if (HandwritingStats.isEnabled()) {
                        int i3 = englishStats.englishWordCount + 1;
                        englishStats.englishWordCount = i3;
                        Logger.INSTANCE.log("Handwriting English word typed. Current count: %s", i3);
                    }
                    return Boolean.FALSE;
                }
            }
            return null;
        }
    }
}
