/*
 * Holds the state behind the home page input layout selector: which item is selected and the rows
 * to show. The selection lives in a companion-level MutableLiveData set by selectDefaultLayout, so
 * every instance and any static caller shares it. selectedInputLayout merges that selection with
 * the voice controller's mic state and swaps in the voice item while the mic is on and native
 * voice typing is gated in. buildLayoutPages reads the feature gates and the current keyboard
 * layout type each time it is called, then produces a title followed by items two per row.
 * pendingAction is a static field that HomePageKeyboardController reads and clears.
 */
package app.home2

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.clusterdev.malayalamkeyboard.R
import app.inputfeatures.InputFeatureGate
import app.inputfeatures.InputFeatureGate.InputFeature
import app.billing.ui.LayoutPreviewHelper.getLayoutPreviewResId
import app.actions2.InputLayoutMode
import app.keyboardlayout.KeyboardLayoutType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.voice.VoiceTypingController
import java.util.Locale

class HomePageViewModel(application: Application) : AndroidViewModel(application) {

  /**
   * Emits the selected InputLayout. Voice typing replaces the selected layout while the mic is
   * enabled.
   */
  @JvmField val selectedInputLayout: LiveData<InputLayoutItem> =
    combine(
      stateLiveData.asFlow(),
      VoiceTypingController.voiceState.map { state -> state.isMicEnabled }.distinctUntilChanged()
    ) { selectedLayout, isMicEnabled ->
      if (isMicEnabled && InputFeatureGate.isFeatureEnabled(InputFeature.NATIVE_VOICE_TYPING)) {
        InputLayoutItem.VoiceTypingItem
      } else {
        selectedLayout
      }
    }.asLiveData()

  /**
   * Built when the ViewModel is created; the fragment builds it again on each resume, so feature
   * gates or a layout type changed meanwhile show up.
   */
  @JvmField val selectedLayoutState = MutableStateFlow(buildLayoutPages())

  /** Emits the pages of the input layout selector. */
  @JvmField val selectedLayoutFlow = selectedLayoutState.asStateFlow()

  /**
   * In the keyboard controller, START_VOICE acts only on a navigating show, while
   * HIGHLIGHT_LANGUAGE_KEY acts on any show.
   */
  enum class PendingAction {
    START_VOICE,
    HIGHLIGHT_LANGUAGE_KEY
  }

  /** Represents an input layout or a voice typing item. */
  sealed interface InputLayoutItem {
    fun getTitle(context: Context): String

    fun getItemType(): Int

    fun getHint(context: Context): String

    /**
     * As a data class, two items with the same mode are equal, which lets per-item maps and
     * selection comparisons match by mode.
     */
    data class ActualInputLayout(@JvmField val layout: InputLayoutMode) : InputLayoutItem {
      override fun getTitle(context: Context): String {
        return layout.getTitle(context)
      }

      override fun getItemType(): Int {
        return getLayoutPreviewResId(this)
      }

      override fun getHint(context: Context): String {
        // The when is a returned expression with no else branch, so a new InputLayoutMode value
        // will not compile until it gets a hint here.
        return when (layout) {
          InputLayoutMode.ENGLISH -> context.getString(R.string.home_input_layout_try_typing_hint_english)
          InputLayoutMode.TRANSLITERATION ->
            context.getString(
              R.string.home_input_layout_try_typing_hint_transliteration,
              context.getString(R.string.sample_word_in_english_letters).lowercase(Locale.ENGLISH)
            )
          InputLayoutMode.HANDWRITING ->
            context.getString(
              R.string.home_input_layout_try_typing_hint_handwriting,
              context.getString(R.string.language_name_native)
            )
          InputLayoutMode.NATIVE_LAYOUT,
          InputLayoutMode.NATIVE_LAYOUT_ALT_1 ->
            context.getString(
              R.string.home_input_layout_try_typing_hint_native_layout,
              context.getString(R.string.language_name_native)
            )
        }
      }
    }

    data object VoiceTypingItem : InputLayoutItem {
      /**
       * Gives a fixed short name in logs in place of the data object's default name.
       */
      override fun toString(): String {
        return "VoiceTyping"
      }

      override fun getTitle(context: Context): String {
        return "Voice typing"
      }

      override fun getItemType(): Int {
        return getLayoutPreviewResId(this)
      }

      override fun getHint(context: Context): String {
        return context.getString(
          R.string.home_input_layout_try_typing_hint_voice,
          context.getString(R.string.language_name_native)
        )
      }
    }
  }

  /** A page title or a row of input layout items. */
  sealed interface LayoutPage {
    /**
     * A row holds one or two items, and only the last row built by buildLayoutPages can hold one.
     */
    data class Layout(val items: ImmutableList<InputLayoutItem>) : LayoutPage

    data object PageTitle : LayoutPage
  }

  companion object LayoutStateUpdater {
    /** Stores the pending UI action for the home page. */
    @JvmField var pendingAction: PendingAction? = null
    /**
     * Kept in the companion so the selection outlives any single ViewModel and can be set without
     * an instance.
     */
    private val stateLiveData = MutableLiveData<InputLayoutItem>()

    fun selectDefaultLayout() {
      // filterIsInstance keeps only InputLayoutMode entries. The first one marked isSelected wins,
      // and TRANSLITERATION is used when none is marked.
      val selectedInputLayout =
        InputLayoutMode.Companion.getAvailableModes().filterIsInstance<InputLayoutMode>().find { it.isSelected } ?: InputLayoutMode.TRANSLITERATION
      // LiveData value assignment must happen on the main thread.
      stateLiveData.value = InputLayoutItem.ActualInputLayout(selectedInputLayout)
    }
  }

  /**
   * Builds the pages of the input layout selector: the title, followed by the available layouts
   * grouped two per row.
   */
  fun buildLayoutPages(): PersistentList<LayoutPage> {
    val pages = persistentListOf<LayoutPage>().builder()
    var rowItems: PersistentList<InputLayoutItem> = persistentListOf()
    // Native layouts go before transliteration when the current keyboard layout type is native,
    // and after handwriting otherwise.
    val isNativeLayoutFirst = KeyboardLayoutType.getCurrent() == KeyboardLayoutType.NATIVE_LAYOUT

    fun addItem(item: InputLayoutItem) {
      rowItems = rowItems.add(item)
      // Example with every gate on and native not first: Title, [TRANSLITERATION, ENGLISH],
      // [HANDWRITING, NATIVE_LAYOUT], [NATIVE_LAYOUT_ALT_1, Voice]. With native first:
      // [NATIVE_LAYOUT, NATIVE_LAYOUT_ALT_1], [TRANSLITERATION, ENGLISH], [HANDWRITING, Voice].
      if (rowItems.size == 2) {
        pages.add(LayoutPage.Layout(rowItems))
        rowItems = persistentListOf()
      }
    }

    pages.add(LayoutPage.PageTitle)
    if (isNativeLayoutFirst) {
      if (InputFeatureGate.isFeatureEnabled(InputFeature.NATIVE_LAYOUT)) {
        addItem(InputLayoutItem.ActualInputLayout(InputLayoutMode.NATIVE_LAYOUT))
      }
      if (InputFeatureGate.isFeatureEnabled(InputFeature.NATIVE_LAYOUT_ALT_1)) {
        addItem(InputLayoutItem.ActualInputLayout(InputLayoutMode.NATIVE_LAYOUT_ALT_1))
      }
    }
    addItem(InputLayoutItem.ActualInputLayout(InputLayoutMode.TRANSLITERATION))
    addItem(InputLayoutItem.ActualInputLayout(InputLayoutMode.ENGLISH))
    addItem(InputLayoutItem.ActualInputLayout(InputLayoutMode.HANDWRITING))
    if (!isNativeLayoutFirst) {
      if (InputFeatureGate.isFeatureEnabled(InputFeature.NATIVE_LAYOUT)) {
        addItem(InputLayoutItem.ActualInputLayout(InputLayoutMode.NATIVE_LAYOUT))
      }
      if (InputFeatureGate.isFeatureEnabled(InputFeature.NATIVE_LAYOUT_ALT_1)) {
        addItem(InputLayoutItem.ActualInputLayout(InputLayoutMode.NATIVE_LAYOUT_ALT_1))
      }
    }
    if (InputFeatureGate.isFeatureEnabled(InputFeature.NATIVE_VOICE_TYPING)) {
      addItem(InputLayoutItem.VoiceTypingItem)
    }
    // Flushes a leftover single item; for example, with every gate off, HANDWRITING ends up alone
    // in the last row.
    if (rowItems.isNotEmpty()) {
      pages.add(LayoutPage.Layout(rowItems))
    }
    return pages.build()
  }
}
