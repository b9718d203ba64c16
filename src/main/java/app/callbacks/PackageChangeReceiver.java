package app.callbacks;

import app.events.IxteBexService;
import app.rentevik.PackageChangeListener;
import coroutines.Builders;
import coroutines.Dispatchers;
import coroutines.Scopes;
import coroutines.SearchJob;
import intrinsics.ErrorLogger;
import scheduling.DefaultScheduler;
import scheduling.DispatcherPool;

import java.util.LinkedHashSet;

/** Caches the set of installed package names. */
public final class PackageChangeReceiver implements PackageChangeListener {

  public final IxteBexService hub;
  public LinkedHashSet installedPackages;
  public final SearchJob collectJob;

  public PackageChangeReceiver(IxteBexService hub) {
    this.hub = hub;
    this.installedPackages = new LinkedHashSet<String>();
    DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;

    // Starts loading the package set on the IO pool as soon as the receiver is built.
    this.collectJob = Builders.launch(Scopes.create(DispatcherPool.IO), null,
        null, new InstalledPackagesLoader(this, null), 3
    );
  }

  @Override
  public void onPackageChanged(String action, String packageName) {
    // Changes are applied only once the set is non-empty. Events that arrive before the initial
    // load fills it are dropped, and any other action is ignored.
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
