/*
 * Suspendable block, run with a TaskScope, that refreshes the keyboard on the sticker import
 * screen's keyboard input field. invoke creates a fresh instance bound to the given continuation
 * and runs its single step at once. runStep checks the incoming result for failure, then refreshes
 * the keyboard and returns EmptyResult without suspending. A null binding goes to
 * ErrorLogger.throwUninitialized.
 */
package app.stickers;

import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import async.Resumable;

import asyncbase.DebugInfo;

import asyncbase.SuspendBlock;

import asyncscope.TaskScope;

import asyncstate.SuspendMarker;

import bindings.StickerImportBinding;

import core.EmptyResult;

import core.Results;

import functions.BiCallback;

import runtime.ErrorLogger;

import utils.AccessibilityUtils;

@DebugInfo(c = "com.ixtebex.stickers.types.importedstickers.ImportStickerActivity$refreshKeyboard$2",
  f = "ImportStickerActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RefreshKeyboardSuspendLambda extends SuspendBlock implements BiCallback {
  public final ImportStickerActivity activity;

  public RefreshKeyboardSuspendLambda(ImportStickerActivity importStickerActivity,
                               Resumable<? super RefreshKeyboardSuspendLambda> continuation) {
    // The 2 matches the two arguments that invoke takes, the scope and the continuation.
    super(2, (Resumable) continuation);
    this.activity = importStickerActivity;
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    TaskScope scope = (TaskScope) value;
    return
      ((RefreshKeyboardSuspendLambda) create((Resumable) continuation, scope)).runStep(EmptyResult.INSTANCE);
  }

  @Override
  public final Resumable create(Resumable continuation, Object obj) {
    // The new instance shares only the activity with this one. The scope argument is not kept.
    return new RefreshKeyboardSuspendLambda(this.activity, continuation);
  }

  @Override
  public final Object runStep(Object obj) {
    SuspendMarker marker =
        SuspendMarker.COROUTINE_SUSPENDED;
    // The incoming result is checked for failure before the binding is touched.
    Results.checkFailure(obj);
    ImportStickerActivity activity = this.activity;
    StickerImportBinding binding = activity.binding;
    if (binding == null) {
      ErrorLogger.throwUninitialized("binding");
      throw null;
    }
    AccessibilityUtils.refreshKeyboard(activity, binding.keyboardInput);
    return EmptyResult.INSTANCE;
  }
}
