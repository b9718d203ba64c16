/*
 * Works in one of two modes, chosen by kind. Kind 0 writes Unit under WorkTables.tableKey through
 * the given WorkDatabaseWriter. Any other kind takes a SupportDatabase and reads every workspec
 * row whose state column is 0 and whose schedule_requested_at is not -1. It maps each row to a
 * WorkSpec with its Constraints and returns them as a list. A throwable from either branch leaves
 * through sneakyThrow unchanged, checked ones included, so callers see the original exception
 * type.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import core.Unit;
import dbutil.CursorUtil;
import functions.BooleanCallback;
import network.NetworkRequest;
import semantics.WorkDatabaseWriter;
import semantics.WorkTableKey;
import semantics.WorkTables;
import sqlite.SupportCursor;
import sqlite.SupportDatabase;
import work.BackoffPolicy;
import work.Constraints;
import work.NetworkType;
import work.OutOfQuotaPolicy;
import work.WorkState;
import workspec.WorkSpec;
import workspec.WorkTypeConverters;

public final class WorkDatabaseCallback implements BooleanCallback {
    /**
     * Chooses the branch in invoke: 0 for the writer insert, any other value for the workspec
     * query.
     */
    public final int kind;

    public WorkDatabaseCallback(int i) {
        this.kind = i;
    }

    @Override // functions.BooleanCallback
    public final Object invoke(Object it) {
        try {
            long j;
            Boolean valueOf;
            int columnIndex;
            int columnIndex2;
            int columnIndex3;
            int columnIndex4;
            int columnIndex5;
            int columnIndex6;
            int columnIndex7;
            int columnIndex8;
            int columnIndex9;
            int columnIndex10;
            int columnIndex11;
            int columnIndex12;
            int columnIndex13;
            int columnIndex14;
            int columnIndex15;
            int columnIndex16;
            int columnIndex17;
            int columnIndex18;
            int columnIndex19;
            int columnIndex20;
            int columnIndex21;
            int columnIndex22;
            int columnIndex23;
            int columnIndex24;
            int columnIndex25;
            int columnIndex26;
            int columnIndex27;
            int columnIndex28;
            int columnIndex29;
            int columnIndex30;
            int columnIndex31;
            int columnIndex32;
            int columnIndex33;
            switch (this.kind) {
                case 0:
                    WorkDatabaseWriter workDatabaseWriter = (WorkDatabaseWriter) it;
                    WorkTableKey tableKey = WorkTables.tableKey;
                    Unit unit = Unit.INSTANCE;
                    // Writes the shared Unit instance as the value and returns that same instance.
                    workDatabaseWriter.insert(tableKey, unit);
                    return unit;
                default:
                    SupportDatabase db = (SupportDatabase) it;
                    // The filter is written into the SQL text, so no arguments are bound; rows
                    // arrive in whatever order the database yields them.
                    SupportCursor cursor = db.query("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
                    ArrayList arrayList;
                    try {
                        // Column positions are looked up by name once, before any row is read, so
                        // the loop reads by index and SELECT * may return the columns in any
                        // order.
                        columnIndex = CursorUtil.findColumn(cursor, "id");
                        columnIndex2 = CursorUtil.findColumn(cursor, "state");
                        columnIndex3 = CursorUtil.findColumn(cursor, "worker_class_name");
                        columnIndex4 = CursorUtil.findColumn(cursor, "input_merger_class_name");
                        columnIndex5 = CursorUtil.findColumn(cursor, "input");
                        columnIndex6 = CursorUtil.findColumn(cursor, "output");
                        columnIndex7 = CursorUtil.findColumn(cursor, "initial_delay");
                        columnIndex8 = CursorUtil.findColumn(cursor, "interval_duration");
                        columnIndex9 = CursorUtil.findColumn(cursor, "flex_duration");
                        columnIndex10 = CursorUtil.findColumn(cursor, "run_attempt_count");
                        columnIndex11 = CursorUtil.findColumn(cursor, "backoff_policy");
                        columnIndex12 = CursorUtil.findColumn(cursor, "backoff_delay_duration");
                        columnIndex13 = CursorUtil.findColumn(cursor, "last_enqueue_time");
                        columnIndex14 = CursorUtil.findColumn(cursor, "minimum_retention_duration");
                        columnIndex15 = CursorUtil.findColumn(cursor, "schedule_requested_at");
                        columnIndex16 = CursorUtil.findColumn(cursor, "run_in_foreground");
                        columnIndex17 = CursorUtil.findColumn(cursor, "out_of_quota_policy");
                        columnIndex18 = CursorUtil.findColumn(cursor, "period_count");
                        columnIndex19 = CursorUtil.findColumn(cursor, "generation");
                        columnIndex20 = CursorUtil.findColumn(cursor, "next_schedule_time_override");
                        columnIndex21 = CursorUtil.findColumn(cursor, "next_schedule_time_override_generation");
                        columnIndex22 = CursorUtil.findColumn(cursor, "stop_reason");
                        columnIndex23 = CursorUtil.findColumn(cursor, "trace_tag");
                        columnIndex24 = CursorUtil.findColumn(cursor, "backoff_on_system_interruptions");
                        columnIndex25 = CursorUtil.findColumn(cursor, "required_network_type");
                        columnIndex26 = CursorUtil.findColumn(cursor, "required_network_request");
                        columnIndex27 = CursorUtil.findColumn(cursor, "requires_charging");
                        columnIndex28 = CursorUtil.findColumn(cursor, "requires_device_idle");
                        columnIndex29 = CursorUtil.findColumn(cursor, "requires_battery_not_low");
                        columnIndex30 = CursorUtil.findColumn(cursor, "requires_storage_not_low");
                        columnIndex31 = CursorUtil.findColumn(cursor, "trigger_content_update_delay");
                        columnIndex32 = CursorUtil.findColumn(cursor, "trigger_max_content_delay");
                        columnIndex33 = CursorUtil.findColumn(cursor, "content_uri_triggers");
                        // When no rows match, the result is an empty list, never null.
                        arrayList = new ArrayList();
                        // moveToNext starts before the first row, so each row is visited once and
                        // the loop stops when it returns false.
                        while (cursor.moveToNext()) {
                            String string2 = cursor.getString(columnIndex);
                            // Integer columns are read as long and narrowed with an int cast,
                            // which keeps only the low 32 bits. State, backoff policy,
                            // out-of-quota policy and network type are then converted by
                            // WorkTypeConverters.
                            WorkState workState = WorkTypeConverters.toWorkState((int) cursor.getLong(columnIndex2));
                            String string3 = cursor.getString(columnIndex3);
                            String string4 = cursor.getString(columnIndex4);
                            byte[] inputBlob = cursor.getBlob(columnIndex5);
                            androidx.work.Data empty = androidx.work.Data.EMPTY;
                            // The input and output blobs are decoded with Data.fromByteArray.
                            androidx.work.Data input = androidx.work.Data.Companion.fromByteArray(inputBlob);
                            androidx.work.Data output = androidx.work.Data.Companion.fromByteArray(cursor.getBlob(columnIndex6));
                            long j2 = cursor.getLong(columnIndex7);
                            long j3 = cursor.getLong(columnIndex8);
                            long j4 = cursor.getLong(columnIndex9);
                            int i2 = (int) cursor.getLong(columnIndex10);
                            BackoffPolicy backoffPolicy = WorkTypeConverters.toBackoffPolicy((int) cursor.getLong(columnIndex11));
                            long j5 = cursor.getLong(columnIndex12);
                            long j6 = cursor.getLong(columnIndex13);
                            long j7 = cursor.getLong(columnIndex14);
                            long j8 = cursor.getLong(columnIndex15);
                            // Flag columns map nonzero to true, so a stored 2 reads as true and 0
                            // as false. The same rule holds for the four requires_ columns below.
                            boolean z = ((int) cursor.getLong(columnIndex16)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.toOutOfQuotaPolicy((int) cursor.getLong(columnIndex17));
                            int i3 = (int) cursor.getLong(columnIndex18);
                            int i4 = (int) cursor.getLong(columnIndex19);
                            long j9 = cursor.getLong(columnIndex20);
                            int i5 = (int) cursor.getLong(columnIndex21);
                            int i6 = (int) cursor.getLong(columnIndex22);
                            // trace_tag and backoff_on_system_interruptions are the only columns
                            // checked for SQL NULL, and both stay null in the WorkSpec when empty.
                            // Otherwise the second becomes true when nonzero and false when zero.
                            String string5 = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                            Integer valueOf2 = cursor.isNull(columnIndex24) ? null : Integer.valueOf((int) cursor.getLong(columnIndex24));
                            if (valueOf2 != null) {
                                valueOf = Boolean.valueOf(valueOf2.intValue() != 0);
                            } else {
                                valueOf = null;
                            }
                            NetworkType requiredNetworkType = WorkTypeConverters.toNetworkType((int) cursor.getLong(columnIndex25));
                            // The required_network_request and content_uri_triggers blobs are
                            // decoded by WorkTypeConverters.
                            NetworkRequest requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(cursor.getBlob(columnIndex26));
                            j = j9;
                            boolean z2 = ((int) cursor.getLong(columnIndex27)) != 0;
                            boolean z3 = ((int) cursor.getLong(columnIndex28)) != 0;
                            boolean z4 = ((int) cursor.getLong(columnIndex29)) != 0;
                            boolean z5 = ((int) cursor.getLong(columnIndex30)) != 0;
                            long j10 = cursor.getLong(columnIndex31);
                            long j11 = cursor.getLong(columnIndex32);
                            LinkedHashSet contentUriTriggers = WorkTypeConverters.toContentUriTriggers(cursor.getBlob(columnIndex33));
                            // Constraints are built from the nine columns from
                            // required_network_type through content_uri_triggers, with the network
                            // request passed before the network type. They sit in the WorkSpec
                            // between flex_duration and run_attempt_count, and every other value
                            // follows the column order.
                            arrayList.add(new WorkSpec(string2, workState, string3, string4, input, output, j2, j3, j4, new Constraints(requiredNetworkRequest, requiredNetworkType, z2, z3, z4, z5, j10, j11, contentUriTriggers), i2, backoffPolicy, j5, j6, j7, j8, z, outOfQuotaPolicy, i3, i4, j, i5, i6, string5, valueOf));
                        }
                    } finally {
                        // The cursor is closed whether mapping finishes or throws partway; after a
                        // throw, the partly built list is discarded.
                        cursor.close();
                    }
                    return arrayList;
            }
        } catch (Throwable th) {
            // The original throwable, including a checked one from the database layer, propagates
            // as it is instead of being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the throwable is thrown as
        // it is. The RuntimeException return type only lets callers write throw sneakyThrow(th) so
        // the compiler sees that path end.
        throw (T) thrown;
    }
}
