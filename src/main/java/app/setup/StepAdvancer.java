/*
 * On close, runs the ServiceHolder handler for the current step, enable or choose, reached through
 * the callback's outer holder; intro, customize or a null step do nothing.
 */
package app.setup;

import app.core.CloseListener;

public final class StepAdvancer implements CloseListener {

    public final ServiceHolder.StepCallback owner;

    public StepAdvancer(ServiceHolder.StepCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onClose() {
        ServiceHolder serviceHolder = this.owner.outer;
        SetupStep setupStep = serviceHolder.currentStep;
        SetupStep enableStep = SetupStep.ENABLE;
        if (setupStep == enableStep) {
            serviceHolder.handleEnableStep();
        } else if (setupStep == SetupStep.CHOOSE) {
            serviceHolder.handleChooseStep();
        }
    }
}
