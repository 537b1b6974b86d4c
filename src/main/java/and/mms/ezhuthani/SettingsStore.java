/*
 * Wraps the app's default SharedPreferences with typed getters and setters for the clipboard
 * switch, a clipboard value and the current keyboard layout. These keys are kept apart from the
 * "sp_ezhuthani" file that the theme code uses.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsStore {

    private SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isClipboardEnabled() {
        return preferences.getBoolean("clipboard_enable", false);
    }

    public String getClipboardValue() {
        return preferences.getString("clipboard_value", "");
    }

    /**
     * Returns "" when no layout is stored, and KeyboardLayoutAdapter turns that into "1".
     */
    public String getCurrentLayout() {
        return preferences.getString("keyboard_current_layout", "");
    }

    /**
     * Each setter uses commit(), so the value is on disk by the time the call returns.
     */
    public void setClipboardEnabled(boolean value) {
        preferences.edit().putBoolean("clipboard_enable", value).commit();
    }

    public void setClipboardValue(String value) {
        preferences.edit().putString("clipboard_value", value).commit();
    }

    public void setCurrentLayout(String value) {
        preferences.edit().putString("keyboard_current_layout", value).commit();
    }
}
