package common;

import android.view.View;

import app.ui.controllers.FieldTooltipController;

/** A click on the writing assistant's field tooltip: the tooltip goes and the assistant opens on the field's text. */
public final class TooltipAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TooltipAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FieldTooltipController controller = (FieldTooltipController) this.target;
        controller.hide();
        controller.service.writingAssistantController.open(null, null);
    }
}
