/*
 * Handles a hint dismissal given two Booleans, whether playback had completed and whether to stay
 * silent, by logging one of two analytics events and then notifying the controller's setup
 * callbacks.
 */
package app.belsaren;

import app.analytics.AnalyticsEvents;

import core.Unit;

import dynamicevent.AnalyticsEvent;

import functions.BinaryFunction;

/** Adapter for lambda dismiss callbacks with two boolean arguments. */
public final class HintDismissCallback implements BinaryFunction {
    public final BelsaRenController controller;

    public HintDismissCallback(BelsaRenController belsaRenController) {
        this.controller = belsaRenController;
    }

    @Override
    public final Object invoke(Object completedArg, Object silentArg) {
        boolean completed = (Boolean) completedArg;
        // A silent dismissal skips only the logging; onHintDismissed below runs in every case.
        if (!(Boolean) silentArg) {
            if (completed) {
                AnalyticsEvents.logEvent(AnalyticsEvent.CHOOSE_HINT_DISMISSED_COMPLETED);
            } else {
                AnalyticsEvents.logEvent(AnalyticsEvent.CHOOSE_HINT_DISMISSED_PLAYING);
            }
        }
        this.controller.callbacks.onHintDismissed();
        return Unit.INSTANCE;
    }
}
