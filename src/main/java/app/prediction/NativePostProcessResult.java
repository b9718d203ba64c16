/*
 * Immutable holder for the output of a native post-processing pass: a learnt entry, three single
 * predictions (custom override, spell correction, partial transliteration) and two entry lists.
 * equals and hashCode both use all six fields.
 */
package app.prediction;

import app.settings.bridge.CurveFirst;

import java.util.List;

import ou.j;

public final class NativePostProcessResult {
  public final Prediction customOverride;
  public final DownloadFontContinuation learnt;
  public final Prediction partialTransliteration;
  public final List<ApplyFontContinuation.Entry> predictions;
  public final Prediction spellCorrection;
  public final List<ApplyFontContinuation.Entry> transliterations;

  /**
   * The lists are cast and stored by reference, so later changes to the caller's lists show
   * through this object. The four single fields may be null, since hashCode guards them, but
   * predictions is dereferenced in equals and must be non-null.
   */
  public NativePostProcessResult(DownloadFontContinuation downloadFontContinuation, Prediction prediction, Prediction prediction2, Prediction prediction3, List<? extends ApplyFontContinuation.Entry> list, List<? extends ApplyFontContinuation.Entry> transliterations) {
    this.learnt = downloadFontContinuation;
    this.customOverride = prediction;
    this.spellCorrection = prediction2;
    this.partialTransliteration = prediction3;
    this.predictions = (List<ApplyFontContinuation.Entry>) list;
    this.transliterations = (List<ApplyFontContinuation.Entry>) transliterations;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NativePostProcessResult)) {
      return false;
    }
    NativePostProcessResult nativePostProcessResult = (NativePostProcessResult) obj;
    // predictions is compared through its own equals, so a null list there throws
    // NullPointerException; the other five fields go through j.a.
    return j.a(this.learnt, nativePostProcessResult.learnt) && j.a(this.customOverride, nativePostProcessResult.customOverride) && j.a(this.spellCorrection, nativePostProcessResult.spellCorrection) && j.a(this.partialTransliteration, nativePostProcessResult.partialTransliteration) && this.predictions.equals(nativePostProcessResult.predictions) && j.a(this.transliterations, nativePostProcessResult.transliterations);
  }

  public final int hashCode() {
    DownloadFontContinuation downloadFontContinuation = this.learnt;
    // Example: if learnt hashes to 5 and customOverride is null, hashCode is 155 and hashCode2 is
    // (155 + 0) * 31 = 4805.
    int hashCode = (downloadFontContinuation == null ? 0 : downloadFontContinuation.hashCode()) * 31;
    Prediction prediction = this.customOverride;
    int hashCode2 = (hashCode + (prediction == null ? 0 : prediction.hashCode())) * 31;
    Prediction prediction2 = this.spellCorrection;
    int hashCode3 = (hashCode2 + (prediction2 == null ? 0 : prediction2.hashCode())) * 31;
    Prediction prediction3 = this.partialTransliteration;
    // Each nullable field counts as 0 when null and is multiplied by 31. With all four nulls, the
    // value passed to mixHash is 0. transliterations is hashed directly, so it must be
    // non-null.
    return this.transliterations.hashCode() + CurveFirst.mixHash((hashCode3 + (prediction3 != null ? prediction3.hashCode() : 0)) * 31, 31, this.predictions);
  }

  public final String toString() {
    // Null fields print as "null" through string concatenation.
    return "NativePostProcessResult(learnt=" + this.learnt + ", customOverride=" + this.customOverride + ", spellCorrection=" + this.spellCorrection + ", partialTransliteration=" + this.partialTransliteration + ", predictions=" + this.predictions + ", transliterations=" + this.transliterations + ")";
  }
}
