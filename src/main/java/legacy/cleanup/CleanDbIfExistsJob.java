/*
 * Coroutine body that deletes the legacy database "manglish_db.db" at most once, guarded by a
 * "db_cleaner" flag in the "Cleaners" preferences. m gets a fresh job for the completion through p
 * and runs it with the unit value.
 */
package legacy.cleanup;

import android.content.Context;

import app.events.IxteBexService;

import du.f_2;

import fu.e_2;
import fu.i_2;

import fv.e0_2;

import nu.p_2;

import zt.q_2;

@e_2(c = "com.ixtebex.legacy.DbCleaner$cleanDbIfExists$1", f = "DbCleaner.kt", l = {}, m = "invokeSuspend", v = 1)
public final class CleanDbIfExistsJob extends i_2 implements p_2 {
    public final IxteBexService context;

    public CleanDbIfExistsJob(IxteBexService context, f_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object m(Object scope, Object completion) {
        e0_2 coroutineScope = (e0_2) scope;
        return ((CleanDbIfExistsJob) p((f_2) completion, coroutineScope)).r(zt.e0_2.a);
    }

    @Override
    public final f_2 p(f_2 completion, Object value) {
        return new CleanDbIfExistsJob(context, completion);
    }

    // Deletes the legacy database once and remembers that in the "Cleaners" preferences.
    @Override
    public final Object r(Object result) {
        eu.a_2 suspended = eu.a_2.COROUTINE_SUSPENDED;
        q_2.b(result);
        Context context = this.context;
        // Once the flag is set, every later run returns at once without touching the database.
        if (context.getSharedPreferences("Cleaners", 0).getBoolean("db_cleaner", false)) {
            return zt.e0_2.a;
        }
        // The flag is written before deleting, so a deletion that fails is not retried on later
        // runs.
        context.getSharedPreferences("Cleaners", 0).edit().putBoolean("db_cleaner", true).apply();
        context.deleteDatabase("manglish_db.db");
        return zt.e0_2.a;
    }
}
