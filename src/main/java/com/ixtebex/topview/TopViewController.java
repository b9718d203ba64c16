package com.ixtebex.topview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import topviewstate.PromotedIconState;

/**
 * Holds what the keyboard's top section shows and tells the section view when it changes. A new
 * controller is made for every bound input view.
 */
public final class TopViewController {
    public final Context context;
    public final StateTracker stateTracker = new StateTracker();
    public final ViewState viewState = new ViewState();
    public PromotedIconState promotedIconState = PromotedIconState.None.INSTANCE;
    /** Icon URL of the promoted item last asked for; set before its icon has loaded. */
    public String promotedIconUrl;

    public TopViewController(Context context) {
        this.context = context;
    }

    /** Hands the current state to the views bound to viewState. */
    public final void refresh() {
        this.viewState.promotedIconState = this.promotedIconState;
        this.viewState.notifyListeners();
    }

    /** Busy while the top section is in the middle of a change that must not be interrupted. */
    public static final class StateTracker {
        public int pendingChanges;

        public final boolean isBusy() {
            return this.pendingChanges > 0;
        }
    }

    public static final class ViewState {
        public PromotedIconState promotedIconState = PromotedIconState.None.INSTANCE;
        public final List<Runnable> listeners = new ArrayList<>();

        public final void notifyListeners() {
            for (Runnable listener : this.listeners) {
                listener.run();
            }
        }
    }
}
