/*
 * At construction, a coroutine on the IO dispatcher, in a scope made just for it, starts filling
 * installedPackages through InstalledPackagesLoader; package broadcasts then keep the set current.
 * Added and removed events apply only once the set is non-empty, so events before the first load
 * change nothing, and neither does any other action.
 */
package app.callbacks;

import com.ixtebex.keyboard.DeshSoftKeyboard;
import app.rentevik.PackageChangeListener;
import checks.ErrorLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.LinkedHashSet;

/** Caches the set of installed package names. */
public final class PackageChangeReceiver implements PackageChangeListener {

  public final DeshSoftKeyboard hub;
  /**
   * LinkedHashSet keeps names in insertion order. It starts empty, which onPackageChanged treats
   * as not yet loaded.
   */
  public java.util.Set<String> installedPackages;
  public final Job collectJob;

  public PackageChangeReceiver(DeshSoftKeyboard hub) {
    this.hub = hub;
    this.installedPackages = new LinkedHashSet<String>();
    this.collectJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT, (scope, continuation) -> new InstalledPackagesLoader(this).cacheInstalledPackages(continuation)
    );
  }

  @Override
  public void onPackageChanged(String action, String packageName) {
    if (ErrorLogger.areEqual(action, "android.intent.action.PACKAGE_ADDED")) {
      if (!this.installedPackages.isEmpty()) {
        this.installedPackages.add(packageName);
        return;
      }
    } else if (ErrorLogger.areEqual(action, "android.intent.action.PACKAGE_REMOVED")) {
      if (!this.installedPackages.isEmpty()) {
        this.installedPackages.remove(packageName);
        return;
      }
    }
  }

}
