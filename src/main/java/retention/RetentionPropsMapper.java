/*
 * Builds the analytics parameter map for a retention event from a day count since first open.
 */
package retention;

import analytics2.AnalyticsParams;

import app.module.AppModule;

import kotlin.collections.builders.MapBuilder;

import com.ixtebex.settings.AppSettings;

import kotlin.jvm.functions.Function1;

public final class RetentionPropsMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Long l = (Long) o;
        MapBuilder params = new MapBuilder<>();
        // The base parameters go in first, so any later key with the same name replaces the base
        // value.
        params.putAll(AnalyticsParams.getBaseParams(AppModule.getAppContext(), false));
        params.put("first_open_ms", AppSettings.INSTANCE.getFirstOpenMs());
        params.put("user_now_ms", System.currentTimeMillis());
        // The input Long is the day number passed in; for example, 3 produces day_from_first_open
        // = 3 next to the current time and the first-open time.
        params.put("day_from_first_open", l);
        return params.build();
    }
}
