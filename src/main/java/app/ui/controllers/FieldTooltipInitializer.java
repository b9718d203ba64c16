/*
 * Wires up the writing assistant tooltip once it has been inflated: a click anywhere on the view
 * goes to a TooltipAction bound to the controller, and the close button gets a CloseListener on
 * that same controller.
 */
package app.ui.controllers;

import android.view.View;

import com.ixtebex.common.ui.TooltipView;
import com.ixtebex.writingassistant.WritingAssistantFieldTooltipView;

import common.TooltipAction;

import listeners.CloseListener;

import views.InflateListener;
import utils.ViewUtils;

public final class FieldTooltipInitializer implements InflateListener {

  public final FieldTooltipController controller;

  public FieldTooltipInitializer(FieldTooltipController controller) {
    this.controller = controller;
  }

  @Override
  public void onInflated(View view) {
    WritingAssistantFieldTooltipView tooltipView = (WritingAssistantFieldTooltipView) view;
    ViewUtils.setClickListener(tooltipView, new TooltipAction(1, controller));
    ((TooltipView) tooltipView.binding.tooltip).setCloseButtonListener(new CloseListener(controller));
  }
}
