package experiments;

import config.RemoteConfig;
import kotlin.jvm.functions.Function0;

/** The {EXP4_GROUP} placeholder (kind 2): the remote config's fourth experiment group. */
public final class Exp4GroupValue implements Function0 {
    public final int kind;

    public Exp4GroupValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return RemoteConfig.getValue("exp4_group");
    }
}
