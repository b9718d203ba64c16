/*
 * Holds one monthly and one yearly subscription plan, read from JSON keys yearly and monthly, each
 * plan carrying a product ID, price texts, option name and savings text. Field annotations give
 * Gson the JSON keys and constructor parameters give Moshi the same ones. The set's constructor
 * links each plan back to its set and flags whether it is the monthly plan, which lets code
 * holding one plan reach its sibling and know which selector to highlight.
 */
package com.ixtebex.billing;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SubscriptionPlanSet {
  @com.google.gson.annotations.SerializedName("yearly")
  private final SubscriptionPlan yearlyPlan;

  @com.google.gson.annotations.SerializedName("monthly")
  private final SubscriptionPlan monthlyPlan;

  public SubscriptionPlanSet(
      @Json(name = "yearly") SubscriptionPlan yearlyPlan,
      @Json(name = "monthly") SubscriptionPlan monthlyPlan) {
    // Both plans must be non-null, since the linking below dereferences them; a plan passed into a
    // second set ends up pointing at that later set.
    this.yearlyPlan = yearlyPlan;
    this.monthlyPlan = monthlyPlan;

    // Cross reference subscription plan info
    monthlyPlan._isMonthly = true;
    yearlyPlan._isMonthly = false;
    monthlyPlan._planSet = this;
    yearlyPlan._planSet = this;
  }

  public final SubscriptionPlan getMonthlyPlan() {
    return monthlyPlan;
  }

  public final SubscriptionPlan getYearlyPlan() {
    return yearlyPlan;
  }

  @JsonClass(generateAdapter = true)
  public static final class SubscriptionPlan {
    /** subscription product id */
    @com.google.gson.annotations.SerializedName("product_id")
    private final String productId;

    /** subscription price text. */
    @com.google.gson.annotations.SerializedName("price_text")
    private final String priceText;

    /** price text always given per month. */
    @com.google.gson.annotations.SerializedName("price_text_strictly_monthly")
    private final String priceTextStrictlyMonthly;

    /** subscription option name */
    @com.google.gson.annotations.SerializedName("option_name")
    private final String optionName;

    /** savings text to show with plan option */
    @com.google.gson.annotations.SerializedName("savings")
    private final String savings;

    /**
     * Transient and ignored by Moshi, these two fields are never read from or written to JSON, so
     * the plan-to-set back link adds no cycle when serializing; the SubscriptionPlanSet
     * constructor fills them in.
     */
    @Json(ignore = true)
    public transient boolean _isMonthly;

    @Json(ignore = true)
    public transient SubscriptionPlanSet _planSet;

    public SubscriptionPlan(
        @Json(name = "product_id") String productId,
        @Json(name = "price_text") String priceText,
        @Json(name = "price_text_strictly_monthly") String priceTextStrictlyMonthly,
        @Json(name = "option_name") String optionName,
        @Json(name = "savings") String savings) {
      this.productId = productId;
      this.priceText = priceText;
      this.priceTextStrictlyMonthly = priceTextStrictlyMonthly;
      this.optionName = optionName;
      this.savings = savings;
    }

    public final String getPriceText() {
      return priceText;
    }

    public final String getProductId() {
      return productId;
    }

    public final String getPriceTextStrictlyMonthly() {
      return priceTextStrictlyMonthly;
    }

    public final String getSavings() {
      return savings;
    }

    public final String getOptionName() {
      return optionName;
    }
  }
}
