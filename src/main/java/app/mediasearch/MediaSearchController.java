/*
 * Runs the search bar shown over the keyboard for whichever panel is open. The constructor
 * registers MediaSearchInflateListener on the lazy view, and its onInflated fills binding and
 * wires the host's panels. open shows and inflates the view before touching binding, makes the
 * panel the active searcher, sets up the field and runs a first search. From then on every edit
 * passes through textWatcher and dispatchQuery to the active panel's search, until release
 * detaches the field and resets the panel.
 */
package app.mediasearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import app.mediaui.SearchParams;

import com.ixtebex.common.ui.KeyboardEditText;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import dialogs.DialogType;
import app.ui.MediaSearchViewBinding;

import com.ixtebex.common.ui.inflate.LazyView;

import kotlin.text.StringsKt;

public final class MediaSearchController {
  public MediaSearchViewBinding binding;
  public BaseSearchPanel<?> searcher;
  public final TextWatcher textWatcher = new TextWatcher() {
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
      MediaSearchController.dispatchQuery(MediaSearchController.this);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      MediaSearchController mediaSearchController = MediaSearchController.this;
      // The clear icon follows whether any text remains, not whether text was just added.
      mediaSearchController.binding.searchView.clearIcon.setVisibility(charSequence.length() > 0 ? 0 : 8);
    }
  };
  public final DeshSoftKeyboard host;
  public final LazyView lazyView;

  public MediaSearchController(DeshSoftKeyboard ixteBexService, LazyView lazyView) {
    // getClass() here only forces a NullPointerException when the service is null.
    ixteBexService.getClass();
    this.host = ixteBexService;
    this.lazyView = lazyView;
    lazyView.setInflateListener(View.class, new MediaSearchInflateListener(this));
  }

  /**
   * Both a missing binding and missing text become the empty string, and text is trimmed, so "
   * cats " is searched as "cats". When no panel is open, nothing is searched.
   */
  public static void dispatchQuery(MediaSearchController mediaSearchController) {
    Editable text;
    String obj;
    String str = (mediaSearchController.binding != null && (text = mediaSearchController.binding.searchView.searchField.getText()) != null && (obj = text.toString()) != null) ? obj : null;
    String query = str != null ? StringsKt.trim((CharSequence) str).toString() : null;
    if (query == null) {
      query = "";
    }
    mediaSearchController.getClass();
    BaseSearchPanel<?> baseSearchPanel = mediaSearchController.searcher;
    if (baseSearchPanel != null) {
      baseSearchPanel.search(query);
    }
  }

  /**
   * Opens the search bar over the keys for panel: the keys come back, typing goes to the search
   * field, and the panel searches what is typed (params' query at once).
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public final void open(BaseSearchPanel panel, SearchParams params) {
    // Panels are reset and the view inflated before binding is read below, since binding is only
    // filled once the view has been inflated.
    this.host.mKeyboardSwitcher.resetPanels();
    this.lazyView.setVisibility(View.VISIBLE);
    this.lazyView.inflate(View.class);
    this.searcher = panel;
    panel.currentOpenParams = params;
    panel.searchActive = true;
    ViewGroup.LayoutParams layoutParams = this.binding.rvSearchResults.getLayoutParams();
    layoutParams.height = panel.getLayoutType();
    this.binding.rvSearchResults.setLayoutParams(layoutParams);
    KeyboardEditText field = this.binding.searchView.searchField;
    // The watcher is detached while the preset text is written so setText starts no search of its
    // own; the dispatchQuery at the end runs the one initial search instead.
    field.removeTextChangedListener(this.textWatcher);
    field.setText(params instanceof SearchParams.Query ? ((SearchParams.Query) params).query : "");
    field.addTextChangedListener(this.textWatcher);
    // The editor action hands the trimmed text to onQueryAccepted, and returning true consumes the
    // action.
    field.setOnEditorActionListener((view, actionId, event) -> {
      panel.onQueryAccepted(view.getText().toString().trim());
      return true;
    });
    field.requestFocus();
    this.host.attachEditText(field);
    dispatchQuery(this);
  }

  /**
   * Listeners are removed only when a binding exists. The host's input view is restored, and the
   * panel is reset and then forgotten, with the reset skipped when no panel is open.
   */
  public final void release() {
    if (this.binding != null) {
      this.binding.searchView.searchField.removeTextChangedListener(this.textWatcher);
      this.binding.searchView.searchField.setOnEditorActionListener(null);
    }
    this.lazyView.setVisibility(View.GONE);
    this.host.getDialogManager().dismiss(DialogType.EmojiSkinToneDialog);
    DeshSoftKeyboard ixteBexService = this.host;
    ixteBexService.restoreInputView();
    ixteBexService.refreshInputState();
    BaseSearchPanel<?> baseSearchPanel = this.searcher;
    if (baseSearchPanel != null) {
      baseSearchPanel.reset();
    }
    this.searcher = null;
  }
}
