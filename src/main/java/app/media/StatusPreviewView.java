/*
 * Shows a sheet that lists statuses in a grid and can switch to a full-size swipeable preview,
 * playing video statuses with a looping ExoPlayer. The constructor inflates the layout and binds
 * each required child view, failing with the name of the first one it cannot find. The caller must
 * assign adapter, pagerAdapter and controller before use, because several methods throw an
 * uninitialized error without them. setStatuses hands one list to both adapters, and
 * onStatusSelected indexes that shared list to set the download state from the controller and
 * start playback. The player is built in show, released on detach and rebuilt on reattach, and a
 * volume-change receiver is registered only while the view is attached.
 */
package app.media;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapters.StatusListAdapter;
import adapters.StatusPagerAdapter;

import checks.Preconditions;

import com.airbnb.lottie.LottieAnimationView;
import com.clusterdev.malayalamkeyboard.R;

import app.ui.compat.GridSpanProvider;

import downloadstatus.StatusController;

import checks.ErrorLogger;

import app.feedback.MultiTaskRunnable;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.listeners.MultiActionClickListener;

import java.util.Collections;

import model.StatusItem;

import kotlinx.coroutines.Job;

import app.ui.ControlsBinding;
import app.ui.DownloadButtonBinding;
import app.ui.LargePreviewBinding;
import app.ui.RootBinding;
import app.ui.ShareButtonBinding;
import app.ui.SheetBinding;
import app.ui.StatusHeaderBinding;

import utils.AccessibilityUtils;
import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class StatusPreviewView extends FrameLayout {

    /**
     * Kept so that players can be built and the volume receiver can be registered and unregistered
     * after construction.
     */
    public final Context context;
    /**
     * Null until show runs and again after a detach, so every use below checks it first.
     */
    public ExoPlayer player;
    public final SheetBinding binding;
    public StatusListAdapter adapter;
    public StatusPagerAdapter pagerAdapter;
    public StatusController controller;
    /**
     * Fixed in the constructor and never more than 6.
     */
    public final int spanCount;
    /**
     * Grid positions and pager positions both index this list, so a position passed to
     * onStatusSelected must be valid for the list last given to setStatuses or clearStatuses.
     */
    public List statuses = Collections.emptyList();
    /**
     * Resolved on first use only; getAudioManager casts the lazy value to AudioManager.
     */
    public final Lazy audioManager = LazyKt.lazy(new AudioManagerProvider(0, this));
    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so it only
     * receives broadcasts while the view is attached.
     */
    public final ResetVolumeReceiver volumeReceiver = new ResetVolumeReceiver(this);
    /**
     * Set only when a detach released a live player, which tells the next attach to rebuild one; a
     * view that was never shown stays without a player.
     */
    private boolean playerReleasedOnDetach;

    public StatusPreviewView(Context context) {
        super(context, null, 0);
        this.context = context;
        // Inflated against this view for layout params but not attached, so the addView call below
        // is what makes the layout this FrameLayout's child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.whatsapp_status_view, this, false);
        addView(inflate);
        // missingId always holds the top-level id being looked up, so the single failure at the
        // end of the constructor can report which view was absent.
        int missingId = R.id.controls;
        View controls = ViewBindings.findChildViewById(inflate, R.id.controls);
        // playButton is looked up only inside controls; the failure message names controls when
        // that is missing, otherwise playButton.
        AppCompatImageView playButton = controls == null ? null : (AppCompatImageView) ViewBindings.findChildViewById(controls, R.id.playButton);
        if (playButton == null) {
            // throw null marks the branch as ending; if fail ever returned, the statement itself
            // would raise a NullPointerException.
            Preconditions.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(controls == null ? missingId : R.id.playButton)));
            throw null;
        }
        ControlsBinding controlsBinding = new ControlsBinding((FrameLayout) controls, playButton);
        missingId = R.id.errorView;
        View errorView = ViewBindings.findChildViewById(inflate, R.id.errorView);
        if (errorView != null) {
            RootBinding errorBinding = new RootBinding((LinearLayout) errorView);
            missingId = R.id.header;
            View header = ViewBindings.findChildViewById(inflate, R.id.header);
            if (header != null) {
                // headingText, ivAppLogo and ivAppLogoContainer are checked only for presence and
                // are not kept in the header binding.
                int headerMissingId = R.id.headingText;
                if (((TextView) ViewBindings.findChildViewById(header, R.id.headingText)) == null) {
                    Preconditions.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerMissingId)));
                    throw null;
                }
                headerMissingId = R.id.ivAppLogo;
                if (((AppCompatImageView) ViewBindings.findChildViewById(header, R.id.ivAppLogo)) == null) {
                    Preconditions.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerMissingId)));
                    throw null;
                }
                headerMissingId = R.id.ivAppLogoContainer;
                if (((FrameLayout) ViewBindings.findChildViewById(header, R.id.ivAppLogoContainer)) == null) {
                    Preconditions.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerMissingId)));
                    throw null;
                }
                headerMissingId = R.id.ivBack;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(header, R.id.ivBack);
                if (backButton == null) {
                    Preconditions.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerMissingId)));
                    throw null;
                }
                headerMissingId = R.id.tvPoweredBy;
                TextView poweredByText = (TextView) ViewBindings.findChildViewById(header, R.id.tvPoweredBy);
                if (poweredByText == null) {
                    Preconditions.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerMissingId)));
                    throw null;
                }
                StatusHeaderBinding headerBinding = new StatusHeaderBinding((FrameLayout) header, backButton, poweredByText);
                missingId = R.id.largePreview;
                View largePreview = ViewBindings.findChildViewById(inflate, R.id.largePreview);
                if (largePreview != null) {
                    // actionContainer is also only checked for presence, not bound.
                    int previewMissingId = R.id.actionContainer;
                    if (((LinearLayout) ViewBindings.findChildViewById(largePreview, R.id.actionContainer)) == null) {
                        Preconditions.fail("Missing required view with ID: ".concat(largePreview.getResources().getResourceName(previewMissingId)));
                        throw null;
                    }
                    previewMissingId = R.id.doneLottie;
                    LottieAnimationView doneLottie = (LottieAnimationView) ViewBindings.findChildViewById(largePreview, R.id.doneLottie);
                    if (doneLottie == null) {
                        Preconditions.fail("Missing required view with ID: ".concat(largePreview.getResources().getResourceName(previewMissingId)));
                        throw null;
                    }
                    previewMissingId = R.id.downloadButton;
                    View downloadButton = ViewBindings.findChildViewById(largePreview, R.id.downloadButton);
                    if (downloadButton == null) {
                        Preconditions.fail("Missing required view with ID: ".concat(largePreview.getResources().getResourceName(previewMissingId)));
                        throw null;
                    }
                    // The download button's root must be a LinearLayout, since the binding keeps
                    // it as its root.
                    LinearLayout downloadButtonLayout = (LinearLayout) downloadButton;
                    int downloadMissingId = R.id.downloadButtonText;
                    AppCompatTextView downloadButtonText = (AppCompatTextView) ViewBindings.findChildViewById(downloadButton, R.id.downloadButtonText);
                    if (downloadButtonText == null) {
                        Preconditions.fail("Missing required view with ID: ".concat(downloadButton.getResources().getResourceName(downloadMissingId)));
                        throw null;
                    }
                    downloadMissingId = R.id.downloadProgress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(downloadButton, R.id.downloadProgress);
                    if (progressBar == null) {
                        Preconditions.fail("Missing required view with ID: ".concat(downloadButton.getResources().getResourceName(downloadMissingId)));
                        throw null;
                    }
                    DownloadButtonBinding downloadButtonBinding = new DownloadButtonBinding(downloadButtonLayout, downloadButtonText, progressBar);
                    previewMissingId = R.id.lottieContainer;
                    LinearLayout lottieContainer = (LinearLayout) ViewBindings.findChildViewById(largePreview, R.id.lottieContainer);
                    if (lottieContainer == null) {
                        Preconditions.fail("Missing required view with ID: ".concat(largePreview.getResources().getResourceName(previewMissingId)));
                        throw null;
                    }
                    previewMissingId = R.id.shareButton;
                    View shareButton = ViewBindings.findChildViewById(largePreview, R.id.shareButton);
                    if (shareButton == null) {
                        Preconditions.fail("Missing required view with ID: ".concat(largePreview.getResources().getResourceName(previewMissingId)));
                        throw null;
                    }
                    // The share icon and text are required, but ShareButtonBinding keeps only the
                    // share button's root layout.
                    int shareMissingId = R.id.shareButtonIcon;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(shareButton, R.id.shareButtonIcon)) == null) {
                        Preconditions.fail("Missing required view with ID: ".concat(shareButton.getResources().getResourceName(shareMissingId)));
                        throw null;
                    }
                    shareMissingId = R.id.shareButtonText;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(shareButton, R.id.shareButtonText)) == null) {
                        Preconditions.fail("Missing required view with ID: ".concat(shareButton.getResources().getResourceName(shareMissingId)));
                        throw null;
                    }
                    ShareButtonBinding shareButtonBinding = new ShareButtonBinding((LinearLayout) shareButton);
                    ViewPager2 statusPager = (ViewPager2) ViewBindings.findChildViewById(largePreview, R.id.statusPager);
                    if (statusPager == null) {
                        // Unlike the other children, the id is set only after the lookup has
                        // failed, because it is used just for this message.
                        previewMissingId = R.id.statusPager;
                        Preconditions.fail("Missing required view with ID: ".concat(largePreview.getResources().getResourceName(previewMissingId)));
                        throw null;
                    }
                    LargePreviewBinding largePreviewBinding = new LargePreviewBinding((FrameLayout) largePreview, doneLottie, downloadButtonBinding, lottieContainer, shareButtonBinding, statusPager);
                    // Each later top-level lookup is nested; a null result skips to the shared
                    // failure after these blocks, with missingId naming that view.
                    missingId = R.id.pickerContainer;
                    ConstraintLayout pickerContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.pickerContainer);
                    if (pickerContainer != null) {
                        missingId = R.id.rvStatuses;
                        RecyclerView rvStatuses = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvStatuses);
                        if (rvStatuses != null) {
                            missingId = R.id.scrim;
                            View scrim = ViewBindings.findChildViewById(inflate, R.id.scrim);
                            if (scrim != null) {
                                this.binding = new SheetBinding((CoordinatorLayout) inflate, controlsBinding, errorBinding, headerBinding, largePreviewBinding, pickerContainer, rvStatuses, scrim);
                                // The result is capped at 6, so a computed 8 becomes 6 while a
                                // computed 4 stays 4.
                                int calculateSpanCount = GridSpanProvider.calculateSpanCount(context, R.dimen.wh_status_list_item_width, 2);
                                this.spanCount = calculateSpanCount > 6 ? 6 : calculateSpanCount;
                                poweredByText.setText(context.getString(R.string.powered_by_format, new Object[]{context.getString(R.string.powered_by_desh_keyboard)}));
                                // Returning here is the only way past the shared failure below, so
                                // a fully bound layout never reaches it.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when errorView, header, largePreview, pickerContainer, rvStatuses or scrim
        // was not found.
        Preconditions.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        throw null;
    }

    /**
     * Delegates to the empty method below, so calling it has no effect.
     */
    public static void consumeClick(View view) {
        consumeClickInternal(view);
    }

    // Click handler that intentionally does nothing.
    private static final void consumeClickInternal(View view) {
    }

    /** Opens the large preview on the status at position of the grid. */
    public final void showLargePreview(int position) {
        // The preview must be visible first, since onStatusSelected does nothing while the large
        // preview is hidden.
        setPreviewVisible(true);
        // Jumps straight to the page with no scroll animation.
        this.binding.largePreview.statusPager.setCurrentItem(position, false);
        // Calling this here sets the download state and playback for the chosen position right
        // away.
        onStatusSelected(position);
    }

    /** Empties the grid and the pager, leaving the loading flag as it is. */
    public final void clearStatuses() {
        // The grid adapter keeps its own list and is emptied in place, while the pager adapter is
        // pointed at the same empty list as statuses; both adapters must already be set.
        this.statuses = Collections.emptyList();
        this.adapter.items.clear();
        this.adapter.notifyDataSetChanged();
        this.pagerAdapter.items = this.statuses;
        this.pagerAdapter.notifyDataSetChanged();
    }

    public final void setDownloadInProgress(boolean inProgress) {
        SheetBinding sheetBinding = this.binding;
        // The spinner and the label are exclusive: while in progress the progress bar is VISIBLE
        // and the text GONE, and the reverse otherwise.
        sheetBinding.largePreview.downloadButton.downloadProgress.setVisibility(inProgress ? 0 : 8);
        sheetBinding.largePreview.downloadButton.downloadButtonText.setVisibility(!inProgress ? 0 : 8);
    }

    /**
     * The list is stored by reference here and in the pager adapter, but copied into the grid
     * adapter, so later changes to it reach the pager and onStatusSelected but not the grid.
     */
    public final void setStatuses(List<StatusItem> list) {
        this.statuses = list;
        StatusListAdapter statusListAdapter = this.adapter;
        if (statusListAdapter == null) {
            ErrorLogger.throwUninitialized("adapter");
            throw null;
        }
        ArrayList items = statusListAdapter.items;
        items.clear();
        items.addAll(list);
        // Receiving data ends the loading state before the grid is refreshed.
        statusListAdapter.isLoading = false;
        statusListAdapter.notifyDataSetChanged();
        StatusPagerAdapter statusPagerAdapter = this.pagerAdapter;
        if (statusPagerAdapter == null) {
            ErrorLogger.throwUninitialized("pagerAdapter");
            throw null;
        }
        statusPagerAdapter.items = list;
        statusPagerAdapter.notifyDataSetChanged();
        SheetBinding sheetBinding = this.binding;
        // Hides any earlier error and shows the grid again.
        sheetBinding.errorView.layout.setVisibility(View.GONE);
        sheetBinding.rvStatuses.setVisibility(View.VISIBLE);
    }

    public final void onStatusSelected(int position) {
        SheetBinding sheetBinding = this.binding;
        // Does nothing unless the large preview is VISIBLE, so page changes while the grid is
        // showing leave the player and buttons untouched.
        if (sheetBinding.largePreview.rootView.getVisibility() == 0) {
            // List.get throws IndexOutOfBoundsException for a position outside statuses.
            StatusItem statusItem = (StatusItem) this.statuses.get(position);
            StatusController statusController = this.controller;
            if (statusController != null) {
                statusController.currentStatus = statusItem;
                StatusController statusController2 = this.controller;
                if (statusController2 == null) {
                    ErrorLogger.throwUninitialized("controller");
                    throw null;
                }
                // The spinner shows only when a save job exists for this item and is still active;
                // a finished or absent job shows the button text.
                Job saveJob = statusController2.savedStatuses.get(statusItem);
                setDownloadInProgress(saveJob != null && saveJob.isActive());
                LargePreviewBinding largePreviewBinding = sheetBinding.largePreview;
                StatusController statusController3 = this.controller;
                if (statusController3 == null) {
                    ErrorLogger.throwUninitialized("controller");
                    throw null;
                }
                boolean contains = statusController3.downloadedStatuses.contains(statusItem);
                View lottieContainer = largePreviewBinding.lottieContainer;
                View downloadButton = largePreviewBinding.downloadButton.rootView;
                LottieAnimationView lottieAnimationView = largePreviewBinding.doneLottie;
                // The done container is INVISIBLE rather than GONE when not downloaded, so it
                // keeps its space in the layout.
                lottieContainer.setVisibility(!contains ? 4 : 0);
                if (contains) {
                    // Jumps the animation to its last frame so a downloaded item shows the
                    // finished state without replaying it.
                    lottieAnimationView.cancelAnimation();
                    lottieAnimationView.setProgress(1.0f);
                }
                // The download button is VISIBLE only when the feature is enabled and the item is
                // not yet downloaded; otherwise it is GONE.
                downloadButton.setVisibility((!AccessibilityUtils.isFeatureEnabled() || contains) ? 8 : 0);
                ExoPlayer exoPlayer = this.player;
                if (exoPlayer != null) {
                    // Stopping first ensures media from the previously selected page does not keep
                    // playing on the new page.
                    exoPlayer.stop();
                }
                StatusPagerAdapter statusPagerAdapter = this.pagerAdapter;
                if (statusPagerAdapter != null) {
                    // Hands the current player, possibly null, to the page at position;
                    // setPreviewVisible passes -1 and null when the preview is hidden.
                    statusPagerAdapter.attachPlayer(position, this.player);
                    // Only video items load media; for images the player is left stopped.
                    if (statusItem.isVideo) {
                        Uri uri = statusItem.getUri();
                        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
                        ExoPlayer exoPlayer2 = this.player;
                        // Each step re-checks the player, which is null before show and after a
                        // detach.
                        if (exoPlayer2 != null) {
                            exoPlayer2.setMediaItem(mediaItem);
                        }
                        ExoPlayer exoPlayer3 = this.player;
                        if (exoPlayer3 != null) {
                            exoPlayer3.prepare();
                        }
                        ExoPlayer exoPlayer4 = this.player;
                        if (exoPlayer4 != null) {
                            // Volume starts at 0 or 1 depending on the ringer mode at the moment
                            // of selection.
                            exoPlayer4.setVolume(getInitialVolume());
                        }
                        ExoPlayer exoPlayer5 = this.player;
                        if (exoPlayer5 != null) {
                            exoPlayer5.play();
                        }
                    }
                    // The share listener is set again on each selection.
                    ViewUtils.setClickListener(largePreviewBinding.shareButton.rootView, new MultiActionClickListener(2, this));
                    if (AccessibilityUtils.isFeatureEnabled()) {
                        // When the feature is off no listener is set, and the step above has
                        // already hidden the button.
                        ViewUtils.setClickListener(downloadButton, new PlaybackStartClickListener(this, largePreviewBinding));
                        return;
                    }
                    return;
                }
                ErrorLogger.throwUninitialized("pagerAdapter");
                throw null;
            }
            ErrorLogger.throwUninitialized("controller");
            throw null;
        }
    }

    public final void showError() {
        // setLoading shows the grid and hides the error, so the lines below must come after it to
        // reverse that; it also throws when adapter is unset.
        setLoading(false);
        setVisibility(View.VISIBLE);
        SheetBinding sheetBinding = this.binding;
        sheetBinding.rvStatuses.setVisibility(View.GONE);
        sheetBinding.errorView.layout.setVisibility(View.VISIBLE);
    }

    public final void show() {
        setVisibility(View.VISIBLE);
        // The new player is built before the old one is released, so player is never left pointing
        // at a released instance.
        ExoPlayer newPlayer = new ExoPlayer.Builder(this.context).build();
        // Repeat mode 2 is REPEAT_MODE_ALL, so a video loops until stopped.
        newPlayer.setRepeatMode(2);
        if (this.player != null) {
            this.player.release();
        }
        this.player = newPlayer;
        // Posted to the root view's message queue, so it runs later on the main thread rather than
        // inside this call.
        this.binding.rootView.post(new MultiTaskRunnable(2, this));
    }

    public final void setPreviewVisible(boolean visible) {
        SheetBinding sheetBinding = this.binding;
        // The grid and the preview are exclusive: showing one sets the other GONE.
        sheetBinding.rvStatuses.setVisibility(!visible ? 0 : 8);
        sheetBinding.largePreview.rootView.setVisibility(visible ? 0 : 8);
        if (!visible) {
            StatusPagerAdapter statusPagerAdapter = this.pagerAdapter;
            if (statusPagerAdapter != null) {
                // Hiding the preview detaches the player from all pages; showing it attaches
                // nothing until onStatusSelected runs.
                statusPagerAdapter.attachPlayer(-1, null);
            } else {
                ErrorLogger.throwUninitialized("pagerAdapter");
                throw null;
            }
        }
    }

    private final AudioManager getAudioManager() {
        return (AudioManager) this.audioManager.getValue();
    }

    // Muted while the ringer is silent or on vibrate.
    private final float getInitialVolume() {
        AudioManager audioManager = getAudioManager();
        int ringerMode = audioManager.getRingerMode();
        // Modes 0 and 1 give 0.0f; any other mode, for example ringer normal (2), gives full
        // volume 1.0f.
        return (ringerMode == 0 || ringerMode == 1) ? 0.0f : 1.0f;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach, matching the unregister on every detach.
        this.context.registerReceiver(this.volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
        // Rebuilds only a player that a detach released; show is not run again here, so nothing is
        // posted to the root view.
        if (this.playerReleasedOnDetach) {
            this.playerReleasedOnDetach = false;
            ExoPlayer newPlayer = new ExoPlayer.Builder(this.context).build();
            newPlayer.setRepeatMode(2);
            this.player = newPlayer;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.player != null) {
            // Releasing on detach frees the player's resources while off screen; the flag lets the
            // next attach restore a player.
            this.player.release();
            this.player = null;
            this.playerReleasedOnDetach = true;
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, which is caught and ignored here.
            this.context.unregisterReceiver(this.volumeReceiver);
        } catch (Exception unused) {
        }
    }

    public final void setLoading(boolean loading) {
        StatusListAdapter statusListAdapter = this.adapter;
        if (statusListAdapter != null) {
            // The grid adapter is refreshed in full so it can redraw with the new loading flag.
            statusListAdapter.isLoading = loading;
            statusListAdapter.notifyDataSetChanged();
            SheetBinding sheetBinding = this.binding;
            // The grid is shown and the error hidden whether loading is turned on or off.
            sheetBinding.rvStatuses.setVisibility(View.VISIBLE);
            sheetBinding.errorView.layout.setVisibility(View.GONE);
            return;
        }
        ErrorLogger.throwUninitialized("adapter");
        throw null;
    }
}
