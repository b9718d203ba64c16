package posting;

import app.handwriting.HandwritingController;
import app.handwriting.RecognitionHandler;

import java.util.List;

/**
 * A task posted to the main thread, by kind. 1 hands a handwriting job's candidates (the argument)
 * to the job's controller, which hands them to the job's callback, unless the job was cancelled
 * meanwhile.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                RecognitionHandler.HandwritingJob job = (RecognitionHandler.HandwritingJob) target;
                if (!job.cancelled) {
                    ((HandwritingController) job.onSuccess.payload).onHandwritingResults((List<String>) argument);
                }
                return;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
