/*
 * Decides once, in the constructor, whether the keyboard-chooser hint video may be shown, and
 * holds the setup host, the SetupCallbacks that HintDismissCallback notifies, the remotely
 * configured video URL and a mutable ChooserState that starts at WAITING_FOR_CHOOSER_OPEN. The
 * decision needs all of a Xiaomi device, at least one of two non-empty AppSettings values, an API
 * level in range and a non-empty URL.
 */
package app.belsaren;

import android.os.Build;
import android.text.TextUtils;

import com.ixtebex.settings.AppSettings;

import common.DeviceBrand;

import enums.EnumEntries;

import enumsupport.EnumEntriesFactory;

import remoteconfig.RemoteConfig;

import app.setup.ServiceHolder;
import setup.SetupCallbacks;

/**
 * Decides whether the keyboard-chooser hint video applies on this device and tracks the
 * chooser's state.
 */
public final class BelsaRenController {

    public boolean chooserOpened;

    public final ServiceHolder host;

    public final SetupCallbacks callbacks;

    public final String videoUrl;

    public final boolean showHint;

    public ChooserState state;

    public enum ChooserState {
        WAITING_FOR_CHOOSER_OPEN,
        HAS_OPENED_CHOOSER_WAITING_FOR_FOCUS_LOSS,
        HAS_OPENED_CHOOSER_WAITING_FOR_FOCUS_REGAIN;

        /**
         * Built once from values(), so getEntries returns the same list, in declaration order, on
         * every call.
         */
        private static final EnumEntries<ChooserState> $ENTRIES = EnumEntriesFactory.create(values());

        public static EnumEntries<ChooserState> getEntries() {
            return $ENTRIES;
        }
    }

    public BelsaRenController(ServiceHolder host, SetupCallbacks callbacks) {
        this.host = host;
        this.callbacks = callbacks;

        // Read only here and kept in a final field, so a later remote config change does not reach
        // this controller.
        this.videoUrl = RemoteConfig.getString("xiaomi_choose_hint_video_url");
        final boolean requiresGestureExclusion;
        // Only on Xiaomi devices from Android 10 up to, but not including, API 36.
        requiresGestureExclusion =
                DeviceBrand.Detector.current() == DeviceBrand.XIAOMI
                        && (!TextUtils.isEmpty(AppSettings.INSTANCE.firstSetting) || !TextUtils.isEmpty(AppSettings.INSTANCE.secondSetting))
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.BAKLAVA
                        && videoUrl.length() > 0;

        // Final and computed once, so later changes to settings or config do not flip it for this
        // instance. Example: an empty videoUrl gives false even on a qualifying Xiaomi device.
        this.showHint = requiresGestureExclusion;

        this.state = ChooserState.WAITING_FOR_CHOOSER_OPEN;
    }
}
