/*
 * Handles clicks for two kinds of target chosen by kind: 0 treats the target as a
 * MediaSearchController, and any other value treats it as a GifsScreen.
 */
package app.mediasearch;

import android.view.View;

import app.lornelio.LorneLioController;
import app.gifsearch.GifSearchPanel;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import app.stickersearch.StickerSearchPanel;

import com.ixtebex.gifs.ui.GifsScreen;

public final class SearchClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public SearchClickListener(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = this.kind;
    Object obj = this.target;
    switch (i) {
      case 0:
        MediaSearchController mediaSearchController = (MediaSearchController) obj;
        mediaSearchController.getClass();
        BaseSearchPanel<?> baseSearchPanel = mediaSearchController.searcher;
        DeshSoftKeyboard ixteBexService = mediaSearchController.host;
        ixteBexService.performHapticOnRoot();
        // After haptic feedback, each panel type sends its own key code to the host; with no open
        // panel or another type only the haptic feedback happens.
        if (baseSearchPanel instanceof LorneLioController) {
          ixteBexService.onCodeInput(-17, -1, -1, 0);
          return;
        } else if (baseSearchPanel instanceof GifSearchPanel) {
          ixteBexService.onCodeInput(-201, -1, -1, 0);
          return;
        } else {
          if (baseSearchPanel instanceof StickerSearchPanel) {
            ixteBexService.onCodeInput(-203, -1, -1, 0);
            return;
          }
          return;
        }
      default:
        // The cast throws ClassCastException if the target is not a GifsScreen; search is then
        // hidden.
        GifsScreen gifsScreen = (GifsScreen) obj;
        int screenId = GifsScreen.SCREEN_ID;
        gifsScreen.showSearch(false);
        return;
    }
  }
}
