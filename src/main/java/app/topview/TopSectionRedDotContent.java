/*
 * Composes one top-bar item as nested boxes. An outer centered box handles click and long-click.
 * When the item is enabled, a round background sits behind the icon. An inner box holds the tinted
 * icon and, for RED_DOT_HIGHLIGHT, a small badge. For ICON_HIGHLIGHT, an overlay covers the outer
 * box. Nodes nest strictly: the inner box's endNode comes before the overlay, and the last endNode
 * closes the outer box. Each conditional part sits in a replace group, so both branches keep the
 * same slot position across recompositions.
 */
package app.topview;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import clickable.ClickableModifiers;

import graphics.ColorTint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ripple.Ripple;

import updater.Updater;

public final class TopSectionRedDotContent implements Function2 {
   public final Modifier $modifier;
   public final boolean $isEnabled;
   public final Function0 $actionOnClick;
   public final Function0 $actionOnLongClick;
   public final long $backgroundColor;
   public final TopViewItemState $redDotState;
   public final int $iconRes;
   public final long $iconTint;
   /**
    * When true the icon is drawn at full alpha; when false it is drawn at 0.5.
    */
   public final boolean $enabledAlpha;
   public final float $iconPadding;
   /**
    * Used as the image's content description.
    */
   public final String $labelContent;

   public TopSectionRedDotContent(Modifier modifier, boolean isEnabled, Function0 actionOnClick, Function0 actionOnLongClick, long backgroundColor, TopViewItemState redDotState, int iconRes, long iconTint, boolean enabledAlpha, float iconPadding, String labelContent) {

      $modifier = modifier;
      $isEnabled = isEnabled;
      $actionOnClick = actionOnClick;
      $actionOnLongClick = actionOnLongClick;
      $backgroundColor = backgroundColor;
      $redDotState = redDotState;
      $iconRes = iconRes;
      $iconTint = iconTint;
      $enabledAlpha = enabledAlpha;
      $iconPadding = iconPadding;
      $labelContent = labelContent;

   }

   @Override
   public final Object invoke(Object o1, Object o2) {

      Composer p1 = (Composer)o1;
      int target = (Integer)o2;
      // Content is emitted unless the low two bits equal 2 and the composer may skip; in that case
      // the previous output is kept.
      if ((target & 3) != 2 || !p1.getSkipping()) {
         Modifier fill = androidx.compose.foundation.layout.f_2.b;
         Modifier filled = this.$modifier.then(fill);
         boolean isEnabled = this.$isEnabled;

         Indication ripple;
         // Enabled items get a ripple whose radius is half the topview_icon_size dimension, so a
         // 32dp icon gives 16dp. Disabled items get radius 0 with different flags. Each branch
         // opens its own replace group.
         if (isEnabled) {
            p1.startReplaceGroup(-1951976878);
            ripple = Ripple.create(PrimitiveResources_androidKt.dimensionResource(com.clusterdev.malayalamkeyboard.R.dimen.topview_icon_size, p1, 0) / 2, 4, 0L,
                  false);
            p1.endReplaceGroup();
         } else {
            p1.startReplaceGroup(-1951855389);
            p1.endReplaceGroup();
            ripple = Ripple.create(0.0F, 6, 0L, false);
         }

         filled.getClass();
         Function0 onLongClick = $actionOnLongClick;
         onLongClick.getClass();
         // The interaction source is created once and then read back from the slot on each
         // recomposition.
         Object remembered = p1.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            p1.updateRememberedValue(remembered);
         }

         // Both actions are attached here. The long-click action was null-checked above, while
         // $actionOnClick is passed as is.
         Modifier clickable = ClickableModifiers.combinedClickable(filled, (MutableInteractionSource)remembered, ripple, false, 300L,
               $actionOnClick, onLongClick, p1, 3072);
         Alignment center = Alignment.Companion.getCenter();
         MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
         long keyHash = p1.getCompoundKeyHash();
         // Folds the 64-bit compound key to an int; for example 0x0000000200000007 gives 2 ^ 7 =
         // 5.
         int hash = (int)(keyHash ^ keyHash >>> 32);
         CompositionLocalMap localMap = p1.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(p1, clickable);
         ComposeUiNode.Companion.getClass();
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         // Without an applier, invalidApplier throws, so no node is started.
         if (p1.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
         }

         p1.startReusableNode();
         if (p1.getInserting()) {
            p1.createNode(constructor);
         } else {
            p1.useNode();
         }

         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         Updater.set(outerPolicy, setMeasurePolicy, p1);
         Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         Updater.set(localMap, setLocalMap, p1);
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The hash is remembered and applied only on insertion or when it changed, so an
         // unchanged recomposition skips the write.
         if (p1.getInserting() || !Intrinsics.areEqual(p1.rememberedValue(), hash)) {
            p1.updateRememberedValue(hash); p1.apply(hash, setKeyHash);
         }

         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         Updater.set(materialized, setModifier, p1);
         Modifier root = Modifier.Companion;
         // Enabled items get a round background behind the icon.
         if (isEnabled) {
            p1.startReplaceGroup(-545841065);
            // The background is sized by the same topview_icon_size dimension used for the ripple
            // and the icon, clipped to a circle and filled with $backgroundColor.
            Modifier circle = ClipKt.clip(androidx.compose.foundation.layout.f_2.d(root,
                  PrimitiveResources_androidKt.dimensionResource(com.clusterdev.malayalamkeyboard.R.dimen.topview_icon_size, p1, 0)), RoundedCornerShapeKt.getCircleShape());
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            BoxKt.Box(androidx.compose.foundation.a_2.a(circle, $backgroundColor, rectangle), p1, 0);
         } else {
            p1.startReplaceGroup(-549247345);
         }

         // A single endReplaceGroup closes whichever group the branch above opened.
         p1.endReplaceGroup();

         TopViewItemState redDotHighlight = TopViewItemState.RED_DOT_HIGHLIGHT;
         TopViewItemState state = $redDotState;
         int showRedDot;
         if (state == redDotHighlight) {
            showRedDot = 1;
         } else {
            showRedDot = 0;
         }

         // When the red dot is shown, the inner box gets an extra modifier built on root;
         // otherwise it uses root alone.
         Modifier innerModifier = showRedDot != 0 ? androidx.compose.ui.graphics.a_2.b(root, 0.0F, null, 458751) : root;
         MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
         long innerKeyHash = p1.getCompoundKeyHash();
         int innerHash = (int)(innerKeyHash ^ innerKeyHash >>> 32);
         CompositionLocalMap innerLocalMap = p1.getCurrentCompositionLocalMap();
         Modifier innerMaterialized = ComposedModifierKt.materializeModifier(p1, innerModifier);
         if (p1.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
         }

         // The inner box reuses the outer node's constructor and setters. It becomes a child
         // because the outer node is still open.
         p1.startReusableNode();
         if (p1.getInserting()) {
            p1.createNode(constructor);
         } else {
            p1.useNode();
         }

         Updater.set(innerPolicy, setMeasurePolicy, p1);
         Updater.set(innerLocalMap, setLocalMap, p1);
         if (p1.getInserting() || !Intrinsics.areEqual(p1.rememberedValue(), innerHash)) {
            p1.updateRememberedValue(innerHash); p1.apply(innerHash, setKeyHash);
         }

         Updater.set(innerMaterialized, setModifier, p1);
         Painter painter = PainterResources_androidKt.painterResource($iconRes, p1, 0);
         androidx.compose.ui.graphics.ColorFilter tint = ColorTint.tint($iconTint, 5);
         float alpha = $enabledAlpha ? 1.0F : 0.5F;
         Modifier iconModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.f_2.d(root,
               PrimitiveResources_androidKt.dimensionResource(com.clusterdev.malayalamkeyboard.R.dimen.topview_icon_size, p1, 0)), $iconPadding);
         ImageKt.Image(painter, $labelContent, iconModifier, null, null, alpha, tint, p1, 0, 24);
         if (showRedDot != 0) {
            p1.startReplaceGroup(2020209744);
            // The badge is emitted inside the inner box after the image, so it draws over the
            // icon.
            TopViewComposables.showPaddedIcon(androidx.compose.foundation.layout.d_2.a(root, 9, -9), p1, 6);
         } else {
            p1.startReplaceGroup(2015779317);
         }

         p1.endReplaceGroup();
         // Closes the inner box, so the highlight overlay that follows belongs to the outer box.
         p1.endNode();
         if (state == TopViewItemState.ICON_HIGHLIGHT) {
            p1.startReplaceGroup(-544694437);
            // matchParentSize sizes the overlay to the outer box, so it covers the whole item.
            TopViewComposables.showHighlightedIcon(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.matchParentSize(root), p1, 0);
         } else {
            p1.startReplaceGroup(-549247345);
         }

         p1.endReplaceGroup();
         // Closes the outer clickable box.
         p1.endNode();
      } else {
         p1.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
