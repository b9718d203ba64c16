/*
 * Provides an abstract settings row on ConstraintLayout that combines a title, subtitle, seek bar
 * and divider, with subclasses supplying the actual child views through the layout getters. The
 * row is bound to a setting through the public settingName and settingType fields, which the key,
 * name, type and attribute accessors all read or write. A nested immutable value class holds the
 * attribute values read from XML, and its parser fills it from a TypedArray, using defaults for
 * attributes that are absent.
 */
package com.ixtebex.settings.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.attrs.AttributeIds;

import app.callbacks.ActionClickListener;

import app.settings.bridge.AccessibilityUtils;

import java.util.Objects;

import logging.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.settings2.SettingsItemView;

import utils.ViewUtils;

public abstract class SeekBarSettingsItemView extends ConstraintLayout implements SettingsItemView {

  public SeekBarSettingsItemView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Name of the setting this item is bound to. */
  public String settingName;

  /** Type code of the setting, resolved to a class by {@link #getSettingType()}. */
  public int settingType;

  @Override
  public final String getKey() {
    // The key is the raw field, so it is null until settingName is set, and no error is reported;
    // getSettingsName below differs only in reporting that case.
    return settingName;
  }

  public final String getSettingsName() {
    String result = settingName;
    if (result != null) {
      return result;
    }

    // A missing name is reported but not thrown, so callers still receive null and must handle it.
    LogUtils.reportError("settingsName is required");

    return null;
  }

  @NonNull
  public final Class<?> getSettingType() {
    // The int code is resolved again on each call, so a later change to settingType is picked up
    // by the next call.
    return AccessibilityUtils.settingsClass(settingType);
  }

  @Override
  public abstract View getHighlightView();

  @Override
  public final void scrollIntoView() {
    AccessibilityUtils.hideHighlight(this);
  }

  @Override
  public final void setHighlighted(final boolean highlighted) {
    // The highlight state is shown only through the divider: true makes it visible, and false
    // removes it from layout with GONE rather than INVISIBLE.
    getDivider().setVisibility(highlighted ? VISIBLE : GONE);
  }

  public final boolean isSettingEnabled() {
    // Constant true, so this row never reports its setting as disabled.
    return true;
  }

  public void setTitleStartIcon(@DrawableRes int iconRes) {
    // Places the drawable on the left side only; zero for the other three sides means no drawable
    // there, and the drawable keeps its intrinsic size.
    getTitleView().setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
  }

  public void setTitle(@NonNull CharSequence title) {
    getTitleView().setText(title);
    // An empty title hides the view with GONE so it takes no space; for example, setTitle("")
    // collapses the title, and a later non-empty title shows it again.
    getTitleView().setVisibility(title.length() > 0 ? VISIBLE : GONE);
  }

  public void setSubTitle(@NonNull CharSequence subtitle) {
    // Unlike the title, the subtitle view stays visible even when given an empty string.
    getSubTitleView().setText(subtitle);
  }

  public final void setProgress(int progress) {
    // SeekBar clamps values outside its range, so out-of-range progress is not rejected here.
    getSeekBar().setProgress(progress);
  }

  public void setOnClickListener(@NonNull final Function1<? super View, Unit> listener) {
    // This overload takes a Kotlin function rather than a View.OnClickListener, so it does not
    // replace the inherited setOnClickListener. Clicks are taken from the item container, not from
    // this view, and pass through the throttled listener from ViewUtils.
    ViewUtils.setThrottledClickListener(getItemContainer(), new ActionClickListener(listener, 1, this));
  }

  /**
   * Turns off view state saving for this item, its container, its seek bar and the seek bar
   * container.
   */
  public void disableViewStateSaving() {
    // With saving off, the framework neither saves nor restores these views, so after recreation
    // the seek bar shows only the progress set from code.
    getSeekBar().setSaveEnabled(false);
    getItemContainer().setSaveEnabled(false);
    getSeekBarContainer().setSaveEnabled(false);
    setSaveEnabled(false);
  }

  // region layout

  @NonNull
  public abstract View getItemContainer();

  /**
   * Like the other layout getters, this must return a non-null view. The setters above fetch views
   * through these getters on every call instead of caching them.
   */
  @NonNull
  public abstract View getSeekBarContainer();

  @NonNull
  public abstract TextView getTitleView();

  @NonNull
  public abstract TextView getSubTitleView();

  @NonNull
  public abstract SeekBar getSeekBar();

  /**
   * Shown or hidden by setHighlighted.
   */
  @NonNull
  public abstract View getDivider();

  // endregion layout

  public static final class SeekBarSettingsAttrs {
    /**
     * Immutable snapshot of the parsed attributes. title and subTitle are never null because the
     * parser substitutes empty strings, while settingName stays null when its attribute is absent.
     */
    @NonNull
    public final String title;
    @NonNull
    public final String subTitle;
    public final boolean itemVisibility;
    @Nullable
    public final String settingName;
    public final int settingType;
    public final int seekBarProgress;
    public final boolean showSeekBar;
    public final boolean showDefaultButton;
    public final boolean showDivider;
    public final boolean showSwitch;
    public final boolean switchChecked;

    public SeekBarSettingsAttrs(
        @NonNull final String title, @NonNull final String subTitle,
        final boolean itemVisibility, @Nullable String settingName,
        final int settingType, int seekBarProgress,
        final boolean showSeekBar,
        final boolean showDefaultButton, final boolean showDivider,
        final boolean showSwitch,
        final boolean switchChecked) {
      this.title = title;
      this.subTitle = subTitle;
      this.itemVisibility = itemVisibility;
      this.settingName = settingName;
      this.settingType = settingType;
      this.seekBarProgress = seekBarProgress;
      this.showSeekBar = showSeekBar;
      this.showDefaultButton = showDefaultButton;
      this.showDivider = showDivider;
      this.showSwitch = showSwitch;
      this.switchChecked = switchChecked;
    }

    @NonNull
    @Override
    public String toString() {
      // Lists every field in declaration order; a null settingName prints as "null" through string
      // concatenation.
      return "SeekBarSettingsAttrs("
          + "title="
          + this.title
          + ", subTitle="
          + this.subTitle
          + ", itemVisibility="
          + this.itemVisibility
          + ", settingName="
          + this.settingName
          + ", settingType="
          + this.settingType
          + ", seekBarProgress="
          + this.seekBarProgress
          + ", showSeekBar="
          + this.showSeekBar
          + ", showDefaultButton="
          + this.showDefaultButton
          + ", showDivider="
          + this.showDivider
          + ", showSwitch="
          + this.showSwitch
          + ", switchChecked="
          + this.switchChecked
          + ")";
    }

    @Override
    public int hashCode() {
      // Combines all eleven fields with the multiply-by-31 scheme, in the same order equals
      // compares them. Each boolean contributes 1231 for true and 1237 for false, the values
      // Boolean.hashCode uses. For example, if two instances differ only in showSwitch, their sums
      // differ by 6 at that step, and after the final multiply by 31 the hashes differ by 186.
      int result = this.title.hashCode();
      result = (result * 31) + this.subTitle.hashCode();
      result = (result * 31) + (this.itemVisibility ? 1231 : 1237);
      // A null settingName contributes 0.
      result = (result * 31) + (this.settingName == null ? 0 : this.settingName.hashCode());
      result = (result * 31) + this.settingType;
      result = (result * 31) + this.seekBarProgress;
      result = (result * 31) + (this.showSeekBar ? 1231 : 1237);
      result = (result * 31) + (this.showDefaultButton ? 1231 : 1237);
      result = (result * 31) + (this.showDivider ? 1231 : 1237);
      result = (result * 31) + (this.showSwitch ? 1231 : 1237);
      return (result * 31) + (this.switchChecked ? 1231 : 1237);
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      // instanceof also rejects null.
      if (!(other instanceof SeekBarSettingsAttrs)) {
        return false;
      }

      final SeekBarSettingsAttrs that = (SeekBarSettingsAttrs) other;
      // title and subTitle are non-null by contract, so they are compared directly; settingName
      // below needs Objects.equals because it may be null on either side.
      if (!this.title.equals(that.title)) {
        return false;
      }
      if (!this.subTitle.equals(that.subTitle)) {
        return false;
      }
      if (this.itemVisibility != that.itemVisibility) {
        return false;
      }
      if (!Objects.equals(this.settingName, that.settingName)) {
        return false;
      }
      if (this.settingType != that.settingType) {
        return false;
      }
      if (this.seekBarProgress != that.seekBarProgress) {
        return false;
      }
      if (this.showSeekBar != that.showSeekBar) {
        return false;
      }
      if (this.showDefaultButton != that.showDefaultButton) {
        return false;
      }
      if (this.showDivider != that.showDivider) {
        return false;
      }
      if (this.showSwitch != that.showSwitch) {
        return false;
      }
      return this.switchChecked == that.switchChecked;
    }

    public static final class SeekBarSettingsAttrsParser {

      @NonNull
      public static SeekBarSettingsAttrs fromAttributes(@NonNull Context context,
          @NonNull AttributeSet attrs) {
        // The integer indices below are positions in AttributeIds.indicatorAttrs, and each read
        // supplies the default used when the XML omits that attribute.
        final TypedArray typedArray = context
            .obtainStyledAttributes(attrs, AttributeIds.indicatorAttrs);
        try {
          // An absent title or subtitle becomes an empty string, which keeps the non-null fields
          // non-null.
          String resultTitle = typedArray.getString(10);
          if (resultTitle == null) {
            resultTitle = "";
          }

          String resultSubTitle = typedArray.getString(8);
          if (resultSubTitle == null) {
            resultSubTitle = "";
          }
          boolean resultItemVisibility = typedArray.getBoolean(0, true);
          String resultSettingName = typedArray.getString(2);
          // The setting type defaults to -1 and the progress to 0 when they are not given.
          int resultSettingType = typedArray.getInt(3, -1);
          int resultSeekBarProgress = typedArray.getInt(1, 0);
          // Unless set, the seek bar and default button are hidden and the switch is unchecked,
          // while the item, divider and switch are shown.
          boolean resultShowSeekBar = typedArray
              .getBoolean(6, false);
          boolean resultShowDefaultButton = typedArray
              .getBoolean(4, false);
          boolean resultShowDivider = typedArray.getBoolean(5,
              true);
          boolean resultShowSwitch = typedArray
              .getBoolean(7, true);
          boolean resultSwitchChecked = typedArray
              .getBoolean(9, false);
          return new SeekBarSettingsAttrs(
              resultTitle,
              resultSubTitle,
              resultItemVisibility,
              resultSettingName,
              resultSettingType,
              resultSeekBarProgress,
              resultShowSeekBar,
              resultShowDefaultButton,
              resultShowDivider,
              resultShowSwitch,
              resultSwitchChecked);
        } finally {
          // Recycled in finally so the TypedArray is released even if a read throws; it must not
          // be used after this point.
          typedArray.recycle();
        }
      }
    }
  }

  /**
   * These accessors read and write the same public fields as getKey and getSettingsName, so a
   * change made through any of them is seen by all.
   */
  public final String getSettingNameAttr() {
    return this.settingName;
  }

  public final void setSettingNameAttr(final String value) {
    this.settingName = value;
  }

  public final int getSettingTypeAttr() {
    return this.settingType;
  }

  public final void setSettingTypeAttr(final int value) {
    this.settingType = value;
  }

  @NonNull
  @Override
  public View getView() {
    // The row is its own view.
    return this;
  }
}
