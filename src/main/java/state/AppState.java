package state;

import app.module.AppModule;
import network.NetworkState;

/** What the app knows of the device, read again when the setup wizard starts: whether it is online. */
public final class AppState {
    private AppState() {}

    public static void refresh() {
        NetworkState.refresh(AppModule.appContext);
    }
}
