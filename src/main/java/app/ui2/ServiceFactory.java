/*
 * Zero-argument factory that returns, by kind, a scroll state holder, a state holder, a registry
 * or the text defaults. Any other kind gets an HTTP client built from the shared client's builder,
 * with a fresh RequestDispatcher set before building.
 */
package app.ui2;

public final class ServiceFactory implements functions.Action {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        http.HttpClient.Builder settings;
        switch (kind) {
            case 0:
                return new ScrollableStateHolder(0);
            case 1:
                return new holders.StateHolder();
            case 2:
                return registry.Registries.create();
            case 3:
                return richtext.TextDefaults.DEFAULT;
            default:
                settings = ((http.HttpClient) net.HttpClientFactory.CLIENT.getValue()).newBuilder();
                settings.dispatcher = new http.RequestDispatcher();
                return new http.HttpClient(settings);
        }
    }
}
