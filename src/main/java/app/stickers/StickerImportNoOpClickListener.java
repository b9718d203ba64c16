/*
 * Click listener whose onClick ignores every click it receives.
 */
package app.stickers;

import android.view.View;

public final class StickerImportNoOpClickListener implements View.OnClickListener {

  // No op!
  @Override
  public final void onClick(View v) {}
}
