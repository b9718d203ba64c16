package retention;

import com.ixtebex.settings.AppSettings;

import java.util.Locale;

import nu.l_2;

import org.json.JSONObject;

import zt.e0_2;

public final class IpCountryHandler implements l_2 {
    @Override
    public final Object b(Object o) {
        JSONObject jSONObject = (JSONObject) o;
        AppSettings appSettings = AppSettings.INSTANCE;
        String country = jSONObject.optString("country");
        // Only a non-empty code is stored. Locale.ROOT keeps the upper-casing independent of the
        // device locale.
        if (country != null) {
            if (!country.isEmpty()) {
                appSettings.preferences.edit().putString("ip_country", country.toUpperCase(Locale.ROOT)).apply();
            }
        }
        return e0_2.a;
    }
}
