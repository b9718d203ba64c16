package com.ixtebex.gifs.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.gifsearch.GifSearchApi;
import app.mediaui.SearchParams;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.gifs.gifex.model.ImageObject;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.media.senders.MediaSendTask;

import gifcategories.CategoryTabs;
import gifs.GifItem;
import gifsui.GifAdapter;
import gifsui.GifCategoryAdapter;
import kotlin.Unit;
import app.mediasearch.MediaPageListener;
import ui.GifsScreenBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.ThreadUtils;

/**
 * The media page's GIF screen: a row of categories (trending first) over a grid of the GIFs found
 * for the picked category or the typed search; when nothing is found it shows its empty state with
 * retry and back. GifsScreenBinder wires its lists and buttons once it is inflated.
 */
public final class GifsScreen extends LinearLayout implements GifAdapter.Callback {
    /** The GIF screen's number among the media page's screens (emoji 0, sticker 1). */
    public static final int SCREEN_ID = 2;
    public DeshSoftKeyboard service;
    public MediaPageListener mediaPageListener;
    public Object controller;
    public GifsScreenBinding binding;
    public final ArrayList<GifItem> gifItems = new ArrayList<>();
    public final int spanCount = 2;
    public final int screenWidth;
    public GifAdapter gifAdapter;
    public GifCategoryAdapter categoryAdapter;
    public boolean isSearching;
    /** The category or search last loaded; "" is trending. */
    public String query = "";
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private int loadCount;
    public final CategoryTabs.Listener categoryListener = category -> {
        this.query = category.equals(getResources().getString(R.string.gifs_trending)) ? "" : category;
        reload();
    };

    public GifsScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = new GifsScreenBinding(this);
        binding.header.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isSearching && s.length() > 0) {
                    query = s.toString().trim();
                    reload();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first showing fills the category row (trending first) and loads trending.
        if (categoryAdapter != null && categoryAdapter.getItemCount() == 0) {
            categoryAdapter.setCategories(Arrays.asList(getResources().getStringArray(R.array.gif_categories)));
            reload();
        }
    }

    /** The header's search button: the search bar opens over the keys, searching GIFs. */
    public Unit openSearch() {
        showSearch(true);
        return Unit.INSTANCE;
    }

    /**
     * true opens the media search bar with the GIF search panel; false (the header's close button)
     * ends a search on the screen and leaves the media page for the keys.
     */
    public void showSearch(boolean show) {
        if (show) {
            service.mediaSearchController.open(service.gifSearchPanel, new SearchParams.Query(""));
            return;
        }
        if (isSearching) {
            search(new SearchParams.Query(""));
        }
        mediaPageListener.closeMediaPage();
    }

    /** Searches for params' query; an empty query closes the search and shows trending again. */
    public void search(SearchParams.Query params) {
        isSearching = !params.query.isEmpty();
        binding.header.title.setVisibility(isSearching ? View.GONE : View.VISIBLE);
        binding.header.searchField.setVisibility(isSearching ? View.VISIBLE : View.GONE);
        if (!isSearching) {
            binding.header.searchField.setText("");
        }
        query = params.query;
        reload();
    }

    /**
     * Asks the GIF service for query off the main thread, then shows the GIFs found in the grid, or
     * the empty state when none are found; only the latest load is shown.
     */
    public void reload() {
        String asked = query;
        int number = ++loadCount;
        ThreadUtils.runInBackground(() -> {
            List<ImageObject> found = GifSearchApi.search(asked);
            mainThread.post(() -> {
                if (number == loadCount) {
                    show(asked, found);
                }
            });
        });
    }

    private void show(String asked, List<ImageObject> found) {
        gifItems.clear();
        for (ImageObject image : found) {
            gifItems.add(new GifItem(image.url));
        }
        gifAdapter.selectedIndex = -1;
        gifAdapter.notifyDataSetChanged();
        boolean empty = gifItems.isEmpty();
        binding.gifList.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.emptyText.setText(asked.isEmpty() ? R.string.gifs_none_trending : R.string.gifs_none_found);
    }

    /** Sends the tapped GIF to the editor. */
    @Override
    public void onGifClicked(GifItem item, int index) {
        gifAdapter.selectedIndex = index;
        gifAdapter.notifyDataSetChanged();
        MediaSendTask.builder(service).startGifSend(item.url);
    }
}
