package com.ixtebex.stickers.common;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.example.android.softkeyboard.stickers.common.StickerScreenViewModel;
import com.ixtebex.keyboard.DeshSoftKeyboard;

import java.util.ArrayList;
import java.util.List;

import media.MediaPageController;
import sticker.StickerMenuAction;
import stickermodel.StickerCategory;

/**
 * The sticker screen's controller in the keyboard: the keyboard service that shows the screen, and
 * the context its screens are started from; the screen's categories (screenViewModel), the media
 * page that shows it (controller), and its menu: state is Loaded with the category names once
 * refreshed, menuState Selected while the screen's settings button has put it in selection.
 */
public final class StickerMenuController {
    public final DeshSoftKeyboard keyboardService;
    public final Context context;
    public final StickerScreenViewModel screenViewModel;
    public MediaPageController controller;
    public StickerMenuState state;
    public StickerMenuState menuState;
    /** Where the menu is opened from, told to the menu's action. */
    public final String source = "sticker_screen";

    public StickerMenuController(DeshSoftKeyboard keyboardService) {
        this.keyboardService = keyboardService;
        this.context = keyboardService;
        this.screenViewModel = new StickerScreenViewModel(keyboardService);
    }

    /** Reads the stickers again; the menu then lists their categories, enabled when there are any. */
    public void refresh() {
        screenViewModel.load();
        List<String> groups = new ArrayList<>();
        for (StickerCategory category : screenViewModel.getCategories()) {
            groups.add(category.getName());
        }
        state = new StickerMenuState.Loaded(groups, !groups.isEmpty());
    }

    /** Shows the menu of groups at anchor; a picked group goes to action. */
    public void show(View anchor, StickerMenuAction action, List<?> groups, String source, boolean enabled) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < groups.size(); i++) {
            popup.getMenu().add(0, i, i, String.valueOf(groups.get(i))).setEnabled(enabled);
        }
        popup.setOnMenuItemClickListener((MenuItem item) -> {
            action.onPick(String.valueOf(groups.get(item.getItemId())));
            return true;
        });
        popup.show();
    }
}
