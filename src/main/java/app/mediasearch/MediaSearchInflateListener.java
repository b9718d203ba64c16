/*
 * Binds the inflated search bar by looking up each required child in turn and failing with the
 * first missing one's resource name. It then assembles the combined binding and stores it on the
 * controller. The same binding and results RecyclerView are then handed to the host's GIF, sticker
 * and emoji panels. Each panel gets its own adapter, built from click references to its own
 * methods, and its own layout manager. The GIF and sticker panels also get an item height, while
 * the emoji panel gets a span count and a results height.
 */
package app.mediasearch;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.receivers.JsonReceiver;

import app.ui.MediaSearchViewBinding;
import app.ui.ErrorLayoutBinding;
import app.ui.SearchBinding;

import com.clusterdev.malayalamkeyboard.R;

import java.util.ArrayList;

import app.requests.Result;

import org.json.JSONObject;

import app.gifsearch.GifContentClickReference;
import app.gifsearch.GifSearchPanel;
import app.gifsearch.GifShowMoreReference;
import app.gifsearch.ThemeAdapter;

import views.InflateListener;
import utils.ScreenUtils;

import app.callbacks.Callback;
import app.callbacks.Failure;

import app.intents.IntentDispatcher;

import app.lornelio.LorneLioController;
import app.lornelio.LorneLioResultsAdapter;

import app.stickersearch.StickerContentClickReference;
import app.stickersearch.StickerResultsAdapter;
import app.stickersearch.StickerSearchPanel;
import app.stickersearch.StickerShowMoreReference;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import app.clicklisteners.ControllerClickListener;
import app.emojidata.EmojiCatalog;
import app.emojilisteners.EmojiResultListener;
import app.emojisettings.EmojiSettings;
import errors.BindingErrors;

import utils.ViewUtils;

/**
 * One class serves three callbacks, and target is cast differently in each. It is a
 * MediaSearchController in onInflated (which builds the search bar's binding and wires the host's
 * search panels to it), an Intent in onFailure and a JsonReceiver in onSuccess. Any other type
 * throws ClassCastException.
 */
public final class MediaSearchInflateListener
    implements InflateListener, Result.SuccessListener, Callback {
  public final Object target;

  @Override // views.InflateListener
  public void onInflated(View view) {
    MediaSearchController controller = (MediaSearchController) this.target;
    // id always holds the last id looked up, so the failure message at the end names the first
    // missing view; if cvSearchResult is absent, id is cvSearchResult when the lookups stop.
    int id = R.id.biMediaSearch;
    AppCompatImageView mediaSearchButton =
        (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.biMediaSearch);
    if (mediaSearchButton != null) {
      id = R.id.cvSearchResult;
      CardView searchResultCard = (CardView) ViewBindings.findChildViewById(view, R.id.cvSearchResult);
      if (searchResultCard != null) {
        id = R.id.flSearchView;
        // flSearchView is only checked for presence and is not kept in the binding.
        if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.flSearchView) != null) {
          id = R.id.llError;
          View errorView = ViewBindings.findChildViewById(view, R.id.llError);
          if (errorView != null) {
            ErrorLayoutBinding errorBinding = ErrorLayoutBinding.bind(errorView);
            id = R.id.rvSearchResults;
            RecyclerView searchResults =
                (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSearchResults);
            if (searchResults != null) {
              id = R.id.searchView;
              View searchView = ViewBindings.findChildViewById(view, R.id.searchView);
              if (searchView != null) {
                SearchBinding searchBinding = SearchBinding.bind(searchView);
                // The inflated root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                controller.binding =
                    new MediaSearchViewBinding(
                        layout, mediaSearchButton, searchResultCard, errorBinding, searchResults,
                        searchBinding);

                DeshSoftKeyboard host = controller.host;

                // Setup listeners
                ViewUtils.setClickListener(
                    mediaSearchButton,
                    new SearchClickListener(0, controller));
                ViewUtils.setClickListener(
                    controller.binding.searchView.clearIcon,
                    new ControllerClickListener(1, controller));
                // The error area's action view is hidden once here, and showState never changes
                // it.
                controller.binding.llError.actionView.setVisibility(View.GONE);

                // setup gif panel
                GifSearchPanel gifSearchPanel = host.gifSearchPanel;
                MediaSearchViewBinding mediaSearchViewBinding = controller.binding;
                gifSearchPanel.getClass();
                gifSearchPanel.binding = mediaSearchViewBinding;
                // All three panels share this one RecyclerView.
                gifSearchPanel.rvResults = mediaSearchViewBinding.rvSearchResults;
                // The first number matches the parameter count in the method descriptor: 0 for
                // onShowMoreClick()V and 2 for onClickContent, which takes an object and an int.
                GifShowMoreReference showMoreReference =
                    new GifShowMoreReference(
                        0,
                        gifSearchPanel,
                        GifSearchPanel.class,
                        "onShowMoreClick",
                        "onShowMoreClick()V",
                        0);
                GifContentClickReference contentClickReference =
                    new GifContentClickReference(
                        2,
                        gifSearchPanel,
                        GifSearchPanel.class,
                        "onClickContent",
                        "onClickContent(Lcom/ixtebex/gifs/gifex/model/ImageObject;I)Z",
                        0);
                gifSearchPanel.resultsAdapter = new ThemeAdapter(showMoreReference, contentClickReference);
                DeshSoftKeyboard context = gifSearchPanel.searchHost;
                // Orientation 0 is horizontal and the layout is not reversed, so results scroll
                // sideways in one row.
                gifSearchPanel.layoutManager = new LinearLayoutManager(context, 0, false);
                // The item height comes from a resource dimension.
                gifSearchPanel.itemHeight =
                    mediaSearchViewBinding.root.getContext().getResources().getDimensionPixelSize(R.dimen.media_search_result_item_height);

                // setup Sticker panel
                StickerSearchPanel stickerSearchPanel = host.stickerSearchPanel;
                MediaSearchViewBinding viewBinding = controller.binding;
                stickerSearchPanel.getClass();
                stickerSearchPanel.binding = viewBinding;
                stickerSearchPanel.rvResults = viewBinding.rvSearchResults;
                StickerShowMoreReference showMoreReference2 =
                    new StickerShowMoreReference(
                        0,
                        stickerSearchPanel,
                        StickerSearchPanel.class,
                        "onShowMoreClick",
                        "onShowMoreClick()V",
                        0);
                StickerContentClickReference contentClickReference2 =
                    new StickerContentClickReference(
                        2,
                        stickerSearchPanel,
                        StickerSearchPanel.class,
                        "onClickContent",
                        "onClickContent(Lcom/ixtebex/stickers/types/networksticker/NetworkSticker;I)Z",
                        0);
                stickerSearchPanel.resultsAdapter =
                    new StickerResultsAdapter(showMoreReference2, contentClickReference2);
                DeshSoftKeyboard context2 = stickerSearchPanel.searchHost;
                stickerSearchPanel.layoutManager = new LinearLayoutManager(context2, 0, false);
                stickerSearchPanel.itemHeight =
                    viewBinding.root.getContext().getResources().getDimensionPixelSize(R.dimen.media_search_result_item_height);

                // Setup Emoji panel
                LorneLioController lorneLioController = host.lorneLioController;
                MediaSearchViewBinding viewBinding2 = controller.binding;
                lorneLioController.getClass();
                lorneLioController.binding = viewBinding2;
                lorneLioController.rvResults = viewBinding2.rvSearchResults;
                View rootView = viewBinding2.root;
                Resources res = rootView.getResources();
                // Column count per row is the screen width less padding plus margin on both sides,
                // divided by the item size with integer division. For example a 1080 px screen, 16
                // px padding, 8 px margin and 96 px items give (1080 − 48) / 96 = 10.
                int dimenSize = res.getDimensionPixelSize(R.dimen.emoji_search_result_item_height);
                int resultPaddingHorizontal =
                    res.getDimensionPixelSize(R.dimen.emoji_search_result_padding_horizontal) +
                        res.getDimensionPixelSize(R.dimen.emoji_search_result_margin_horizontal);
                int availableWidthMinusPadding =
                    ScreenUtils.getScreenWidth(rootView.getContext()) - resultPaddingHorizontal * 2;
                int availableWidthDivDimenSize = availableWidthMinusPadding / dimenSize;
                lorneLioController.lastSpanCount = availableWidthDivDimenSize;
                DeshSoftKeyboard listener = lorneLioController.searchHost;
                // A horizontal GridLayoutManager with span count 2 lays the emoji results out as
                // two rows that scroll sideways.
                lorneLioController.layoutManager = new GridLayoutManager(
                    listener, 2, 0, false);
                boolean isEmojiEnabled = EmojiCatalog.emojiEnabled;

                // The emoji list is loaded with the panel's host as the context.
                ArrayList emojisList = EmojiCatalog.Companion.loadEmojis(listener);
                EmojiResultListener resultListener =
                    new EmojiResultListener(lorneLioController);
                EmojiSettings emojiSettings = listener.emojiSettings;
                lorneLioController.resultsAdapter =
                    new LorneLioResultsAdapter(
                        emojisList, resultListener, emojiSettings);
                // The results height is a resource dimension.
                lorneLioController.twoRowResultsHeight =
                    res.getDimensionPixelSize(R.dimen.emoji_search_results_height);
                return;
              }
            }
          }
        }
      }
    }
    // Reached whenever any lookup above returns null.
    BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * The target's type is not checked here; each callback casts it when it runs.
   */
  public MediaSearchInflateListener(Object obj) {
    this.target = obj;
  }

  @Override // app.callbacks.Callback
  public void onFailure(Failure failure) {
    // The failure details are ignored; the stored Intent is dispatched.
    IntentDispatcher.dispatch((Intent) this.target);
  }

  /**
   * The response must be a JSONObject, otherwise the cast throws.
   */
  @Override // app.requests.Result.SuccessListener
  public void onSuccess(Object response) {
    ((JsonReceiver) this.target).receive((JSONObject) response);
  }
}
