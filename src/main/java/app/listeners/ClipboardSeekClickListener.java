/*
 * Click listener that switches on kind. Kind 0 asks the binder's clipboard view to edit the
 * payload clip, passing extractionEnabled. Any other value resets a stepped seek bar setting to
 * its default progress and then passes the setting's name to the payload callback.
 */
package app.listeners;

import android.view.View;

import com.ixtebex.settings.ui.SettingsItemSteppedSeekBarView;

import id.ClipItem;

import kotlin.jvm.functions.Function1;

public final class ClipboardSeekClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;
  public final Object payload;

  public ClipboardSeekClickListener(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((ClipItemBinder) target).actions.clipboardView.editClip(
            (ClipItem) payload, ((ClipItemBinder) target).actions.extractionEnabled);
        break;
      default:
        ((SettingsItemSteppedSeekBarView) target).setProgress(
            ((SettingsItemSteppedSeekBarView) target).getDefaultProgress());
        ((Function1) payload).invoke(
            ((SettingsItemSteppedSeekBarView) target).getSettingsName());
    }
  }
}
