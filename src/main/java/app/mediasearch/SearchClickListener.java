package app.mediasearch;

import android.view.View;

import app.lornelio.LorneLioController;
import app.gifsearch.GifSearchPanel;
import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import app.stickersearch.StickerSearchPanel;

/**
 * The search bar's media button (kind 0): target is the MediaSearchController. Kind 1 is the GIF
 * screen's close button: target is the GifsScreen, whose media page closes.
 */
public final class SearchClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public SearchClickListener(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    if (this.kind == 1) {
      ((GifsScreen) this.target).mediaPageListener.closeMediaPage();
      return;
    }
    MediaSearchController mediaSearchController = (MediaSearchController) this.target;
    mediaSearchController.getClass();
    BaseSearchPanel<?> baseSearchPanel = mediaSearchController.searcher;
    DeshSoftKeyboard ixteBexService = mediaSearchController.host;
    // Runs before the type checks, so it still happens when the searcher is null or matches no
    // panel and no key code is sent.
    ixteBexService.performHapticOnRoot();
    if (baseSearchPanel instanceof LorneLioController) {
      // Each panel type sends its own key code. The other three arguments are the same for
      // all.
      ixteBexService.onCodeInput(-203, -1, -1, 0);
      return;
    } else if (baseSearchPanel instanceof GifSearchPanel) {
      ixteBexService.onCodeInput(-201, -1, -1, 0);
      return;
    } else {
      if (baseSearchPanel instanceof StickerSearchPanel) {
        ixteBexService.onCodeInput(-17, -1, -1, 0);
        return;
      }
      return;
    }
  }
}
