package ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.keyboard.view.InputView;
import com.ixtebex.keyboard.view.PhotoKeyboardTopColorBackgroundView;
import com.ixtebex.keyboard.view.effects.EffectRenderView;
import com.ixtebex.topview.KeyboardTopSectionView;
import com.ixtebex.translation.TranslationView;

/**
 * View binding of input_view.xml, built by KeyboardViewController.createInputView.
 */
public final class KeyboardBinding {
    public final InputView root;
    public final FrameLayout aboveKeyboardDialogHolder;
    public final LazyView affiliateSuggestionView;
    public final LazyView clipboardView;
    public final LazyView cricketScoreBannerView;
    public final FrameLayout dialogHolder;
    public final LazyView downloadStatusButton;
    public final EffectRenderView effectRenderView;
    public final Space emojiRowSpaceOffset;
    public final View gradientViewTop;
    public final LazyView inputLayoutChooserMenuView;
    public final AppCompatImageView ivPhotoKeyboard;
    public final View keyboardBottomSpace;
    public final View keyboardDimmer;
    public final LazyView keyboardGuideOverlay;
    public final KeyboardTopSectionView keyboardTopSectionView;
    public final LazyView llMediaSearch;
    public final LazyView ltkg;
    public final LazyView ltkgForHome;
    public final MainFrameBinding mainKeyboardFrame;
    public final LazyView mediaPage;
    public final LazyView promotedAppView;
    public final LazyView vellaBexView;
    public final LazyView reviewPromptView;
    public final LazyView stickerSuggestionView;
    public final LazyView textStickerSuggestionsView;
    public final LazyView toastView;
    public final View touchDisabler;
    public final TranslationView translationView;
    public final LazyView unifiedMenuView;
    public final View vKeyboardBackground;
    public final View vPhotoKeyboardOverlay;
    public final PhotoKeyboardTopColorBackgroundView vPhotoKeyboardTopColorBackground;
    public final LazyView writingAssistantFieldTooltip;
    public final LazyView writingAssistantPage;

    public KeyboardBinding(InputView root, FrameLayout aboveKeyboardDialogHolder,
            LazyView affiliateSuggestionView, LazyView clipboardView,
            LazyView cricketScoreBannerView, FrameLayout dialogHolder, LazyView downloadStatusButton,
            EffectRenderView effectRenderView, Space emojiRowSpaceOffset, View gradientViewTop,
            LazyView inputLayoutChooserMenuView, AppCompatImageView ivPhotoKeyboard,
            View keyboardBottomSpace, View keyboardDimmer, LazyView keyboardGuideOverlay,
            KeyboardTopSectionView keyboardTopSectionView, LazyView llMediaSearch, LazyView ltkg,
            LazyView ltkgForHome, MainFrameBinding mainKeyboardFrame, LazyView mediaPage,
            LazyView promotedAppView, LazyView vellaBexView, LazyView reviewPromptView,
            LazyView stickerSuggestionView, LazyView textStickerSuggestionsView, LazyView toastView,
            View touchDisabler, TranslationView translationView, LazyView unifiedMenuView,
            View vKeyboardBackground, View vPhotoKeyboardOverlay,
            PhotoKeyboardTopColorBackgroundView vPhotoKeyboardTopColorBackground,
            LazyView writingAssistantFieldTooltip, LazyView writingAssistantPage) {
        this.root = root;
        this.aboveKeyboardDialogHolder = aboveKeyboardDialogHolder;
        this.affiliateSuggestionView = affiliateSuggestionView;
        this.clipboardView = clipboardView;
        this.cricketScoreBannerView = cricketScoreBannerView;
        this.dialogHolder = dialogHolder;
        this.downloadStatusButton = downloadStatusButton;
        this.effectRenderView = effectRenderView;
        this.emojiRowSpaceOffset = emojiRowSpaceOffset;
        this.gradientViewTop = gradientViewTop;
        this.inputLayoutChooserMenuView = inputLayoutChooserMenuView;
        this.ivPhotoKeyboard = ivPhotoKeyboard;
        this.keyboardBottomSpace = keyboardBottomSpace;
        this.keyboardDimmer = keyboardDimmer;
        this.keyboardGuideOverlay = keyboardGuideOverlay;
        this.keyboardTopSectionView = keyboardTopSectionView;
        this.llMediaSearch = llMediaSearch;
        this.ltkg = ltkg;
        this.ltkgForHome = ltkgForHome;
        this.mainKeyboardFrame = mainKeyboardFrame;
        this.mediaPage = mediaPage;
        this.promotedAppView = promotedAppView;
        this.vellaBexView = vellaBexView;
        this.reviewPromptView = reviewPromptView;
        this.stickerSuggestionView = stickerSuggestionView;
        this.textStickerSuggestionsView = textStickerSuggestionsView;
        this.toastView = toastView;
        this.touchDisabler = touchDisabler;
        this.translationView = translationView;
        this.unifiedMenuView = unifiedMenuView;
        this.vKeyboardBackground = vKeyboardBackground;
        this.vPhotoKeyboardOverlay = vPhotoKeyboardOverlay;
        this.vPhotoKeyboardTopColorBackground = vPhotoKeyboardTopColorBackground;
        this.writingAssistantFieldTooltip = writingAssistantFieldTooltip;
        this.writingAssistantPage = writingAssistantPage;
    }

    /** The input view, which holds all that the keyboard shows (the sticker preview's room is measured on it). */
    public InputView getContainer() {
        return root;
    }

    public View getKeyboardView() {
        return mainKeyboardFrame.keyboardView;
    }
}
