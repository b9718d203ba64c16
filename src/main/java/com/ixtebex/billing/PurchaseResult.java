package com.ixtebex.billing;

/**
 * The outcome of a purchase through billing: Success (Purchased, as older callers name it) once
 * the store reports the purchase, else the reason it did not happen. getResponse is the billing
 * response code behind it; getErrorMessage (getMessage) the text shown to the user, null where
 * nothing is shown.
 */
public abstract class PurchaseResult {
  public final int response;
  public final String message;

  PurchaseResult(int response, String message) {
    this.response = response;
    this.message = message;
  }

  public final int getResponse() {
    return response;
  }

  public final String getErrorMessage() {
    return message;
  }

  public final String getMessage() {
    return message;
  }

  public static class Purchased extends PurchaseResult {
    Purchased() {
      super(0, null);
    }
  }

  public static final class Success extends Purchased {
    public static final Success INSTANCE = new Success();

    private Success() {}
  }

  public static final class Cancelled extends PurchaseResult {
    public static final Cancelled INSTANCE = new Cancelled();

    private Cancelled() {
      super(1, null);
    }
  }

  public static final class Pending extends PurchaseResult {
    public static final Pending INSTANCE = new Pending();

    private Pending() {
      super(0, "Purchase is pending");
    }
  }

  public static final class Unavailable extends PurchaseResult {
    public static final Unavailable INSTANCE = new Unavailable();

    private Unavailable() {
      super(3, "Purchases are not available on this device");
    }
  }

  public static final class ItemUnavailable extends PurchaseResult {
    public static final ItemUnavailable INSTANCE = new ItemUnavailable();

    private ItemUnavailable() {
      super(4, "This plan is not available now");
    }
  }

  public static final class AlreadyOwned extends PurchaseResult {
    public static final AlreadyOwned INSTANCE = new AlreadyOwned();

    private AlreadyOwned() {
      super(7, "You already own this plan");
    }
  }

  public static final class ServiceDisconnected extends PurchaseResult {
    public static final ServiceDisconnected INSTANCE = new ServiceDisconnected();

    private ServiceDisconnected() {
      super(-1, "Couldn't connect to Play Store. Try again");
    }
  }

  public static final class ActivityUnavailable extends PurchaseResult {
    public static final ActivityUnavailable INSTANCE = new ActivityUnavailable();

    private ActivityUnavailable() {
      super(6, null);
    }
  }

  public static class Failed extends PurchaseResult {
    public Failed(int responseCode) {
      this(responseCode, "Purchase failed. Try again");
    }

    Failed(int responseCode, String message) {
      super(responseCode, message);
    }
  }

  /** Billing could not be reached at all (no Play Store): a failure with its own message. */
  public static final class ServiceUnavailable extends Failed {
    public static final ServiceUnavailable INSTANCE = new ServiceUnavailable();

    private ServiceUnavailable() {
      super(3, "Couldn't connect to Play Store. Try again");
    }
  }
}
