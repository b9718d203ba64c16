package im;

/**
 * Stand-in for the Meta (Facebook) SDK's feature manager under its R8 name, which can't be had
 * here: only its callback, told whether a feature is enabled.
 */
public final class e_2 {
    private e_2() {}

    public interface a_2 {
        void d(boolean enabled);
    }
}
