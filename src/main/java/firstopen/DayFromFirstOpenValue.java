package firstopen;

import com.ixtebex.settings.AppSettings;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import time.TimeUtils;

/** The {DAY_FROM_FIRST_OPEN} placeholder (kind 2): the day since the first open, -1 before one. */
public final class DayFromFirstOpenValue implements Function0 {
    public final int kind;

    public DayFromFirstOpenValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AppSettings.INSTANCE.getFirstOpenMs() != -1 ? TimeUtils.dayOf(AppSettings.INSTANCE.getFirstOpenMs(), TimeUnit.DAYS.toMillis(1L)) : -1L;
    }
}
