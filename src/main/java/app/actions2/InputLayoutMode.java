/*
 * Enumerates the keyboard's five input layout modes and maps each to its analytics events, picker
 * icons, display titles and native layout variant. Companion.getAvailableModes builds the ordered
 * list the switcher shows, gated by input features. Companion.resolveCurrentMode derives the
 * active mode from InputModeManager's current layout type, its isManglishEnabled flag and the
 * stored native variant. isSelected and getCurrentSelectedMode both go through resolveCurrentMode,
 * so the selection is not stored here but recomputed from that state on each call.
 */
package app.actions2;

import android.content.Context;

import app.layout.LayoutVariant;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import dynamicevent.AnalyticsEvent;

import app.inputfeatures.InputFeatureGate;

import app.keyboardlayout.InputModeManager;
import app.keyboardlayout.KeyboardLayoutType;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InputLayoutMode {
  ENGLISH,
  TRANSLITERATION,
  HANDWRITING,
  NATIVE_LAYOUT,
  NATIVE_LAYOUT_ALT_1;

  /**
   * Built once from values(), in declaration order, and returned by getEntries.
   */
  private static final EnumEntries<InputLayoutMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final Companion Companion = new Companion();

  /**
   * Static accessor that recomputes the active mode on each call rather than caching it.
   */
  public static final InputLayoutMode getCurrentSelectedMode() {
    Companion.getClass();
    return Companion.resolveCurrentMode();
  }

  public static EnumEntries<InputLayoutMode> getEntries() {
    return $ENTRIES;
  }

  /**
   * Event logged when this mode is picked in the custom input method picker; the default branch
   * only guards against a constant that has no case.
   */
  public final AnalyticsEvent getCustomInputMethodPickerEventName() {
    switch (this) {
      case ENGLISH:
        return AnalyticsEvent.CUSTOM_INPUT_PICKER_ENGLISH;
      case HANDWRITING:
        return AnalyticsEvent.CUSTOM_INPUT_PICKER_HANDWRITING;
      case NATIVE_LAYOUT:
        return AnalyticsEvent.CUSTOM_INPUT_PICKER_NATIVE_TYPING;
      case NATIVE_LAYOUT_ALT_1:
        return AnalyticsEvent.CUSTOM_INPUT_PICKER_NATIVE_TYPING_ALT_1;
      case TRANSLITERATION:
        return AnalyticsEvent.CUSTOM_INPUT_PICKER_TRANSLITERATION;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Icon for the narrow row; ENGLISH and TRANSLITERATION share the Latin image.
   */
  public final int getDrawableIdSingleLine() {
    switch (this) {
      case ENGLISH:
        return R.drawable.img_input_layout_latin;
      case HANDWRITING:
        return R.drawable.img_input_layout_handwriting;
      case NATIVE_LAYOUT:
        return R.drawable.img_input_layout_native;
      case NATIVE_LAYOUT_ALT_1:
        return R.drawable.img_input_layout_native_alt_1;
      case TRANSLITERATION:
        return R.drawable.img_input_layout_latin;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Wide counterpart of getDrawableIdSingleLine, with the same Latin image shared by ENGLISH and
   * TRANSLITERATION.
   */
  public final int getDrawableIdWide() {
    switch (this) {
      case ENGLISH:
        return R.drawable.img_input_layout_latin_wide;
      case HANDWRITING:
        return R.drawable.img_input_layout_handwriting_wide;
      case NATIVE_LAYOUT:
        return R.drawable.img_input_layout_native_wide;
      case NATIVE_LAYOUT_ALT_1:
        return R.drawable.img_input_layout_native_alt_1_wide;
      case TRANSLITERATION:
        return R.drawable.img_input_layout_latin_wide;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Event for a click in the layout selector; ENGLISH maps to the LATIN_EN event and
   * TRANSLITERATION to the plain LATIN one.
   */
  public final AnalyticsEvent getInputLayoutSelectorFirebaseEvent() {
    switch (this) {
      case ENGLISH:
        return AnalyticsEvent.INPUT_LAYOUT_LATIN_EN_CLICKED;
      case HANDWRITING:
        return AnalyticsEvent.INPUT_LAYOUT_HANDWRITING_CLICKED;
      case NATIVE_LAYOUT:
        return AnalyticsEvent.INPUT_LAYOUT_NATIVE_CLICKED;
      case NATIVE_LAYOUT_ALT_1:
        return AnalyticsEvent.INPUT_LAYOUT_NATIVE_ALT_1_CLICKED;
      case TRANSLITERATION:
        return AnalyticsEvent.INPUT_LAYOUT_LATIN_CLICKED;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * The two native modes name their own variant; every other mode falls back to the variant stored
   * in AppSettings, so ENGLISH returns whatever variant is currently saved.
   */
  public final LayoutVariant getNativeLayoutType() {
    switch (this) {
      case NATIVE_LAYOUT:
        return LayoutVariant.PRIMARY;
      case NATIVE_LAYOUT_ALT_1:
        return LayoutVariant.ALT_1;
      default: {
        LayoutVariant variant = AppSettings.instance.getNativeLayoutVariant();
        // Throws NullPointerException if the settings return no variant.
        variant.getClass();
        return variant;
      }
    }
  }

  /**
   * Plain string tag sent with raw session UI events.
   */
  public final String getRawAnalyticsUIEvent() {
    switch (this) {
      case ENGLISH:
        return "english";
      case HANDWRITING:
        return "handwriting";
      case NATIVE_LAYOUT:
        return "native_layout";
      case NATIVE_LAYOUT_ALT_1:
        return "native_layout_alt_1";
      case TRANSLITERATION:
        return "transliteration";
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * ENGLISH is a fixed literal and TRANSLITERATION is built in code; the other modes read string
   * resources.
   */
  public final String getTitle(Context context) {
    context.getClass();
    switch (this) {
      case ENGLISH:
        return "English";
      case HANDWRITING: {
        String result = context.getString(R.string.input_layout_handwriting_title);
        result.getClass();
        return result;
      }
      case NATIVE_LAYOUT: {
        String string = context.getString(R.string.input_layout_native_layout_title);
        string.getClass();
        return string;
      }
      case NATIVE_LAYOUT_ALT_1: {
        String result = context.getString(R.string.native_layout_alt_1_title);
        result.getClass();
        return result;
      }
      case TRANSLITERATION:
        // Prefixes the native language name with the literal abc and an arrow.
        return "abc \u279e " + context.getString(R.string.language_name_native);
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Only NATIVE_LAYOUT gets a picker-specific title; other modes return getTitle.
   */
  public final String getTitleForCustomInputMethodPicker(Context context) {
    context.getClass();
    if (this != NATIVE_LAYOUT) return getTitle(context);

    String result = context.getString(R.string.native_layout_custom_input_method_picker_title);
    result.getClass();
    // An empty picker title resource falls back to the native language name plus the native layout
    // title lowercased with Locale.ROOT, so the result does not depend on the device locale; e.g.
    // name "X" and title "Native Layout" give "X native layout".
    if (result.length() == 0) {
      String languageName = context.getString(R.string.language_name_native);
      String title = context.getString(R.string.input_layout_native_layout_title);
      title.getClass();
      String lowerTitle = title.toLowerCase(Locale.ROOT);
      lowerTitle.getClass();
      return languageName + " " + lowerTitle;
    }
    return result;
  }

  /**
   * True for at most one mode at a time, since resolveCurrentMode returns a single value.
   */
  public final boolean isSelected() {
    Companion.getClass();
    return Companion.resolveCurrentMode() == this;
  }

  public static final class Companion {
    /**
     * Order is TRANSLITERATION, ENGLISH, NATIVE_LAYOUT, NATIVE_LAYOUT_ALT_1, HANDWRITING, with the
     * two native modes included only when their features are enabled, giving three to five
     * entries.
     */
    public static ArrayList getAvailableModes() {
      ArrayList modes = new ArrayList<>();
      modes.add(InputLayoutMode.TRANSLITERATION);
      modes.add(InputLayoutMode.ENGLISH);
      boolean hasNative = InputFeatureGate.isFeatureEnabled(InputFeatureGate.InputFeature.NATIVE_LAYOUT);
      if (hasNative) {
        modes.add(InputLayoutMode.NATIVE_LAYOUT);
      }

      if (InputFeatureGate.isFeatureEnabled(InputFeatureGate.InputFeature.NATIVE_LAYOUT_ALT_1)) {
        modes.add(InputLayoutMode.NATIVE_LAYOUT_ALT_1);
      }

      modes.add(InputLayoutMode.HANDWRITING);
      return modes;
    }

    /**
     * LATIN splits on isManglishEnabled into TRANSLITERATION or ENGLISH, NATIVE_LAYOUT splits on
     * whether the stored variant is ALT_1, and HANDWRITING maps directly; any other layout type
     * throws NoWhenBranchMatchedException.
     */
    public static InputLayoutMode resolveCurrentMode() {
      boolean isManglishEnabled = InputModeManager.INSTANCE.isManglishEnabled();
      KeyboardLayoutType currentMode = InputModeManager.INSTANCE.getCurrentMode();
      boolean isAlt1 = AppSettings.instance.getNativeLayoutVariant() == LayoutVariant.ALT_1;

      switch (currentMode) {
        case LATIN:
          if (isManglishEnabled) {
            return InputLayoutMode.TRANSLITERATION;
          }
          return InputLayoutMode.ENGLISH;
        case HANDWRITING:
          return InputLayoutMode.HANDWRITING;
        case NATIVE_LAYOUT:
          if (isAlt1) {
            return InputLayoutMode.NATIVE_LAYOUT_ALT_1;
          }
          return InputLayoutMode.NATIVE_LAYOUT;
        default:
          throw new NoWhenBranchMatchedException();
      }
    }
  }
}
