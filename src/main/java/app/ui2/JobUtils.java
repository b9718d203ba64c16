/*
 * Holds a composable that renders an empty box with a modifier built from a modifier and a
 * callback. It also holds helpers that find the Job in a coroutine context to cancel it, check it
 * or attach a completion handler. Each context helper looks the Job up by its key and handles a
 * missing Job in its own way. The shared INSTANCE also serves as a config value source.
 */
package app.ui2;

import com.google.android.gms.internal.measurement.j5_2;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class JobUtils implements config.ValueSource {
    public static final JobUtils INSTANCE = new JobUtils();

    public static final void composeIcon(int i, ui.UiModifier modifier, functions.BooleanCallback booleanCallback, runtime.ComposeScope composeScope) {
        runtime.ComposeSession session = composeScope.startRestartGroup(-932836462);
        int dirty;
        // The modifier's bits, 4 for changed and 2 for unchanged, are computed only when the
        // caller left the mask-6 bits clear.
        if ((i & 6) == 0) {
            dirty = (session.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= session.changedInstance(booleanCallback) ? 32 : 16;
        }
        // The body runs when bit 0 is set or when either parameter's bits differ from the
        // unchanged pattern 18.
        if (session.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            layouts.EmptyBox.render(androidx.compose.ui.draw.a_2.a(modifier, booleanCallback), session);
        } else {
            session.skipToGroupEnd();
        }
        runtime.RestartScope restartScope = session.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps the caller's original flags, not the computed dirty mask.
            restartScope.updateBlock = new ComposeIconFunction(i, modifier, booleanCallback);
        }
    }

    public static coroutines.JobImpl emptyJob() {
        return new coroutines.JobImpl(null);
    }

    public static coroutines.Handle attachHandle(coroutines.StatusItemState job, coroutines.CompletionNode linkNode) {
        coroutines.Handle handle;
        // A SupportedJob registers the node directly. Any other job gets the node wrapped in a
        // CompletionAdapter, and the node decides whether it fires on cancelling.
        if (job instanceof coroutines.SupportedJob) {
            handle = ((coroutines.SupportedJob) job).registerHandler(true, linkNode);
        } else {
            handle = job.invokeOnCompletion(linkNode.isOnCancelling(), true, new coroutines.CompletionAdapter(linkNode));
        }
        return handle;
    }

    public static final void cancelJob(coroutinecontext.CoroutineCtx cc, CancellationException cancellationExc) {
        coroutines.StatusItemState job = cc.get(coroutines.StatusItemState.Key.INSTANCE);
        // If the context has no job, this does nothing.
        if (job != null) {
            job.cancel(cancellationExc);
        }
    }

    public static final void ensureActive(coroutinecontext.CoroutineCtx cc) {
        coroutines.StatusItemState job = cc.get(coroutines.StatusItemState.Key.INSTANCE);
        // A context without a job counts as active and passes the check.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final coroutines.StatusItemState requireJob(coroutinecontext.CoroutineCtx cc) {
        coroutines.StatusItemState job = cc.get(coroutines.StatusItemState.Key.INSTANCE);
        if (job != null) {
            return job;
        }
        // The message and the context go to this helper; if it returns normally, null is returned.
        androidx.datastore.preferences.protobuf.e_2.c("Current context doesn't contain Job in it: ", cc);
        return null;
    }

    public static final boolean isJobCancelledOrDone(coroutinecontext.CoroutineCtx cc) {
        coroutines.StatusItemState job = cc.get(coroutines.StatusItemState.Key.INSTANCE);
        if (job != null) {
            // Returns true when the context has no job or its job is active, and false only for an
            // inactive job.
            return job.isActive();
        }
        return true;
    }

    @Override
    public Object read() {
        List defaults = config.ValueDefaults.ENTRIES;
        return j5_2.y.get().B();
    }

}
