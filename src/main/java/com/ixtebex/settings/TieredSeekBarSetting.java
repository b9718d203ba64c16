package com.ixtebex.settings;

/**
 * A seek-bar setting whose row shows the size tiers S, M, L and XL as labels, each over the
 * progress of its multiplier (0.9, 1.0, 1.12, 1.23: app.billing.ui.SeekBarTierSupplier).
 */
public interface TieredSeekBarSetting extends SeekBarSetting {
}
