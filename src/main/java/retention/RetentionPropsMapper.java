package retention;

import analytics2.AnalyticsParams;

import app.module.AppModule;

import bu.d_2;

import com.ixtebex.settings.AppSettings;

import nu.l_2;

public final class RetentionPropsMapper implements l_2 {
    @Override
    public final Object b(Object o) {
        // The input is the day count since first open, and the cast fails for anything but a Long.
        Long l = (Long) o;
        // Combines the base params with first-open and current wall-clock times.
        d_2 params = new d_2<>();
        params.putAll(AnalyticsParams.getBaseParams(AppModule.getAppContext(), false));
        params.put("first_open_ms", AppSettings.INSTANCE.getFirstOpenMs());
        params.put("user_now_ms", System.currentTimeMillis());
        params.put("day_from_first_open", l);
        return params.b();
    }
}
