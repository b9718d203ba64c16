package deviceperformance;

import com.ixtebex.writingassistant.SuggestionOption;
import com.google.android.gms.internal.measurement.l8_2;

import dq.m0_2;

import work.y_2;
import work.z_2;

import i8.q_2;

import j0.b0_2;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

import nu.l_2;

import optionsbar.Checks;
import optionsbar.OptionContentType;

import p9.a0_2;
import p9.v0_2;

import panel.PanelContract;
import panel.PanelViewModel;

import wu.r_2;
import wu.w_2;

import zt.e0_2;
import zt.p_2;

/**
 * One l_2 callback whose behaviour is chosen by kind, with target as the object captured for that
 * kind. 0 describes one CPU, 1 stores a database in a q_2, 2 loads a workspec row, and 3 fills the
 * options sheet. Any other value selects a panel option. Checked exceptions are rethrown
 * unchanged.
 */
public final class MultiTaskAction implements l_2 {
    public final int kind;
    public final Object target;

    public MultiTaskAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b(Object r) {
        try {
            switch (this.kind) {
                case 0: {
                    ThemeAdapter themeAdapter = (ThemeAdapter) this.target;
                    Integer cpuIndex = (Integer) r;
                    // r must be a non-null Integer; unboxing null throws NullPointerException.
                    int index = cpuIndex;
                    bu.d_2 builder = new bu.d_2<>();
                    builder.put("id", cpuIndex);
                    themeAdapter.getClass();
                    // Reads cpuinfo_max_freq for this CPU index under /sys/devices/system/cpu. A
                    // missing or unreadable file gives null rather than an exception.
                    String path = l8_2.f("/sys/devices/system/cpu/cpu", index, "/cpufreq/cpuinfo_max_freq");
                    Object content;
                    try {
                        content = ku.g_2.m(new File(path));
                    } catch (Throwable t) {
                        content = new p_2.a_2(t);
                    }
                    String text = (String) (content instanceof p_2.a_2 ? null : content);
                    String trimmed;
                    Long maxFreq;
                    // The text goes through w_2.Q and r_2.i. A null at any step, or a value of 0
                    // or less, stores null, so max_freq_khz is either positive or null.
                    if (text == null || (trimmed = w_2.Q(text).toString()) == null || (maxFreq = r_2.i(trimmed)) == null
                            || maxFreq.longValue() <= 0L) {
                        maxFreq = null;
                    }
                    builder.put("max_freq_khz", maxFreq);
                    return builder.b();
                }
                case 1: {
                    q_2 holder = (q_2) this.target;
                    s8.a_2 db = (s8.a_2) r;
                    db.getClass();
                    // db must be non-null: getClass throws NullPointerException on null before
                    // anything is stored.
                    holder.h = db;
                    return e0_2.a;
                }
                case 2: {
                    String workId = (String) this.target;
                    r8.a_2 db = (r8.a_2) r;
                    db.getClass();
                    // The id is bound to parameter 1 below. Only the first row is read, and no row
                    // gives null.
                    r8.c_2 cursor = db.V0("SELECT * FROM workspec WHERE id=?");
                    a0_2 workSpec;
                    try {
                        cursor.S(1, workId);
                        // Indexes are looked up by column name once, before reading, so the reads
                        // below do not rely on column order.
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
                        if (cursor.M0()) {
                            String id = cursor.q0(idIndex);
                            // Integer columns come back as long and are narrowed with (int). Coded
                            // values such as state and the policies are converted through v0_2.
                            z_2 state = v0_2.e((int) cursor.getLong(stateIndex));
                            String workerClassName = cursor.q0(workerClassNameIndex);
                            String inputMergerClassName = cursor.q0(inputMergerClassNameIndex);
                            byte[] inputBlob = cursor.getBlob(inputIndex);
                            androidx.work.c_2 emptyData = androidx.work.c_2.b_4;
                            androidx.work.c_2 input = androidx.work.c_2.b.a(inputBlob);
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
                            // Flags are stored as integers: any non-zero value reads as true.
                            boolean runInForeground = (int) cursor.getLong(runInForegroundIndex) != 0;
                            y_2 outOfQuotaPolicy = v0_2.d((int) cursor.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int) cursor.getLong(periodCountIndex);
                            int generation = (int) cursor.getLong(generationIndex);
                            long nextScheduleTimeOverride = cursor.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int) cursor.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int) cursor.getLong(stopReasonIndex);
                            // Nullable columns stay null rather than becoming an empty string or
                            // false.
                            String traceTag = cursor.isNull(traceTagIndex) ? null : cursor.q0(traceTagIndex);
                            Number backoffOnSystemInterruptionsValue;
                            if (cursor.isNull(backoffOnSystemInterruptionsIndex)) {
                                backoffOnSystemInterruptionsValue = null;
                            } else {
                                backoffOnSystemInterruptionsValue = (int) cursor.getLong(backoffOnSystemInterruptionsIndex);
                            }
                            Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null
                                    ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                            h9.r_2 requiredNetworkType = v0_2.c((int) cursor.getLong(requiredNetworkTypeIndex));
                            q9.i_2 requiredNetworkRequest = v0_2.g(cursor.getBlob(requiredNetworkRequestIndex));
                            boolean requiresCharging = (int) cursor.getLong(requiresChargingIndex) != 0;
                            boolean requiresDeviceIdle = (int) cursor.getLong(requiresDeviceIdleIndex) != 0;
                            boolean requiresBatteryNotLow = (int) cursor.getLong(requiresBatteryNotLowIndex) != 0;
                            boolean requiresStorageNotLow = (int) cursor.getLong(requiresStorageNotLowIndex) != 0;
                            long triggerContentUpdateDelay = cursor.getLong(triggerContentUpdateDelayIndex);
                            long triggerMaxContentDelay = cursor.getLong(triggerMaxContentDelayIndex);
                            LinkedHashSet contentUriTriggers = v0_2.a(cursor.getBlob(contentUriTriggersIndex));
                            // Constraint columns are gathered into h9.d_2 first, which is then
                            // passed to a0_2 as one argument.
                            h9.d_2 constraints = new h9.d_2(requiredNetworkRequest, requiredNetworkType, requiresCharging,
                                    requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                                    triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            workSpec = new a0_2(id, state, workerClassName, inputMergerClassName, input, output,
                                    initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount,
                                    backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
                                    scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
                                    nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag,
                                    backoffOnSystemInterruptions);
                        } else {
                            workSpec = null;
                        }
                    } finally {
                        // Closed on every path, including an exception thrown while reading or
                        // converting a column.
                        cursor.close();
                    }
                    return workSpec;
                }
                case 3: {
                    l_2 onDismiss = (l_2) this.target;
                    b0_2 sheetState = (b0_2) r;
                    sheetState.getClass();
                    SuggestionOption.Companion.getClass();
                    List options = SuggestionOption.OPTIONS_BAR_OPTIONS;
                    // The same list supplies the item count and both content builders, so they
                    // stay in step.
                    int size = options.size();
                    OptionContentType contentType = new OptionContentType(options);
                    Checks itemContent = new Checks(options, onDismiss);
                    sheetState.a(size, null, contentType, new a1.d_2(802480018, true, itemContent));
                    return e0_2.a;
                }
                // Every kind other than 0 to 3 lands here. target must be a PanelViewModel and r
                // an Integer option index.
                default: {
                    PanelViewModel viewModel = (PanelViewModel) this.target;
                    int index = (Integer) r;
                    viewModel.onAction(new PanelContract.Action.SelectOption(index));
                    return e0_2.a;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from file or database reads reach the caller as they are, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
