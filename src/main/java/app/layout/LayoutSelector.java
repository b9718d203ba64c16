/*
 * Maps the global current language flavor to a predictor kind and to a fixed numeric code. Both
 * methods read LanguageFlavor.CURRENT_FLAVOR on each call, so their results follow whatever flavor
 * is current at that moment.
 */
package app.layout;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import common.LanguageFlavor;

/** Picks the predictor type and a numeric code for the current language flavor. */
public final class LayoutSelector {
  /**
   * getPredictorType returns only AOSP or NATIVE_LAYOUT_PREDICTOR, so NONE is never produced by
   * it.
   */
  public enum PredictorType {
    AOSP,
    NATIVE_LAYOUT_PREDICTOR,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PredictorType> getEntries() {
      return $ENTRIES;
    }
  }

  public static final PredictorType getPredictorType() {
    // Only the Russian flavor gets the AOSP predictor; every other flavor gets the native layout
    // predictor.
    return LanguageFlavor.CURRENT_FLAVOR == LanguageFlavor.RUSSIAN
        ? PredictorType.AOSP
        : PredictorType.NATIVE_LAYOUT_PREDICTOR;
  }

  /** Returns the numeric code assigned to the current flavor. */
  public static final int getFlavorIndex() {
    // Several flavors share a code (Arabic and Urdu 0; Hindi, Nepali, Sanskrit and Marathi 4;
    // Amharic and Tigrinya 18), and the codes are not contiguous.
    switch (LanguageFlavor.CURRENT_FLAVOR) {
      case ARABIC:
      case URDU:
        return 0;
      case BANGLA:
        return 2;
      case HINDI:
      case NEPALI:
      case SANSKRIT:
      case MARATHI:
        return 4;
      case ODIA:
        return 22;
      case GUJARATI:
        return 20;
      case TAMIL:
        return 15;
      case TELUGU:
        return 16;
      case KANNADA:
        return 8;
      case PUNJABI:
        return 23;
      case RUSSIAN:
        return 3;
      case MALAYALAM:
        return 12;
      case SINHALA:
        return 14;
      case CHINESE:
        return 19;
      case JAPANESE:
        return 21;
      case VIETNAMESE:
        return 24;
      case AMHARIC:
      case TIGRINYA:
        return 18;
    }
    // A flavor with no case above ends here with an exception instead of receiving a default code.
    throw new NoWhenBranchMatchedException();
  }
}
