/*
 * Handles clicks for two unrelated targets, selected by an integer. Case 0 handles a tap on a
 * cricket score banner. A banner without a message source opens its details. Otherwise quick
 * messages are loaded, and depending on the banner's click action the first one is sent directly
 * or a normal or fullscreen dialog is shown. Any other value navigates from the settings screen to
 * the about screen.
 */
package qualaria.banner;

import android.view.View;

import app.settings2.NavigationHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.livecricketscore.CricketScoreBannerView;
import com.ixtebex.livecricketscore.CricketScoreViewController;
import com.ixtebex.media.senders.MediaSender;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import kotlinx.coroutines.Job;

import java.util.Iterator;
import java.util.List;

import messagedialog.QuickMessageDialog;
import quickmessage.QuickMessage;

public final class BannerClickListener implements View.OnClickListener {

  /**
   * 0 means target is a CricketScoreBannerView; any other value means it is a
   * SettingsHomeFragment. A mismatched target fails with ClassCastException.
   */
  public final int switchingField;
  public final Object target;

  public BannerClickListener(int switchingField, Object target) {
    this.switchingField = switchingField;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (switchingField) {
      case 0:
        CricketScoreBannerView bannerView = (CricketScoreBannerView) target;
        BannerItem bannerItem = bannerView.bannerItem;
        if (bannerItem == null) {
          return;
        }
        BannerDetails bannerDetails = bannerItem.getDetails();
        if (bannerDetails == null) {
          return;
        }
        CricketScoreViewController viewController = bannerView.viewController;
        // An uninitialized controller ends in an exception; the throw after it is never reached.
        if (viewController == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewController");
          throw null;
        }
        String entryPoint = viewController.entryPoint;
        // Without an entry point, the click is ignored completely, not even opening the details.
        if (entryPoint == null) {
          return;
        }

        if (bannerDetails.getMessageSource() == null) {
          viewController.openBannerDetails(bannerDetails);
          return;
        }

        MediaSender mediaSender = viewController.mediaSender;
        if (mediaSender != null) {
          Job sendTask = mediaSender.sendJob;
          // A click while the previous send job is still active is ignored, so messages are not
          // loaded or sent twice.
          if (sendTask != null && sendTask.isActive()) return;
        }

        Object result;
        // Any exception from load becomes a Result.Failure, which maps to null below. A failed
        // load therefore falls back to the banner details just as an empty list does.
        try {
          result =
              QuickMessage.Companion.load(bannerDetails.getMessageSource(), entryPoint, true, true);
        } catch (Throwable t) {
          result = new Result.Failure(t);
        }
        List<QuickMessage.Item> messages = (List<QuickMessage.Item>) (result instanceof Result.Failure ? null : result);

        if (messages == null || messages.isEmpty()) {
          // No quick messages to show; fall back to the banner details.
          viewController.openBannerDetails(bannerDetails);
          return;
        }
        CricketScoreViewController.ClickAction clickAction;
        String string = bannerDetails.getClickAction();
        Iterator<CricketScoreViewController.ClickAction> iterator =
            CricketScoreViewController.ClickAction.getEntries().iterator();
        // Linear search for the ClickAction whose string equals the banner's click action. An
        // unrecognized string matches nothing and defaults to NORMAL_DIALOG.
        while (true) {
          if (!iterator.hasNext()) {
            clickAction = null;
            break;
          }
          clickAction = iterator.next();
          if (Intrinsics.areEqual(clickAction.getString(), string)) {
            break;
          }
        }
        clickAction =
            (clickAction == null) ? CricketScoreViewController.ClickAction.NORMAL_DIALOG : clickAction;

        QuickMessage.Companion.DisplayMode displayMode;
        switch (clickAction) {
          case DIRECT_SEND_FIRST:
            // Sends the first loaded message at index 0 with a no-op completion, and shows no
            // dialog.
            viewController.sendMessage(CollectionsKt.first(messages), 0, () -> Unit.INSTANCE);
            return;
          case NORMAL_DIALOG:
            displayMode = QuickMessage.Companion.DisplayMode.NORMAL;
            break;
          case FULLSCREEN_DIALOG:
            displayMode = QuickMessage.Companion.DisplayMode.FULLSCREEN;
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
        LazyView lazyView = viewController.view;
        if (lazyView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }
        // The dialog gets the keyboard service, the lazily inflated view, the loaded messages, the
        // entry point, the chosen display mode and a ScreenController wrapping the view
        // controller.
        QuickMessageDialog.Companion.show(
            viewController.keyboardService, lazyView, messages, entryPoint, displayMode, new ScreenController(viewController));
        return;
      default:
        // Passes the settings fragment's destination id and the action to the about screen to
        // NavigationHelper.
        NavigationHelper.navigateIfCurrent(
            NavHostFragment.findNavController((SettingsHomeFragment) this.target),
            R.id.settingsFragment,
            R.id.action_settingsFragment_to_aboutActivity,
            null);
        return;
    }
  }
}
