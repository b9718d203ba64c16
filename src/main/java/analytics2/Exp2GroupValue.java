package analytics2;

import config.RemoteConfig;
import kotlin.jvm.functions.Function0;

/** The {EXP2_GROUP} placeholder: the remote config's second experiment group. */
public final class Exp2GroupValue implements Function0 {
    @Override
    public final Object invoke() {
        return RemoteConfig.getValue("exp2_group");
    }
}
