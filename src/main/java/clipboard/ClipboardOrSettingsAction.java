/*
 * Holds three unrelated callbacks behind one Function1, chosen by the integer type given at
 * construction. Type 0 saves a new clip manually: it logs analytics, puts the clip at the head of
 * saved items, persists them and refreshes the view. Type 1 reacts to a remote-config fetch status
 * while a StartupGate is loading, by revealing its content. Any other type handles a click in the
 * gestures settings screen: it navigates to the handwriting-speed dialog and logs the click.
 */
package clipboard;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.keyboard.events.RawAnalytics;
import app.module.AppModule;
import app.settings2.NavigationHelper;
import app.startup.StartupGate;
import androidx.navigation.fragment.NavHostFragment;
import app.remoteconfig.RemoteConfigSource;
import helpers.ColorSpaceErrorUtils;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.settings.ui.GesturesFragment;

import dynamicevent.AnalyticsEvent;

import id.ClipExtraction;

import kotlin.jvm.functions.Function1;

import config.ConfigStore;

import kotlin.Unit;

public final class ClipboardOrSettingsAction implements Function1 {
    /**
     * Selects the branch in invoke and fixes how target and the invoke argument are cast. 0
     * expects a ClipboardActionListener and a ClipExtraction, 1 a StartupGate and a FetchStatus,
     * others a GesturesFragment and a View.
     */
    public final int type;
    public final Object target;

    public ClipboardOrSettingsAction(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                ClipboardActionListener clipboardActionListener = (ClipboardActionListener) this.target;
                ClipExtraction clipExtraction = (ClipExtraction) obj;
                clipExtraction.getClass();
                clipboardActionListener.getClass();
                AnalyticsEvents.logItemEvent(AnalyticsEvent.CLIPBOARD_NEW_ITEM_ADDED, null, null);
                // The shortcut event is logged only when the clip carries a shortcut. The general
                // added and saved events are always logged.
                if (clipExtraction.shortcut != null) {
                    AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_SHORTCUT_ADDED);
                }
                RawAnalytics.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_SAVED, "type", "manual");
                if (ClipboardStorage.instance == null) {
                    synchronized (ClipboardStorage.class) {
                        if (ClipboardStorage.instance == null) {
                            ClipboardStorage.instance = new ClipboardStorage(AppModule.getAppContext());
                        }
                    }
                }
                ClipboardStorage clipboardStorage = ClipboardStorage.instance;
                clipboardStorage.getClass();
                // Index 0 places the newest manual save first in the saved list.
                clipboardStorage.savedItems.add(0, clipExtraction);
                clipboardStorage.saveSavedItems();
                ClipboardView clipboardView = clipboardActionListener.clipboardView;
                if (clipboardView != null) {
                    clipboardView.refresh();
                }
                return unit;
            case 1:
                StartupGate startupGate = (StartupGate) this.target;
                RemoteConfigSource.FetchStatus fetchStatus = (RemoteConfigSource.FetchStatus) obj;
                fetchStatus.getClass();
                // A status that arrives after the gate has stopped loading is ignored, so content
                // is revealed at most once per loading phase by this callback.
                if (!startupGate.loading) {
                    return unit;
                }
                switch (fetchStatus) {
                    case FAILED:
                        startupGate.showContent();
                        return unit;
                    case SKIPPED:
                        startupGate.showContent();
                        return unit;
                    case SUCCESS:
                        // On a successful fetch, the setup-once flag is written only when the
                        // stored preference is still false. Failed and skipped fetches reveal
                        // content without touching it.
                        if (!AppSettings.instance.defaultPrefs.getBoolean("keyboard_setup_once", false)) {
                            ConfigStore.setSetupOnce(true);
                        }
                        startupGate.showContent();
                        return unit;
                    // Any FetchStatus constant other than the three handled goes to
                    // ColorSpaceErrorUtils.throwUnsupported.
                    default:
                        ColorSpaceErrorUtils.throwUnsupported();
                        return null;
                }
            default:
                GesturesFragment gesturesFragment = (GesturesFragment) this.target;
                View view = (View) obj;
                int fragmentId = GesturesFragment.ID;
                view.getClass();
                // The gestures fragment id is passed to navigateIfCurrent together with the action
                // to the handwriting-speed dialog. The analytics event is logged after this call
                // whatever it does.
                NavigationHelper.navigateIfCurrent(NavHostFragment.findNavController(gesturesFragment), R.id.gesturesFragment, R.id.action_gesturesFragment_to_handwritingSpeedDialog, null);
                AnalyticsEvents.logEvent(AnalyticsEvent.HANDWRITING_SPEED_CLICKED);
                return unit;
        }
    }
}
