package sl;

/**
 * Stand-in for the Meta (Facebook) SDK's app event under its R8 name: an event named for the
 * SDK's on-device processing. The SDK can't be had here.
 */
public class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }
}
