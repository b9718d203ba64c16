/*
 * Builds, shows and checks the keyboard's add/edit clip dialog. showClipDialog inflates the layout
 * above the keyboard, fills the content and optional shortcut fields from the given clip, and
 * wires up the listeners in this package. The Save button and the shortcut field's Done action
 * both call saveClip with the same captured arguments. saveClip checks content and shortcut in a
 * fixed order and puts an error on the first field that fails. If every check passes, it hands a
 * new ClipExtraction to the callback and dismisses the dialog.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import actions.ResultKt;

import app.module.AppModule;

import androidx.viewbinding.ViewBindings;

import checks.ErrorLogger;

import clipboard.ClipboardActionListener;
import clipboard.ClipboardStorage;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.KeyboardEditText;

import kotlin.Unit;

import dialog.KeyboardDialog;
import dialogs.DialogManager;
import dialogs.DialogType;

import checks.Preconditions;

import kotlin.jvm.functions.Function1;

import id.ClipExtraction;
import id.TextExtractionMode;

import app.keyboardlayout.InputModeManager;

import app.layout.LayoutSelector;

import script.ScriptUtils;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import kotlin.text.StringsKt;

import toast.ToastHelper;

import ui.KeyboardBinding;
import app.ui.StreamHolder;

import utils.ViewUtils;
import views.EditorActionAdapter;
import views.EditorActionHandler;

import java.util.Locale;

public final class ClipboardDialogController {
    /**
     * Keyboard service that shows the dialog; the focus listeners attach its input to the dialog's
     * fields.
     */
    public final DeshSoftKeyboard host;
    /**
     * Its dismissDialog closes the dialog after a save, on cancel, on a click on the root layout,
     * and when showClipDialog has nothing to show.
     */
    public final ClipboardActionListener controller;

    public ClipboardDialogController(DeshSoftKeyboard ixteBexService, ClipboardActionListener clipboardActionListener) {
        this.host = ixteBexService;
        this.controller = clipboardActionListener;
    }

    /**
     * z is true when adding a new clip, clipExtraction is the clip being edited or null, and z2
     * says whether the shortcut field is shown and read; with z2 false the shortcut stays null.
     * The checks run in this order: empty content, duplicate content, shortcut characters,
     * shortcut already in use.
     */
    public final void saveClip(StreamHolder streamHolder, boolean z, ClipExtraction clipExtraction, boolean z2, Function1<? super ClipExtraction, Unit> booleanCallback) {
        String str;
        // Content is trimmed before any check, so text of only whitespace counts as empty and
        // outer spaces never reach the duplicate check or the result.
        String obj = StringsKt.trim((CharSequence) ((KeyboardEditText) streamHolder.outerStream).getText().toString()).toString();
        if (z2) {
            CharSequence text = ((KeyboardEditText) streamHolder.wrappedStream).getText();
            // An empty or missing shortcut becomes null, meaning the clip gets none.
            if (text == null || text.length() == 0) {
                str = null;
            } else {
                String obj2 = text.toString();
                int length = obj2.length() - 1;
                int i = 0;
                boolean z3 = false;
                // Strip characters up to ' ' from both ends of the shortcut
                while (i <= length) {
                    // z3 is false while trimming the front and true while trimming the back;
                    // characters with code at or below ' ' are dropped. Example: "  Ab \n" moves i
                    // to 2, then length from 5 down to 3, leaving "Ab", which is lowered below to
                    // "ab". A shortcut made only of such characters ends with i past length and
                    // gives the empty string, not null.
                    boolean z4 = Character.compare(obj2.charAt(!z3 ? i : length), ' ') <= 0;
                    if (!z3) {
                        if (z4) {
                            i++;
                        } else {
                            z3 = true;
                        }
                    } else if (!z4) {
                        break;
                    } else {
                        length--;
                    }
                }
                String substring = obj2.subSequence(i, length + 1).toString();
                // A fixed locale keeps the lowering independent of the device locale, so one typed
                // shortcut maps to one key.
                Locale locale = Locale.ENGLISH;
                locale.getClass();
                String lowerCase = substring.toLowerCase(locale);
                lowerCase.getClass();
                str = lowerCase;
            }
        } else {
            str = null;
        }
        // Empty content puts the error on the content field and returns before storage is touched.
        if (ErrorLogger.areEqual(obj, "")) {
            KeyboardEditText keyboardEditText = (KeyboardEditText) streamHolder.outerStream;
            keyboardEditText.setError(keyboardEditText.getContext().getString(R.string.clipboard_content_empty_message));
            return;
        }
        obj.getClass();
        // Lazily create the shared clipboard storage
        if (ClipboardStorage.instance == null) {
            synchronized (ClipboardStorage.class) {
                if (ClipboardStorage.instance == null) {
                    ClipboardStorage.instance = new ClipboardStorage(AppModule.getAppContext());
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        ClipboardStorage clipboardStorage = ClipboardStorage.instance;
        clipboardStorage.getClass();
        // An existing text may only be saved again when editing that same clip
        if ((ClipboardStorage.containsText(obj, clipboardStorage.savedItems) || ClipboardStorage.containsText(obj, clipboardStorage.historyItems))
                && (z || !obj.equals(clipExtraction != null ? clipExtraction.text : null))) {
            KeyboardEditText keyboardEditText2 = (KeyboardEditText) streamHolder.outerStream;
            keyboardEditText2.setError(keyboardEditText2.getContext().getString(R.string.clipboard_content_already_exists_message));
            return;
        }
        if (str != null) {
            // Each shortcut character must be in script 11, or in the current layout flavor's
            // script when the current input mode has suggestions. The first character that fails
            // both sets an error, clears the shortcut field and focuses it.
            for (int i2 = 0; i2 < str.length(); i2++) {
                char charAt = str.charAt(i2);
                if (!ScriptUtils.isInScript(charAt, 11)
                        && (!InputModeManager.INSTANCE.getCurrentMode().hasSuggestions() || !ScriptUtils.isInScript(charAt, LayoutSelector.getFlavorIndex()))) {
                    KeyboardEditText keyboardEditText3 = (KeyboardEditText) streamHolder.wrappedStream;
                    keyboardEditText3.setError(keyboardEditText3.getContext().getString(R.string.clipboard_malformed_shortcut_message));
                    ((KeyboardEditText) streamHolder.wrappedStream).setText(null);
                    ((KeyboardEditText) streamHolder.wrappedStream).requestFocus();
                    return;
                }
            }
        }
        // A shortcut already in the shortcut table is rejected when adding, when no clip is being
        // edited, or when it differs from the edited clip's own shortcut. Keeping an edited clip's
        // shortcut "ab" as "ab" passes.
        if (str != null && ClipboardActionListener.getShortcuts().get(str) != null && (z || clipExtraction == null || !str.equals(clipExtraction.shortcut))) {
            KeyboardEditText keyboardEditText4 = (KeyboardEditText) streamHolder.wrappedStream;
            keyboardEditText4.setError(keyboardEditText4.getContext().getString(R.string.clipboard_shortcut_already_in_use_message));
            ((KeyboardEditText) streamHolder.wrappedStream).requestFocus();
            return;
        }
        // The callback gets the trimmed text and the lowered shortcut, which may be null, before
        // the dialog is dismissed.
        booleanCallback.invoke(new ClipExtraction(obj, 0L, str, TextExtractionMode.TEXT, Boolean.FALSE));
        this.controller.dismissDialog();
    }

    /**
     * z picks the add title rather than the edit title, and together with clipExtraction it
     * decides whether anything is shown. z2 shows or hides the shortcut hint, field and
     * description, and is passed on to saveClip.
     */
    public final void showClipDialog(boolean z, ClipExtraction clipExtraction, boolean z2, Function1<? super ClipExtraction, Unit> booleanCallback) {
        DeshSoftKeyboard ixteBexService = this.host;
        // When the show_clip_dialog resource is false, only a toast is shown and no dialog is
        // built.
        if (!ixteBexService.getResources().getBoolean(R.bool.show_clip_dialog)) {
            ToastHelper.show(R.string.not_available_in_landscape_message);
            return;
        }
        if (z || clipExtraction != null) {
            // Pending composing text is finished, panels are closed and code -25 is sent to the
            // service before the layout is inflated.
            ixteBexService.inputLogic.finishComposingText();
            ixteBexService.closePanels();
            ixteBexService.onCodeInput(-25, -1, -1, 0);
            View inflate = LayoutInflater.from(ixteBexService.mKeyboardSwitcher.getRootView().getContext()).inflate(R.layout.dialog_clipboard_add_edit_clips, null, false);
            // i holds the id of the view being looked up, so when a lookup returns null the
            // failure message after the nested checks names that view's resource.
            int i = R.id.cvClipboardDialog;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cvClipboardDialog);
            if (cardView != null) {
                i = R.id.etClipboardDialogContent;
                KeyboardEditText keyboardEditText = (KeyboardEditText) ViewBindings.findChildViewById(inflate, R.id.etClipboardDialogContent);
                if (keyboardEditText != null) {
                    i = R.id.etClipboardDialogShortcut;
                    KeyboardEditText keyboardEditText2 = (KeyboardEditText) ViewBindings.findChildViewById(inflate, R.id.etClipboardDialogShortcut);
                    if (keyboardEditText2 != null) {
                        i = R.id.llClipboardDialogCard;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llClipboardDialogCard);
                        if (linearLayout != null) {
                            i = R.id.tvClipboardDialogCancel;
                            TextView emojiTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClipboardDialogCancel);
                            if (emojiTextView != null) {
                                i = R.id.tvClipboardDialogContentHint;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvClipboardDialogContentHint)) != null) {
                                    i = R.id.tvClipboardDialogSave;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClipboardDialogSave);
                                    if (textView != null) {
                                        i = R.id.tvClipboardDialogShortcutDescription;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClipboardDialogShortcutDescription);
                                        if (textView2 != null) {
                                            i = R.id.tvClipboardDialogShortcutHint;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClipboardDialogShortcutHint);
                                            if (textView3 != null) {
                                                i = R.id.tvClipboardDialogTitle;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvClipboardDialogTitle);
                                                if (textView4 != null) {
                                                    LinearLayout linearLayout2 = (LinearLayout) inflate;
                                                    // Every listener shares this holder: outerStream is
                                                    // the content field and wrappedStream is the
                                                    // shortcut field.
                                                    StreamHolder streamHolder = new StreamHolder();
                                                    streamHolder.outerStream = keyboardEditText;
                                                    streamHolder.wrappedStream = keyboardEditText2;
                                                    // 0 is View.VISIBLE and 8 is View.GONE; with z2
                                                    // false the shortcut field is hidden and saveClip
                                                    // does not read it.
                                                    textView3.setVisibility(z2 ? 0 : 8);
                                                    keyboardEditText2.setVisibility(z2 ? 0 : 8);
                                                    textView2.setVisibility(z2 ? 0 : 8);
                                                    ViewUtils.setClickListener(linearLayout, new ResultKt(1));
                                                    linearLayout2.getClass();
                                                    // A click on the root layout dismisses through
                                                    // ClipboardDialogClickListener type 0, and the
                                                    // cancel text does the same through
                                                    // StickerPreviewClickListener type 0.
                                                    ViewUtils.setRootClickListener(linearLayout2, new ClipboardDialogClickListener(0, this));
                                                    ViewUtils.setClickListener(emojiTextView, new StickerPreviewClickListener(0, this));
                                                    keyboardEditText.setOnFocusChangeListener(new ContentFocusListener(streamHolder, this));
                                                    keyboardEditText2.setOnFocusChangeListener(new ShortcutFocusListener(streamHolder, this));
                                                    textView4.setText(z ? R.string.clipboard_add_new_clip_dialog_title : R.string.clipboard_edit_clip_dialog_title);
                                                    // The fields start from the edited clip, or empty
                                                    // when adding. Each cursor goes to the end of its
                                                    // text, or to 0 when the text is null.
                                                    keyboardEditText.setText(clipExtraction != null ? clipExtraction.text : null);
                                                    keyboardEditText2.setText(clipExtraction != null ? clipExtraction.shortcut : null);
                                                    CharSequence text = keyboardEditText.getText();
                                                    int length = text != null ? text.length() : 0;
                                                    keyboardEditText.setSelection(length);
                                                    CharSequence text2 = keyboardEditText2.getText();
                                                    int length2 = text2 != null ? text2.length() : 0;
                                                    keyboardEditText2.setSelection(length2);
                                                    ShortcutEditorActionListener shortcutEditorActionListener = new ShortcutEditorActionListener(this, streamHolder, z, clipExtraction, z2, booleanCallback);
                                                    EditorActionHandler editorActionHandler = new EditorActionHandler(shortcutEditorActionListener);
                                                    keyboardEditText2.setOnEditorActionListener(new EditorActionAdapter(editorActionHandler));
                                                    ViewUtils.setClickListener(textView, new SaveClickListener(this, streamHolder, z, clipExtraction, z2, booleanCallback));
                                                    // Focusing the content field first attaches the
                                                    // keyboard's input to it through
                                                    // ContentFocusListener.
                                                    keyboardEditText.requestFocus();
                                                    // When the dialog closes, IndexedCallbackAdapter
                                                    // type 0 calls the host's onDialogClosed.
                                                    IndexedCallbackAdapter indexedCallbackAdapter = new IndexedCallbackAdapter(0, this);
                                                    KeyboardBinding keyboardBinding = ixteBexService.mKeyboardSwitcher.inputViewHolder;
                                                    // Without an input view binding, frameLayout is null
                                                    // and getClass() throws NullPointerException before
                                                    // anything is shown.
                                                    FrameLayout frameLayout = keyboardBinding != null ? keyboardBinding.aboveKeyboardDialogHolder : null;
                                                    frameLayout.getClass();
                                                    KeyboardDialog request = new KeyboardDialog(ixteBexService, frameLayout, linearLayout2, null,
                                                            () -> (Unit) indexedCallbackAdapter.invoke(linearLayout2));
                                                    DialogManager dialogHandler = ixteBexService.getDialogManager();
                                                    dialogHandler.getClass();
                                                    // Adding and editing both register under
                                                    // ClipboardAddNewDialog; the host is then told the
                                                    // dialog is shown.
                                                    dialogHandler.show(DialogType.ClipboardAddNewDialog, request, true);
                                                    ixteBexService.onDialogShown();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required child view is missing from the inflated layout; the
            // message carries the resource name of id i.
            Preconditions.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } else {
            // Editing without a clip: nothing to show
            this.controller.dismissDialog();
        }
    }
}
