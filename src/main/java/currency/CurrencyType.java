package currency;

import java.util.Locale;

/** The currency whose symbol the keyboards show on the currency key. */
public enum CurrencyType {
    RUPEE("\u20b9"),
    DOLLAR("$");

    private final String value;

    CurrencyType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The rupee for a device set to India, else the dollar. */
    public static CurrencyType getDefaultCurrencyToShow() {
        return "IN".equals(Locale.getDefault().getCountry()) ? RUPEE : DOLLAR;
    }
}
