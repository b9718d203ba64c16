/*
 * Shows emoji pages in a ViewPager next to a horizontal strip of category tabs, keeping the two in
 * step. The categories are read from the XML attributes in the constructor, while the pager and
 * strip are wired only in onFinishInflate, so methods that touch either must run after inflation.
 * Selecting a page highlights and scrolls to the tab at the same index, and tapping a tab moves
 * the pager to that category's index, so page index and category index always match. The pager
 * adapter is re-rendered when a shared refresh flag is set or a pending font update is found for
 * page 0.
 */
package com.ixtebex.emoji.page.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import com.ixtebex.emoji.fontdownload.ui.FontDownloadCallback;
import com.ixtebex.common.ui.AutofitRecyclerView;

import java.util.List;

import emojicategory.EmojiCategory;
import emojipager.EmojiPagerAdapter;
import emojistate.EmojiEventListener;
import emojistate.EmojiRefreshState;
import emojiview.EmojiActionListener;
import emojiview.EmojiCategoryAdapter;
import emojiview.EmojiScreenView;
import emojiview.EmojiScreenViewDefaults;
import prefs.UserPreferences;

public class EmojiScreen extends ConstraintLayout
        implements EmojiCategoryAdapter.OnCategoryClickListener, EmojiScreenView {
    private Context context;
    private ViewPager emojiPager;
    private EmojiCategoryAdapter categoryAdapter;
    /**
     * Order of this list sets both the pager pages and the strip tabs; indexOf on it maps a
     * category back to its page.
     */
    private List<EmojiCategory> categories;
    private RecyclerView categoryList;
    private EmojiPagerAdapter emojiPagerAdapter;

    private final ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // no-op
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // no-op
                }

                @Override
                public void onPageSelected(int position) {
                    // Only page 0 checks the pending font update, since other pages are not
                    // re-rendered for it here.
                    if (position == 0) {
                        // Page 0 holds the recent emojis
                        refreshFontDownloadState();
                    }

                    // refresh recent emojis
                    refreshRecentEmojis();

                    // Update category selection indicator
                    categoryAdapter.setSelectedPosition(position);
                    // Scrolls the strip so the newly selected tab stays visible even when it was
                    // off-screen.
                    categoryList.smoothScrollToPosition(position);
                }
            };

    public EmojiScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Parsed before inflation finishes so setupEmojiPager can build the adapter from it.
        categories = EmojiCategory.fromAttributes(context, attrs);
    }

    private void setupEmojiPager() {
        emojiPager = findViewById(R.id.container);
        emojiPager.addOnPageChangeListener(pageChangeListener);
        emojiPagerAdapter = new EmojiPagerAdapter(context, categories);
        emojiPager.setAdapter(emojiPagerAdapter);
        // Called from here so that both the pager and the strip are ready once onFinishInflate
        // returns.
        setupCategoryList();
    }

    private void prepareLayout() {}

    private void refreshRecentEmojis() {
        EmojiRefreshState settings = EmojiRefreshState.INSTANCE;
        // The refresh flag lives in a shared singleton and is cleared after one notify, so the
        // next caller does not re-render again until something sets it.
        if (settings.needsRefresh()) {
            emojiPagerAdapter.notifyDataSetChanged();
            settings.setNeedsRefresh(false);
        }
    }

    private void refreshFontDownloadState() {
        if (!UserPreferences.getInstance(getContext().getApplicationContext()).hasPendingFontUpdate()) {
            return;
        }

        // The pending flag is consumed before the font check, so it is cleared even when the
        // adapter already uses the latest font and nothing is redrawn.
        UserPreferences.getInstance(getContext().getApplicationContext()).clearPendingFontUpdate();
        if (!emojiPagerAdapter.isUsingLatestFont()) {
            // re-render new emoji as per latest font version
            emojiPagerAdapter.notifyDataSetChanged();
        }
    }

    private void scrollAllPagesToTop() {
        int count = emojiPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Relies on each page view being tagged with its index; pages not currently attached
            // or not an AutofitRecyclerView are not found here and are skipped.
            View view = emojiPager.findViewWithTag(i);
            if (view instanceof AutofitRecyclerView) {
                ((AutofitRecyclerView) view).scrollToPosition(0);
            }
        }
    }

    private void setupCategoryList() {
        categoryList = findViewById(R.id.categoryPlaceHolder);
        categoryList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        categoryList.setLayoutManager(layoutManager);

        categoryAdapter = new EmojiCategoryAdapter(categories, this);
        categoryList.setAdapter(categoryAdapter);
        // First tab starts selected, matching the pager's initial page 0.
        categoryAdapter.setSelectedPosition(0);
    }

    @Override
    public void refreshEmojis() {
        // Notifies whatever adapter the pager holds, which is emojiPagerAdapter after
        // setupEmojiPager.
        emojiPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setListeners(EmojiActionListener actionListener, FontDownloadCallback fontDownloadCallback,
            EmojiEventListener eventListener) {
        // Requires onFinishInflate to have run, since emojiPagerAdapter is created there.
        emojiPagerAdapter.setListeners(actionListener, fontDownloadCallback, eventListener);
    }

    @Override
    public void hide() {
        EmojiScreenViewDefaults.hide(this);
    }

    @Override
    public View getSearchIcon() {
        return EmojiScreenViewDefaults.getSearchIcon(this);
    }

    @Override
    public View getBackButton() {
        return EmojiScreenViewDefaults.getBackButton(this);
    }

    @Override
    public void show() {
        EmojiScreenViewDefaults.show(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        prepareLayout();
        // Must come after super.onFinishInflate, because findViewById finds the pager and strip
        // only once the children exist.
        setupEmojiPager();
    }

    /**
     * When true, opens the first emoji category page. Otherwise opens the recents page,
     * or the first category page if there are no recent emojis.
     */
    @Override
    public void setFirstPage(boolean showNormArrangement) {
        // Example: with showNormArrangement false and no recents, item 1 is shown; with recents,
        // item 0 is shown and the font state is checked directly, because ViewPager raises no
        // page-selected event when it is already on that page.
        scrollAllPagesToTop();

        // refresh recent emojis
        refreshRecentEmojis();

        if (showNormArrangement) {
            emojiPager.setCurrentItem(1, false);
        } else {
            int pagePositionToBeShown = UserPreferences.getInstance(context).getRecentEmojis().isEmpty() ? 1 : 0;
            emojiPager.setCurrentItem(pagePositionToBeShown, false);
            if (pagePositionToBeShown == 0) {
                refreshFontDownloadState();
            }
        }
    }

    /** A tap on the category's tab. */
    public void selectCategory(EmojiCategory category) {
        onCategorySelected(category);
    }

    @Override
    public void onCategorySelected(EmojiCategory category) {
        // indexOf relies on EmojiCategory equality; a category not in the list gives -1, which
        // ViewPager clamps to the first page.
        emojiPager.setCurrentItem(categories.indexOf(category), true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public EmojiFontDownloadView getEmojiFontDownloadView() {
        return EmojiScreenViewDefaults.getEmojiFontDownloadView(this);
    }
}
