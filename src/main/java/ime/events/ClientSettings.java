package ime.events;

import android.os.Bundle;

/**
 * The editor's side of a PackageWhitelist check: its package name, under the key the whitelist's
 * entries use.
 */
public class ClientSettings {
    private final String packageName;

    public ClientSettings(String packageName) {
        this.packageName = packageName;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // This key must match the one the whitelist entries use. A null name is stored as null.
        bundle.putString("packageName", packageName);
        return bundle;
    }
}
