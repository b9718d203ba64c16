/*
 * Runs handwriting recognition with a debounce: recognize replaces any queued job and posts it,
 * with a delay, to a lazily created Handler. handleMessage runs ML Kit's DigitalInkRecognizer from
 * the shared ModelManager, waits for the result on the handler's thread and posts the candidate
 * texts to the main handler. cancelPendingJobs removes queued messages and sets the cancelled flag
 * on the last job. HandwritingJob is the value carried in each message: the ink, the text before
 * the cursor, the writing area and the callback for the results.
 */
package app.handwriting;

import android.os.Handler;
import android.os.Message;

import app.module.AppModule;

import app.crash.CrashReporter;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer;
import com.google.mlkit.vision.digitalink.Ink;
import com.google.mlkit.vision.digitalink.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.RecognitionContext;
import com.google.mlkit.vision.digitalink.RecognitionResult;
import com.google.mlkit.vision.digitalink.WritingArea;

import licenses.HandwritingCallback;

import kotlin.collections.CollectionsKt;

import hashing.HashHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import lambdas.LazyInitializer;

import posting.DispatchRunnable;

import runtime.LazyValue;

import utils.RequestExecutor;

public final class RecognitionHandler implements Handler.Callback {
    /**
     * The last job queued. It is kept so cancelPendingJobs can flag it, and it is not cleared
     * after it runs.
     */
    public HandwritingJob pendingJob;
    /**
     * Holds the Handler; getValue builds it on the first call, and start calls it early for that
     * reason.
     */
    public final LazyValue handler;
    /**
     * The recognizer client is read from its modelManager field at each message, so a client set
     * after construction is still used.
     */
    public final ModelManager recognizer;

    public RecognitionHandler(ModelManager hmm) {
        hmm.getClass();
        this.recognizer = hmm;
        // The handler is created on first use.
        LazyInitializer initializer = new LazyInitializer(1, this);
        handler = new LazyValue<>(initializer);
    }

    /** Starts the recognition thread, so the first word written waits for no set-up. */
    public final void start() {
        handler.getValue();
    }

    /**
     * Queues the job in place of any waiting one; it runs once delayMs pass without another
     * job or a cancel.
     */
    public final void recognize(HandwritingJob job, long delayMs) {
        // Cancelling first leaves at most one message queued, so in a burst of strokes only the
        // last job is recognized.
        cancelPendingJobs();
        this.pendingJob = job;
        Handler recognitionHandler = (Handler) handler.getValue();
        // Message code 0 is the only one handleMessage acts on; the job travels as the message's
        // obj.
        recognitionHandler.sendMessageDelayed(recognitionHandler.obtainMessage(0, job), delayMs);
    }

    public final void cancelPendingJobs() {
        ((Handler) handler.getValue()).removeCallbacksAndMessages(null);
        HandwritingJob handwritingJob = this.pendingJob;
        if (handwritingJob != null) {
            // Removing messages cannot reach a job that is already being recognized, so this flag
            // is the only mark left on it.
            handwritingJob.cancelled = true;
        }
    }

    // Runs recognition for the job and posts the candidate texts to the main thread.
    @Override
    public final boolean handleMessage(Message msg) {
        msg.getClass();
        // Other message codes do nothing but are still reported as handled by returning true.
        if (msg.what == 0) {
            Object obj = msg.obj;
            obj.getClass();
            HandwritingJob handwritingJob = (HandwritingJob) obj;
            DigitalInkRecognizer inkRecognizer = this.recognizer.modelManager;
            // With no recognizer client yet, the problem is recorded and nothing is posted, so no
            // candidates arrive for this word.
            if (inkRecognizer == null) {
                CrashReporter crashlytics = AppModule.getFirebaseCrashlytics();
                Exception e = new Exception("Recognize called when recognizer was null");
                crashlytics.recordException(e);
            } else {
                String committedText = handwritingJob.committedText;
                WritingArea writingArea = handwritingJob.writingArea;
                // The controller builds the committed text from at most 20 characters before the
                // cursor; it and the canvas size go to the recognizer as context.
                RecognitionContext inputContext = RecognitionContext.builder().setPreContext(committedText).setWritingArea(writingArea).build();
                Ink ink = handwritingJob.ink;
                // Waits on this thread for the task to finish. The results are then handed to the
                // main thread by post. A failed recognition (no model yet) is reported and gives
                // no candidates.
                Iterable<RecognitionCandidate> candidates;
                try {
                    candidates = Tasks.await(inkRecognizer.recognize(ink, inputContext)).getCandidates();
                } catch (ExecutionException | InterruptedException e) {
                    AppModule.getFirebaseCrashlytics().recordException(e);
                    candidates = new ArrayList<>();
                }
                candidates.getClass();
                // The list is presized to the candidate count when the result is a collection, and
                // to 10 otherwise.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(candidates, 10));
                for (RecognitionCandidate candidate : candidates) {
                    list.add(candidate.getText());
                }
                // Candidate texts keep the recognizer's order and are posted to the main handler
                // together with their job.
                DispatchRunnable resultRunnable = new DispatchRunnable(handwritingJob, list, 1);
                RequestExecutor.mainHandler.post(resultRunnable);
            }
        }
        return true;
    }

    /**
     * Its equality and hash use the ink, text, area and callback but not cancelled, which is its
     * only mutable field.
     */
    public static final class HandwritingJob {
        public boolean cancelled;
        public final String committedText;
        public final Ink ink;
        public final HandwritingCallback onSuccess;
        public final WritingArea writingArea;

        public HandwritingJob(Ink inkData, String str, WritingArea writingRegion, HandwritingCallback onSuccess) {
            this.ink = inkData;
            this.committedText = str;
            this.writingArea = writingRegion;
            this.onSuccess = onSuccess;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof HandwritingJob) {
                    HandwritingJob handwritingJob = (HandwritingJob) obj;
                    if (this.ink.equals(handwritingJob.ink)
                            && this.committedText.equals(handwritingJob.committedText)
                            && this.writingArea.equals(handwritingJob.writingArea)
                            && this.onSuccess.equals(handwritingJob.onSuccess)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the same four fields as equals, so equal jobs hash alike.
            return this.onSuccess.hashCode()
                    + ((this.writingArea.hashCode()
                            + HashHelper.combine(this.ink.hashCode() * 31, this.committedText, 31)) * 31);
        }

        @Override
        public final String toString() {
            return "HandwritingJob(ink=" + this.ink + ", committedTextBeforeCursor=" + this.committedText + ", writingArea="
                    + this.writingArea + ", onSuccess=" + this.onSuccess + ")";
        }
    }
}
