/*
 * Function object whose tag chooses the work: tag 0 maps a FontEntry to its id, as used for list
 * keys, and any other tag reads work specs from a database connection. The query path resolves
 * each column index by name once, walks the cursor, decodes each row into an a0_2 record with a
 * nested h9.d_2 for its constraints, and returns the list in query order. Any throwable, checked
 * or not, leaves through sneakyRethrow unchanged.
 */
package fonts;

import java.util.ArrayList;

import dq.m0_2;
import work.y_2;
import work.z_2;
import p9.a0_2;
import p9.v0_2;

public final class WorkSpecQuery implements nu.l_2 {
    public final int tag;

    public WorkSpecQuery(int i) {
        this.tag = i;
    }

    @Override
    public final Object b(Object cursorObj) {
        // The outer try lets exceptions from either branch, including checked ones from the
        // cursor, escape b without a throws clause.
        try {
            switch (tag) {
                case 0:
                    FontEntry fontEntry = (FontEntry) cursorObj;
                    // A null entry fails here instead of producing a null key.
                    fontEntry.getClass();
                    return fontEntry.getId();
                default:
                    r8.a_2 connection = (r8.a_2) cursorObj;
                    connection.getClass();
                    // Selects rows with state 0 that have no schedule request yet
                    // (schedule_requested_at is -1) and a non-empty content_uri_triggers blob,
                    // oldest enqueue first.
                    r8.c_2 cursor = connection.V0("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
                    try {
                        // Indexes are looked up by column name before the loop, so row decoding
                        // does not depend on the table's column order.
                        int idIndex = m0_2.e(cursor, "id");
                        int stateIndex = m0_2.e(cursor, "state");
                        int workerClassNameIndex = m0_2.e(cursor, "worker_class_name");
                        int inputMergerClassNameIndex = m0_2.e(cursor, "input_merger_class_name");
                        int inputIndex = m0_2.e(cursor, "input");
                        int outputIndex = m0_2.e(cursor, "output");
                        int initialDelayIndex = m0_2.e(cursor, "initial_delay");
                        int intervalDurationIndex = m0_2.e(cursor, "interval_duration");
                        int flexDurationIndex = m0_2.e(cursor, "flex_duration");
                        int runAttemptCountIndex = m0_2.e(cursor, "run_attempt_count");
                        int backoffPolicyIndex = m0_2.e(cursor, "backoff_policy");
                        int backoffDelayDurationIndex = m0_2.e(cursor, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = m0_2.e(cursor, "last_enqueue_time");
                        int minimumRetentionDurationIndex = m0_2.e(cursor, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = m0_2.e(cursor, "schedule_requested_at");
                        int runInForegroundIndex = m0_2.e(cursor, "run_in_foreground");
                        int outOfQuotaPolicyIndex = m0_2.e(cursor, "out_of_quota_policy");
                        int periodCountIndex = m0_2.e(cursor, "period_count");
                        int generationIndex = m0_2.e(cursor, "generation");
                        int nextScheduleTimeOverrideIndex = m0_2.e(cursor, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = m0_2.e(cursor, "next_schedule_time_override_generation");
                        int stopReasonIndex = m0_2.e(cursor, "stop_reason");
                        int traceTagIndex = m0_2.e(cursor, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = m0_2.e(cursor, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = m0_2.e(cursor, "required_network_type");
                        int requiredNetworkRequestIndex = m0_2.e(cursor, "required_network_request");
                        int requiresChargingIndex = m0_2.e(cursor, "requires_charging");
                        int requiresDeviceIdleIndex = m0_2.e(cursor, "requires_device_idle");
                        int requiresBatteryNotLowIndex = m0_2.e(cursor, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = m0_2.e(cursor, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = m0_2.e(cursor, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = m0_2.e(cursor, "trigger_max_content_delay");
                        int contentUriTriggersIndex = m0_2.e(cursor, "content_uri_triggers");
                        // An empty result yields an empty list, not null.
                        ArrayList arrayList = new ArrayList();
                        while (cursor.M0()) {
                            String id = cursor.q0(idIndex);
                            // State, backoff policy, out-of-quota policy and network type are
                            // stored as integers and converted through v0_2 helpers; the long
                            // values are narrowed with int casts.
                            z_2 state = v0_2.e((int) cursor.getLong(stateIndex));
                            String workerClassName = cursor.q0(workerClassNameIndex);
                            String inputMergerClassName = cursor.q0(inputMergerClassNameIndex);
                            byte[] blob = cursor.getBlob(inputIndex);
                            androidx.work.c_2 defaultData = androidx.work.c_2.b_4;
                            // Input and output data are rebuilt from their stored blobs.
                            androidx.work.c_2 input = androidx.work.c_2.b.a(blob);
                            androidx.work.c_2 output = androidx.work.c_2.b.a(cursor.getBlob(outputIndex));
                            long initialDelay = cursor.getLong(initialDelayIndex);
                            long intervalDuration = cursor.getLong(intervalDurationIndex);
                            long flexDuration = cursor.getLong(flexDurationIndex);
                            int runAttemptCount = (int) cursor.getLong(runAttemptCountIndex);
                            h9.a_2 backoffPolicy = v0_2.b((int) cursor.getLong(backoffPolicyIndex));
                            long backoffDelayDuration = cursor.getLong(backoffDelayDurationIndex);
                            long lastEnqueueTime = cursor.getLong(lastEnqueueTimeIndex);
                            long minimumRetentionDuration = cursor.getLong(minimumRetentionDurationIndex);
                            long scheduleRequestedAt = cursor.getLong(scheduleRequestedAtIndex);
                            // Boolean columns are stored as integers: any nonzero value is true,
                            // so 2 reads as true and 0 as false.
                            boolean runInForeground = ((int) cursor.getLong(runInForegroundIndex)) != 0;
                            Integer backoffOnInterruptionsValue = null;
                            y_2 outOfQuotaPolicy = v0_2.d((int) cursor.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int) cursor.getLong(periodCountIndex);
                            int generation = (int) cursor.getLong(generationIndex);
                            long nextScheduleTimeOverride = cursor.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int) cursor.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int) cursor.getLong(stopReasonIndex);
                            // trace_tag may be NULL and is kept as null instead of being read as
                            // text.
                            String traceTag = cursor.isNull(traceTagIndex) ? null : cursor.q0(traceTagIndex);
                            // backoff_on_system_interruptions has three outcomes: NULL stays null,
                            // 0 becomes false and any other value true, so an unset value stays
                            // distinguishable from false.
                            if (!cursor.isNull(backoffOnSystemInterruptionsIndex)) {
                                backoffOnInterruptionsValue = Integer.valueOf((int) cursor.getLong(backoffOnSystemInterruptionsIndex));
                            }
                            Boolean backoffOnSystemInterruptions = null;
                            if (backoffOnInterruptionsValue != null) {
                                backoffOnSystemInterruptions = backoffOnInterruptionsValue.intValue() != 0;
                            }
                            // The constraint fields (network request and type, the four requires
                            // flags, both trigger delays and the content URI triggers) are grouped
                            // into one h9.d_2, passed in the tenth position.
                            arrayList.add(new a0_2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new h9.d_2(v0_2.g(cursor.getBlob(requiredNetworkRequestIndex)), v0_2.c((int) cursor.getLong(requiredNetworkTypeIndex)), ((int) cursor.getLong(requiresChargingIndex)) != 0, ((int) cursor.getLong(requiresDeviceIdleIndex)) != 0, ((int) cursor.getLong(requiresBatteryNotLowIndex)) != 0, ((int) cursor.getLong(requiresStorageNotLowIndex)) != 0, cursor.getLong(triggerContentUpdateDelayIndex), cursor.getLong(triggerMaxContentDelayIndex), v0_2.a(cursor.getBlob(contentUriTriggersIndex))), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        // The cursor is closed before returning on success and in the catch before
                        // rethrowing on failure, so it is released on both paths.
                        cursor.close();
                        return arrayList;
                    } catch (Throwable th) {
                        cursor.close();
                        throw th;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // Because T is erased, this cast checks nothing at runtime and the original throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }
}
