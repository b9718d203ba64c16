package com.ixtebex.billing;

import com.squareup.moshi.Json;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The user's subscriptions and the writing assistant's free-trial tries left (status), stored as
 * JSON under "subscription_state" and sent to and read from the server's sync.
 */
public final class SubscriptionState {
  public static final SubscriptionState DEFAULT = new SubscriptionState(new ArrayList<>(), 20);
  public static final SubscriptionState Companion = DEFAULT;

  @Json(name = "subscriptions")
  private final List<Subscription> subscriptions;

  @Json(name = "status")
  private final int status;

  public SubscriptionState(List<Subscription> subscriptions, int status) {
    this.subscriptions = subscriptions;
    this.status = status;
  }

  public static SubscriptionState copy(SubscriptionState state, List<Subscription> subscriptions) {
    return new SubscriptionState(subscriptions, state.status);
  }

  public List<Subscription> getSubscriptions() {
    return subscriptions == null ? new ArrayList<>() : subscriptions;
  }

  public int getStatus() {
    return status;
  }

  /** The subscription the screen shows: the active one, or null (the free trial). */
  public Subscription getSubscription() {
    return getActiveSubscription();
  }

  /** The first subscription the server has validated, or null. */
  public Subscription getActiveSubscription() {
    for (Subscription subscription : getSubscriptions()) {
      if (subscription.isValidatedInServer()) return subscription;
    }
    return null;
  }

  /** The purchase token of the active subscription, or null when none is active. */
  public String getPurchaseToken() {
    Subscription active = getActiveSubscription();
    return active == null ? null : active.getToken();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SubscriptionState
        && getSubscriptions().equals(((SubscriptionState) o).getSubscriptions())
        && status == ((SubscriptionState) o).status;
  }

  @Override
  public int hashCode() {
    return Objects.hash(getSubscriptions(), status);
  }
}
