/*
 * Slides in a search card that takes over keyboard input, sends each edit to a SearchViewModel and
 * shows the suggestions the model reports back through the SearchCardListener callbacks. attach
 * must run first: it stores the keyboard, view model and background view, registers itself as the
 * model's listener and wires the field, the buttons and the three chips. setCardState then shows
 * the card, which starts a search session by moving input into the card's own field, or hides it,
 * which hands input back. Before attach, the keyboard and view model calls in show, hide and the
 * chip actions are skipped through null-safe access.
 */
package com.ixtebex.google_search.views

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.clusterdev.malayalamkeyboard.R
import fd.NetworkUtils
import gb.setClickAction
import gb.setClickListener
import gb.setSearchTextListener
import id.SuggestionsAdapter
import kb.GoogleSearchCardBinding
import ld.SearchChip
import ld.Suggestion
import ld.SuggestionResult
import nd.SearchCardListener
import nd.SearchViewModel
import zd.SoftKeyboard
import zq.Logger

class GoogleSearchCard(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), SearchCardListener {

  val binding: GoogleSearchCardBinding =
      GoogleSearchCardBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Read from the field on every access, so it always reflects what is typed now.
   */
  private val currentQuery: String
    get() = binding.searchBar.searchField.etSearch.text.toString()

  private var searchBackgroundView: View? = null

  private var suggestionsAdapter = SuggestionsAdapter()

  /**
   * The only work ever posted here is the delayed loading indicator, so
   * removeCallbacksAndMessages(null) cancels exactly that.
   */
  private var uiHandler = Handler(Looper.getMainLooper())
  /**
   * Indices 0, 1 and 2 match the tab numbers passed to selectTab and compared in bindChips.
   */
  private val searchChips: List<SearchChip>

  private var viewModel: SearchViewModel? = null
  private var softKeyboard: SoftKeyboard? = null

  private var parentPackageName: String? = null

  companion object {}

  init {
    binding.suggestionsList.recyclerView.apply {
      adapter = suggestionsAdapter
      layoutManager = LinearLayoutManager(context)
    }

    // Each chip's action sets its hint, activates only itself and asks the view model to switch to
    // its tab, keeping the current query.
    searchChips =
        listOf(
            SearchChip(R.drawable.ic_internet_search, "Search") {
              with(binding) {
                searchBar.searchField.etSearch.hint = "Search on Google"
                chipsBar.chipSearch.activate()
                chipsBar.chipImages.deactivate()
                chipsBar.chipTranslate.deactivate()
                viewModel?.selectTab(0, currentQuery)
              }
            },
            SearchChip(R.drawable.iv_google_search_image, "Images") {
              with(binding) {
                searchBar.searchField.etSearch.hint = "Search for images"
                chipsBar.chipSearch.deactivate()
                chipsBar.chipImages.activate()
                chipsBar.chipTranslate.deactivate()
                viewModel?.selectTab(1, currentQuery)
              }
            },
            SearchChip(R.drawable.ic_translate, "Translate") {
              with(binding) {
                searchBar.searchField.etSearch.hint = "Translate anything"
                chipsBar.chipSearch.deactivate()
                chipsBar.chipImages.deactivate()
                chipsBar.chipTranslate.activate()
                viewModel?.selectTab(2, currentQuery)
              }
            })
  }

  private fun isNetworkAvailable(): Boolean = NetworkUtils.isConnected(context)

  private fun bindChips() {
    // A chip is bound as selected only when its index equals the model's selectedTab; with no
    // model, all three bind unselected.
    binding.chipsBar.chipSearch.bind(searchChips[0], viewModel?.selectedTab == 0)
    binding.chipsBar.chipImages.bind(searchChips[1], viewModel?.selectedTab == 1)
    binding.chipsBar.chipTranslate.bind(searchChips[2], viewModel?.selectedTab == 2)
  }

  private fun startSearchSession() {
    binding.searchBar.searchField.etSearch.let { editText ->
      editText.setSearchTextListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          viewModel?.search(binding.searchBar.searchField.etSearch.text.toString(), "")
        }
        true
      }
      // Kept so openInChromeTab can report which app the user was typing in.
      parentPackageName = softKeyboard?.currentInputEditorInfo?.packageName
      // Up to 999 characters before the cursor are read from the host field before input moves;
      // after the switch and the clear, they are passed to setTextBeforeCursor on the keyboard's
      // connection.
      val startHeaderToken = softKeyboard?.getTextBeforeCursor(999, 0)
      softKeyboard?.inputLogic?.reset()
      softKeyboard?.prepareInputSwitch()
      softKeyboard?.switchInputTo(editText)
      // Removes any query left from an earlier session.
      editText.text.clear()
      softKeyboard?.inputLogic?.connection?.setTextBeforeCursor(startHeaderToken, 0)
      editText.requestFocus()
      softKeyboard?.onSearchFieldFocused()
    }
  }

  private fun setChipVisibility(isVisible: Boolean) {
    binding.chipsBar.root.visibility = if (isVisible) VISIBLE else GONE
  }

  private fun setSuggestions(suggestions: List<Suggestion>?) {
    Logger.debug("Setting suggestions")
    // Arriving or cleared suggestions cancel the pending loading indicator and put the search icon
    // back.
    uiHandler.removeCallbacksAndMessages(null) // Stop search delay
    binding.searchBar.searchField.pbLoading.visibility = GONE
    binding.searchBar.searchField.ivSearchIcon.visibility = VISIBLE
    // The list shows only when the network is connected and suggestions are non-empty;
    // clearSuggestions uses the null path to empty and hide it.
    if (isNetworkAvailable() && suggestions?.isNotEmpty() == true) {
      suggestionsAdapter.setItems(suggestions)
      binding.suggestionsList.root.visibility = VISIBLE
    } else {
      suggestionsAdapter.setItems(emptyList())
      binding.suggestionsList.root.visibility = GONE
    }
  }

  private fun handleSuggestionResult(suggestionResult: SuggestionResult) {
    // Late results are dropped: queries are compared after trimming, so "cats " matches "cats",
    // and the tab must equal the model's selectedTab. Any mismatch, including having no model,
    // clears the list instead of showing old suggestions.
    if (currentQuery.trim() != suggestionResult.query.trim() ||
        viewModel?.selectedTab != suggestionResult.tab) {
      clearSuggestions()
      return
    }

    if (suggestionResult.suggestions.isNullOrEmpty()) {
      clearSuggestions()
      return
    }

    setSuggestions(suggestionResult.suggestions)
  }

  /*
   * Shows the card and the background view when `state` is 0, hides them otherwise.
   */
  fun setCardState(state: Int) {
    (if (state == 0) show() else hide())
  }

  private fun show() {
    // Returning early keeps a second show from restarting the session.
    if (binding.root.visibility == VISIBLE) return // already visible
    startSearchSession()
    binding.root.visibility = VISIBLE
    // Starts one card height lower, then slides up to 0 over 250 ms.
    translationY = height.toFloat()
    binding.root.apply {
      animate()
          .translationY(0f)
          .setInterpolator(AccelerateDecelerateInterpolator())
          .setDuration(250)
          .start()
    }
    searchBackgroundView?.visibility = VISIBLE
  }

  private fun hide() {
    // The background is hidden before the early return, so it goes away even if the card is
    // already gone.
    searchBackgroundView?.visibility = GONE
    if (binding.root.visibility == GONE) return // already hidden
    softKeyboard?.switchInputBack()
    binding.searchBar.searchField.etSearch.let { editText ->
      editText.setSearchTextListener(null)
      editText.text.clear()
    }
    translationY = 0f
    binding.root.apply {
      animate()
          .translationY(height.toFloat())
          .setInterpolator(AccelerateDecelerateInterpolator())
          .setDuration(250)
          .withEndAction { binding.root.visibility = GONE }
          .start()
    }
  }

  fun attach(
      softKeyboard: SoftKeyboard,
      vm: SearchViewModel,
      vGoogleSearchBg: View,
  ) {
    this.viewModel = vm
    this.softKeyboard = softKeyboard
    this.searchBackgroundView = vGoogleSearchBg
    clearSuggestions()
    vm.setListener(this)
    binding.searchBar.searchField.etSearch.apply {
      hint = this@GoogleSearchCard.context.getString(R.string.search_on_google)
      // Adds a marker to the field's private IME options, separated from existing options by a
      // comma.
      privateImeOptions += ",com.deshkeyboards.google_search_field"
      addTextChangedListener(
          object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit cancels the pending indicator, resets the icons and schedules the
            // indicator 300 ms later. Because setSuggestions cancels it, the spinner appears only
            // when suggestions take longer than 300 ms.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              Logger.debug("doOnTextChanged $s")
              uiHandler.removeCallbacksAndMessages(null) // Stop search delay
              // The clear button is shown only when the text has a non-whitespace character.
              binding.searchBar.searchField.ivClearText.visibility =
                  if (s.toString().trim().isNotEmpty()) VISIBLE else GONE
              binding.searchBar.searchField.pbLoading.visibility = GONE
              binding.searchBar.searchField.ivSearchIcon.visibility = VISIBLE
              // Show the loading indicator while waiting for suggestions
              uiHandler.postDelayed(
                  {
                    binding.searchBar.searchField.pbLoading.visibility = VISIBLE
                    binding.searchBar.searchField.ivSearchIcon.visibility = GONE
                  },
                  300)
              vm.onSearchTextChanged(s) // Calls viewModel.onSearchTextChanged
            }

            override fun afterTextChanged(s: Editable?) {}
          })
    }

    // With a secondary view open, the back button closes only that view. A background tap passes
    // force, so it also clears suggestions and closes search. With nothing open, either one closes
    // search.
    val backToKeyboardListener: (Boolean) -> Unit = { force ->
      val isSecondaryViewOpen = softKeyboard.isSecondaryViewOpen()
      if (isSecondaryViewOpen) {
        softKeyboard.closeSecondaryView()
      }
      if (force || !isSecondaryViewOpen) {
        clearSuggestions()
        softKeyboard.closeGoogleSearch()
      }
    }

    binding.searchBar.ivBackButton.setClickAction { backToKeyboardListener(false) }
    vGoogleSearchBg.setClickListener { backToKeyboardListener(true) }
    // The keyboard is notified first; emptying the field then fires the text watcher.
    binding.searchBar.searchField.ivClearText.setClickAction {
      softKeyboard.onSearchTextCleared()
      binding.searchBar.searchField.etSearch.text.clear()
    }

    // bind chips
    setChipVisibility(true)
    bindChips()
  }

  override fun onSuggestionsLoaded(result: SuggestionResult) {
    handleSuggestionResult(result)
  }

  fun clearSuggestions() {
    setSuggestions(null)
  }

  override fun openInChromeTab(url: String, query: String, tab: String, suggestion: String?) {
    val intent =
        Intent(context, ChromeTabActivity::class.java).apply {
          // With NEW_TASK, CLEAR_TASK replaces any existing task for the activity, and NO_HISTORY
          // leaves it off the back stack once the user moves away.
          flags =
              Intent.FLAG_ACTIVITY_NEW_TASK or
                  Intent.FLAG_ACTIVITY_CLEAR_TASK or
                  Intent.FLAG_ACTIVITY_NO_HISTORY
          putExtra("url", url)
          // Sends the field's current text, which may differ from the query argument.
          putExtra("typed_query", binding.searchBar.searchField.etSearch.text.toString())
          putExtra("tab", tab)
          putExtra("suggested_query", suggestion)
          // Null if no search session has started.
          putExtra("parent_app", parentPackageName)
        }
    context.startActivity(intent)
  }

  override fun onSearchCleared() {
    clearSuggestions()
  }
}
