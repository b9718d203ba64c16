package paramvalues;

import config.RemoteConfig;
import kotlin.jvm.functions.Function0;

/** The {EXP3_GROUP} placeholder (kind 1): the remote config's third experiment group. */
public final class Exp3GroupValue implements Function0 {
    public final int kind;

    public Exp3GroupValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return RemoteConfig.getValue("exp3_group");
    }
}
