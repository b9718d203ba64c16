package listeners;

import app.ui.controllers.FieldTooltipController;

/** The field tooltip's close button: hides the tooltip. */
public final class CloseListener implements common.CloseListener {
    public final FieldTooltipController controller;

    public CloseListener(FieldTooltipController controller) {
        this.controller = controller;
    }

    @Override
    public void onClose() {
        controller.hide();
    }
}
