/*
 * Supplies a deferred result whose work depends on kind. Kind 0 turns the captured map into a JSON
 * string, which is how ActionClickListener produces the feedback body. Any other kind takes a
 * CricketScoreViewController, clears share-loading on its banner stack, records a
 * QuickMessageDialog as opened and returns Unit.
 */
package app.feedback2;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.feedback.FeedbackActivity;
import com.ixtebex.livecricketscore.CricketScoreViewController;
import com.ixtebex.livecricketscore.CricketScoreBannerStackView;

import dialogs.DialogType;

import java.util.Map;

import org.json.JSONObject;

public final class DeferredAction implements nu.a_2 {
  public final int kind;
  public final Object payload;

  public DeferredAction(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object a() {
    int i = kind;
    Object state = payload;
    switch (i) {
      case 0:
        Map responseParams = (Map) state;
        int i2 = FeedbackActivity.classMarker;
        return new JSONObject(responseParams).toString();
      default:
        CricketScoreViewController state2 = (CricketScoreViewController) state;
        LazyView owner = state2.view;
        if (owner == null) {
          checks.ErrorLogger.throwUninitialized("view");
          throw null;
        }
        CricketScoreBannerStackView it = owner.getInflatedView(CricketScoreBannerStackView.class);
        // The banner may not have been inflated yet; in that case only the loading reset is
        // skipped.
        if (it != null) {
          it.setShareLoading(false);
        }
        state2.keyboardService.dialogManager.onDialogOpened(DialogType.QuickMessageDialog);
        return kotlin.Unit.INSTANCE;
    }
  }
}
