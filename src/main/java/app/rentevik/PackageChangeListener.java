package app.rentevik;

/**
 * Told by PackageChangeReceiver of a package added, removed or replaced, with its name.
 */
public interface PackageChangeListener {

    void onPackageChanged(String action, String packageName);
}
