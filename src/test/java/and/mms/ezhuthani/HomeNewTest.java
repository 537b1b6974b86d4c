/*
 * Tests HomeNew under Robolectric. Before each test it sets up a returning user: AsyncTask work
 * runs inline, overlay and microphone permissions are granted, the first-run flags are set and the
 * voice language is ta-IN; tests remove keys to bring prompts back. start() builds and idles a new
 * controller, and the After hook destroys the last one if it is still alive and empties
 * c_2.ownedPurchases, which owned() fills to make a start see store purchases. dialog() finds a
 * showing AlertDialog by title or message. The tests cover the layout picker, phonetic prompt,
 * voice language, microphone request, overlay watch thread, navigation, calendar shortcut, sticker
 * data and premium state.
 */
package and.mms.ezhuthani;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.inputmethod.latin.LatinIME;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeNewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("sp_ezhuthani", 0);
    /**
     * The store reads and writes the same application preferences as HomeNew, so tests can set and
     * check layouts through it.
     */
    private final SettingsStore store = new SettingsStore(app);
    private ActivityController<HomeNew> controller;

    /** A returning user: first-run prompts answered, permissions granted. Tests undo what they need. */
    @Before
    public void returningUser() {
        // Runnable::run executes AsyncTask work synchronously on the calling thread, so its
        // results exist by the time start returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        prefs.edit().putBoolean("PHONETIC_INSTALL", true).putBoolean("isAppInstalled", true)
                .putString("voice_language_type", "ta-IN").commit();
    }

    @After
    public void stop() {
        c_2.ownedPurchases.clear();
        // Some tests destroy the controller themselves; the check avoids destroying it twice.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    HomeNew start() {
        // Each call replaces controller, so tests that start twice destroy the earlier activity
        // themselves.
        controller = Robolectric.buildActivity(HomeNew.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent. The entries touched this way react to the down event alone.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** The showing dialog with this title or message, or null. */
    static AlertDialog dialog(String text) {
        // getShownDialogs also lists dismissed dialogs, so isShowing filters them out.
        // String.valueOf turns a missing title into "null", which never matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ShadowAlertDialog s = d instanceof AlertDialog ? shadowOf((AlertDialog) d) : null;
            if (d.isShowing() && s != null && (text.equals(String.valueOf(s.getTitle()))
                    || text.equals(String.valueOf(s.getMessage())))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(GridView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the grid lay out its children so getChildAt is not null; the position
        // doubles as the id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent opened(HomeNew home, int id) {
        touch(home.findViewById(id));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void layoutPickerStoresTheTappedLayoutAndHighlightsIt() {
        store.setCurrentLayout("-96");
        HomeNew home = start();
        // A stored "-96" with phonetic off becomes "1" at start.
        assertEquals("1", store.getCurrentLayout()); // phonetic off: a stored phonetic layout falls back
        home.findViewById(R.id.tv_default_layout).performClick();
        GridView grid = dialog("Select keyboard layout").findViewById(R.id.simpleGridView);
        assertEquals(3, grid.getAdapter().getCount());
        // In the three-item grid, position 1 stores "-99" and position 2 stores "1".
        tap(grid, 1);
        assertEquals("-99", store.getCurrentLayout());
        tap(grid, 2); // English in the three-item grid
        assertEquals("1", store.getCurrentLayout());
        int highlight = app.getColor(R.color.current_layout_bg);
        // Only the current layout's cell gets current_layout_bg; the others have color 0.
        assertEquals(highlight, ((ColorDrawable) grid.getChildAt(2).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) grid.getChildAt(1).getBackground()).getColor());

        prefs.edit().putBoolean("PHONETIC_OR_NOT", true).commit();
        home.findViewById(R.id.tv_default_layout).performClick();
        grid = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.simpleGridView);
        // With PHONETIC_OR_NOT set the grid has four items, and position 2 now stores "-96".
        assertEquals(4, grid.getAdapter().getCount());
        tap(grid, 2);
        assertEquals("-96", store.getCurrentLayout());
    }

    @Test
    public void phoneticToggleAndFirstRunPrompt() {
        prefs.edit().remove("PHONETIC_INSTALL").commit();
        HomeNew home = start();
        // Declining still records PHONETIC_INSTALL, so the prompt is not shown on later starts.
        press(dialog("Do you want to enable Phonetic Layout Feature ?"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("PHONETIC_INSTALL", false));
        assertFalse(prefs.getBoolean("PHONETIC_OR_NOT", false));
        controller.destroy();
        home = start();
        assertNull(dialog("Do you want to enable Phonetic Layout Feature ?")); // asked once only

        // The toggle asks to enable or to disable depending on the current PHONETIC_OR_NOT value.
        home.findViewById(R.id.tv_phonetic_enable).performClick();
        press(dialog("Do you want to enable Phonetic Layout Feature ?"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("PHONETIC_OR_NOT", false));
        store.setCurrentLayout("-96");
        home.findViewById(R.id.tv_phonetic_enable).performClick();
        press(dialog("Do you want to disable Phonetic Layout Feature ?"), DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean("PHONETIC_OR_NOT", true));
        assertEquals("1", store.getCurrentLayout()); // phonetic off: a phonetic default moves to English

        // Removing the flag again brings the prompt back; accepting sets both keys.
        prefs.edit().remove("PHONETIC_INSTALL").commit();
        controller.destroy();
        start();
        press(dialog("Do you want to enable Phonetic Layout Feature ?"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("PHONETIC_OR_NOT", false));
        assertTrue(prefs.getBoolean("PHONETIC_INSTALL", false));
    }

    @Test
    public void voiceLanguagePickerAtFirstStartAndOnItsButton() {
        // With no stored language, the picker opens at start.
        prefs.edit().remove("voice_language_type").commit();
        HomeNew home = start();
        AlertDialog picker = dialog("Voice input language");
        // Row 1 is read from the adapter to check its label before it is clicked.
        TextView row = (TextView) picker.getListView().getAdapter().getView(1, null, picker.getListView());
        assertEquals("தமிழ் (இலங்கை)", row.getText().toString());
        shadowOf(picker).clickOnItem(1);
        assertEquals("ta-LK", prefs.getString("voice_language_type", null));
        controller.destroy();

        home = start();
        // Once a language is stored, no picker appears at start, but the button still opens it.
        assertNull(dialog("Voice input language"));
        touch(home.findViewById(R.id.tv_update_voice_language));
        shadowOf(dialog("Voice input language")).clickOnItem(0);
        assertEquals("ta-IN", prefs.getString("voice_language_type", null));
    }

    @Test
    public void micPermissionIsAskedOnlyWhileMissing() {
        HomeNew home = start();
        // With the permission granted, start requests nothing.
        assertNull(shadowOf(home).getLastRequestedPermission());
        controller.destroy();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        home = start();
        // With the permission denied, start asks for RECORD_AUDIO using request code 6.
        assertEquals(6, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void overlayWatchStopsOnGrantAndOnDestroy() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        HomeNew home = start();
        // Without overlay permission, start opens the overlay settings for this package and starts
        // overlayThread.
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:and.mms.ezhuthani", asked.getDataString());
        Thread watch = home.overlayThread;
        ShadowSettings.setCanDrawOverlays(true);
        // join is capped at 3 s so a thread that never stops fails the test instead of hanging it.
        watch.join(3000);
        assertFalse(watch.isAlive());
        controller.destroy();

        ShadowSettings.setCanDrawOverlays(false);
        home = start();
        watch = home.overlayThread;
        // Destroying while still waiting also ends the thread and clears the field.
        controller.destroy();
        watch.join(3000);
        assertFalse(watch.isAlive());
        assertNull(home.overlayThread);
    }

    /** The watch reads System.currentTimeMillis: instrumenting the app lets the test clock reach its limit. */
    @Test
    @Config(instrumentedPackages = "and.mms.ezhuthani")
    public void overlayWatchStopsOnTimeout() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        HomeNew home = start();
        Thread watch = home.overlayThread;
        // Advancing 31 s of test clock passes the watch's limit, so the thread stops.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        watch.join(3000);
        assertFalse(watch.isAlive());
        // The field and the waiting flag are cleared only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.overlayThread);
        assertFalse(home.waitingForOverlay);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        HomeNew home = start();
        assertEquals(Home.class.getName(), opened(home, R.id.tv_how_to_use).getComponent().getClassName());
        assertEquals(SettingUp.class.getName(), opened(home, R.id.tv_get_started).getComponent().getClassName());
        assertEquals(HowToUsePhonetic.class.getName(), opened(home, R.id.tv_phonetic_help).getComponent().getClassName());
        assertEquals(CalendarActivity.class.getName(), opened(home, R.id.tv_calendar).getComponent().getClassName());
        // Creating the service and its input view gives LatinIME the state that the themes entry
        // updates.
        Robolectric.buildService(LatinIME.class).create().get().onCreateInputView();
        store.setCurrentLayout("-99");
        // "1" differs from the stored "-99", so the assertion below shows the code was reset.
        LatinIME.currentKeyCode = "1";
        LatinIME.isStickerShown = true;
        LatinIME.reloadKeyboard = false;
        assertEquals(SelectThemeTabActivity.class.getName(), opened(home, R.id.tv_to_select_theme).getComponent().getClassName());
        assertTrue(LatinIME.reloadKeyboard);
        assertFalse(LatinIME.isStickerShown);
        assertEquals("-99", LatinIME.currentKeyCode); // the live keyboard went back to the stored layout

        home.findViewById(R.id.share_ezhuthani).performClick();
        // Sharing goes through a chooser whose EXTRA_INTENT is a send with the store link.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=and.mms.ezhuthani"));
        home.findViewById(R.id.tv_rateing).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the market details page for the package.
        assertEquals("market://details?id=and.mms.ezhuthani", rate.getDataString());
    }

    @Test
    public void calendarShortcutFirstRunDialogAndButtonRequestAPin() {
        prefs.edit().remove("isAppInstalled").commit();
        HomeNew home = start();
        // Declining leaves isAppInstalled absent and pins nothing, so the next start asks again.
        press(dialog("Confirm Calendar Shortcut"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.contains("isAppInstalled"));
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        assertEquals(0, shortcuts.getPinnedShortcuts().size());
        controller.destroy();

        home = start();
        press(dialog("Confirm Calendar Shortcut"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("isAppInstalled", false));
        // Accepting records the flag and pins one shortcut, calendar_shortcut, that opens
        // CalendarActivity.
        assertEquals("calendar_shortcut", shortcuts.getPinnedShortcuts().get(0).getId());
        assertEquals(CalendarActivity.class.getName(),
                shortcuts.getPinnedShortcuts().get(0).getIntent().getComponent().getClassName());
        controller.destroy();

        home = start();
        assertNull(dialog("Confirm Calendar Shortcut"));
        // After the first-run answer, the calendar_sc button still opens the same dialog.
        home.findViewById(R.id.calendar_sc).performClick();
        assertNotNull(dialog("Confirm Calendar Shortcut"));
    }

    @Test
    public void stickerPacksAreCopiedOnceAndReusedOnTheNextStart() throws Exception {
        // setAccessible reaches the private static cache; clearing it and LatinIME.stickerData
        // makes start load the sticker data afresh.
        java.lang.reflect.Field held = HomeNew.class.getDeclaredField("stickerData");
        held.setAccessible(true);
        held.set(null, null); // as on a fresh process
        LatinIME.stickerData = null;
        HomeNew home = start();
        // The first start loads 7 packs and fills files/sticker_data.
        assertEquals(7, LatinIME.stickerData.packs.size());
        assertEquals(new File(home.getFilesDir(), "sticker_data"), LatinIME.stickerDataDir);
        assertTrue(LatinIME.stickerDataDir.list().length > 0);
        Object loaded = LatinIME.stickerData;
        controller.destroy();
        start();
        // assertSame shows the second start reuses the loaded object instead of loading again.
        assertSame(loaded, LatinIME.stickerData);
    }

    /** The store reports a purchase of the app's product, in the given state (4 pending). */
    static void owned(int state) throws Exception {
        // Each call adds one unacknowledged purchase of the package's product; the After hook
        // empties the list.
        c_2.ownedPurchases.add(new Purchase("{\"productId\":\"and.mms.ezhuthani\",\"purchaseToken\":\"t\","
                + "\"purchaseState\":" + state + ",\"acknowledged\":false}", "c2lnbmF0dXJl"));
    }

    @Test
    public void unpaidStartShowsTheAdFreeLabelWhosePurchaseFlowEndsUnpaid() {
        HomeNew home = start();
        // With no purchase, premium is off both in HomeNew and in LatinIME.
        assertFalse(HomeNew.getPremiumState());
        assertFalse(LatinIME.isPremium);
        View label = home.findViewById(R.id.tv_to_purchase_ad_free_version);
        assertEquals(View.VISIBLE, label.getVisibility());
        touch(label);
        // The purchase flow started by the label ends in the cancel toast.
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        // the push-topic subscription ran through its stand-in, which has no service
        assertEquals("Subscribe failed", ShadowLog.getLogsForTag("HomeNew").get(0).msg);
    }

    @Test
    public void storedPremiumIsLoadedIntoLatinImeAndClearedWhenTheStoreHasNoPurchase() throws Exception {
        // commit makes the stored premium flag visible to the start below.
        prefs.edit().putBoolean("is_premium", true).commit();
        owned(0); // refused below, so premium stays as loaded
        HomeNew home = start();
        assertTrue(HomeNew.getPremiumState());
        assertTrue(LatinIME.isPremium);
        assertEquals(View.GONE, home.findViewById(R.id.tv_to_purchase_ad_free_version).getVisibility());
        controller.destroy();
        // With the purchase removed, the next start clears premium in LatinIME and in preferences
        // and shows the label again.
        c_2.ownedPurchases.clear();
        home = start();
        assertFalse(LatinIME.isPremium);
        assertFalse(prefs.getBoolean("is_premium", true));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_to_purchase_ad_free_version).getVisibility());
    }

    @Test
    public void anOwnedPurchaseIsRefusedAsInvalidAndPremiumStaysOff() throws Exception {
        owned(0);
        HomeNew home = start();
        // A purchase in state 0 is rejected with an invalid-purchase toast, and premium is not
        // stored.
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(HomeNew.getPremiumState());
        assertFalse(prefs.getBoolean("is_premium", false));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_to_purchase_ad_free_version).getVisibility());
    }

    @Test
    public void aPendingPurchaseShowsItsToast() throws Exception {
        // State 4 gives the pending toast and no premium.
        owned(4);
        start();
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());
        assertFalse(HomeNew.getPremiumState());
    }
}
