package ime.events;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds entries as bundles so contains can compare them key by key with the client settings
 * bundle.
 */
public class PackageWhitelist {
    private List<Bundle> entries = new ArrayList<>();

    // True when every key of the entry has the same string value in the other bundle.
    private boolean matches(Bundle entry, Bundle other) {
        for (String key : entry.keySet())
            if (!entry.getString(key).equals(other.getString(key)))
                return false;
        return true;
    }

    /**
     * Each entry holds only the package name, so a match depends on that key alone.
     */
    public void add(String packageName) {
        Bundle entry = new Bundle();
        entry.putString("packageName", packageName);
        entries.add(entry);
    }

    public boolean contains(ClientSettings settings) {
        // The settings are turned into a bundle anew for every entry; with no entries the result
        // is false.
        for (Bundle entry : entries)
            if (matches(entry, settings.toBundle()))
                return true;
        return false;
    }
}
