package featureconfig;

/**
 * The Meta (Facebook) SDK's feature manager under the name the premium callbacks give it, which
 * can't be had here: its callback is the one im.e_2 stands for, told whether a feature is enabled.
 */
public final class FeatureGate {
    private FeatureGate() {}

    public interface Callback extends im.e_2.a_2 {
        void onCompleted(boolean enabled);

        @Override
        default void d(boolean enabled) {
            onCompleted(enabled);
        }
    }
}
