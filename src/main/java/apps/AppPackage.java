package apps;

import java.util.Arrays;
import java.util.List;

/** Apps known by their package names; one entry may stand for several packages. */
public enum AppPackage {
    WHATSAPP("com.whatsapp", "com.whatsapp.w4b"),
    WHATSAPP_OFFICIAL("com.whatsapp");

    public final List<String> packageNames;

    AppPackage(String... packageNames) {
        this.packageNames = Arrays.asList(packageNames);
    }

    public boolean hasPackageName(String packageName) {
        return packageNames.contains(packageName);
    }
}
