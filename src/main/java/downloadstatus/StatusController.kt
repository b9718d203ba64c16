/*
 * Decides when the status download button shows for the current editor, and opens a bottom-sheet
 * dialog that lists statuses loaded off the main thread. updateButtonVisibility is the entry
 * point: it first closes any open sheet, then works out the variant and visibility from the editor
 * info, a feature flag and a user setting, and may start a load through loadAndDisplayStatuses,
 * which builds the sheet with createPreviewSheet. The save-job map, the downloaded set and
 * currentStatus are shared with downloadStatus. clearState cancels the send, the load and every
 * save job still in the map before emptying those collections.
 */
package downloadstatus

import adapters.StatusPagerAdapter
import adapters.StatusListAdapter
import com.ixtebex.keyboard.DeshSoftKeyboard
import app.media.GestureTouchListener
import app.media.PageChangeCallback
import app.media.PageTapGestureListener
import app.media.PlayerToggleClickListener
import app.media.RecyclerSpanSizeLookup
import app.media.StaticClickListener
import app.media.BottomSheetCallback
import app.media.StatusPreviewView
import app.module.AppModule
import app.ui.listeners.ClipboardDialogClickListener
import apps.AppPackage
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.media.senders.MediaSendTask
import com.ixtebex.settings.AppSettings
import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import flags.FeatureFlags
import decoration.SpacingItemDecoration
import dialogs.DialogType
import dialog.KeyboardDialog
import model.StatusItem
import storage.StatusStorage
import storage.getStatusFolderUri
import whatsapp.WhatsappVariant
import views.setClickListener
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.InputType
import android.view.GestureDetector
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class StatusController(
    val keyboard: DeshSoftKeyboard,
) {
    val statusLoader = StatusStorage(keyboard)
    /**
     * Maps each status whose save is in progress to its Job; downloadStatus removes the entry when
     * the save finishes, and clearState cancels every job still listed.
     */
    @JvmField val savedStatuses = LinkedHashMap<StatusItem, Job>()
    /**
     * Statuses saved successfully while the sheet state lives, in insertion order; adding a
     * duplicate leaves the set unchanged.
     */
    @JvmField val downloadedStatuses = LinkedHashSet<StatusItem>()
    /**
     * Result of the last visibility check; isWithinThreshold reads it before
     * updateButtonVisibility overwrites it, so there it holds the previous call's value.
     */
    var statusSaverVisible = false
    /**
     * Epoch milliseconds that isWithinThreshold subtracts from the current clock.
     */
    var lastOpenTime: Long = 0
    /**
     * Assigned in updateButtonVisibility; reading it before that throws
     * UninitializedPropertyAccessException, so loadAndDisplayStatuses needs that call to have run
     * first.
     */
    lateinit var currentWhatsappVariant: WhatsappVariant
    lateinit var downloadStatusButtonLazyView: LazyView

    var mediaSender: MediaSendTask? = null
    @JvmField var currentStatus: StatusItem? = null
    var loadJob: Job? = null
    /**
     * When true, the next updateButtonVisibility that shows the button starts a load if a status
     * folder URI exists, then clears the flag.
     */
    var pendingLoad = false

    /** Clear the state of the controller. */
    fun clearState() {
        // Cancelled save jobs stop at their withContext and do not reach the collection updates in
        // downloadStatus, so the clears below are not undone by late results.
        currentStatus = null
        mediaSender?.cancelSend()
        loadJob?.cancel()
        savedStatuses.values.forEach { it.cancel() }
        savedStatuses.clear()
        downloadedStatuses.clear()
    }

    /** Close the status saver sheet and clear the state. */
    fun hideDialog() {
        clearState()
        keyboard.dialogManager.dismiss(DialogType.StatusSaverDialog)
    }

    /** The sheet went out of sight: close the dialog and clear the state. */
    fun onSheetHidden() {
        hideDialog()
    }

    /** Load the latest statuses and populate the UI with it. */
    fun loadAndDisplayStatuses() {
        // Cancelling the previous load first keeps a slower, older load from writing its results
        // into the sheet.
        loadJob?.cancel()

        // Each call builds and shows a new sheet dialog; the load below fills this instance.
        val view = createPreviewSheet()

        view?.setLoading(true)
        view?.clearStatuses()

        // A fresh Main-dispatcher scope is made per call, so loadJob is the only handle for
        // cancelling it; clearState and the next call both rely on it.
        loadJob =
            CoroutineScope(Dispatchers.Main)
                .launch {
                    try {
                        val mediaFiles =
                            withContext(Dispatchers.IO) {
                                // The storage read runs on the IO dispatcher, and the result is
                                // applied back on Main.
                                statusLoader.loadStatuses(currentWhatsappVariant)
                            }
                        view?.setStatuses(mediaFiles)
                    } catch (e: CancellationException) {
                        // The coroutine is cancelled, do nothing on UI
                    } catch (e: Exception) {
                        // Any other failure swaps the loading state for the error view and is
                        // reported to Crashlytics; the coroutine does not rethrow.
                        view?.showError()
                        AppModule.getFirebaseCrashlytics().logException(e)
                    }
                }
    }

    /**
     * Example: a plain text field of WHATSAPP_OFFICIAL in portrait, with the flag on and the
     * setting unset, gives true; the same field in landscape gives false unless isWithinThreshold
     * holds.
     */
    fun updateButtonVisibility() {
        // Closes any open sheet and cancels pending work before recalculating, so a sheet opened
        // for the previous editor is dismissed.
        hideDialog()

        val packageName: String? = keyboard.currentInputEditorInfo?.packageName

        // Only the exact package name "com.whatsapp.w4b" selects Business; every other value,
        // including null, selects Official.
        currentWhatsappVariant =
            if (packageName == "com.whatsapp.w4b") {
                WhatsappVariant.Business
            } else {
                WhatsappVariant.Official
            }

        // True only when the flag is on, editor info exists, the user setting is true, and either
        // the portrait textbox check or the quick-reopen check passes.
        statusSaverVisible =
            if (isWhatsappStatusInputEnabled()) {
                val editorInfo = keyboard.currentInputEditorInfo
                if (editorInfo != null) {
                    val isStatusSaverVisible =
                        !isInLandscape() &&
                            isWhatsappTextboxInput(editorInfo)
                    val isReopened = isWithinThreshold(editorInfo)
                    (isStatusSaverVisible || isReopened) && isStatusSaverEnabled()
                } else {
                    false
                }
            } else {
                false
            }

        downloadStatusButtonLazyView.apply {
            if (statusSaverVisible) {
                visibility = View.VISIBLE
                inflate(View::class.java)
                // Check if the current package name is in the list
                val packageNames = DocumentUriWaStickerPermissionActivity.documentUriPackageNames
                // For packages in documentUriPackageNames the function returns here, without
                // loading and without resetting pendingLoad.
                if (packageNames.contains(keyboard.currentInputEditorInfo?.packageName)) {
                    return
                }

                // Only continue if both conditions are true
                if (pendingLoad) {
                    // Without a status folder URI for the current variant, no load starts and the
                    // flag is simply cleared below.
                    if (getStatusFolderUri(keyboard, currentWhatsappVariant) != null) {
                        loadAndDisplayStatuses()
                    }
                }
                pendingLoad = false // Reset the flag regardless of whether we load or not
            } else {
                visibility = View.GONE
            }
        }
    }

    /** Keeps the button when WhatsApp reopens the keyboard without an input type within a second. */
    private fun isWithinThreshold(editorInfo: EditorInfo): Boolean {
        // Example: lastOpenTime 10000 and now 10600 gives 600 ms, under the 1000 ms limit, so a
        // TYPE_NULL editor of an AppPackage.WHATSAPP package keeps the button if it was visible
        // before.
        val elapsedTime = System.currentTimeMillis() - lastOpenTime
        return AppPackage.WHATSAPP.hasPackageName(
            editorInfo.packageName,
        ) &&
            editorInfo.inputType == InputType.TYPE_NULL &&
            statusSaverVisible &&
            elapsedTime < 1000
    }

    /** Check if the input is a plain single text field of the official WhatsApp app. */
    private fun isWhatsappTextboxInput(editorInfo: EditorInfo): Boolean =
        editorInfo.packageName != null &&
            AppPackage.WHATSAPP_OFFICIAL.hasPackageName(
                editorInfo.packageName,
            ) &&
            editorInfo.inputType and InputType.TYPE_MASK_CLASS ==
            InputType.TYPE_CLASS_TEXT &&
            editorInfo.imeOptions and EditorInfo.IME_ACTION_SEARCH !=
            EditorInfo.IME_ACTION_SEARCH &&
            editorInfo.inputType and InputType.TYPE_TEXT_FLAG_AUTO_CORRECT == 0 &&
            editorInfo.inputType and InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS == 0 &&
            editorInfo.imeOptions and EditorInfo.IME_FLAG_NO_FULLSCREEN == 0 &&
            editorInfo.hintText.isNullOrEmpty() &&
            editorInfo.inputType != InputType.TYPE_NULL &&
            keyboard.isInputViewActive()

    /**
     * When this flag is off, statusSaverVisible is false whatever the other checks say.
     */
    private fun isWhatsappStatusInputEnabled(): Boolean = FeatureFlags.isEnabled("enable_whatsapp_status_saver")

    /**
     * A missing preference defaults to true, so the saver stays on until the user turns it off.
     */
    private fun isStatusSaverEnabled(): Boolean =
        AppSettings.instance.preferences.getBoolean("show_whatsapp_status_saver", true)

    private fun isInLandscape(): Boolean = keyboard.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Create and show bottom sheet for status preview. */
    fun createPreviewSheet(): StatusPreviewView? {
        // The context comes from the button view, so downloadStatusButtonLazyView must be
        // initialized before any sheet is built.
        val context: Context = downloadStatusButtonLazyView.context
        val content = StatusPreviewView(context)

        content.controller = this
        // Tapping a grid item calls showLargePreview on this same view.
        content.adapter = StatusListAdapter(content::showLargePreview)
        // The tap-zone width and the pager go to PageTapGestureListener; the resulting touch
        // listener is handed to StatusPagerAdapter.
        val scrollDistance =
            content.resources.getDimensionPixelSize(R.dimen.wh_status_preview_tap_zone_width)
        val touchListener: View.OnTouchListener =
            GestureTouchListener(
                GestureDetector(
                    content.context,
                    PageTapGestureListener(scrollDistance, content.binding.largePreview.statusPager),
                ),
            )

        content.pagerAdapter = StatusPagerAdapter(touchListener)

        val backListener = ClipboardDialogClickListener(3, content)
        content.binding.header.backButton.setClickListener(backListener)

        val consumer: View =
            content.binding.pickerContainer.apply {
                // This container also carries the layout params from which the bottom sheet
                // behavior is read below.
                setOnClickListener(StaticClickListener())
            }

        val playClickListener = PlayerToggleClickListener(content)
        content.binding.controls.playButton.setClickListener(playClickListener)

        content.binding.largePreview.statusPager.apply {
            adapter = content.pagerAdapter
            // Keeps one page on each side of the current one created.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(PageChangeCallback(content))
        }
        content.binding.rvStatuses.apply list@{
            adapter = content.adapter

            setHasFixedSize(true)

            // Columns come from content.spanCount, and the same count goes to
            // SpacingItemDecoration so spacing matches the grid; RecyclerSpanSizeLookup decides
            // each item's span.
            layoutManager =
                GridLayoutManager(context, content.spanCount).apply {
                    spanSizeLookup =
                        RecyclerSpanSizeLookup(this@list, content)
                }

            val spacing =
                resources
                    .getDimensionPixelSize(R.dimen.wh_status_list_item_spacing)
            addItemDecoration(SpacingItemDecoration(content.spanCount, spacing))
        }

        // This cast throws ClassCastException if the container is not laid out in a
        // CoordinatorLayout; the safe cast below skips configuration when the behavior is not a
        // BottomSheetBehavior.
        val layoutParams = consumer.layoutParams as CoordinatorLayout.LayoutParams
        val behaviour = layoutParams.behavior
        (behaviour as? BottomSheetBehavior<*>)?.apply {
            // Starting hidden and hideable leaves the reveal to content.show, and
            // BottomSheetCallback receives the later state changes.
            state = BottomSheetBehavior.STATE_HIDDEN
            isHideable = true
            isDraggable = true
            addBottomSheetCallback(BottomSheetCallback(content))
        }

        // Reassigning the same params object makes the view request a new layout.
        consumer.layoutParams = layoutParams

        val dimColor = KeyboardDialog.Colors(Color.BLACK, Color.BLACK)
        val dismissDialog = DismissAction(0, this)
        // The !! throws NullPointerException when the keyboard has no input view holder, so this
        // needs the input view to exist.
        val statusSaverDialogView =
            KeyboardDialog(
                keyboard,
                keyboard.mKeyboardSwitcher
                    .inputViewHolder?.dialogHolder!!,
                content,
                dimColor,
                dismissDialog,
            )
        // Registered under StatusSaverDialog, the same type that hideDialog dismisses.
        keyboard.dialogManager.show(DialogType.StatusSaverDialog, statusSaverDialogView, true)
        // Creates the sheet's player and slides the sheet up.
        content.show()
        // Callers get the shown view to drive its loading, list and error states.
        return content
    }
}
