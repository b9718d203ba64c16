package datasharing;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the user has been told of a data-sharing revoke in this process (RevokeTask). */
public final class ConsentFlag {
    public static final AtomicBoolean granted = new AtomicBoolean(false);

    private ConsentFlag() {}
}
