package analytics2;

import config.RemoteConfig;
import kotlin.jvm.functions.Function0;

/** The {EXP1_GROUP} placeholder: the remote config's experiment group. */
public final class Checks implements Function0 {
    @Override
    public final Object invoke() {
        return RemoteConfig.getValue("group");
    }
}
