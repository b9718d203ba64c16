/*
 * Body of a feature item, run through a remembered composable lambda inside KeyboardTheme.content.
 * It emits two nested layout nodes. The outer one is a column, centred horizontally and clickable
 * with no indication. Inside it is a box that centres its child, clips to corners rounded by 12
 * percent, and uses the stored indication for the same onClick. The box holds the icon image
 * loaded from the drawable id in index, and after the box closes, FeatureIcon adds the label as
 * the column's next child.
 */
package app.features;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.topview.TopViewItemState;

import clickable.ClickableModifiers;

import graphics.ColorTint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layout.KeyHashes;

import theme.ThemeColors;

import updater.Updater;

public final class FeatureLabelContent implements Function2 {
    public final Indication contentPadding;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String label;
    public final TopViewItemState state;
    public final int index;

    /**
     * Every field is copied from FeatureItem's arguments. index is a drawable resource id and
     * contentPadding is the click Indication.
     */
    public FeatureLabelContent(Indication contentPadding, Function0 onClick, Modifier modifier, String str, TopViewItemState topViewItemState, int i) {
        this.contentPadding = contentPadding;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = str;
        this.state = topViewItemState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer scope = (Composer) p0;
        int changed = (Integer) p1;
        // The body can be skipped only when the low two bits of changed equal 2; the skip path
        // calls scope.skipToGroupEnd().
        if ((changed & 3) != 2 || !scope.getSkipping()) {
            // Children stack from the top and are centred horizontally.
            MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), scope, 48);
            long outerKey = scope.getCompoundKeyHash();
            // XORs the high and low 32 bits of the compound key into the int hash stored on the
            // node.
            int outerHash = (int) (outerKey ^ outerKey >>> 32);
            CompositionLocalMap outerLocals = scope.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The label under the icon takes the tap too.
            Modifier outerModifier = ComposedModifierKt.materializeModifier(scope, ClickableModifiers.clickable(modifierCompanion, null, this.onClick));
            ComposeUiNode.Companion.getClass();
            // This same factory is used for both nodes emitted below.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null applier ends in invalidApplier() and a throw before any node is emitted.
            if (scope.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            scope.startReusableNode();
            // Inserting means a new node is made with nodeFactory; otherwise useNode() reuses the
            // existing one.
            if (scope.getInserting()) {
                scope.createNode(nodeFactory);
            } else {
                scope.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Policy and locals are applied while only the column node is open, so they land on
            // the column and not on the box.
            Updater.set(outerPolicy, setPolicy, scope);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(outerLocals, setLocals, scope);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The remembered hash is compared first, so the hash setter runs only for a new node
            // or when the key hash has changed.
            if (scope.getInserting() || !Intrinsics.areEqual(scope.rememberedValue(), outerHash)) {
                KeyHashes.apply(outerHash, scope, outerHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(outerModifier, setModifier, scope);
            // Icon alpha for enabled states; disabled states use 0.5 instead.
            float enabledAlpha = 1.0F;
            // The caller's modifier is appended last with then, after the fixed width, the shape, the
            // padding and the click handling.
            Modifier boxModifier = androidx.compose.foundation.layout.e_2.c(ClickableModifiers.clickable(ClipKt.clip(androidx.compose.foundation.layout.f_2.b(modifierCompanion,
                    1.0F), RoundedCornerShapeKt.RoundedCornerShape(12)), this.contentPadding, this.onClick), 4).then(this.modifier);

            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long boxKey = scope.getCompoundKeyHash();
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            CompositionLocalMap boxLocals = scope.getCurrentCompositionLocalMap();
            // Materializing resolves the composed parts of the box modifier, including the
            // caller's this.modifier, against this composer.
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(scope, boxModifier);
            if (scope.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            scope.startReusableNode();
            // The second reusable node opens while the column is still open, which makes the box
            // the column's first child.
            if (scope.getInserting()) scope.createNode(nodeFactory);
            else scope.useNode();
            // The setters fetched for the column are reused for the box.
            Updater.set(boxPolicy, setPolicy, scope);
            Updater.set(boxLocals, setLocals, scope);
            if (scope.getInserting() || !Intrinsics.areEqual(scope.rememberedValue(), boxHash)) {
                KeyHashes.apply(boxHash, scope, boxHash, setHash);
            }
            Updater.set(boxMaterialized, setModifier, scope);
            // index is read as a drawable resource id.
            Painter icon = PainterResources_androidKt.painterResource(this.index, scope, 0);
            float padding = 10;
            Modifier iconModifier = androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F,
                    padding, 0.0F, padding, 5), 26);
            TopViewItemState state = this.state;
            // The content description is empty and alpha is 0.5 when the state is disabled,
            // otherwise enabledAlpha. The tint uses the palette's unselectedIcon colour, the same
            // colour FeatureIcon uses for the text.
            ImageKt.Image(icon, "", AlphaKt.alpha(iconModifier, !state.isEnabled() ? 0.5F : enabledAlpha), null, null, 0.0F,
                    ColorTint.tint(ColorKt.Color(ThemeColors.palette.unselectedIcon.value), 5), scope, 48, 56);
            // Each endNode() closes one of the two nodes opened by startReusableNode(): the first closes the box, the
            // second the outer node after the label.
            scope.endNode();
            // Passing 0 as flags gives FeatureIcon no change information, so it decides whether to
            // skip only from its own changed checks on label and state.
            FeatureComposables.FeatureIcon(this.label, state, scope, 0);
            scope.endNode();
        } else {
            scope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
