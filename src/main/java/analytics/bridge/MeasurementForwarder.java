/*
 * Wraps another MeasurementService and hands each interface call, with its arguments unchanged, to
 * that delegate, returning whatever the delegate returns. It adds no state or logic of its own,
 * and every override is final, so subclasses cannot change the forwarding.
 */
package analytics.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurementapi.MeasurementService;

/** Forwards all calls to another MeasurementService. */
public final class MeasurementForwarder extends AbstractMeasurement {
  /**
   * Receives every call and is set once by the constructor; if it is null, construction still
   * succeeds but each later call throws NullPointerException.
   */
  public final MeasurementService delegate;

  public MeasurementForwarder(MeasurementService delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void logEvent(String origin, String name, Bundle params) {
    delegate.logEvent(origin, name, params);
  }

  @Override
  public final void setConditionalUserProperty(Bundle properties) {
    delegate.setConditionalUserProperty(properties);
  }

  @Override
  public final void beginAdUnitExposure(String adUnitId) {
    delegate.beginAdUnitExposure(adUnitId);
  }

  @Override
  public final void endAdUnitExposure(String adUnitId) {
    delegate.endAdUnitExposure(adUnitId);
  }

  @Override
  public final String getAppInstanceId() {
    return delegate.getAppInstanceId();
  }

  @Override
  public final void setUserProperty(String origin, String name, Bundle params) {
    delegate.setUserProperty(origin, name, params);
  }

  @Override
  public final String getCurrentScreenName() {
    return delegate.getCurrentScreenName();
  }

  /**
   * The raw List here and the raw Map below are returned exactly as the delegate produces them;
   * the forwarder itself neither copies them nor checks element types.
   */
  @Override
  public final List getConditionalUserProperties(String name, String prefix) {
    return delegate.getConditionalUserProperties(name, prefix);
  }

  @Override
  public final String getGmpAppId() {
    return delegate.getGmpAppId();
  }

  @Override
  public final long generateEventId() {
    return delegate.generateEventId();
  }

  @Override
  public final String getCurrentScreenClass() {
    return delegate.getCurrentScreenClass();
  }

  @Override
  public final int getMaxUserProperties(String origin) {
    return delegate.getMaxUserProperties(origin);
  }

  @Override
  public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
    return delegate.getUserProperties(origin, prefix, includeInternal);
  }
}
