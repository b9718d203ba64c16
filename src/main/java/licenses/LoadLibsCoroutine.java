/*
 * A coroutine body that builds the library list for LicensesViewModel. It collects the libraries
 * detected by a Libs.Builder set up with the application context, adds the embedded ones through
 * LicenseLoader, filters them and sorts them by name. The result is posted to the view model. The
 * body never suspends, so invoke creates a fresh instance and runs invokeSuspend to completion in
 * one call.
 */
package licenses;

import android.app.Application;

import app.ui2.MappingFunction;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import functions.TwoArgCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import com.mikepenz.aboutlibraries.Libs;

import libraryloading.ContextLoader;

import com.mikepenz.aboutlibraries.entity.Library;

import logging.Logger;

import kotlin.comparisons.ComparisonsKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import suspendlambdas.SuspendLambda;

@DebugMetadata(c = "com.ixtebex.licenses.LicensesViewModel$loadLibs$1", f = "LicensesViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoadLibsCoroutine extends SuspendLambda implements TwoArgCallback {
    public final LicensesViewModel viewModel;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LoadLibsCoroutine(LicensesViewModel viewModel, Continuation<? super LoadLibsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((LoadLibsCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Continuation create(Continuation continuation, Object o) {
        return new LoadLibsCoroutine(this.viewModel, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Object invokeSuspend(final Object result) {
        final Application a = this.viewModel.getApplication();
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final ArrayList<Library> list = new ArrayList<Library>();
        // A failure while building or loading is logged, and whatever was gathered before it is
        // still posted. The screen therefore leaves its loading state even on error.
        try {
            final Libs.Builder builder = new Libs.Builder();
            ContextLoader.withContext(builder, a);
            list.addAll(builder.build().getLibraries());
            final HandwritingCallback callback = new HandwritingCallback(0, list);
            LicenseLoader.loadEmbeddedLicenses(a, callback);
        }
        catch (Exception ex) {
            Logger.INSTANCE.error(ex);
        }
        // Entries matched by the MappingFunction predicate are removed before sorting.
        CollectionsKt.removeAll(list, new MappingFunction(1));
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new LicenseNameComparator());
        }
        // postValue is used because this runs on an IO thread; LiveData delivers the value to
        // observers on the main thread.
        this.viewModel.mutableLicenses.postValue(list);
        return Unit.INSTANCE;
    }

    // Orders libraries by their names lowercased with Locale.ROOT, so "okio" sorts before "Room".
    // compareValues then applies natural string order to the lowercased names.
    public static final class LicenseNameComparator<T> implements Comparator
    {
        @Override
        public final int compare(final Object t, final Object t2) {
            final String name = ((Library)t).getName();
            final Locale root = Locale.ROOT;
            final String lowerCase = name.toLowerCase(root);
            final String lowerCase2 = ((Library)t2).getName().toLowerCase(root);
            return ComparisonsKt.compareValues(lowerCase, lowerCase2);
        }
    }
}
