/*
 * Wires the GIF screen when it inflates, using the MediaPageController passed to the first
 * constructor. It sets the screen's service and listener fields to the owner and builds the GIF
 * list with a layout manager and a GifAdapter over the screen's items. It then builds the category
 * list adapter and touch listener and attaches debounced click listeners to the header and
 * buttons. The second constructor stores a list as the target instead, and invoke only checks the
 * listener for null. onInflated casts the target to MediaPageController, so it needs an instance
 * made with the first constructor.
 */
package app.mediaui;

import android.content.Context;
import android.view.View;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import actions.ActionClickListener;
import app.callbacks.VellaBexClickListener;

import com.ixtebex.common.ui.SmoothScrollByOffsetLinearLayoutManager;
import com.ixtebex.gifs.ui.GifsScreen;

import controllers.ControlClickListener;
import gifcategories.CategoryTabs;
import gifs.GifItem;
import gifsui.CategoryListListener;
import gifsui.GifAdapter;
import gifsui.GifCategoryAdapter;

import media.MediaPageController;
import app.mediasearch.MediaPageListener;
import app.mediasearch.SearchClickListener;

import uicommon.ClickDebouncer;
import views.InflateListener;

import java.util.ArrayList;
import java.util.List;

public final class GifsScreenBinder implements InflateListener, ListenerSet.Event<AnalyticsListener> {
  public final Object target;

  public GifsScreenBinder(MediaPageController owner){
    this.target = owner;
  }

  /**
   * Stores items as the target; onInflated on such an instance would throw ClassCastException.
   */
  public GifsScreenBinder(AnalyticsListener.EventTime info, List items) {
    this.target = items;
  }

  @Override
  public void invoke(AnalyticsListener listener) {
    listener.getClass();
  }

  @Override
  public void onInflated(View view) {
    MediaPageController owner = (MediaPageController) target;
    // Any view other than a GifsScreen throws ClassCastException here.
    GifsScreen customView = (GifsScreen)view;
    customView.service = owner.service;
    // The owner serves as both the media page listener and the controller; the category adapter
    // below reads mediaPageListener, so it gets the owner too.
    customView.mediaPageListener = owner;
    customView.controller = owner;
    Context context = customView.getContext();
    SmoothScrollByOffsetLinearLayoutManager layoutManager =
            new SmoothScrollByOffsetLinearLayoutManager(context, 50);
    // Fixed size tells RecyclerView that adapter changes do not alter the list's own size.
    customView.binding.gifList.setHasFixedSize(true);
    customView.binding.gifList.setLayoutManager(layoutManager);
    ArrayList<GifItem> items = customView.gifItems;
    int spanCount = customView.spanCount;
    int screenWidth = customView.screenWidth;
    GifAdapter adapter = new GifAdapter();
    new ArrayList<>();
    adapter.selectedIndex = -1;
    // The adapter holds the same list object as the screen's gifItems, so changes to that list are
    // seen by both.
    adapter.items = items;
    adapter.spanCount = spanCount;
    adapter.screenWidth = screenWidth;
    customView.gifAdapter = adapter;
    adapter.callback = customView;
    customView.binding.gifList.setAdapter(adapter);
    // With no item animator, RecyclerView runs no change animations on this list.
    customView.binding.gifList.setItemAnimator(null);
    Context context1 = customView.getContext();
    CategoryTabs.Listener callbacks = customView.categoryListener;
    MediaPageListener mediaListener = customView.mediaPageListener;
    // Built after the listener fields are set, so it receives the owner as its media page
    // listener.
    GifCategoryAdapter adapter1 = new GifCategoryAdapter(context1, callbacks, mediaListener);
    customView.categoryAdapter = adapter1;
    customView.binding.categoryList.setAdapter(adapter1);
    customView.binding.categoryList.addOnItemTouchListener(new CategoryListListener(customView));
    // Each button gets the same 300 ms debounce with two true flags; search calls the screen's
    // openSearch.
    ClickDebouncer.Companion.setOnClickListener(
            customView.binding.header.searchButton, new ActionClickListener(customView::openSearch), 300L, true, true
    );
    ClickDebouncer.Companion.setOnClickListener(
            customView.binding.header.closeButton, new SearchClickListener(1, customView), 300L, true, true
    );
    // The header starts with the title visible and the search field gone.
    customView.binding.header.title.setVisibility(View.VISIBLE);
    customView.binding.header.searchField.setVisibility(View.GONE);
    ClickDebouncer.Companion.setOnClickListener(
            customView.binding.primaryButton, new ControlClickListener(3, customView), 300L, true, true
    );
    ClickDebouncer.Companion.setOnClickListener(
            customView.binding.secondaryButton, new VellaBexClickListener(3, customView), 300L, true, true
    );
  }
}
