package app.ui.error;

import clicks.Clickables;

import clipping.Clips;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.measurement.tn_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import core.Unit;

import fonts.FontWeight;

import foundation.BoxLayouts;
import foundation.KeyHashUpdater;

import functions.Action;
import functions.BiCallback;

import graphics.ShapeDefaults;

import intrinsics.Equality;

import measure.MeasurePolicy;

import runtime.ComposeScope;
import runtime.LocalMap;

import shapes.CornerShape;
import shapes.CornerShapes;

import text.TextComposable;

import theme.ThemeColors;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierMaterializer;

import uinode.LayoutNode;
import uinode.UiNode;

import units.ViewFinder;

import updates.Updater;

public final class VoiceLabelComposable implements BiCallback {

	public final Action onClick;

	public final String label;

	public VoiceLabelComposable(String label, Action onClick) {
		this.onClick = onClick;
		this.label = label;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ComposeScope composer = (ComposeScope) obj;
		int changed = (Integer) obj2;
		// The second argument is false only when the low two bits of changed are exactly 2.
		if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
			CornerShape shape = CornerShapes.rounded(tn_2.d(R.dimen.button_corner_radius, composer));
			Modifier buttonModifier = androidx.compose.foundation.layout.e_2.d(Clickables.clickable(androidx.compose.foundation.a_2.a(Clips.clip(Modifier.Companion.INSTANCE, shape), g40.d(ThemeColors.palette.buttonBackground.argb), ShapeDefaults.PLAIN), null, null, this.onClick, composer, 0, 63), 16, 12);
			MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.Companion.DEFAULT, false);
			long keyHash = composer.keyHash();
			// The 64-bit key hash is folded to an int by XOR-ing its halves. Example: 4294967298
			// (high 1, low 2) gives 3.
			int i = (int) (keyHash ^ (keyHash >>> 32));
			LocalMap locals = composer.currentLocals();
			Modifier materialized = ModifierMaterializer.materialize(buttonModifier, composer);
			LayoutNode.Factory nodeFactory = UiNode.Companion.nodeFactory;
			// A null applier ends in ViewFinder.invalidApplier(). The throw null is only reached
			// if that call returns.
			if (composer.getApplier() == null) {
				ViewFinder.invalidApplier();
				throw null;
			}
			composer.startNode();
			// The node is created on first insertion and reused on later compositions. startNode
			// must precede this and endNode must close it.
			if (composer.isInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			Updater.set(measurePolicy, UiNode.Companion.setMeasurePolicy, composer);
			Updater.set(locals, UiNode.Companion.setLocals, composer);
			UiNode.Companion.KeyHashSetter keyHashSetter = UiNode.Companion.setKeyHash;
			// The key hash is written only on insertion or when it differs from the remembered
			// value. This avoids a redundant update on every recomposition.
			if (composer.isInserting() || !Equality.areEqual(composer.rememberedValue(), i)) {
				KeyHashUpdater.update(i, composer, i, keyHashSetter);
			}
			Updater.set(materialized, UiNode.Companion.setModifier, composer);
			// The label is rendered inside the node opened above, before endNode closes it.
			TextComposable.render(this.label, null, g40.d(ThemeColors.palette.buttonText.argb), ViewFinder.sp(14), FontWeight.LABEL, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
			composer.endNode();
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
