/*
 * Tags the origin passed to the subscription sync, as BillingRetryAction does. Each constant
 * carries a fixed string from getValue. getEntries returns all three in declaration order from a
 * list built once from values().
 */
package app.billing.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseSource {
    PREMIUM_PAGE("premium"),
    PURCHASE_CANCEL_EDIT("purchase"),
    BACKGROUND("background");

    private static final EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());
    private final String value;

    PurchaseSource(String value) {
        this.value = value;
    }

    public static EnumEntries<PurchaseSource> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
