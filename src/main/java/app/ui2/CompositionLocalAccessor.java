/*
 * Reads the ProviderFactory held in a dynamic local and remembers the provider it creates,
 * returning that provider as a FlingController. It returns null when the local holds no factory.
 * The local's default value comes from ProvidedValueFactory kind 0.
 */
package app.ui2;

public final class CompositionLocalAccessor {
    public static final runtime.DynamicLocal defaultLocal;

    static {
        ProvidedValueFactory factory = new ProvidedValueFactory(0);
        defaultLocal = new runtime.DynamicLocal<>(factory);
    }

    public static final FlingController currentAccessor(runtime.ComposeScope composer0) {
        composer0.startReplaceGroup(282942128);
        ProviderFactory providerFactory = (ProviderFactory) composer0.consume(defaultLocal);
        if (providerFactory == null) {
            // The group is also closed on the early return, so start and end calls stay paired.
            composer0.endReplaceGroup();
            return null;
        }
        // A new provider is created only when the factory changed or the slot is still empty;
        // otherwise the remembered instance is reused.
        boolean z = composer0.changed(providerFactory);
        Object remembered = composer0.rememberedValue();
        if (z || remembered == runtime.ComposeScope.Slots.EMPTY) {
            remembered = providerFactory.createProvider();
            composer0.updateRememberedValue(remembered);
        }
        // The created provider must also implement FlingController, or this cast throws.
        FlingController controller = (FlingController) remembered;
        composer0.endReplaceGroup();
        return controller;
    }
}
