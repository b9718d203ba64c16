/*
 * Two-argument callback with two forms, chosen by the constructor used. The modifier form runs
 * VoiceMicSpeaking again and is what that composable hands to updateScope. The driver form
 * receives a set of modified objects and a snapshot. Under the driver's lock, and only while its
 * phase is not below Idle, it copies qualifying objects into pendingChanges and takes the driver's
 * continuation. It resumes that continuation with Unit after the lock is released.
 */
package app.ui.error;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.Set;

import runtime.RecomposeDriver;

import snapshots.StateObject;

import wrappers.WrappedSet;

public final class PhaseCallbackLambda implements Function2 {

    public final int arity;
    public final Object state;

    public PhaseCallbackLambda(Modifier modifier, int i) {
        this.arity = 0;
        this.state = modifier;
    }

	public PhaseCallbackLambda(RecomposeDriver driver) {
        this.arity = 1;
        this.state = driver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The composer comes in as the first argument, the changed flags are
                    // updateChangedFlags(1), and the stored modifier is passed back in.
                    VoiceMicSpeakingKt.VoiceMicSpeaking((Modifier) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    RecomposeDriver driver = (RecomposeDriver) this.state;
                    Set modified = (Set) obj;
                    Snapshot snapshot = (Snapshot) obj2;
                    Continuation<Unit> continuation = null;
                    synchronized (driver.lock) {
                        // When the phase compares below Idle, the modified set is dropped entirely
                        // and no continuation is taken.
                        if (driver.phaseFlow.getValue().compareTo(RecomposeDriver.Phase.Idle) >= 0) {
                            MutableScatterSet<Object> pendingChanges = driver.pendingChanges;
                            // A WrappedSet is read through the arrays of its backing ScatterSet,
                            // while any other Set is iterated normally; both paths apply the same
                            // filter.
                            if (modified instanceof WrappedSet) {
                                ScatterSet backing = ((WrappedSet) modified).backing;
                                Object[] elements = backing.elements;
                                long[] metadata = backing.metadata;
                                // Words 0 through metadata.length - 2 are visited, so the final
                                // word is never read. With fewer than two words the scan is
                                // skipped.
                                int length = metadata.length - 2;
                                if (length >= 0) {
                                    int i = 0;
                                    // Walk the packed metadata words; a byte below 0x80 marks an occupied slot.
                                    while (true) {
                                        long word = metadata[i];
                                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                            // i2 is 8 for every word before the last visited one
                                            // and 7 for that last word. For example, with length
                                            // 3, words 0 to 2 give 8 slots each and word 3 gives
                                            // 7.
                                            int i2 = 8 - ((~(i - length)) >>> 31);
                                            for (int i3 = 0; i3 < i2; i3++) {
                                                if ((255 & word) < 128) {
                                                    // Each word covers eight slots, so slot i3 of word i
                                                    // is element i * 8 + i3.
                                                    Object element = elements[(i << 3) + i3];
                                                    // Objects that are not StateObjects are always
                                                    // added; a StateObject is added only when
                                                    // isReadIn(1) returns true.
                                                    if (!(element instanceof StateObject) || ((StateObject) element).isReadIn(1)) {
                                                        pendingChanges.add(element);
                                                    }
                                                }
                                                word >>= 8;
                                            }
                                            // Only the last visited word gives an i2 below 8, so
                                            // this break and the one after it both end the scan at
                                            // that word.
                                            if (i2 != 8) {
                                                break;
                                            }
                                        }
                                        if (i == length) {
                                            break;
                                        }
                                        i++;
                                    }
                                }
                            } else {
                                for (Object element : modified) {
                                    if (!(element instanceof StateObject) || ((StateObject) element).isReadIn(1)) {
                                        pendingChanges.add(element);
                                    }
                                }
                            }
                            continuation = driver.takeContinuation();
                        }
                    }
                    // The continuation is resumed outside the synchronized block, so this thread
                    // has already released driver.lock when it resumes it.
                    if (continuation != null) {
                        Unit unit = Unit.INSTANCE;
                        continuation.resumeWith(unit);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
