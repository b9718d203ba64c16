/*
 * Binds the inflated media page layout into a MediaPageController. onInflated looks up each
 * required child in a fixed order, setting id to the view being sought before each lookup. If a
 * top-level lookup returns null, control falls through to one failure report naming that id. The
 * three placeholder rows report their own missing children and return. When every view is present
 * it builds MediaPageLayoutBinding and creates the BottomBarAnimator. It then registers inflate
 * listeners for the lazy GIF, sticker and emoji screens, refreshes the views and attaches
 * debounced tab click listeners and the backspace touch listener. onClose instead treats the
 * target as a Function0 and invokes it.
 */
package app.mediaui;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import checks.Preconditions;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.page.viewpager.EmojiScreen;
import com.ixtebex.gifs.ui.GifsScreen;
import com.example.android.softkeyboard.stickers.common.StickersScreen;

import app.home.StickerOrSubscriptionAction;

import common.CloseListener;
import kotlin.jvm.functions.Function0;
import media.MediaPageController;
import ui.GifPlaceholderBinding;
import app.ui.ImageRowBinding;
import ui.MediaPageLayoutBinding;
import ui.StickerPlaceholderBinding;
import uicommon.ClickDebouncer;
import views.InflateListener;

public final class MediaPageBinder implements InflateListener, CloseListener {
  public final Object target;

  public MediaPageBinder(Object target) {
    this.target = target;
  }

  /**
   * Casts the target to Function0; an instance built with a MediaPageController would throw
   * ClassCastException here, just as a Function0 target would in onInflated.
   */
  @Override
  public void onClose() {
    ((Function0<?>) target).invoke();
  }

  // Binds the inflated media page; reports the first missing view ID.
  @Override
  public void onInflated(View view) {
    MediaPageController owner = (MediaPageController) target;
    // Throws NullPointerException if no owner was given.
    owner.getClass();
    // id always names the view about to be looked up. For example, if holderMediaPage is missing,
    // id is R.id.holderMediaPage when control reaches the final report.
    int id = R.id.bottomBarContainer;
    LinearLayout bottomBarContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomBarContainer);
    if (bottomBarContainer != null) {
      id = R.id.emojiBackspaceContainer;
      LinearLayout emojiBackspaceContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.emojiBackspaceContainer);
      if (emojiBackspaceContainer != null) {
        id = R.id.gotoKeyboardContainer;
        FrameLayout gotoKeyboardContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.gotoKeyboardContainer);
        if (gotoKeyboardContainer != null) {
          id = R.id.holderMediaPage;
          // holderMediaPage, ivBackspace, ivKeyboard and mediaPageNavigationBar are checked for
          // presence only and are not passed to the binding.
          if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.holderMediaPage) != null) {
            id = R.id.ivBackspace;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBackspace) != null) {
              id = R.id.ivKeyboard;
              if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivKeyboard) != null) {
                id = R.id.ivPoweredByStickify;
                AppCompatImageView ivPoweredByStickify =
                        (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPoweredByStickify);
                if (ivPoweredByStickify != null) {
                  id = R.id.layoutEmojis;
                  LazyView layoutEmojis = (LazyView) ViewBindings.findChildViewById(view, R.id.layoutEmojis);
                  if (layoutEmojis != null) {
                    id = R.id.layoutGifs;
                    LazyView layoutGifs = (LazyView) ViewBindings.findChildViewById(view, R.id.layoutGifs);
                    if (layoutGifs != null) {
                      id = R.id.layoutPlaceholderEmoji;
                      // Placeholder children are looked up inside their placeholder rather than
                      // the page root, which is why all three rows can use the same ivLine id.
                      View placeholderEmoji = ViewBindings.findChildViewById(view, R.id.layoutPlaceholderEmoji);
                      if (placeholderEmoji != null) {
                        // childId names the child in the failure message for placeholder children.
                        int childId = R.id.ivEmoji;
                        AppCompatImageView ivEmoji =
                                (AppCompatImageView) ViewBindings.findChildViewById(placeholderEmoji, R.id.ivEmoji);
                        if (ivEmoji == null) {
                          // The return keeps the final report from also running, so each failure
                          // is reported only once.
                          Preconditions.fail("Missing required view with ID: "
                                  .concat(placeholderEmoji.getResources().getResourceName(childId)));
                          return;
                        }
                        childId = R.id.ivLine;
                        AppCompatImageView ivEmojiLine =
                                (AppCompatImageView) ViewBindings.findChildViewById(placeholderEmoji, R.id.ivLine);
                        if (ivEmojiLine == null) {
                          Preconditions.fail("Missing required view with ID: "
                                  .concat(placeholderEmoji.getResources().getResourceName(childId)));
                          return;
                        }
                        // The placeholder root is cast to LinearLayout; a different root type
                        // throws ClassCastException.
                        ImageRowBinding layoutPlaceholderEmojiBinding = new ImageRowBinding(
                                (LinearLayout) placeholderEmoji,
                                ivEmoji,
                                ivEmojiLine
                        );
                        id = R.id.layoutPlaceholderGif;
                        View placeholderGif = ViewBindings.findChildViewById(view, R.id.layoutPlaceholderGif);
                        if (placeholderGif != null) {
                          AppCompatImageView ivGif =
                                  (AppCompatImageView) ViewBindings.findChildViewById(placeholderGif, R.id.ivGif);
                          if (ivGif == null) {
                            // childId is set to ivGif only on this failure path; otherwise it
                            // keeps R.id.ivLine from the emoji row, which is the right name for
                            // the next check.
                            childId = R.id.ivGif;
                            Preconditions.fail("Missing required view with ID: "
                                    .concat(placeholderGif.getResources().getResourceName(childId)));
                            return;
                          }
                          AppCompatImageView ivGifLine =
                                  (AppCompatImageView) ViewBindings.findChildViewById(placeholderGif, R.id.ivLine);
                          if (ivGifLine == null) {
                            Preconditions.fail("Missing required view with ID: "
                                    .concat(placeholderGif.getResources().getResourceName(childId)));
                            return;
                          }
                          GifPlaceholderBinding layoutPlaceholderGifBinding = new GifPlaceholderBinding(
                                  (LinearLayout) placeholderGif,
                                  ivGif,
                                  ivGifLine
                          );
                          // The sticker row checks ivLine before its image, unlike the other two
                          // rows. Its ivLine message relies on childId still holding R.id.ivLine.
                          id = R.id.layoutPlaceholderSticker;
                          View placeholderSticker = ViewBindings.findChildViewById(view, R.id.layoutPlaceholderSticker);
                          if (placeholderSticker != null) {
                            AppCompatImageView ivStickerLine =
                                    (AppCompatImageView) ViewBindings.findChildViewById(placeholderSticker, R.id.ivLine);
                            if (ivStickerLine == null) {
                              Preconditions.fail("Missing required view with ID: "
                                      .concat(placeholderSticker.getResources().getResourceName(childId)));
                              return;
                            }
                            childId = R.id.ivSticker;
                            AppCompatImageView ivSticker =
                                    (AppCompatImageView) ViewBindings.findChildViewById(placeholderSticker, R.id.ivSticker);
                            if (ivSticker == null) {
                              Preconditions.fail("Missing required view with ID: "
                                      .concat(placeholderSticker.getResources().getResourceName(childId)));
                              return;
                            }
                            StickerPlaceholderBinding layoutPlaceholderStickerBinding =
                                    new StickerPlaceholderBinding(
                                            (LinearLayout) placeholderSticker,
                                            ivStickerLine,
                                            ivSticker
                                    );
                            id = R.id.layoutStickers;
                            LazyView layoutStickers = (LazyView) ViewBindings.findChildViewById(view, R.id.layoutStickers);
                            if (layoutStickers != null) {
                              id = R.id.mediaPageNavigationBar;
                              if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.mediaPageNavigationBar) != null) {
                                // owner.binding is assigned only here, after every lookup has
                                // succeeded.
                                owner.binding = new MediaPageLayoutBinding((LinearLayout) view,
                                        bottomBarContainer,
                                        emojiBackspaceContainer,
                                        gotoKeyboardContainer,
                                        ivPoweredByStickify,
                                        layoutEmojis,
                                        layoutGifs,
                                        layoutPlaceholderEmojiBinding,
                                        layoutPlaceholderGifBinding,
                                        layoutPlaceholderStickerBinding,
                                        layoutStickers
                                );
                                // The owner is passed as the animator's Callback, and
                                // ivPoweredByStickify as its icon view.
                                owner.bottomBarAnimator =
                                        new BottomBarAnimator(bottomBarContainer, ivPoweredByStickify, owner);
                                // Each lazy screen is wired by its listener when it inflates; the
                                // GIF one reads owner.service, so the owner must be ready before a
                                // screen inflates.
                                owner.binding.layoutGifs.setInflateListener(
                                        GifsScreen.class, new GifsScreenBinder(owner));
                                owner.binding.layoutStickers.setInflateListener(
                                        StickersScreen.class, new StickerOrSubscriptionAction(2, owner));
                                // The emoji screen gets the owner's service with null for the
                                // other two listeners, and its search icon opens through a
                                // listener holding the owner.
                                owner.binding.layoutEmojis.setInflateListener(EmojiScreen.class, emojiScreen -> {
                                        ((EmojiScreen) emojiScreen).setListeners(owner.service, null, null);
                                        ((EmojiScreen) emojiScreen).getSearchIcon()
                                                .setOnClickListener(new app.emoji.grid.LorneLioClickListener(owner));
                                });
                                // Called only after the binding, animator and inflate listeners
                                // are in place.
                                owner.updateViews();
                                // Position 0 makes each tab listener treat the owner as a
                                // MediaPageController: the GIF row logs and opens the GIF panel,
                                // the sticker row the default sticker panel, and the emoji row the
                                // main emoji panel. Each is debounced for 300 ms.
                                ClickDebouncer.Companion.setOnClickListener(
                                        owner.binding.layoutPlaceholderGif.root,
                                        new MediaTabClickListener(0, owner), 300L, true, true
                                );
                                ClickDebouncer.Companion.setOnClickListener(
                                        owner.binding.layoutPlaceholderSticker.root,
                                        new StickerTabClickListener(0, owner), 300L, true, true
                                );
                                ClickDebouncer.Companion.setOnClickListener(
                                        owner.binding.layoutPlaceholderEmoji.root,
                                        new EmojiTabClickListener(0, owner), 300L, true, true
                                );
                                ClickDebouncer.Companion.setOnClickListener(
                                        owner.binding.gotoKeyboardContainer,
                                        new GotoKeyboardClickListener(0, owner), 300L, true, true
                                );
                                // A touch listener, not a debounced click, so backspace receives
                                // every touch event.
                                owner.binding.emojiBackspaceContainer.setOnTouchListener(
                                        owner.backspaceTouchListener);
                                return;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached whenever a top-level lookup returned null; getResourceName turns the id into a
    // readable resource name for the message.
    Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
