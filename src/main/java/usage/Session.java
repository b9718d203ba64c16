package usage;

import java.util.Date;

/**
 * A row of the Session table: the use of one app (package_name) on one day (date), with its total
 * duration, the number of sessions and the app's version.
 */
public final class Session {
    public final String packageName;
    public final Date date;
    public final long duration;
    public final int count;
    public final String versionName;
    public final int versionCode;

    public Session(String packageName, Date date, long duration, int count, String versionName, int versionCode) {
        this.packageName = packageName;
        this.date = date;
        this.duration = duration;
        this.count = count;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
