/*
 * Builds the keyboard's sticker panel: a horizontal strip of category tabs paired with a paged
 * view of sticker grids, a keyword search, and a dialog that previews one sticker at a time.
 * onFinishInflate loads the categories and wires the views. setLatinIme must run before any
 * preview is closed or sent, because it creates the StickerManager those paths call. The page
 * listener stores the opened category id in Settings and highlights the matching tab. Search swaps
 * the pager's adapter for a one-page result adapter, and getCurrentCategory reads from whichever
 * adapter is attached, so preview navigation, deletion and sending all act on the list being
 * shown.
 */
package com.example.android.softkeyboard.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.inputmethod.keyboard.KeyboardThemeUtils;
import com.android.inputmethod.latin.settings.Settings;
import com.bumptech.glide.Glide;
import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.example.android.softkeyboard.gifskey.MediaQuery;
import com.example.android.softkeyboard.gifskey.MediaType;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import callback.StickerPromptCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import mediasearch.MediaSearchListener;

import rating.RatingManager;

import share.StickerSender;

import stickerdata.HiddenStickers;
import stickerdata.Sticker;
import stickerdata.StickerCategory;
import stickerdata.StickerDatabase;

import styleable.KeyboardStyleable;

import util.StickerAnalytics;
import util.StickerFileUtils;
import util.StringSimilarity;

import wd.v_2;

public class SwipeableStickerScreen extends LinearLayout implements CategoryTabAdapter.CategorySelectListener {

    private RecyclerView mCategoryListView;
    private CategoryTabAdapter mStickerCategoryAdapter;
    private StickerPagerAdapter mStickerPagerAdapter;
    private ViewPager mStickerPager;
    /**
     * Loaded once in loadCategories and handed to both the tab adapter and the main pager adapter,
     * so index i names the same category in the tab strip, the pager and getLastOpenedIndex.
     */
    private ArrayList<StickerCategory> mCategories;
    private StickerManager stickerManager;
    private Context mContext;
    /**
     * Both dialogs are static, so one preview and one options dialog are shared by every instance;
     * the error and result handlers dismiss promptDialog directly and so expect a preview to have
     * been created already.
     */
    private static AlertDialog promptDialog;
    private static AlertDialog optionsDialog;
    private KeyboardThemeUtils mThemeUtils;
    private boolean isLightTheme;
    private boolean useCompactLayout;
    /**
     * Starts true, so refreshIfWhatsapp refreshes the pager even before the page listener has run
     * once.
     */
    private boolean isWhatsappTab = true;
    private int previewBackgroundRes;
    /**
     * These three values are passed unchanged to every StickerPagerAdapter this view builds, the
     * search adapter included, so changes after inflation only reach adapters created later.
     */
    boolean showRecent = false;
    boolean showCustom = false;
    int maxStickerCount = Integer.MAX_VALUE;
    /**
     * Replaced in readStyleAttributes; an absent style attribute yields 0, which
     * showStickerPreview treats as a cue to use the dark theme background.
     */
    private int mBackgroundColor = Color.WHITE;
    private int mTextColor = Color.WHITE;
    private TextView searchQueryTextView;
    private CardView searchQueryCardView;
    private ImageView closeButton, searchButton;
    private StickerPagerAdapter mSearchAdapter;
    private MediaSearchListener mediaSearchListener;
    /**
     * Every distinct keyword of the "all" category, collected once in initViews and read only by
     * findSimilarKeyword.
     */
    private Set<String> stickerKeywords = new HashSet<>();
    private final StringSimilarity cosineSimilarity = new StringSimilarity();
    private LinearLayout searchButtonContainer;
    private int deleteIconRes;

    /**
     * Shows the message as a long toast and then closes the preview dialog, so it must only run
     * while a preview exists.
     */
    private void showErrorToast(String warning) {
        Toast.makeText(getContext(), warning, Toast.LENGTH_LONG).show();
        promptDialog.dismiss();
    }

    /**
     * Prefix search over one category, keeping the category's order. The query is lowercased but
     * the keywords are compared as stored, so for the query "Hap" a keyword "happy face" matches
     * while "unhappy" does not.
     */
    private ArrayList<Sticker> searchCategory(StickerCategory allCategory, String query) {
        ArrayList<Sticker> results = new ArrayList<>();

        // Collect stickers that have a keyword starting with the query
        for (Sticker sticker : allCategory.getStickers()) {
            for (String keyword : sticker.getKeywords()) {
                if (keyword.startsWith(query.toLowerCase())) {
                    results.add(sticker);
                    // Stops at the first matching keyword so a sticker with several matches is
                    // added only once.
                    break;
                }
            }
        }

        return results;
    }

    /**
     * Fallback for a query with no prefix hits. Each keyword is split on spaces, and each word is
     * compared with the whole query; the first word scoring above 0.85 records the full keyword
     * with that score. For the keyword "happy birthday", both "happy" and "birthday" are tried,
     * but the phrase "happy birthday" is what gets returned. The highest score wins; an empty
     * query or no match gives null.
     */
    private String findSimilarKeyword(String query) {
        if (TextUtils.isEmpty(query)) return null;

        ArrayList<Pair<Double, String>> similarityScores = new ArrayList<>();

        for (String keyword : stickerKeywords) {
            // Split keyword into words to compare against each word
            String[] keywordWords = keyword.split(" ");
            for (String word : keywordWords) {
                double similarity = cosineSimilarity.similarity(query, word);
                if (similarity > 0.85) {  // 85% similarity threshold
                    similarityScores.add(new Pair<>(similarity, keyword));
                    break; // Stop checking other words in the keyword
                }
            }
        }

        if (similarityScores.isEmpty()) return null;

        // Collections.sort is stable, so keywords with equal scores keep the HashSet's iteration
        // order, which is not defined.
        Collections.sort(similarityScores, SwipeableStickerScreen::compareScores);

        return similarityScores.get(0).second;
    }

    // Orders pairs by descending score
    private static int compareScores(Pair<Double, String> first, Pair<Double, String> second) {
        if (first.first < second.first) {
            return 1;
        }
        if (first.first > second.first) {
            return -1;
        }
        return 0;
    }

    /**
     * Hides a received sticker rather than deleting its file: the path is marked hidden, removed
     * from the current list and from recents, and the pager adapter is told to drop it. The path
     * is read before removeSticker because removal shifts every later index down by one.
     */
    private void deleteStickerAt(int index) {
        StickerCategory stickers = getCurrentCategory();
        String filePath = stickers.getSticker(index).getFilePath();
        HiddenStickers.INSTANCE.hide(filePath);
        stickers.removeSticker(index);
        StickerDatabase.getInstance(getContext()).removeRecent(filePath);
        mStickerPagerAdapter.invalidateSticker(filePath);
    }

    private void initContext(Context context){
        mContext = context;
        mThemeUtils = KeyboardThemeUtils.getInstance(context);
    }

    /**
     * Style colors are read here, but child views are not looked up because they exist only once
     * onFinishInflate runs.
     */
    public SwipeableStickerScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
        initContext(context);
    }

    /**
     * Expects mCategories to be loaded. Builds the tab strip and the main pager adapter from that
     * same list, hides the search button when there is no "all" category (the only category search
     * scans), gathers the keyword set, and finally attaches the adapter and restores the last tab.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        isLightTheme = KeyboardThemeUtils.isLightTheme(mContext);
        useCompactLayout = KeyboardThemeUtils.useCompactLayout(mContext);
        mCategoryListView = findViewById(R.id.stickers_categories_view);
        mCategoryListView.setHasFixedSize(true);
        mCategoryListView.setLayoutManager(layoutManager);
        int selectedColor = isLightTheme ? getResources().getColor(R.color.category_textview_selected_light) : getResources().getColor(R.color.category_textview_selected_non_light);
        int unselectedColor = isLightTheme ? getResources().getColor(R.color.category_textview_unselected_light) : getResources().getColor(R.color.category_textview_unselected_non_light);
        mStickerCategoryAdapter = new CategoryTabAdapter(mCategories, isLightTheme, selectedColor, unselectedColor);
        mStickerCategoryAdapter.setCategorySelectListener(this);
        mCategoryListView.setAdapter(mStickerCategoryAdapter);
        mStickerPager = findViewById(R.id.sticker_container);
        mStickerPagerAdapter = new StickerPagerAdapter(mContext, mCategories, showRecent, showCustom, maxStickerCount, mBackgroundColor, isLightTheme, useCompactLayout, mTextColor, previewBackgroundRes);
        mStickerPagerAdapter.setPageListener(new StickerPage.StickerPageListener() {
            @Override public void onCustomTabRequested() {
                // getCustomStickerTabIndex gives 0 when no "custom" category exists, so the
                // request then opens the first tab.
                int customIndex = getCustomStickerTabIndex();
                mStickerPager.setCurrentItem(customIndex);
                mStickerCategoryAdapter.setSelectedPosition(customIndex);
                mCategoryListView.l1(customIndex);
            }
            @Override public void onStickerClicked(Sticker sticker, int position, StickerPromptCallback<Integer, Void> stickerError) {
                showStickerPreview(sticker, position, stickerError);
            }
        });
        mStickerPager.c(pageChangeListener);
        closeButton = findViewById(R.id.ivClose);
        searchButton = findViewById(R.id.ivStickerSearch);
        searchQueryTextView = findViewById(R.id.tvSearchQuery);
        searchQueryCardView = findViewById(R.id.cvSearchQuery);
        searchButtonContainer = findViewById(R.id.llStickerCategories);

        closeButton.setOnClickListener(this::onClearSearchClicked);
        searchQueryCardView.setOnClickListener(this::onSearchSubmitted);

        // Search reads only the "all" category, so without it the search button is hidden and
        // stickerKeywords stays empty.
        StickerCategory allStickerCategory = getAllStickersCategory();
        searchButton.setVisibility(allStickerCategory == null ? GONE : VISIBLE);

        if (allStickerCategory != null) {
            ArrayList<String> allKeywords = new ArrayList<>();
            for (Sticker sticker : allStickerCategory.getStickers()) {
                allKeywords.addAll(sticker.getKeywords());
            }
            // The HashSet removes keywords that several stickers share.
            stickerKeywords = new HashSet<>(allKeywords);
        }

        resetCategoryTabs();
    }

    /**
     * The c callback takes a page index into mCategories. It saves that category's id as the last
     * opened one, highlights its tab, logs the selection, and for "recent" refreshes the pager
     * only when the database reports changes. The whatsapp flag is updated on every call and feeds
     * refreshIfWhatsapp.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void c(int position) {
            final String key = mCategories.get(position).getId();
            Settings.getInstance().setLastOpenStickerCategoryId(key);
            mStickerCategoryAdapter.setSelectedPosition(position);
            StickerAnalytics.logCategorySelected(getContext(), true, key, position);
            mCategoryListView.l1(position);
            // The recent tab is refreshed only when the database reports changes. The flag is
            // cleared first, and the refresh is skipped if the adapter is not loaded yet.
            if (key.equals("recent")){
                if (StickerDatabase.getInstance(getContext().getApplicationContext()).hasRecentChanges()) {
                    StickerDatabase.getInstance(getContext().getApplicationContext()).clearRecentChanges();
                    if(mStickerPagerAdapter.isLoaded()) mStickerPagerAdapter.refresh();
                }
            }
            // Compares the id with the literal "whatsapp"; any other page clears the flag, so a
            // later refreshIfWhatsapp call does nothing.
            isWhatsappTab = key.equals("whatsapp");
            refreshIfWhatsapp();
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        @Override
        public void b(int state) {}
    };

    /**
     * An empty query makes setSearchResult put the category pager and the tab strip back.
     */
    private void onClearSearchClicked(View view) {
        setSearchResult("");
        Settings.getInstance().generateAudioHapticFeedback(0, view);
    }

    /**
     * Tapping the query card hands the shown query text to the outside search listener as a
     * TextQuery; with no listener set, the tap does nothing.
     */
    private void onSearchSubmitted(View view) {
        if (mediaSearchListener == null) {
            return;
        }
        CharSequence searchTerm = searchQueryTextView.getText();
        if (searchTerm == null) {
            return;
        }
        MediaQuery.TextQuery convertedQuery = new MediaQuery.TextQuery(searchTerm.toString());
        mediaSearchListener.onSearch(convertedQuery, null);
    }

    /**
     * Progress callback for a send: each report shows the progress row, hides the button row and
     * moves the bar. The null return only satisfies the v_2 return type.
     */
    private static v_2 updateDownloadProgress(View progressLayout, View buttonLayout, ProgressBar progressBar, Integer progress){
        progressLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.GONE);
        progressBar.setProgress(progress);
        return null;
    }

    /**
     * Chooses the reaction by error kind: an asset copy failure shows a toast, closes the preview
     * and rebuilds the pages; the three received-sticker failures show a toast and close the
     * preview; the one case with an empty branch leaves the dialog open with no message; any other
     * error just closes the preview.
     */
    private v_2 handleStickerError(StickerManager.StickerError stickerError) {
        switch (stickerError) {
            case ASSET_STICKER_COPY_FAIL:
                showErrorToast(getContext().getString(stickerError.getMessageResId()));
                mStickerPagerAdapter.resetPages();
                break;
            case RECEIVED_STICKER_NOT_FOUND:
            case RECEIVED_STICKER_CANT_COPY:
            case RECEIVED_STICKER_CANT_FORWARD:
                showErrorToast(getContext().getString(stickerError.getMessageResId()));
                break;
            case TENOR_STICKER_CANT_FORWARD:
                break;
            default:
                promptDialog.dismiss();
                break;
        }
        return null;
    }

    /**
     * On a completed send, stores the id from result.getSticker().getId() in recents. A received
     * sticker is also passed to StickerSender along with its file and the save-in-progress flag.
     * The preview then closes, and a remote sticker counts as a sent sticker for RatingManager.
     */
    private v_2 handleStickerResult(StickerManager.StickerResult result) {
        String categoryId = result.getSticker().getId();
        File stickerFile = result.getFile();
        boolean imageSaveInProgress = result.isImageSaveInProgress();
        Sticker sticker = result.getSticker();
        StickerDatabase.getInstance(getContext()).addRecent(categoryId);
        if (sticker.isReceived()) {
            new StickerSender(getContext().getApplicationContext()).send(stickerFile, imageSaveInProgress);
            StickerAnalytics.logEvent(getContext(), "received_sticker_sent");
        }
        promptDialog.dismiss();
        if (sticker.isRemote()) {
            RatingManager.INSTANCE.onStickerSent(getContext(), false);
        }
        return null;
    }

    private static void onOptionsDialogDismissed(View view, DialogInterface dialog) {
        Settings.getInstance().generateAudioHapticFeedback(0, view);
    }

    /**
     * Opened from the preview's options button. The sticker comes from the image's tag, so it
     * follows any prev/next navigation. Only removable stickers get a dialog, and its title,
     * message and confirm label differ between hide (received) and delete. optionsDialog is
     * assigned before the token check, so a detached view leaves a built dialog that is never
     * shown.
     */
    private void showStickerOptions(SimpleDraweeView stickerImageView, StickerPromptCallback<Integer, Void> stickerError, ImageView optionsButton, View promptView){
        Settings.getInstance().generateAudioHapticFeedback(0, promptView);
        // The tag is the Integer position set by showStickerPreview or bindStickerView; the cast
        // unboxes it.
        int position = (int) stickerImageView.getTag();
        StickerCategory stickers = getCurrentCategory();
        Sticker sticker = stickers.getSticker(position);
        if (sticker.isRemovable()) {
            AlertDialog.Builder optionBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.myDialog));
            int title = sticker.isReceived() ? R.string.hide_sticker_dialog_title : R.string.delete_sticker_dialog_title;
            int message = sticker.isReceived() ? R.string.hide_sticker_dialog_message : R.string.delete_sticker_dialog_message;
            int ok = sticker.isReceived() ? R.string.hide_sticker : R.string.delete_sticker;
            String userPrompt = sticker.isReceived() ? mContext.getString(R.string.sticker_hidden) : mContext.getString(R.string.sticker_deleted);
            optionBuilder
                    .t(title)
                    .g(message)
                    .p(ok, (dialogInterface, which) -> onDeleteConfirmed(promptView, sticker, position, stickerError, userPrompt, stickerImageView, optionsButton, dialogInterface, which))
                    .l(R.string.cancel, (dialogInterface, which) -> onDeleteCancelled(promptView, dialogInterface, which))
                    .n(dialogInterface -> onOptionsDialogDismissed(promptView, dialogInterface));
            optionBuilder.d(true);
            optionsDialog = optionBuilder.a();
            Window optionsWindow = optionsDialog.getWindow();
            WindowManager.LayoutParams layoutParams = optionsWindow.getAttributes();
            // The dialog borrows this view's window token and the attached-dialog type; without a
            // valid token the window manager rejects the window with a BadTokenException.
            IBinder token = getWindowToken();
            if (token == null) return;
            layoutParams.token = token;
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            optionsWindow.setAttributes(layoutParams);
            // With FLAG_ALT_FOCUSABLE_IM on a focusable window, the dialog does not need to
            // interact with the input method.
            optionsWindow.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            optionsDialog.show();
        }
    }

    /**
     * Runs on every dismissal, including after a send completes, and cancels any send still
     * running; stickerManager must already exist.
     */
    private void onPreviewDialogDismissed(DialogInterface dialogInterface) {
        stickerManager.cancel();
    }

    /**
     * A tap on the container toggles the box by hand, while a tap on the box itself has already
     * toggled it; either way the new checked state is then saved as the skip-preview setting.
     */
    private void onPreviewCheckboxToggled(LinearLayout checkboxContainer, CheckBox checkBox, View view) {
        if (view == checkboxContainer) checkBox.setChecked(!checkBox.isChecked());
        if (checkBox.isChecked()) {
            Settings.getInstance().setSkipStickerPreview(true);
            Toast.makeText(getContext(), "You can enable this again from settings", Toast.LENGTH_SHORT).show();
        } else {
            Settings.getInstance().setSkipStickerPreview(false);
        }
    }

    /**
     * The position comes from the tag, so the sticker currently on screen is sent even after
     * navigation. The button acts as the haptic source, and the prompt layout is where the
     * progress views are looked up.
     */
    private void sendStickerFromView(SimpleDraweeView stickerImageView, View promptView, View view) {
        int position = (int) stickerImageView.getTag();
        sendStickerToApp(view, position, promptView);
    }

    private void onPreviewCloseClicked(View view) {
        Settings.getInstance().generateAudioHapticFeedback(0, view);
        stickerManager.cancel();
        promptDialog.dismiss();
    }

    /**
     * After moving forward, the options button is shown or hidden for whatever sticker the tag now
     * names; at the end of the list the tag is unchanged.
     */
    private void onPreviewNextClicked(SimpleDraweeView stickerImageView, Toast toast, View promptView, ImageView optionsButton, View view) {
        navigateSticker(stickerImageView, toast, true, promptView);
        Settings.getInstance().generateAudioHapticFeedback(0, view);
        int position = (int) stickerImageView.getTag();
        boolean stickerOptionsEnabled = getCurrentCategory().getSticker(position).isRemovable();
        optionsButton.setVisibility(!stickerOptionsEnabled ? View.GONE : View.VISIBLE);
    }

    /**
     * A received sticker is hidden and any other is deleted from disk; then the callback learns
     * the index. Removal moves the next sticker into the same index, so with 5 stickers, deleting
     * index 4 leaves a count of 4, which equals the position, and the preview closes. Deleting
     * index 2 rebinds index 2, which now shows the former index 3.
     */
    private void onDeleteConfirmed(View promptView, Sticker sticker, int position, StickerPromptCallback<Integer, Void> stickerError, String userPrompt, SimpleDraweeView stickerImageView, ImageView optionsButton, DialogInterface dialogInterface, int which) {
        Settings.getInstance().generateAudioHapticFeedback(0, promptView);
        if (sticker.isReceived()) {
            deleteStickerAt(position);
        } else {
            removeStickerFile(position);
        }
        stickerError.onStickerRemoved(position);
        int tabStickerCount = getCurrentCategory().getStickerCount();
        if (tabStickerCount == position || tabStickerCount == 0) {
            promptDialog.dismiss();
        } else {
            Toast.makeText(mContext, userPrompt, Toast.LENGTH_SHORT).show();
            bindStickerView(stickerImageView, position);
            boolean stickerOptionsEnabled = getCurrentCategory().getSticker((int) stickerImageView.getTag()).isRemovable();
            optionsButton.setVisibility(!stickerOptionsEnabled ? View.GONE : View.VISIBLE);
        }
    }

    private static void onDeleteCancelled(View view, DialogInterface dialogInterface, int which) {
        Settings.getInstance().generateAudioHapticFeedback(0, view);
    }

    /**
     * Looks up the progress and button rows inside the preview layout and starts the send with the
     * sticker, the current category id and three callbacks for progress, result and error.
     */
    private void sendStickerToApp(View promptView, int position, View softKeyboard) {
        Settings.getInstance().generateAudioHapticFeedback(0, promptView);
        Sticker selectedSticker = getCurrentCategory().getSticker(position);
        View progressLayout = softKeyboard.findViewById(R.id.progress_layout);
        View buttonLayout = softKeyboard.findViewById(R.id.button_layout);
        ProgressBar progressBar = softKeyboard.findViewById(R.id.stickerSendingProgressBar);
        stickerManager.sendSticker(
                selectedSticker,
                getCurrentCategory().getId(),
                progress -> updateDownloadProgress(progressLayout, buttonLayout, progressBar, progress),
                this::handleStickerResult,
                this::handleStickerError
                );
    }


    /**
     * When StickerFileUtils reports the files as unavailable, no categories or views are set up,
     * so adapters and view fields stay null for methods that expect them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if(!StickerFileUtils.isAvailable()) return;
        loadCategories();
        initViews();
    }

    private void loadCategories() {
        mCategories = StickerFileUtils.loadCategories(mContext);
    }

    /**
     * Also serves to leave search mode: the main adapter is reattached, then the pager, the tab
     * adapter and mCategoryListView.l1 all receive the last opened index.
     */
    private void resetCategoryTabs() {
        mStickerPager.setAdapter(mStickerPagerAdapter);
        int pos = getLastOpenedIndex();
        mStickerPager.setCurrentItem(pos);
        mStickerCategoryAdapter.setSelectedPosition(pos);
        mCategoryListView.l1(pos);
    }

    /**
     * A new StickerManager is made on every call; the pager adapter is null and skipped when
     * stickers were unavailable at inflation.
     */
    public void setLatinIme(SoftKeyboard latinIme){
        stickerManager = new StickerManager(latinIme);
        if(mStickerPagerAdapter != null) mStickerPagerAdapter.setKeyboard(latinIme);
    }

    /**
     * The tapped tab's position is the same mCategories index the pager uses, and it is passed to
     * mStickerPager.N with true.
     */
    @Override
    public void onCategorySelected(final StickerCategory stickerCategory, final int position) {
        mStickerPager.N(position, true);
    }

    /**
     * Reads three styled-attribute arrays in turn, recycling each before the next. The numbers are
     * indices into the KeyboardStyleable arrays, and a missing value yields 0.
     */
    @SuppressLint("CustomViewStyleable")
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, KeyboardStyleable.KEYBOARD_VIEW_COLORS, R.attr.keyboardViewStyle, R.style.KeyboardView);
        mBackgroundColor = a.getColor(6, 0);
        a.recycle();
        a = context.obtainStyledAttributes(attrs, KeyboardStyleable.KEYBOARD_VIEW_TEXT, R.attr.keyboardViewStyle, R.style.KeyboardView);
        mTextColor = a.getColor(1, 0);
        previewBackgroundRes = a.getResourceId(0, 0);
        a.recycle();

        a = context.obtainStyledAttributes(attrs, KeyboardStyleable.STICKER_ATTRS);
        deleteIconRes = a.getResourceId(3, 0);
        a.recycle();
    }

    /**
     * Since both fields are static, this closes dialogs opened from any instance.
     */
    public void dismissDialogs() {
        if (promptDialog != null) promptDialog.dismiss();
        if (optionsDialog != null) optionsDialog.dismiss();
    }

    /**
     * Received and remote stickers load from their URI through a Fresco controller with autoplay;
     * others are decoded from their file path. The tag is updated last so that later handlers read
     * the new position.
     */
    private void bindStickerView(SimpleDraweeView stickerImageView, int position) {
        StickerCategory stickerList = getCurrentCategory();
        Sticker sticker = stickerList.getSticker(position);
        if (sticker.isReceived() || sticker.isRemote()) {
            stickerImageView.setController(
                    Fresco.newDraweeControllerBuilder()
                        .setUri(sticker.getUri())
                        .setAutoPlayAnimations(true)
                        .build());
        } else {
            stickerImageView.setImageBitmap(StickerFileUtils.loadBitmap(mContext, sticker.getFilePath()));
        }
        stickerImageView.setTag(position);
    }

    public void refreshIfWhatsapp() {
        if(isWhatsappTab) mStickerPagerAdapter.refresh();
    }

    /**
     * The position is logged one-based. Forward is allowed only below count minus one, backward
     * only above 0; for example, with 3 stickers at position 2, forward gives 2 < 2, which is
     * false, so the toast shows and the image stays. The position change is used only when
     * movement is allowed.
     */
    private void navigateSticker(SimpleDraweeView stickerImageView, Toast toast, boolean isForwardSwipe, View promptView) {
        int position = (int) stickerImageView.getTag();
        StickerAnalytics.logNavigate(getContext(), isForwardSwipe, getCurrentCategory().getId(), position + 1);
        boolean canSwipe;
        if (isForwardSwipe) {
            canSwipe = position < getCurrentCategory().getStickerCount() - 1;
            position++;
        } else {
            canSwipe = position > 0;
            position--;
        }
        if (canSwipe) {
            bindStickerView(stickerImageView, position);
        } else {
            StickerAnalytics.logEmptySection(getContext(), getCurrentCategory().getId());
            if (getCurrentCategory().getId().equals("all")) {
                toast.setText("No more stickers here");
            } else {
                toast.setText("No more stickers in this section");
            }
            toast.show();
        }
    }

    /**
     * Linear scan for the id "all"; returns null when absent, and callers then skip search.
     */
    private StickerCategory getAllStickersCategory() {
        for (StickerCategory category : mCategories) {
            if (category.getId().equals("all")) {
                return category;
            }
        }
        return null;
    }

    /**
     * The preview's styling helpers pick light or non-light resources from mThemeUtils.isLight,
     * read anew on each call.
     */
    private int getCheckBoxBackground() {
        return mThemeUtils.isLight ? R.drawable.sticker_preview_checkbox_light : R.drawable.sticker_preview_checkbox_non_light;
    }

    private int getCheckBoxTextColor() {
        int slotNumber = mThemeUtils.isLight ? R.color.sticker_preview_check_box_text_light : R.color.sticker_preview_check_box_text_non_light;
        return ContextCompat.d(mContext, slotNumber);
    }

    /**
     * Identity check on the attached adapter: while search results are shown, positions refer to
     * the single result category, otherwise to the main category at the current page.
     */
    private StickerCategory getCurrentCategory() {
        if (mSearchAdapter != null && mSearchAdapter == mStickerPager.getAdapter()) {
            return mSearchAdapter.getCategory(mStickerPager.getCurrentItem());
        }

        return mStickerPagerAdapter.getCategory(mStickerPager.getCurrentItem());
    }

    private int getCustomStickerTabIndex() {
        for (int i = 0; i < mCategories.size(); i++) {
            if (mCategories.get(i).getId().equals("custom")) return i;
        }
        return 0;
    }

    /**
     * Only four built-in ids can be restored; any other stored value, null included, becomes
     * "whatsapp". If that id is not loaded either, the first tab (index 0) is used.
     */
    private int getLastOpenedIndex() {
        String openStickerCategoryId = Settings.getInstance().getLastOpenStickerCategoryId();
        if (!Arrays.asList("all", "recent", "custom", "whatsapp")
                .contains(openStickerCategoryId)) {
            openStickerCategoryId = "whatsapp";
        }
        for (int i = 0; i < mCategories.size(); i++) {
            if (mCategories.get(i).getId().equals(openStickerCategoryId)) return i;
        }
        return 0;
    }

    private int getNextButtonBackground() {
        return mThemeUtils.isLight ? R.drawable.sticker_next_button : R.drawable.sticker_next_button_non_light;
    }

    private int getPrevButtonBackground() {
        return mThemeUtils.isLight ? R.drawable.sticker_prev_button : R.drawable.sticker_prev_button_non_light;
    }

    private int getSendButtonBackground() {
        int backgroundId = mThemeUtils.isLight ? R.drawable.sticker_action_button_light : R.drawable.sticker_action_button_non_light;
        return backgroundId;
    }

    private int getSendButtonTextColor() {
        return mThemeUtils.isLight ? Color.BLACK : Color.WHITE;
    }

    public void setMediaSearchListener(MediaSearchListener mediaSearchListener) {
        this.mediaSearchListener = mediaSearchListener;
    }

    /**
     * Builds and shows the preview dialog for one sticker. Received stickers load through Fresco
     * and others through Glide; the position goes into the image tag, which every button handler
     * then reads and updates. An already open preview is closed first. When the view has no window
     * token, the method returns before wiring any buttons or showing anything.
     */
    public void showStickerPreview(Sticker sticker, int position, StickerPromptCallback<Integer, Void> stickerError) {
        AlertDialog.Builder promptBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.myDialog));
        View promptView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sticker_prompt_layout, null, false);
        ImageView optionsButton = promptView.findViewById(R.id.ivDelete);
        optionsButton.setImageResource(deleteIconRes);
        boolean stickerOptionsEnabled = sticker.isRemovable();
        optionsButton.setVisibility(!stickerOptionsEnabled ? GONE : VISIBLE);

        SimpleDraweeView stickerImageView = promptView.findViewById(R.id.sticker_prompt_image);
        if(!sticker.isReceived()) {
            Glide.t(mContext).s(sticker.getUri()).J0(stickerImageView);
        } else {
            stickerImageView.setController(
                    Fresco.newDraweeControllerBuilder()
                        .setUri(sticker.getUri())
                        .setAutoPlayAnimations(true)
                        .build());
        }
        stickerImageView.setTag(position);
        promptBuilder
                .v(promptView)
                .d(true)
                .n(this::onPreviewDialogDismissed);


        // Closing the earlier preview first keeps it from staying on screen once the static field
        // points to the new one.
        if (promptDialog != null && promptDialog.isShowing()) promptDialog.dismiss();
        promptDialog = promptBuilder.a();
        Window window = promptDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        IBinder windowToken = getWindowToken();
        if(windowToken == null) return;
        wlp.token = windowToken;
        wlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(wlp);
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        final Toast toast = Toast.makeText(mContext, null, Toast.LENGTH_SHORT);
        View stickerPromptBg = promptView.findViewById(R.id.llStickerPromptBg);
        // 0 means the style gave no background color, so the dark theme color is used.
        int background = mBackgroundColor == 0 ? ContextCompat.d(mContext, R.color.theme_dark_background) : mBackgroundColor;
        stickerPromptBg.setBackgroundColor(background);

        CheckBox checkBox = promptView.findViewById(R.id.sticker_preview_checkBox);
        LinearLayout checkboxContainer = promptView.findViewById(R.id.preview_checkbox_container);
        // A fresh layout starts with the button row visible; updateDownloadProgress swaps to the
        // progress row during a send.
        promptView.findViewById(R.id.progress_layout).setVisibility(GONE);
        promptView.findViewById(R.id.button_layout).setVisibility(VISIBLE);

        checkboxContainer.setBackgroundResource(getCheckBoxBackground());
        TextView dontShowAgain = promptView.findViewById(R.id.tvDontShowPreview);
        dontShowAgain.setTextColor(getCheckBoxTextColor());
        View.OnClickListener checkboxClickListener = view -> onPreviewCheckboxToggled(checkboxContainer, checkBox, view);
        checkBox.setOnClickListener(checkboxClickListener);

        checkboxContainer.setOnClickListener(checkboxClickListener);
        checkboxContainer.setVisibility(GONE);
        Button sendButton = promptView.findViewById(R.id.sticker_prompt_send);
        sendButton.setBackgroundResource(getSendButtonBackground());
        sendButton.setTextColor(getSendButtonTextColor());
        sendButton.setOnClickListener(view -> sendStickerFromView(stickerImageView, promptView, view));

        ImageView closeButton = promptView.findViewById(R.id.closeButton);
        int closeButtonResId = mThemeUtils.isLight ? R.drawable.ic_voice_close_light : R.drawable.ic_voice_close_non_light;
        closeButton.setImageResource(closeButtonResId);
        closeButton.setOnClickListener(this::onPreviewCloseClicked);
        Button prevButton = promptView.findViewById(R.id.sticker_prompt_back);
        prevButton.setBackgroundResource(getPrevButtonBackground());
        // The backward counterpart of onPreviewNextClicked: it navigates, gives haptic feedback
        // and then updates the options button for the sticker now shown.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateSticker(stickerImageView, toast, false, promptView);
                Settings.getInstance().generateAudioHapticFeedback(0, view);
                boolean stickerOptionsEnabled = getCurrentCategory().getSticker((int) stickerImageView.getTag()).isRemovable();
                optionsButton.setVisibility(!stickerOptionsEnabled ? GONE : VISIBLE);
            }
        });
        Button nextButton = promptView.findViewById(R.id.sticker_prompt_next);
        nextButton.setBackgroundResource(getNextButtonBackground());
        nextButton.setOnClickListener(view -> onPreviewNextClicked(stickerImageView, toast, promptView, optionsButton, view));
        optionsButton.setOnClickListener(view -> showStickerOptions(stickerImageView, stickerError, optionsButton, view));
        // The dialog is shown only once all listeners are attached.
        if (!promptDialog.isShowing()){
            promptDialog.show();
        }
    }

    /**
     * For a non-received sticker: the path is read before removal shifts the indices, then the
     * entry leaves the list and recents and the file is deleted, whereas deleteStickerAt only
     * marks the path hidden.
     */
    private void removeStickerFile(int position) {
        String filePath = getCurrentCategory().getSticker(position).getFilePath();
        getCurrentCategory().removeSticker(position);
        StickerDatabase.getInstance(getContext()).removeRecent(filePath);
        new File(filePath).delete();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * An empty query restores the categories. Otherwise the query is shown, the tab strip is
     * hidden and the "all" category is searched by prefix; with no hits, the closest fuzzy keyword
     * is searched instead. The results, possibly empty, become the single page "search_result"
     * titled with the query, in a new adapter whose clicks open the same preview. Without an "all"
     * category, the query card appears but the pager keeps its adapter.
     */
    public void setSearchResult(String query) {
        if (query.isEmpty()) {
            resetCategoryTabs();
            searchButtonContainer.setVisibility(VISIBLE);
            searchQueryCardView.setVisibility(GONE);
            return;
        }
        searchQueryTextView.setText(query);
        searchButtonContainer.setVisibility(GONE);
        searchQueryCardView.setVisibility(VISIBLE);
        StickerCategory allCategory = getAllStickersCategory();
        if (allCategory == null) return;
        ArrayList<Sticker> results = searchCategory(allCategory, query);
        if (results.isEmpty()) {
            String similarKeyword = findSimilarKeyword(query);
            if (similarKeyword != null) {
                results.addAll(searchCategory(allCategory, similarKeyword));
            }
        }


        // Logged after the fuzzy fallback, so a query found only through a similar keyword counts
        // as having results.
        StickerAnalytics.logSearch(mContext, MediaType.STICKER, !results.isEmpty(), query);

        ArrayList<StickerCategory> searchResults = new ArrayList<>();
        searchResults.add(new StickerCategory("search_result", query, results));
        mSearchAdapter = new StickerPagerAdapter(mContext, searchResults, showRecent, showCustom, maxStickerCount, mBackgroundColor, isLightTheme, useCompactLayout, mTextColor, previewBackgroundRes);
        mSearchAdapter.setPageListener(this::showStickerPreview);
        mStickerPager.setAdapter(mSearchAdapter);
    }
}
