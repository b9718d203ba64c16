/*
 * Composables for top view items. showTopViewItem resolves colors and click callbacks and passes a
 * remembered content lambda to showBadge, which picks a selected or unselected background.
 * showHighlightedIcon draws a pulsing ring driven by an infinite keyframe transition, and
 * showPaddedIcon draws a two-radius icon; each caches its draw callback per color. Every function
 * opens a restart group, skips its body only when the $changed bits show all inputs unchanged and
 * unforced, and registers a callback that re-invokes it.
 */
package app.topview;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import animation.RepeatSpecs;

import com.clusterdev.malayalamkeyboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import restarts.HighlightedIconRestart;
import theme.ItemBackgrounds;
import theme.ThemeColors;

/** Contains composable functions related to TopView. */
public final class TopViewComposables {
  /** Draws a stroke around an icon that repeatedly fades in and out. */
  public static final void showHighlightedIcon(
      Modifier modifier, Composer $composer, int $changed) {
    // The modifier's slot becomes 4 if changed or 2 if not; the body is skipped only when the low
    // two bits equal 2, meaning unchanged and not forced.
    Composer composer = $composer.startRestartGroup(-494443827);
    int $changedIndex0 = (composer.changed(modifier) ? 4 : 2) | $changed;
    if (($changedIndex0 & 3) != 2 || !composer.getSkipping()) {
      long iconColor = ColorKt.Color(ThemeColors.palette.highlightIcon.value);
      InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("topViewIconHighlight", composer, 6, 0);
      Object rememberHighlightAnimation = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The builder is remembered once with no keys, but a fresh config is still filled on every
      // composition.
      if (rememberHighlightAnimation == empty) {
        rememberHighlightAnimation = new HighlightAnimationBuilder();
        composer.updateRememberedValue(rememberHighlightAnimation);
      }
      Function1 animationSetup = (Function1) rememberHighlightAnimation;
      KeyframesSpec.KeyframesSpecConfig keyframes = new KeyframesSpec.KeyframesSpecConfig<>();
      animationSetup.invoke(keyframes);
      // Start and target are both 0, so the cycle begins and ends transparent; the keyframes
      // supply the 1 in between, and Restart jumps back to the start every 1800 ms.
      State alpha =
          InfiniteTransitionKt.animateFloat(
              transition,
              0.0F,
              0.0F,
              RepeatSpecs.infiniteRepeatable(
                  new KeyframesSpec<>(keyframes), RepeatMode.Restart, 0L, 4),
              "alpha",
              composer,
              29112, 0);
      // The stroke is 2 dp in pixels, for example 6 px at density 3.
      float strokeWidth =
          composer.consume(CompositionLocalsKt.getLocalDensity()).getDensity() * 2;
      // The alpha State object, not its value, is a key, so animation frames reuse the cached draw
      // callback.
      boolean invalidate =
          composer.changed(iconColor)
              | composer.changed(alpha)
              | composer.changed(strokeWidth);
      Object rememberDrawContent = composer.rememberedValue();
      if (invalidate || rememberDrawContent == empty) {
        rememberDrawContent = new HighlightDrawContent(iconColor, strokeWidth, alpha);
        composer.updateRememberedValue(rememberDrawContent);
      }
      CanvasKt.Canvas(
          modifier, (Function1) rememberDrawContent, composer, $changedIndex0 & 0xe);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new HighlightedIconRestart(modifier, $changed));
    }
  }

  /** Draws a ringed circle with padding around it. */
  public static final void showPaddedIcon(
      Modifier modifier, Composer $composer, int $changed) {
    Composer composer = $composer.startRestartGroup(449583687);
    // Unlike showHighlightedIcon, this never asks the composer about the modifier; it skips only
    // when the caller's low two bits are exactly 2.
    if (($changed & 3) != 2 || !composer.getSkipping()) {
      long buttonColor = ColorKt.Color(ThemeColors.palette.paddedIcon.value);
      // The padded modifier, not the original, goes to Canvas, with flags 0 so that Canvas
      // compares it itself.
      Modifier modifierWithPadding = androidx.compose.foundation.layout.f_2.d(modifier, 12);
      boolean invalidate = composer.changed(buttonColor);
      Object rememberDrawContent = composer.rememberedValue();
      if (invalidate || rememberDrawContent == Composer.Companion.getEmpty()) {
        rememberDrawContent = new IconDrawContent(buttonColor);
        composer.updateRememberedValue(rememberDrawContent);
      }
      CanvasKt.Canvas(
          modifierWithPadding, (Function1) rememberDrawContent, composer, /* changed= */ 0);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new TopViewIconContent(modifier, $changed));
    }
  }

  /** Renders the item content on a selected or unselected background. */
  public static final void showBadge(
      boolean selected, ComposableLambda highlightItem, Composer $composer, int $changed) {
    Composer composer = $composer.startRestartGroup(1707433021);
    // Slot 0 (selected) gets 4 or 2, and slot 1 (highlightItem) gets 32 or 16, each only when the
    // caller left that slot at 0.
    int $changedIndex0 =
        ((($changed & 6) == 0 ? (composer.changed(selected) ? 4 : 2) : 0) | $changed)
            | (($changed & 0x30) == 0 ? (composer.changedInstance(highlightItem) ? 32 : 16) : 0);
    // The mask 0x13 covers the force bit and each slot's unchanged bit; 18 means both inputs are
    // unchanged and nothing is forced, the only case that skips.
    if (($changedIndex0 & 0x13) != 18 || !composer.getSkipping()) {
      if (selected) {
        // Distinct replace-group keys per branch make a selection flip replace the background
        // content instead of reusing its slots.
        composer.startReplaceGroup(165629496);
        // Shifting by 3 moves highlightItem's flags into the first slot.
        ItemBackgrounds.selected(highlightItem, composer, ($changedIndex0 >> 3) & 0xe);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(165630544);
        ItemBackgrounds.unselected(highlightItem, composer, ($changedIndex0 >> 3) & 0xe);
        composer.endReplaceGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new TopViewBadgeContent(selected, highlightItem, $changed));
    }
  }

  /** Renders a top view item. Nothing is rendered for the item at index 0. */
  public static final void showTopViewItem(
      int index,
      String label,
      boolean selected,
      TopViewItemState state,
      Function0<Unit> onClick,
      Function0<Unit> onSecondaryClick,
      Modifier modifier,
      float iconMargin,
      Composer $composer,
      int $changed,
      int $default) {
    Composer composer = $composer.startRestartGroup(-213003715);
    int $changedIndex0;
    // Each parameter takes a 3-bit slot from bit 1 upward, in order: index, label, selected,
    // state, onClick, onSecondaryClick, modifier, iconMargin. The composer is consulted only for
    // slots the caller left at 0.
    if (($changed & 6) == 0) {
      $changedIndex0 = (composer.changed(index) ? 4 : 2) | $changed;
    } else {
      $changedIndex0 = $changed;
    }
    if (($changed & 0x30) == 0) {
      $changedIndex0 |= composer.changed(label) ? 32 : 16;
    }
    if (($changed & 0x180) == 0) {
      $changedIndex0 |= composer.changed(selected) ? 256 : 128;
    }
    if (($changed & 0xc00) == 0) {
      $changedIndex0 |= composer.changed(state.ordinal()) ? 2048 : 1024;
    }
    if (($changed & 0x6000) == 0) {
      $changedIndex0 |= composer.changedInstance(onClick) ? 16384 : 8192;
    }
    if ((0x30000 & $changed) == 0) {
      $changedIndex0 |= composer.changedInstance(onSecondaryClick) ? 131072 : 65536;
    }
    // In $default, 0x40 marks the modifier as omitted by the caller and 0x80 marks iconMargin.
    int defaultModifier = $default & 0x40;
    Modifier itemModifier;
    if (defaultModifier != 0) {
      // A defaulted modifier is marked static (value 6 in its slot) because it becomes
      // Modifier.Companion.
      $changedIndex0 |= 0x180000;
      itemModifier = modifier;
    } else if ((0x180000 & $changed) == 0) {
      itemModifier = modifier;
      $changedIndex0 |= composer.changed(modifier) ? 1048576 : 524288;
    } else {
      itemModifier = modifier;
    }
    if ((0xc00000 & $changed) == 0) {
      $changedIndex0 |=
          ($default & 0x80) == 0 && composer.changed(iconMargin) ? 8388608 : 4194304;
    }
    ScopeUpdateScope endRestartGroup;
    // The mask is the force bit plus each slot's unchanged bit; equality with 0x492492 means all
    // eight inputs are unchanged and unforced, the only case that skips.
    if ((0x492493 & $changedIndex0) != 4793490 || !composer.getSkipping()) {
      composer.startDefaults();
      // On a forced restart with valid defaults, the default block is skipped and the resolved
      // values carried by the restart callback are kept; iconMargin's bits 22 to 24 are still
      // cleared.
      if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        if (($default & 0x80) != 0) {
          $changedIndex0 &= 0xfe3fffff;
        }
      } else {
        if (defaultModifier != 0) {
          itemModifier = Modifier.Companion;
        }
        // A defaulted iconMargin is read from a dimension resource, and its slot is cleared to
        // uncertain because the caller's flag no longer describes it.
        if (($default & 0x80) != 0) {
          iconMargin = PrimitiveResources_androidKt.dimensionResource(R.dimen.top_icon_margin, composer, 0);
          $changedIndex0 &= 0xfe3fffff;
        }
      }
      composer.endDefaults();
      // Index 0 renders nothing: the group is closed early, but a restart callback is still
      // registered.
      if (index == 0) {
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
          endRestartGroup.updateScope(
              new TopSectionHighlightContent(
                  index,
                  label,
                  selected,
                  state,
                  onClick,
                  onSecondaryClick,
                  itemModifier,
                  iconMargin,
                  $changed,
                  $default));
        }
        return;
      }
      boolean enabled = state.isEnabled();
      // Shifting by 9 moves state's slot (bit 10) to slot 0 and onClick's slot (bit 13) to slot 1,
      // the layout createClickAction reads.
      int stateFlags = $changedIndex0 >> 9;
      int stateChanged = stateFlags & 0xe;
      Function0<Unit> clickAction =
          TopViewActions.createClickAction(state, onClick, composer, stateFlags & 0x7e);
      Function0<Unit> secondaryClickAction;
      if (onSecondaryClick != null) {
        composer.startReplaceGroup(1461877945);
        // State's slot is reused, and onSecondaryClick's slot (bit 16) is shifted by 12 into slot
        // 1.
        secondaryClickAction =
            TopViewActions.createClickAction(
                state, onSecondaryClick, composer, stateChanged | $changedIndex0 >> 12 & 0x70);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-1926390976);
        composer.endReplaceGroup();
        secondaryClickAction = null;
      }
      long iconColor =
          selected
              ? ColorKt.Color(ThemeColors.palette.selectedIcon.value)
              : ColorKt.Color(ThemeColors.palette.unselectedIcon.value);
      // The highlight color applies only to a selected ICON_HIGHLIGHT item; an unselected one gets
      // the unselected icon color.
      long color =
          state == TopViewItemState.ICON_HIGHLIGHT && selected
              ? ColorKt.Color(ThemeColors.palette.highlightIcon.value)
              : iconColor;
      long circleFillColor = ColorKt.Color(ThemeColors.palette.circleFill.value);
      TopSectionRedDotContent topSectionRedDotContent =
          new TopSectionRedDotContent(
              itemModifier,
              selected,
              secondaryClickAction,
              clickAction,
              circleFillColor,
              state,
              index,
              color,
              enabled,
              iconMargin,
              label);
      // Selected's slot (bit 7) moves into slot 0, and 0x30 marks the remembered lambda as static
      // in slot 1.
      showBadge(
          selected,
          ComposableLambdaKt.rememberComposableLambda(379966489, true, topSectionRedDotContent, composer, 54),
          composer,
          $changedIndex0 >> 6 & 0xe | 0x30);
    } else {
      composer.skipToGroupEnd();
    }
    // The restart callback carries the resolved modifier and iconMargin together with the original
    // flags.
    endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup == null) {
      return;
    }
    endRestartGroup.updateScope(
        new TopViewItemContent(
            index,
            label,
            selected,
            state,
            onClick,
            onSecondaryClick,
            itemModifier,
            iconMargin,
            $changed,
            $default));
  }
}
