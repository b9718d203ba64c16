/*
 * Callback that reads "country" from a JSON response and saves it in upper case under "ip_country"
 * in the app settings preferences.
 */
package retention;

import com.ixtebex.settings.AppSettings;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.Unit;

public final class IpCountryHandler implements Function1 {
    @Override
    public final Object invoke(Object o) {
        JSONObject jSONObject = (JSONObject) o;
        AppSettings appSettings = AppSettings.INSTANCE;
        String country = jSONObject.optString("country");
        // A null or empty value skips the write, so a response without a country leaves any
        // earlier stored value in place.
        if (country != null) {
            if (!country.isEmpty()) {
                // Upper-casing with Locale.ROOT keeps the result independent of the device
                // language; for example, "us" is stored as "US".
                appSettings.preferences.edit().putString("ip_country", country.toUpperCase(Locale.ROOT)).apply();
            }
        }
        return Unit.INSTANCE;
    }
}
