/*
 * Wraps an AppMeasurementSdk in one process-wide connector that checks analytics calls through
 * AnalyticsUtils before forwarding them. getInstance creates the connector lazily with
 * double-checked locking on the class monitor. For the default app it also subscribes to
 * DataCollectionState, so that later changes reach the same appMeasurement. Events, user
 * properties and conditional user properties that fail a check are dropped without any error.
 * Listener registration keeps at most one delegate per origin in a concurrent map, and delegates
 * exist only for the origins "fiam" and "clx".
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdv;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import config.DataCollectionState;
import config.FirebaseAppInfo;

import connector.AnalyticsUtils;
import connector.CrashReportingListener;
import connector.InAppMessagingListener;

import deferred.DeferredRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

  /**
   * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully
   * constructed connector once the field is non-null.
   */
  public static volatile AnalyticsConnector instance = null;
  /**
   * Keyed by origin, and each value is the delegate built in registerListener; the map is
   * concurrent because registration can happen on any thread.
   */
  public final Map<String, Object> listeners;
  public final AppMeasurementSdk appMeasurement;

  @KeepForSdk
  public static AnalyticsConnector getInstance(
      FirebaseAppInfo firebaseApp, Context context, DeferredRegistry deferredRegistry) {
    // All four checks throw before any shared state is touched, including a context whose
    // application context is null.
    Preconditions.checkNotNull(firebaseApp);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(deferredRegistry);
    Preconditions.checkNotNull(context.getApplicationContext());
    // The unlocked read skips the lock once the connector exists; the second check inside the lock
    // stops two racing callers from both creating one.
    if (instance == null) {
      synchronized (AnalyticsConnectorImpl.class) {
        if (instance == null) {
          // Capacity 1 because at most one key is ever added, and for a non-default app the bundle
          // stays empty.
          Bundle bundle = new Bundle(1);

          if (firebaseApp.isDefaultApp()) {
            // Runnable::run runs the callback directly on whichever thread the registry notifies
            // from, with no executor hop.
            deferredRegistry.subscribe(
                DataCollectionState.class,
                Runnable::run,
                dataCollectionDeferred -> {
                  boolean enabled = dataCollectionDeferred.get().enabled;

                  // Takes the same monitor as creation, so an update waits until getInstance has
                  // finished assigning the instance.
                  synchronized (AnalyticsConnectorImpl.class) {
                    ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance))
                        .appMeasurement.zza(enabled);
                  }
                });
            bundle.putBoolean(
                "dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
          }

          // The resulting SDK object goes into the constructor, which throws if it is null.
          AppMeasurementSdk appMeasurement =
              zzdv.zza(context, null, null, null, bundle)
                  .zzb();
          instance = new AnalyticsConnectorImpl(appMeasurement);
        }
      }
    }

    return instance;
  }

  @Override
  @KeepForSdk
  public void logEvent(String origin, String name, Bundle params) {
    // Replacing null with an empty Bundle lets the validators and prepareParams assume non-null
    // params.
    if (params == null) {
      params = new Bundle();
    }

    // The three checks run in order; the first failure returns silently and nothing reaches
    // appMeasurement.
    if (!AnalyticsUtils.isValidOrigin(origin)) {
      return;
    }

    if (!AnalyticsUtils.areNameAndParamsValid(name, params)) {
      return;
    }

    if (!AnalyticsUtils.isValidEventForOrigin(origin, name, params)) {
      return;
    }

    // Runs only after every check has passed, on the same Bundle object that is then logged.
    AnalyticsUtils.prepareParams(origin, name, params);
    this.appMeasurement.logEvent(origin, name, params);
  }

  @Override
  @KeepForSdk
  public void setUserProperty(String origin, String name, Object value) {

    if (!AnalyticsUtils.isValidOrigin(origin)) {
      return;
    }

    // An invalid origin or property name drops the value silently.
    if (!AnalyticsUtils.isValidUserProperty(origin, name)) {
      return;
    }

    this.appMeasurement.setUserProperty(origin, name, value);
  }

  @Override
  @KeepForSdk
  public Map<String, Object> getUserProperties(boolean onlyPreset) {
    // No origin or name filter is passed, so only onlyPreset narrows the result.
    return this.appMeasurement.getUserProperties(null, null, onlyPreset);
  }

  @Override
  @KeepForSdk
  public void clearConditionalUserProperty(String origin, String name, Bundle params) {

    // A null name skips validation, so params are forwarded unchecked; a non-null name must pass
    // together with its params.
    if (name != null && !AnalyticsUtils.areNameAndParamsValid(name, params)) {
      return;
    }

    this.appMeasurement.clearConditionalUserProperty(origin, name, params);
  }

  @Override
  @KeepForSdk
  public List<ConditionalUserProperty> getConditionalUserProperties(
      String origin, String name) {
    // A new list on every call, empty when the SDK returns no bundles.
    List<ConditionalUserProperty> conditionalUserProperties = new ArrayList<>();

    for (Bundle bundle : this.appMeasurement.getConditionalUserProperties(origin, name)) {
      conditionalUserProperties.add(AnalyticsUtils.toConditionalUserProperty(bundle));
    }

    return conditionalUserProperties;
  }

  @Override
  @KeepForSdk
  public int getMaxUserProperties(String origin) {
    return this.appMeasurement.getMaxUserProperties(origin);
  }

  public AnalyticsConnectorImpl(AppMeasurementSdk appMeasurement) {
    Preconditions.checkNotNull(appMeasurement);
    this.appMeasurement = appMeasurement;
    this.listeners = new ConcurrentHashMap<>();
  }

  @Override
  @KeepForSdk
  public ListenerHandle registerListener(String origin, AnalyticsListener listener) {
    // A null listener throws, but an invalid or already used origin returns null instead.
    Preconditions.checkNotNull(listener);

    if (!AnalyticsUtils.isValidOrigin(origin)) {
      return null;
    }

    // A second registration for an origin returns null and keeps the first delegate.
    if (this.isListenerRegistered(origin)) {
      return null;
    }

    Object delegate = null;
    AppMeasurementSdk appMeasurement = this.appMeasurement;

    // Only "fiam" and "clx" produce a delegate; any other valid origin falls through and returns
    // null without storing anything.
    if ("fiam".equals(origin)) {
      delegate = new InAppMessagingListener(appMeasurement, listener);
    } else if ("clx".equals(origin)) {
      delegate = new CrashReportingListener(appMeasurement, listener);
    }

    if (delegate != null) {
      this.listeners.put(origin, delegate);
      // The handle is an empty anonymous object and holds no link to its origin or delegate.
      return new ListenerHandle() {};
    }

    return null;
  }

  @Override
  @KeepForSdk
  public void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
    // An invalid property returns without calling the SDK; a valid one is converted to a Bundle
    // first.
    if (!AnalyticsUtils.isValidConditionalUserProperty(conditionalUserProperty)) {
      return;
    }

    this.appMeasurement.setConditionalUserProperty(
        AnalyticsUtils.toBundle(conditionalUserProperty));
  }

  public final boolean isListenerRegistered(String str) {
    // The origin must be non-null, or isEmpty throws; an empty origin always counts as
    // unregistered.
    return !str.isEmpty() && this.listeners.containsKey(str) && this.listeners.get(str) != null;
  }
}
