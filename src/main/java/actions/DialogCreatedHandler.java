/*
 * Turns an AlertDialog builder into a shown dialog, routes its dismissal back to the owning
 * service holder, and publishes the dialog event through a shared ObjectHolder.
 */
package actions;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvents;
import app.setup.ServiceHolder;

import core.Unit;

import dialogs.DialogEvent;

import dynamicevent.AnalyticsEvent;

import functions.BooleanCallback;

import runtime.ObjectHolder;

public final class DialogCreatedHandler implements BooleanCallback {
  public final ObjectHolder holder;
  public final ServiceHolder owner;

  public DialogCreatedHandler(ObjectHolder holder, ServiceHolder serviceHolder) {
    this.holder = holder;
    this.owner = serviceHolder;
  }

  @Override
  public final Object invoke(Object obj) {
    AlertDialog.Builder builder = (AlertDialog.Builder) obj;
    builder.getClass();
    Dialog dialog = builder.create();
    dialog.getClass();
    dialog.setOnDismissListener(new DialogDismissListener(this.owner));
    DialogEvent dialogEvent = new DialogEvent(dialog, null, false, null, null, 240);
    // The event is stored before show so that code sharing the holder, such as kind 0 of
    // CloseOrDimensionSupplier, can close this dialog later.
    this.holder.value = dialogEvent;
    dialogEvent.show();
    AnalyticsEvents.logEvent(AnalyticsEvent.KB_SWITCH_DIALOG_SHOWN_EC);
    return Unit.INSTANCE;
  }
}
