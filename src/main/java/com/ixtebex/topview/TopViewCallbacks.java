package com.ixtebex.topview;

import words.SuggestedWords;

/**
 * What the top view asks of the input-method service: picks and long presses of suggestions,
 * the actions of its icons and menus, and the state they depend on.
 */
public interface TopViewCallbacks {
    TopViewMenus.MenuState getWritingAssistantMenu(boolean expanded, TopViewState.Section section);

    boolean isKeyboardPopupShown();

    boolean canCommitImages();

    void openUserShortcuts();

    void onPromoClicked(com.ixtebex.promoteditem.PromotedItem item);

    void openMediaStore();

    void onTextStickerToggled(boolean enabled);

    void openEmojiScreen();

    void openUserNativeWordEntry();

    void redrawKeyboard();

    void openGifScreen();

    void openClipboard();

    void openStickerScreen();

    void toggleTranslation();

    void openSettings();

    void openNumberPad();

    void releaseMenuKey();

    void onStickerSuggestionsClosed();

    void openUnifiedMenu(com.ixtebex.topview.unifiedmenu.UnifiedMenu.Item item);

    boolean isPanelActive();

    menu.MenuController.State getMenuState();

    void onReplaceWord(String word);

    void finishComposing();

    void openWritingAssistant();

    boolean isMediaPanelShown();

    void onSuggestionPicked(SuggestedWords.SuggestedWordInfo info);

    void switchLanguage();

    void onCloseClicked();

    void onSuggestionLongPressed(SuggestedWords.SuggestedWordInfo info, int index);

    void onInsertSuggestion(String suggestion);

    void onSuggestionReported(String suggestion);

    void openInputLayoutSelector();

    void onInputLayoutSwitched();

    void openLayoutSettings();

    boolean isTranslationActive();
}
