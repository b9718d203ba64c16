/*
 * Composable content that emits one layout node with a top-start Box measure policy. The node's
 * modifier is built by nested calls from a clip to a shape sized by button_corner_radius, the
 * theme's buttonBackground color, onClick, and the values 16 and 12. Inside the node, the label
 * and the theme's buttonText color go to k0_2.b. The node is created while the composer is
 * inserting and reused otherwise.
 */
package app.ui.error;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.measurement.tn_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layout.KeyHashes;

import m1.t0_2;

import s2.b0_2;

import androidx.compose.ui.graphics.Shape;

import theme.ThemeColors;

import ui.k0_2;

import updater.Updater;

public final class VoiceLabelComposable implements Function2 {

	public final Function0 onClick;

	public final String label;

	public VoiceLabelComposable(String label, Function0 onClick) {
		this.onClick = onClick;
		this.label = label;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int changed = (Integer) obj2;
		// When the gating call returns false, the whole group is skipped. Its second argument is
		// false only when the low two bits of changed equal 2.
		if (s0.p_2.B(composer, changed & 1, (changed & 3) != 2)) {
			Shape shape = m0.f_2.a(tn_2.d(R.dimen.button_corner_radius, composer));
			Modifier buttonModifier = androidx.compose.foundation.layout.e_2.d(d6.j.c(androidx.compose.foundation.a_2.a(ClipKt.clip(Modifier.Companion, shape), g40.d(ThemeColors.defaults.buttonBackground.value), t0_2.a), null, null, this.onClick, composer, 0, 63), 16, 12);
			MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
			long keyHash = composer.getCompoundKeyHash();
			// Folds the 64-bit hash to an int by XOR-ing its two halves; for example, a keyHash of
			// 2^32 + 5 gives 1 ^ 5 = 4.
			int i = (int) (keyHash ^ (keyHash >>> 32));
			CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
			Modifier materialized = f1.g_2.b(buttonModifier, composer);
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			if (composer.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			// startReusableNode must be matched by the endNode below, and the node setters must
			// run between the two calls.
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			Updater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
			Updater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
			Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
			// The key hash is written only when the node is new or the remembered value differs
			// from i.
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
				KeyHashes.apply(i, composer, i, keyHashSetter);
			}
			Updater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
			k0_2.b(this.label, null, g40.d(ThemeColors.defaults.buttonText.value), a3.u_2.s(14), b0_2.G, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
			composer.endNode();
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
