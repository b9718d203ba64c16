/*
 * Reads attributes from the XML element at the parser's current position into a reader tied to one
 * FlexLayoutBuilder. The constructor takes its base offsets from the builder, choosing between two
 * pairs according to a boolean attribute. It seeds the stack with a FlexAttributes built from the
 * builder's defaults and records the nesting depth. resolveFraction turns an optional fraction
 * attribute into an absolute position using the builder's parent size and padding, with
 * lastFraction as the fallback and lower bound. FlexAttributes holds one level's fraction, flags
 * and priority, and its second constructor derives a level from a parent entry.
 */
package app.flexlayout;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Xml;

import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;

import app.attrs.AttributeIds;

public final class FlexAttributeReader {
  public final FlexLayoutBuilder layout;
  public final int baseMain;
  public final int baseCross;
  public final int depth;
  /**
   * Levels of FlexAttributes, with the newest at the front; the constructor pushes the root level
   * built from the builder's defaults.
   */
  public final ArrayDeque<FlexAttributeReader.FlexAttributes> stack =
      new ArrayDeque<FlexAttributeReader.FlexAttributes>();
  /**
   * Returned by resolveFraction when no fraction is given, and used as the floor for fractions
   * measured back from the end.
   */
  public float lastFraction;

  public FlexAttributeReader(
      Resources resources, FlexLayoutBuilder layout, XmlPullParser parser, int depth) {
    this.layout = layout;
    TypedArray textArray =
        resources.obtainAttributes(Xml.asAttributeSet(parser), AttributeIds.textAttrs);
    textArray.recycle();
    TypedArray motionArray =
        resources.obtainAttributes(Xml.asAttributeSet(parser), AttributeIds.motionAttrs);
    // Motion attribute 44 picks the builder fields that seed baseMain and baseCross; when it is
    // absent it defaults to false, which selects mainOffset and crossOffset.
    boolean isMotionIndex = motionArray.getBoolean(44, false);
    if (isMotionIndex) {
      this.baseMain = layout.baseMain;
      this.baseCross = layout.baseCross;
    } else {
      this.baseMain = layout.mainOffset;
      this.baseCross = layout.crossOffset;
    }
    // The root level reads from motionArray in its constructor, so it must be pushed before the
    // array is recycled just below.
    this.stack.push(
        new FlexAttributeReader.FlexAttributes(
            layout.defaultFraction, layout.parentSize, motionArray));
    motionArray.recycle();
    this.depth = depth;
    // Starting at 0 means that, until this is changed, a negative resolved fraction is clamped to
    // no less than 0.
    this.lastFraction = 0.0F;
  }

  /**
   * A non-negative fraction is measured from paddingStart and a negative one back from
   * containerSize minus paddingEnd. For example, with parentSize 200, a value of 25% gives 50, and
   * with paddingStart 8 the result is 58. A value of -10% gives -20; with containerSize 300 and
   * paddingEnd 10 that is 270, raised to lastFraction if lastFraction is larger.
   */
  public final float resolveFraction(TypedArray motionArray) {
    if (motionArray != null && motionArray.hasValue(34)) {
      FlexLayoutBuilder layout = this.layout;
      int parentSize = layout.parentSize;
      float fraction = motionArray.getFraction(34, parentSize, parentSize, 0.0F);
      return fraction >= 0.0F
          ? fraction + (float) layout.paddingStart
          : Math.max(
              fraction + (float) (layout.containerSize - layout.paddingEnd), this.lastFraction);
    } else {
      return this.lastFraction;
    }
  }

  /**
   * One level of inherited attributes: a fraction scaled to a size, OR-combined flags and a
   * priority.
   */
  public static final class FlexAttributes {
    public final float fraction;
    public final int flags;
    public final int priority;

    public FlexAttributes(float defaultValue, int maxWidth, TypedArray motionArray) {
      // Root level: the fraction falls back to defaultValue, flags to 0 and priority to 1.
      this.fraction = motionArray.getFraction(33, maxWidth, maxWidth, defaultValue);
      this.flags = motionArray.getInt(19, 0);
      this.priority = motionArray.getInt(2, 1);
    }

    public FlexAttributes(
        TypedArray motionArray, FlexAttributeReader.FlexAttributes parent, int parentSize) {
      // Child level: a missing attribute inherits the parent's value, and flags are OR-ed, so a
      // child can add bits but never clear them; for example, parent 0b01 and child 0b10 give
      // 0b11.
      this.fraction = motionArray.getFraction(33, parentSize, parentSize, parent.fraction);
      this.flags = motionArray.getInt(19, 0) | parent.flags;
      this.priority = motionArray.getInt(2, parent.priority);
    }
  }
}
