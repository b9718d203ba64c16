package usage;

import java.util.Date;

/** One row of the Session table: an app's use on a day, as app.core.SessionLister reads it. */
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
