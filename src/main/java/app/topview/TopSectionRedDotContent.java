package app.topview;

import androidx.compose.foundation.layout.FillElement;

import base.Unit;

import checks.Checks;

import clickable.ClickableModifiers;

import com.google.android.gms.internal.measurement.tn_2;

import draw.ClipModifiers;

import functions.Action;

import graphics.ColorTint;
import graphics.RectangleShapes;
import graphics.Shape;

import image.Images;

import interaction.InteractionSource;
import interaction.InteractionSourceImpl;

import layout.BoxPolicies;
import layout.KeyHashes;

import measure.LayoutPolicy;

import node.LayoutNodes.Constructor;
import node.UiNode;
import node.UiNode.Setters.SetCompositeKeyHash;
import node.UiNode.Setters.SetLocalMap;
import node.UiNode.Setters.SetMeasurePolicy;
import node.UiNode.Setters.SetModifier;

import painter.Painter;

import resources.Painters;

import ripple.Ripple;
import ripple.RippleIndication;

import runtime.ComposeScope;
import runtime.CompositionLocalMap;

import shape.Shapes;

import ui.Alignments;
import ui.BoxAlignment;
import ui.ModifierMaterializer;
import ui.UiModifier;

import units.ComposeUtils;

import updater.Updater;

/**
 * Draws one top view item: a clickable full-size box holding an optional round background, a
 * nested box with the icon and an optional red dot, and an optional icon highlight.
 */
public final class TopSectionRedDotContent implements functions.Function2 {
   public final UiModifier $modifier;
   public final boolean $isEnabled;
   public final Action $actionOnClick;
   public final Action $actionOnLongClick;
   public final long $backgroundColor;
   public final TopViewItemState $redDotState;
   public final int $iconRes;
   public final long $iconTint;
   public final boolean $enabledAlpha;
   public final float $iconPadding;
   public final String $labelContent;

   public TopSectionRedDotContent(UiModifier modifier, boolean isEnabled, Action actionOnClick, Action actionOnLongClick, long backgroundColor, TopViewItemState redDotState, int iconRes, long iconTint, boolean enabledAlpha, float iconPadding, String labelContent) {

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

      ComposeScope p1 = (ComposeScope)o1;
      int target = (Integer)o2;
      // The body runs when shouldExecute agrees. A low-two-bit value of 2 may let the scope skip
      // and keep the nodes already emitted.
      if (p1.shouldExecute(target & 1, (target & 3) != 2)) {
         FillElement fill = androidx.compose.foundation.layout.f_2.b;
         UiModifier filled = this.$modifier.then(fill);
         boolean isEnabled = this.$isEnabled;

         RippleIndication ripple;
         // Each ripple branch has its own replace-group key so their slots never mix. Enabled
         // items pass half the icon size dimension, and disabled ones pass 0.
         if (isEnabled) {
            p1.startReplaceGroup(-1951976878);
            ripple = Ripple.create(tn_2.d(com.clusterdev.malayalamkeyboard.R.dimen.topview_icon_size, p1) / 2, 4, 0L,
                  false);
            p1.endReplaceGroup();
         } else {
            // The disabled branch opens and closes an empty group so that both branches leave the
            // same group structure.
            p1.startReplaceGroup(-1951855389);
            p1.endReplaceGroup();
            ripple = Ripple.create(0.0F, 6, 0L, false);
         }

         filled.getClass();
         Action onLongClick = $actionOnLongClick;
         onLongClick.getClass();
         // The interaction source is remembered across recompositions. EMPTY marks the first
         // composition of this slot.
         Object remembered = p1.rememberedValue();
         if (remembered == ComposeScope.Companion.EMPTY) {
            remembered = new InteractionSourceImpl();
            p1.updateRememberedValue(remembered);
         }

         // Click and long click are wired the same way whether or not the item is enabled.
         // isEnabled only changes the ripple and the background.
         UiModifier clickable = ClickableModifiers.combinedClickable(filled, (InteractionSource)remembered, ripple, false, 300L,
               $actionOnClick, onLongClick, p1, 3072);
         BoxAlignment center = Alignments.Defaults.CENTER;
         LayoutPolicy outerPolicy = BoxPolicies.measurePolicy(center, false);
         long keyHash = p1.getCompoundKeyHash();
         // XOR of the two halves of the key hash. For example, 0x0000000100000002 becomes 3.
         int hash = (int)(keyHash ^ keyHash >>> 32);
         CompositionLocalMap localMap = p1.getCurrentCompositionLocalMap();
         UiModifier materialized = ModifierMaterializer.materialize(clickable, p1);
         UiNode.COMPANION.getClass();
         Constructor constructor = UiNode.Setters.CONSTRUCTOR;
         // Nodes need an applier. This branch never continues past the throw.
         if (p1.getApplier() == null) {
            ComposeUtils.invalidApplier();
            throw null;
         }

         // The outer box node is created while inserting and reused otherwise. The setters below
         // then update it.
         p1.startReusableNode();
         if (p1.getInserting()) {
            p1.createNode(constructor);
         } else {
            p1.useNode();
         }

         SetMeasurePolicy setMeasurePolicy = UiNode.Setters.SET_MEASURE_POLICY;
         Updater.set(outerPolicy, setMeasurePolicy, p1);
         SetLocalMap setLocalMap = UiNode.Setters.SET_LOCAL_MAP;
         Updater.set(localMap, setLocalMap, p1);
         SetCompositeKeyHash setKeyHash = UiNode.Setters.SET_COMPOSITE_KEY_HASH;
         // The key hash is written only on insert or when it differs from the remembered value.
         if (p1.getInserting() || !Checks.areEqual(p1.rememberedValue(), hash)) {
            KeyHashes.update(hash, p1, hash, setKeyHash);
         }

         SetModifier setModifier = UiNode.Setters.SET_MODIFIER;
         Updater.set(materialized, setModifier, p1);
         UiModifier.Root root = UiModifier.Root.INSTANCE;
         // Enabled items get a round background behind the icon.
         if (isEnabled) {
            // A distinct group key keeps the background's slots apart from the disabled path.
            p1.startReplaceGroup(-545841065);
            UiModifier circle = ClipModifiers.clip(androidx.compose.foundation.layout.f_2.d(root,
                  tn_2.d(com.clusterdev.malayalamkeyboard.R.dimen.topview_icon_size, p1)), Shapes.ROUND);
            Shape rectangle = RectangleShapes.RECTANGLE;
            BoxPolicies.box(androidx.compose.foundation.a_2.a(circle, $backgroundColor, rectangle), p1, 0);
         } else {
            p1.startReplaceGroup(-549247345);
         }

         p1.endReplaceGroup();

         TopViewItemState redDotHighlight = TopViewItemState.RED_DOT_HIGHLIGHT;
         TopViewItemState state = $redDotState;
         int showRedDot;
         // showRedDot is 1 only for RED_DOT_HIGHLIGHT. It selects the inner modifier and whether
         // the dot is drawn.
         if (state == redDotHighlight) {
            showRedDot = 1;
         } else {
            showRedDot = 0;
         }

         // Only the red-dot state gets the extra modifier. Every other state uses the bare root.
         UiModifier innerModifier = showRedDot != 0 ? androidx.compose.ui.graphics.a_2.b(root, 0.0F, null, 458751) : root;
         // Nested box for the icon and the dot. It takes the same create-or-reuse steps as the
         // outer box, with its own key hash.
         LayoutPolicy innerPolicy = BoxPolicies.measurePolicy(center, false);
         long innerKeyHash = p1.getCompoundKeyHash();
         int innerHash = (int)(innerKeyHash ^ innerKeyHash >>> 32);
         CompositionLocalMap innerLocalMap = p1.getCurrentCompositionLocalMap();
         UiModifier innerMaterialized = ModifierMaterializer.materialize(innerModifier, p1);
         if (p1.getApplier() == null) {
            ComposeUtils.invalidApplier();
            throw null;
         }

         p1.startReusableNode();
         if (p1.getInserting()) {
            p1.createNode(constructor);
         } else {
            p1.useNode();
         }

         Updater.set(innerPolicy, setMeasurePolicy, p1);
         Updater.set(innerLocalMap, setLocalMap, p1);
         if (p1.getInserting() || !Checks.areEqual(p1.rememberedValue(), innerHash)) {
            KeyHashes.update(innerHash, p1, innerHash, setKeyHash);
         }

         Updater.set(innerMaterialized, setModifier, p1);
         Painter painter = Painters.painterResource($iconRes, p1);
         ColorTint tint = new ColorTint($iconTint, 5);
         // A false $enabledAlpha draws the icon at half opacity.
         float alpha = $enabledAlpha ? 1.0F : 0.5F;
         UiModifier iconModifier = androidx.compose.foundation.layout.e_2.c(androidx.compose.foundation.layout.f_2.d(root,
               tn_2.d(com.clusterdev.malayalamkeyboard.R.dimen.topview_icon_size, p1)), $iconPadding);
         Images.image(painter, $labelContent, iconModifier, null, null, alpha, tint, p1, 0, 24);
         // The dot is emitted after the icon, inside the inner box, so it is drawn over the icon.
         if (showRedDot != 0) {
            p1.startReplaceGroup(2020209744);
            TopViewItems.redDot(androidx.compose.foundation.layout.d_2.a(root, 9, -9), p1, 6);
         } else {
            p1.startReplaceGroup(2015779317);
         }

         p1.endReplaceGroup();
         // Closes the inner box. The highlight below belongs to the outer box.
         p1.endNode();
         // A state cannot be both highlights, so the icon highlight and the red dot never appear
         // together.
         if (state == TopViewItemState.ICON_HIGHLIGHT) {
            p1.startReplaceGroup(-544694437);
            TopViewItems.iconHighlight(androidx.compose.foundation.layout.b.a.b(), p1, 0);
         } else {
            p1.startReplaceGroup(-549247345);
         }

         p1.endReplaceGroup();
         // Closes the outer clickable box and pairs with the first startReusableNode.
         p1.endNode();
      } else {
         // Skipping leaves every node of this item as it was.
         p1.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
