/*
 * Kotlin Function0 that dispatches on a kind code. Kind 0 dismisses the keyboard auto-switch
 * report dialog through the service's dialog manager, kind 1 builds a JSONObject from the event
 * params and returns its text, kind 2 runs a Callable, and any other kind describes an element
 * descriptor from its elements. Any Throwable from a branch is passed through rethrowUnchecked, so
 * checked exceptions such as those from Callable.call reach the caller unwrapped.
 */
package actions;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import kotlin.Unit;

import descriptors.ElementDescriptor;

import dialogs.DialogType;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import eventparams.EventParams;

import serialization.DescriptorFunctions;

public final class DelegatingCallable implements Function0<Object> {
  public final int kind;
  public final Object payload;

  public DelegatingCallable(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    try {
      switch (this.kind) {
        case 0:
          DeshSoftKeyboard ixteBexService = (DeshSoftKeyboard) this.payload;
          ixteBexService.dialogManager.dismiss(DialogType.KeyboardAutoSwitchReportDialog);
          return Unit.INSTANCE;
        case 1:
          EventParams provider = (EventParams) this.payload;
          return new JSONObject(provider).toString();
        case 2:
          Callable callable = (Callable) this.payload;
          return callable.call();
        default:
          ElementDescriptor descriptor = (ElementDescriptor) this.payload;
          return DescriptorFunctions.describe(descriptor, descriptor.elements);
      }
    } catch (Throwable thrown) {
      // rethrowUnchecked always throws the same object, keeping its type and stack trace; the
      // outer throw only lets the compiler see that this branch ends.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows checked exceptions from the callable unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
