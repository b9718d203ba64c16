/*
 * The constructor used sets the kind. The no-argument constructor gives kind 0, which closes the
 * DialogEvent passed in. The DailyUsageTracker constructor gives kind 1 and does not keep the
 * tracker. Kind 1 walks every set-valued entry of the a_2 witness's map. It drops each set that
 * lacks today's day key, shrinks each other set to that key alone and records how many it kept
 * under DailyUsageTracker.countKey.
 */
package app.actions;

import com.google.android.gms.internal.measurement.z3_2;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.dialogs.DialogEvent;
import app.stats.DailyUsageTracker;

import nu.l_2;

import datastore.preferences.a_2;
import datastore.preferences.e_2;

import zt.e0_2;

/**
 * Callback chosen by kind: closes the given dialog, or keeps only today's entry in every
 * set-valued preference and stores how many were kept.
 */
public final class ResourceCleaner implements l_2 {
  public final int kind;

  public ResourceCleaner() {
    this.kind = 0;
  }

  public ResourceCleaner(DailyUsageTracker tracker) {
    this.kind = 1;
  }

  @Override
  public Object b(Object witness) {
    Object obj = null;
    switch (kind) {
      default:
        {
            final a_2 safeEditPreferences = (a_2) witness;
            final e_2.a_2 sumKey = DailyUsageTracker.countKey;
            final Map backingMap = safeEditPreferences.a();
            final Map a = safeEditPreferences.a_5;
            long totalSum = 0;
            // Only entries whose value is a Set are changed. Entries with any other value,
            // including the stored count, are left as they are.
            for (Map.Entry entry : (Set<Map.Entry>) backingMap.entrySet()) {
                if (entry.getValue() instanceof Set) {
                    final e_2.a_2 key = (e_2.a_2) entry.getKey();
                    final Set set = (Set) entry.getValue();
                    final String value = DailyUsageTracker.dayKey(System.currentTimeMillis());
                    // An entry without today's key is removed from a_5 after c() is called on the
                    // witness. For example, {yesterday} is dropped, while {yesterday, today}
                    // becomes {today} and adds one to the count.
                    if (!set.contains(value)) {
                        safeEditPreferences.c();
                        a.remove(key);
                    } else {
                        HashSet today = new HashSet<>(1);
                        Objects.requireNonNull(value);
                        if (!today.add(value)) {
                            z3_2.d("duplicate element: ", value);
                            return null;
                        }
                        safeEditPreferences.d(key, DesugarCollections.unmodifiableSet(today));
                        ++totalSum;
                    }
                }
            }
            // A count of zero removes countKey instead of storing 0, so the count is present only
            // when at least one set held today's key.
            if (totalSum == 0) {
                safeEditPreferences.c();
                a.remove(sumKey);
            } else {
                safeEditPreferences.d(sumKey, totalSum);
            }
            obj = null;
            break;
        }
      case 0:
        {
            final DialogEvent it = (DialogEvent) witness;
            it.close();
            obj = e0_2.a;
         }
    }
    return obj;
  }
}
