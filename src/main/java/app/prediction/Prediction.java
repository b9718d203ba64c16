/*
 * Models one suggestion: its type, the English input it came from (wordEn and wordEnFull) and the
 * suggested text. Gson and Moshi annotations give the JSON names, with Gson also accepting
 * snake_case alternates, and PredictionType constants map to JSON names the same way.
 * getSourceLabel and getDisplayLabel turn the type into label strings, isLearnable sorts every
 * type into learnable or not, and equals and hashCode use all four fields.
 */
package app.prediction;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

public class Prediction {
  /**
   * Gson reads either wordEn or word_en into this field while Moshi reads only wordEn; both write
   * wordEn.
   */
  @SerializedName(alternate = {"word_en"}, value = "wordEn")
  @Expose
  @Json(name = "wordEn")
  private final String wordEn;

  @SerializedName(alternate = {"word_en_full"}, value = "wordEnFull")
  @Expose
  @Json(name = "wordEnFull")
  private final String wordEnFull;

  @SerializedName("prediction")
  @Expose
  @Json(name = "prediction")
  private final String prediction;

  @SerializedName("type")
  @Expose
  @Json(name = "type")
  private final PredictionType type;

  /**
   * Passes the same string as wordEn and wordEnFull, so isWordEnFullDifferent returns false for
   * such an object unless the type is NATIVE_NEXT_WORD, even when the string is null.
   */
  public Prediction(PredictionType predictionType, String str, String str2) {
    this(predictionType, str, str, str2);
  }

  public Prediction(PredictionType type, String wordEn, String wordEnFull, String prediction) {
    this.type = type;
    this.wordEn = wordEn;
    this.wordEnFull = wordEnFull;
    this.prediction = prediction;
  }

  public final String getPrediction() {
    return this.prediction;
  }

  public final PredictionType getType() {
    return this.type;
  }

  /**
   * Seven types get their own label; every other type, and a null type, falls through to
   * "dictionary". TYPED_WORD maps to "user_typed".
   */
  public final String getSourceLabel() {
    PredictionType predictionType = this.type;
    if (predictionType == PredictionType.USER_HISTORY) {
      return "user_history";
    }
    if (predictionType == PredictionType.NEXT_WORD_ENGLISH) {
      return "next_word";
    }
    if (predictionType == PredictionType.AOSP_NATIVE_DICT) {
      return "aosp_native_dict";
    }
    if (predictionType == PredictionType.CLIPBOARD_SHORTCUT) {
      return "clipboard_shortcut";
    }
    if (predictionType == PredictionType.TYPED_WORD) {
      return "user_typed";
    }
    if (predictionType == PredictionType.NATIVE_SKIPPED_TYPED_WORD) {
      return "native_same_word_skipped";
    }
    if (predictionType == PredictionType.NATIVE_IN_ENGLISH) {
      return "native_in_english";
    }
    return "dictionary";
  }

  /**
   * Fourteen types map to fixed labels, some shared with getSourceLabel. Any other type, or a null
   * type, is labelled from the words instead. NATIVE_NEXT_WORD is matched earlier, so it never
   * reaches that word check here.
   */
  public final String getDisplayLabel() {
    PredictionType predictionType = this.type;
    if (predictionType == PredictionType.SPELL_CORRECTION) {
      return "spell_correction";
    }
    if (predictionType == PredictionType.USER_NATIVE_WORD) {
      return "user_added_word";
    }
    if (predictionType == PredictionType.CUSTOM_OVERRIDE) {
      return "custom_override";
    }
    if (predictionType == PredictionType.AOSP_NATIVE_DICT) {
      return "aosp_native_dict";
    }
    if (predictionType == PredictionType.NATIVE_LAYOUT_PREDICTIONS) {
      return "native_layout_predictions";
    }
    if (predictionType == PredictionType.CLIPBOARD_SHORTCUT) {
      return "clipboard_shortcut";
    }
    if (predictionType == PredictionType.TYPED_WORD) {
      return "user_typed";
    }
    if (predictionType == PredictionType.NATIVE_SKIPPED_TYPED_WORD) {
      return "native_same_word_skipped";
    }
    if (predictionType == PredictionType.NATIVE_NEXT_WORD) {
      return "native_next_word";
    }
    if (predictionType == PredictionType.NATIVE_CONTEXTUAL) {
      return "native_contextual_prediction";
    }
    if (predictionType == PredictionType.NATIVE_CONTEXTUAL_LEARNABLE) {
      return "native_contextual_learnable_prediction";
    }
    if (predictionType == PredictionType.FST) {
      return "native_fst";
    }
    if (predictionType == PredictionType.AKSHARA) {
      return "native_akshara";
    }
    if (predictionType == PredictionType.NATIVE_IN_ENGLISH) {
      return "native_in_english";
    }
    // Example: ONLINE with wordEn "nam" and wordEnFull "namaste" gives "prediction"; with
    // wordEnFull "NAM" it gives "transliteration", because case is ignored.
    if (isWordEnFullDifferent()) {
      return "prediction";
    }
    return "transliteration";
  }

  public final String getWordEn() {
    return this.wordEn;
  }

  public final String getWordEnFull() {
    return this.wordEnFull;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Because getClass is compared, an instance of a subclass never equals a plain Prediction,
    // even with the same fields.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Prediction prediction = (Prediction) obj;
    // The three strings are compared with Objects.equals, so wordEn, prediction and wordEnFull
    // may be null here. hashCode accepts nulls.
    return Objects.equals(this.wordEn, prediction.wordEn)
        && Objects.equals(this.prediction, prediction.prediction)
        && Objects.equals(this.wordEnFull, prediction.wordEnFull)
        && this.type == prediction.type;
  }

  /**
   * True for NATIVE_NEXT_WORD whatever the words are. Otherwise it is false when both words are
   * null or when they match ignoring case, and true when only one is null or they differ. Example:
   * wordEn "ram" with wordEnFull "Ram" gives false, and wordEn "ram" with wordEnFull null gives
   * true.
   */
  public final boolean isWordEnFullDifferent() {
    String str;
    if (this.type == PredictionType.NATIVE_NEXT_WORD || (((str = this.wordEnFull) != null || this.wordEn != null) && (str == null || !str.equalsIgnoreCase(this.wordEn)))) {
      return true;
    }
    return false;
  }

  public final boolean isGesture() {
    return this.type == PredictionType.GESTURE_INPUT;
  }

  public final int hashCode() {
    // Uses the same four fields as equals, so equal predictions get equal hashes.
    return Objects.hash(this.wordEn, this.prediction, this.wordEnFull, this.type);
  }

  public final boolean isHandwriting() {
    return this.type == PredictionType.HANDWRITING;
  }

  public final boolean isNativeInEnglish() {
    return this.type == PredictionType.NATIVE_IN_ENGLISH;
  }

  public final boolean isLearnable() {
    // All 23 constants are listed, 12 learnable and 11 not; a constant missing from both lists
    // reaches default and throws IncompatibleClassChangeError, and a null type throws
    // NullPointerException at the switch.
    switch (this.type) {
      case TYPED_WORD:
      case ONLINE:
      case OFFLINE:
      case FST:
      case AKSHARA:
      case NEXT_WORD_ENGLISH:
      case ENGLISH_DICTIONARY:
      case USER_HISTORY:
      case GESTURE_INPUT:
      case SPELL_CORRECTION:
      case AOSP_NATIVE_DICT:
      case NATIVE_CONTEXTUAL_LEARNABLE:
        return true;
      case USER_NATIVE_WORD:
      case HANDWRITING:
      case CUSTOM_OVERRIDE:
      case NATIVE_LAYOUT_PREDICTIONS:
      case CLIPBOARD_SHORTCUT:
      case EMOJI_SUGGESTIONS:
      case NATIVE_CONTEXTUAL:
      case NATIVE_NEXT_WORD:
      case EMOJI_SPACING_PLACEHOLDER:
      case NATIVE_SKIPPED_TYPED_WORD:
      case NATIVE_IN_ENGLISH:
        return false;
      default:
        throw new IncompatibleClassChangeError();
    }
  }

  public final String toString() {
    return "Prediction{wordEn='" + this.wordEn + "', prediction='" + this.prediction + "', wordEnFull='" + this.wordEnFull + "', type=" + this.type + '}';
  }

  @JsonClass(generateAdapter = false)
  public enum PredictionType {
    /**
     * The only constant whose JSON name differs from its Java name: TYPED_WORD is read and written
     * as LOCAL.
     */
    @Json(name = "LOCAL")
    @SerializedName("LOCAL")
    TYPED_WORD,
    @Json(name = "ONLINE")
    @SerializedName("ONLINE")
    ONLINE,
    @Json(name = "OFFLINE")
    @SerializedName("OFFLINE")
    OFFLINE,
    @Json(name = "FST")
    @SerializedName("FST")
    FST,
    @Json(name = "NEXT_WORD_ENGLISH")
    @SerializedName("NEXT_WORD_ENGLISH")
    NEXT_WORD_ENGLISH,
    @Json(name = "ENGLISH_DICTIONARY")
    @SerializedName("ENGLISH_DICTIONARY")
    ENGLISH_DICTIONARY,
    @Json(name = "USER_HISTORY")
    @SerializedName("USER_HISTORY")
    USER_HISTORY,
    @Json(name = "USER_NATIVE_WORD")
    @SerializedName("USER_NATIVE_WORD")
    USER_NATIVE_WORD,
    @Json(name = "GESTURE_INPUT")
    @SerializedName("GESTURE_INPUT")
    GESTURE_INPUT,
    @Json(name = "HANDWRITING")
    @SerializedName("HANDWRITING")
    HANDWRITING,
    @Json(name = "SPELL_CORRECTION")
    @SerializedName("SPELL_CORRECTION")
    SPELL_CORRECTION,
    @Json(name = "CUSTOM_OVERRIDE")
    @SerializedName("CUSTOM_OVERRIDE")
    CUSTOM_OVERRIDE,
    @Json(name = "AOSP_NATIVE_DICT")
    @SerializedName("AOSP_NATIVE_DICT")
    AOSP_NATIVE_DICT,
    @Json(name = "NATIVE_LAYOUT_PREDICTIONS")
    @SerializedName("NATIVE_LAYOUT_PREDICTIONS")
    NATIVE_LAYOUT_PREDICTIONS,
    @Json(name = "CLIPBOARD_SHORTCUT")
    @SerializedName("CLIPBOARD_SHORTCUT")
    CLIPBOARD_SHORTCUT,
    @Json(name = "EMOJI_SUGGESTIONS")
    @SerializedName("EMOJI_SUGGESTIONS")
    EMOJI_SUGGESTIONS,
    @Json(name = "NATIVE_CONTEXTUAL")
    @SerializedName("NATIVE_CONTEXTUAL")
    NATIVE_CONTEXTUAL,
    @Json(name = "NATIVE_NEXT_WORD")
    @SerializedName("NATIVE_NEXT_WORD")
    NATIVE_NEXT_WORD,
    @Json(name = "NATIVE_CONTEXTUAL_LEARNABLE")
    @SerializedName("NATIVE_CONTEXTUAL_LEARNABLE")
    NATIVE_CONTEXTUAL_LEARNABLE,
    @Json(name = "EMOJI_SPACING_PLACEHOLDER")
    @SerializedName("EMOJI_SPACING_PLACEHOLDER")
    EMOJI_SPACING_PLACEHOLDER,
    @Json(name = "NATIVE_SKIPPED_TYPED_WORD")
    @SerializedName("NATIVE_SKIPPED_TYPED_WORD")
    NATIVE_SKIPPED_TYPED_WORD,
    @Json(name = "AKSHARA")
    @SerializedName("AKSHARA")
    AKSHARA,
    @Json(name = "NATIVE_IN_ENGLISH")
    @SerializedName("NATIVE_IN_ENGLISH")
    NATIVE_IN_ENGLISH
  }
}
