package app.handwriting;

import android.os.Handler;
import android.os.Message;

import app.module.AppModule;

import asynctasks.TaskImpl;
import asynctasks.TaskResults;
import asynctasks.TaskSource;

import licenses.HandwritingCallback;

import cancellation.CancelSignal;

import collections.CollectionUtils;

import com.google.android.gms.internal.mlkit_vision_digital_ink.c2_2;
import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni;

import crash.CrashReporter;
import crash.DefaultCrashReporter;

import digitalink.InkData;
import digitalink.InputContext;
import digitalink.WritingRegion;

import hashing.HashUtils;

import inkrecognition.InkRecognizer;
import inkrecognition.RecognizeTask;

import inkresults.RecognitionResult;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import keyboardutil.RequestExecutor;

import lambdas.LazyInitializer;

import mlkitcore.GuardedExecutor;
import mlkitcore.GuardedTaskRunnable;

import posting.DispatchRunnable;

import preconditions.Checks;

import runtime.LazyValue;

/**
 * Runs recognition on the handler's thread and posts results to the main thread. Only messages
 * with what == 0 do work; all others are consumed and ignored.
 */
public final class RecognitionHandler implements Handler.Callback {
    public HandwritingJob pendingJob;
    public final LazyValue handler;
    public final HandwritingModelManager recognizer;

    public RecognitionHandler(HandwritingModelManager hmm) {
        hmm.getClass();
        this.recognizer = hmm;
        // The handler is created on first use.
        LazyInitializer initializer = new LazyInitializer(1, this);
        handler = new LazyValue<>(initializer);
    }

    /**
     * Removes every queued message and marks pendingJob cancelled. A recognition already inside
     * handleMessage is not interrupted.
     */
    public final void cancelPendingJobs() {
        ((Handler) handler.getValue()).removeCallbacksAndMessages(null);
        HandwritingJob handwritingJob = this.pendingJob;
        if (handwritingJob != null) {
            handwritingJob.cancelled = true;
        }
    }

    // Runs recognition for the job and posts the candidate texts to the main thread.
    @Override
    public final boolean handleMessage(Message msg) {
        msg.getClass();
        if (msg.what == 0) {
            Object obj = msg.obj;
            obj.getClass();
            HandwritingJob handwritingJob = (HandwritingJob) obj;
            InkRecognizer inkRecognizer = this.recognizer.modelManager;
            // A null recognizer is reported to crash reporting and the message is dropped, so no
            // result is posted.
            if (inkRecognizer == null) {
                CrashReporter crashlytics = AppModule.getFirebaseCrashlytics();
                Exception e = new Exception("Recognize called when recognizer was null");
                ((DefaultCrashReporter) crashlytics).recordException(e);
            } else {
                String committedText = handwritingJob.committedText;
                WritingRegion writingArea = handwritingJob.writingArea;
                InputContext inputContext = new InputContext(committedText, writingArea);
                InkData ink = handwritingJob.ink;
                DigitalInkRecognizerJni jni = (DigitalInkRecognizerJni) inkRecognizer.jniRef.get();
                Checks.checkStateWithMessage("Recognizer has been closed", jni != null);
                RecognizeTask recognizeTask = new RecognizeTask(inkRecognizer, jni, ink, inputContext);
                Executor executor = inkRecognizer.executor;
                CancelSignal cancelSignal = (CancelSignal) inkRecognizer.cancellationSource.token;
                Checks.checkState(jni.b_4.get() > 0);
                TaskImpl task;
                // If the cancellation token has already fired, a cancelled task is used instead of
                // submitting work.
                if (((TaskImpl) cancelSignal.task).isComplete()) {
                    task = new TaskImpl<>();
                    task.cancel();
                } else {
                    c2_2 c2_ = new c2_2();
                    TaskSource taskSource = new TaskSource<>((CancelSignal) c2_.x);
                    GuardedExecutor guardedExecutor = new GuardedExecutor(executor, cancelSignal, c2_, taskSource);
                    jni.a.submit(new GuardedTaskRunnable(jni, cancelSignal, c2_, recognizeTask, taskSource), guardedExecutor);
                    task = taskSource.task;
                }
                // Waits on this thread for the task to finish. The results are then handed to the
                // main thread by post.
                Iterable candidates = ((RecognitionResult) TaskResults.await(task)).candidates;
                candidates.getClass();
                // The initial capacity is the candidate count when it is known, otherwise 10.
                ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(candidates, 10));
                for (RecognitionCandidate candidate : (Iterable<RecognitionCandidate>) candidates) {
                    list.add(candidate.a);
                }
                DispatchRunnable resultRunnable = new DispatchRunnable(handwritingJob, list, 1);
                RequestExecutor.mainHandler.post(resultRunnable);
            }
        }
        return true;
    }

    /**
     * equals and hashCode use ink, committedText, writingArea and onSuccess but not cancelled. A
     * cancelled job therefore equals an uncancelled one with the same data.
     */
    public static final class HandwritingJob {
        public boolean cancelled;
        public final String committedText;
        public final InkData ink;
        public final HandwritingCallback onSuccess;
        public final WritingRegion writingArea;

        /**
         * All four arguments must be non-null, or equals and hashCode throw.
         */
        public HandwritingJob(InkData inkData, String str, WritingRegion writingRegion, HandwritingCallback onSuccess) {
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
            return this.onSuccess.hashCode()
                    + ((this.writingArea.hashCode()
                            + HashUtils.combine(this.ink.hashCode() * 31, this.committedText, 31)) * 31);
        }

        @Override
        public final String toString() {
            return "HandwritingJob(ink=" + this.ink + ", committedTextBeforeCursor=" + this.committedText + ", writingArea="
                    + this.writingArea + ", onSuccess=" + this.onSuccess + ")";
        }
    }
}
