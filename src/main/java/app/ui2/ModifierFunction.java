/*
 * Composed-modifier factory. On each composition it first asks the indication factory to remember
 * an instance for the interaction source, then returns a remembered WrapperNode around the
 * PlainIndication singleton. The wrapper is recreated only when the singleton reports as changed
 * or the slot is empty, so recompositions normally get the same instance.
 */
package app.ui2;

public final class ModifierFunction implements functions.TernaryCallback {
    public final IndicationFactory indication;
    public final interaction.InteractionSource interactionSource;

    public ModifierFunction(IndicationFactory indication, interaction.InteractionSource relationInfo0) {
        this.indication = indication;
        this.interactionSource = relationInfo0;
    }

    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        ui.UiModifier modifier = (ui.UiModifier) object0;
        runtime.ComposeScope composer = (runtime.ComposeScope) object1;
        ((Number) object2).intValue();

        // The replace group brackets every slot read below, so the start and end calls stay
        // paired.
        composer.startReplaceGroup(-353972293);
        indication.rememberInstance(interactionSource, composer);
        PlainIndication node = PlainIndication.INSTANCE;
        boolean z = composer.changed(node);
        Object o = composer.rememberedValue();
        if (z || o == runtime.ComposeScope.Slots.EMPTY) {
            o = new WrapperNode(node);
            composer.updateRememberedValue(o);
        }

        WrapperNode action = (WrapperNode) o;
        composer.endReplaceGroup();
        return action;
    }
}
