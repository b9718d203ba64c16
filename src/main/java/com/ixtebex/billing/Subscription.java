package com.ixtebex.billing;

import com.squareup.moshi.JsonClass;
import java.util.Objects;

/**
 * One subscription as the app keeps it: the Play product (sku) and purchase token, what the store
 * said (expiring, acknowledged) and what the server said (synced, validated, next billing date,
 * expiring). Moshi reads and writes it through SubscriptionJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public final class Subscription {
  private final String productId;
  private final String token;
  private final boolean isExpiringInApp;
  private final boolean isAcknowledgedInApp;
  private final Boolean hasSyncedWithServer;
  private final boolean isValidatedInServer;
  private final Long nextBillingDate;
  private final Boolean isExpiringInServer;

  public Subscription(String productId, String token, boolean isExpiringInApp,
      boolean isAcknowledgedInApp, Boolean hasSyncedWithServer, boolean isValidatedInServer,
      Long nextBillingDate, Boolean isExpiringInServer) {
    this.productId = productId;
    this.token = token;
    this.isExpiringInApp = isExpiringInApp;
    this.isAcknowledgedInApp = isAcknowledgedInApp;
    this.hasSyncedWithServer = hasSyncedWithServer;
    this.isValidatedInServer = isValidatedInServer;
    this.nextBillingDate = nextBillingDate;
    this.isExpiringInServer = isExpiringInServer;
  }

  /**
   * A copy with the token and the two store flags replaced where mask's bits 1, 2 and 3 are clear;
   * a clear bit 4 also clears the server sync flag, so the next sync sends the subscription again.
   */
  public static Subscription copy(Subscription s, String token, boolean isExpiringInApp,
      boolean isAcknowledgedInApp, int mask) {
    return new Subscription(s.productId,
        (mask & 2) == 0 && token != null ? token : s.token,
        (mask & 4) == 0 ? isExpiringInApp : s.isExpiringInApp,
        (mask & 8) == 0 ? isAcknowledgedInApp : s.isAcknowledgedInApp,
        (mask & 16) == 0 ? null : s.hasSyncedWithServer,
        s.isValidatedInServer, s.nextBillingDate, s.isExpiringInServer);
  }

  public String getProductId() {
    return productId;
  }

  public String getSkuId() {
    return productId;
  }

  public String getToken() {
    return token;
  }

  public boolean isExpiringInApp() {
    return isExpiringInApp;
  }

  public boolean isAcknowledgedInApp() {
    return isAcknowledgedInApp;
  }

  public Boolean hasSyncedWithServer() {
    return hasSyncedWithServer;
  }

  public Boolean getSynced() {
    return hasSyncedWithServer;
  }

  public boolean isValidatedInServer() {
    return isValidatedInServer;
  }

  public Long getNextBillingDate() {
    return nextBillingDate;
  }

  public Boolean isExpiringInServer() {
    return isExpiringInServer;
  }

  /** Ending: the server says so when it has answered, else the store's auto-renew flag. */
  public boolean isExpiring() {
    return isExpiringInServer != null ? isExpiringInServer : isExpiringInApp;
  }

  /** The plan of this product in the current plan sets, or null for an unknown product. */
  public SubscriptionPlanSet.SubscriptionPlan getPlan() {
    return SubscriptionPlanRepository.findPlan(productId);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Subscription)) return false;
    Subscription s = (Subscription) o;
    return productId.equals(s.productId) && Objects.equals(token, s.token)
        && isExpiringInApp == s.isExpiringInApp && isAcknowledgedInApp == s.isAcknowledgedInApp
        && Objects.equals(hasSyncedWithServer, s.hasSyncedWithServer)
        && isValidatedInServer == s.isValidatedInServer
        && Objects.equals(nextBillingDate, s.nextBillingDate)
        && Objects.equals(isExpiringInServer, s.isExpiringInServer);
  }

  @Override
  public int hashCode() {
    return Objects.hash(productId, token, isExpiringInApp, isAcknowledgedInApp, hasSyncedWithServer,
        isValidatedInServer, nextBillingDate, isExpiringInServer);
  }
}
