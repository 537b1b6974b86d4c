/*
 * Helpers for MIUI devices that read the MIUI version from a system property and open the MIUI
 * security center's permission editor. getSystemProperty runs getprop and returns its first output
 * line, and getMiuiVersion parses that into a number. openPermissionEditor launches the intent
 * from buildPermissionIntent only on version 10. buildPermissionIntent tries an explicit activity
 * first, then a package-only intent, and checks each one with the PackageManager.
 * showShortcutDialog separately asks the user before opening the same editor for a given package.
 */
package and.mms.ezhuthani.miui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MiuiUtils {

    private static final String LOG_TAG = "MiuiUtils";

    /**
     * Opens MIUI's permission editor for this app (MIUI 10 only).
     */
    public static void openPermissionEditor(Context context) {
        Intent intent = null;
        int miuiVersion = getMiuiVersion();
        Log.e(LOG_TAG, "MIUI rom version" + miuiVersion);
        // Versions 5 to 8 leave the intent null, so nothing opens. Every other version except 10,
        // including -1 for an unknown version, only logs.
        if (miuiVersion == 5 || miuiVersion == 6
                || miuiVersion == 7 || miuiVersion == 8) {
        } else if (miuiVersion == 10) {
            intent = buildPermissionIntent(context);
        } else {
            Log.e(LOG_TAG, "this is a special MIUI rom version, its version code " + miuiVersion);

        }

        if (intent != null) {
            // NEW_TASK lets this start from a non-Activity context such as the keyboard service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Reads the MIUI version code from the system properties.
     * @return the version code, or -1 if unavailable
     */
    public static int getMiuiVersion() {
        String version = getSystemProperty("ro.miui.ui.version.name");

        if (version != null) {
            try {
                // This drops the first character and parses the rest, so "V10" gives 10. An empty
                // line makes substring throw, and a non-numeric rest fails to parse. Both are
                // caught and give -1.
                return Integer.parseInt(version.substring(1));
            } catch (Exception e) {
                Log.e(LOG_TAG, "get miui version code error, version : " + version);
                Log.e(LOG_TAG, Log.getStackTraceString(e));
            }
        }
        return -1;
    }

    /**
     * show dialog to guide user enable shortcut permission
     */
    public static void showShortcutDialog(final Context context, final String pkgName) {
        // Below API 23 the method does nothing, and no dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
            i.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            // The package comes from the caller, while buildPermissionIntent always uses this
            // app's own package.
            i.putExtra("extra_pkgname", pkgName);
            new AlertDialog.Builder(context)
                    .setTitle("Please Enable Home Screen Shortcut Permission.")
                    .setMessage("If you want to create Calendar Shortcut, you must Enable " +
                            "Home Screen Shortcuts Permission.")
                    .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // No FLAG_ACTIVITY_NEW_TASK is added here, and Android requires it
                            // when starting from a non-Activity context, so the context passed in
                            // should be an Activity.
                            context.startActivity(i);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    public static String getSystemProperty(String key) {
        String prop = null;
        BufferedReader reader = null;
        try {
            // The key is added to the command line as it is, and getprop prints the property's
            // value.
            java.lang.Process process =
                    Runtime.getRuntime().exec("getprop " + key);
            reader =
                    new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first line is kept. If there is no output at all, readLine returns null and
            // so does this method.
            prop = reader.readLine();
            reader.close();
            process.destroy();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Unable to read sysprop " + key, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(LOG_TAG, "Exception while closing InputStream", e);
                }
            }
        }
        return prop;
    }

    public static Intent buildPermissionIntent(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        // An intent counts as usable only if some activity matches it under MATCH_DEFAULT_ONLY.
        if (isActivityAvailable(intent, context)) {
            return intent;
        } else {
            // The fallback names only the package and lets the action pick the activity inside it.
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setPackage("com.miui.securitycenter");
            intent.putExtra("extra_pkgname", context.getPackageName());
            if (isActivityAvailable(intent, context)) {
                return intent;
            }
        }
        Log.e(LOG_TAG, "Intent is not available!");

        return null;
    }

    private static boolean isActivityAvailable(Intent intent, Context context) {
        if (intent == null) {
            return false;
        }
        // Any non-empty match list means startActivity has a target.
        return context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
