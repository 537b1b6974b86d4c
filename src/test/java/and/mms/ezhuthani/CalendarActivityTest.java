/*
 * Tests CalendarActivity under Robolectric with native graphics. Each test decides which picture
 * is on screen by decoding a bundled PNG asset and comparing it pixel for pixel with the bitmap in
 * the calendar ImageView. The helpers set up a fresh activity, open the date picker through the
 * go-to button, apply a date, and drain the main looper before any assertion runs. Swipes are
 * built as a single down/up pair at a fixed height over a chosen view. The tests cover the picker
 * range, day stepping at both ends, zoom on the picture, the shared file, full screen, menu topic
 * pages, and the start-up connection that depends on the premium flag.
 */
package and.mms.ezhuthani;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The calendar's jobs, each from CalendarActivity's start. Today (past 2025) lies outside the bundled range. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarActivityTest {

    private static CalendarActivity start() {
        // setup() runs create, start and resume, so every test begins from whatever the activity
        // shows for today.
        return Robolectric.buildActivity(CalendarActivity.class).setup().get();
    }

    private static DatePickerDialog openPicker(Activity a) {
        a.findViewById(R.id.ib_goto_date).performClick();
        // The cast assumes the go-to button opened a DatePickerDialog and that it is the most
        // recent dialog Robolectric recorded.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Months are zero-based, as in DatePickerDialog, so goTo(a, 2025, 0, 1) means 1 January 2025.
     */
    private static void goTo(Activity a, int year, int month, int day) {
        DatePickerDialog picker = openPicker(a);
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the positive button posted, so the image is updated before the
        // caller checks it.
        shadowOf(getMainLooper()).idle();
    }

    private static Bitmap shown(Activity a) {
        // This assumes the ImageView holds a BitmapDrawable, and it returns the exact Bitmap
        // object on screen.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_calendar_image)).getDrawable()).getBitmap();
    }

    private static Bitmap asset(Context c, String name) throws Exception {
        // Names are either a day in ddMMyyyy form, such as 01102024, or the fixed name
        // calendar_update_icon.
        return BitmapFactory.decodeStream(c.getAssets().open("calendar_images/" + name + ".png"));
    }

    private static void assertShows(Activity a, String name) throws Exception {
        // sameAs passes only when size, config and every pixel match; the asset name doubles as
        // the failure message.
        assertTrue(name, asset(a, name).sameAs(shown(a)));
    }

    /** A horizontal swipe over the banner strip, which leaves the touch to the activity. */
    private static void swipe(Activity a, float fromX, float toX) {
        swipe(a, a.findViewById(R.id.av_calendar_banner_ad), fromX, toX);
    }

    /** A one-finger horizontal swipe that starts over the given view. */
    private static void swipe(Activity a, View over, float fromX, float toX) {
        int[] at = new int[2];
        // Only the y coordinate is used. Touching 5 px below the view's top keeps the gesture
        // inside that view, while x comes from the caller.
        over.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, at[1] + 5, 0));
        // Both events share down time t and the up comes 100 ms later. The tests treat 100→500
        // (rightward) as the previous day and 500→100 as the next day.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, at[1] + 5, 0));
    }

    @Test
    public void todayOutsideTheRangeShowsTheUpdateIconAndAPickedDayItsImage() throws Exception {
        CalendarActivity a = start();
        // At start-up the activity shows the icon instead of a day picture, because today has no
        // bundled day.
        assertShows(a, "calendar_update_icon");
        DatePickerDialog picker = openPicker(a);
        SimpleDateFormat day = new SimpleDateFormat("ddMMyyyy");
        // getMinDate and getMaxDate return millis; formatting them in the default zone pins the
        // range to 1 October 2024 through 31 December 2025.
        assertEquals("01102024", day.format(picker.getDatePicker().getMinDate()));
        assertEquals("31122025", day.format(picker.getDatePicker().getMaxDate()));
        picker.dismiss();
        goTo(a, 2025, 0, 1);
        assertShows(a, "01012025");
        goTo(a, 2025, 0, 2);
        // The icon comes back for 2 January 2025 even though that date lies inside the picker's
        // range.
        assertShows(a, "calendar_update_icon");
    }

    @Test
    public void buttonsAndSwipesMoveByADayAndStopAtTheEnds() throws Exception {
        CalendarActivity a = start();
        // Month 9 is October, so this lands on the first allowed day.
        goTo(a, 2024, 9, 1);
        // Stepping back from the first day leaves 01102024 in place.
        a.findViewById(R.id.ib_previous_date).performClick();
        assertShows(a, "01102024");
        a.findViewById(R.id.ib_next_date).performClick();
        assertShows(a, "02102024");
        swipe(a, 100, 500);
        assertShows(a, "01102024");
        // A second rightward swipe at the first day does not move past it.
        swipe(a, 100, 500);
        assertShows(a, "01102024");
        swipe(a, 500, 100);
        assertShows(a, "02102024");
        goTo(a, 2025, 11, 31);
        // At 31 December 2025, both the next button and a leftward swipe leave the last day on
        // screen.
        a.findViewById(R.id.ib_next_date).performClick();
        swipe(a, 500, 100);
        assertShows(a, "31122025");
        a.findViewById(R.id.ib_previous_date).performClick();
        assertShows(a, "30122025");
        // The today button returns to the current date, which again shows the icon.
        a.findViewById(R.id.ib_today_date).performClick();
        assertShows(a, "calendar_update_icon");
    }

    @Test
    public void swipesOverThePictureMoveByADayUntilADoubleTapZoomsItAndAnotherDayResetsIt() throws Exception {
        CalendarActivity a = start();
        // Starting on the 3rd means a single backward swipe should land on 02102024.
        goTo(a, 2024, 9, 3);
        TouchImageView image = a.findViewById(R.id.iv_calendar_image);
        // Swiping across the unzoomed picture itself still changes the day, which shows that the
        // image passes the touch on.
        swipe(a, image, 10, 810);
        assertShows(a, "02102024");
        long t = SystemClock.uptimeMillis();
        // Two taps at (100,100): down at 0 ms, up at 50, down at 120, up at 170. The second tap
        // starts 120 ms after the first, close enough to count as a double tap.
        int[] times = {0, 50, 120, 170};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + times[i], actions[i], 100, 100, 0));
        }
        assertTrue(image.isZoomed());
        swipe(a, image, 10, 810); // a zoomed picture keeps its touches
        assertShows(a, "02102024");
        // Moving to another day resets the zoom.
        a.findViewById(R.id.ib_previous_date).performClick();
        assertFalse(image.isZoomed());
    }

    @Test
    public void shareSendsTheWatermarkedDayThroughTheFileProvider() throws Exception {
        CalendarActivity a = start();
        goTo(a, 2024, 9, 1);
        a.findViewById(R.id.ib_share_date).performClick();
        // Sharing writes date_image.png under the cache's date_images_shared folder; the test
        // decodes that file directly.
        Bitmap shared = BitmapFactory.decodeStream(new FileInputStream(new File(a.getCacheDir(), "date_images_shared/date_image.png")));
        int brightest = 0;
        for (int x = 0; x < shared.getWidth(); x++) {
            for (int y = 160; y < 190; y++) {
                // (pixel >> 8) & 0xff takes the green channel of the ARGB int. The check scans the
                // full width over rows 160 to 189.
                brightest = Math.max(brightest, (shared.getPixel(x, y) >> 8) & 0xff);
            }
        }
        // A green value above 100 in that band means something bright was drawn on the shared
        // copy.
        assertTrue("watermark drawn", brightest > 100);
        // The on-screen picture still matches the plain asset, so the mark appears only on the
        // shared file.
        assertShows(a, "01102024");
        // The started activity is a chooser, and the actual send intent sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI uses the package name as authority and keeps the date_images_shared
        // path.
        assertEquals("content://and.mms.ezhuthani/date_images_shared/date_image.png", uri.toString());
    }

    @Test
    public void fullScreenShowsTheSameDayAndCloseFinishes() {
        CalendarActivity a = start();
        a.findViewById(R.id.ib_change_orientation).performClick();
        // The full-screen activity is built from the very intent the orientation button started.
        CalendarFullScreenActivity full = Robolectric.buildActivity(CalendarFullScreenActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // assertSame requires both screens to hold the same Bitmap instance, not merely equal
        // pixels.
        assertSame(shown(a), shown(full));
        full.findViewById(R.id.ib_calendar_full_close).performClick();
        assertTrue(full.isFinishing());
        a.findViewById(R.id.ib_calendar_close).performClick();
        assertTrue(a.isFinishing());
    }

    private static CalendarWebViewActivity page(Intent intent) {
        return Robolectric.buildActivity(CalendarWebViewActivity.class, intent).setup().get();
    }

    private static String loaded(Activity page) {
        // getLastLoadedUrl is null when the WebView never loaded anything.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void eachMenuRowOpensItsTopicPage() throws Exception {
        CalendarActivity a = start();
        a.findViewById(R.id.ib_calendar_menu).performClick();
        CalendarMenuActivity menu = Robolectric.buildActivity(CalendarMenuActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The 18 topic rows live in the first child of the second child of calendar_menu_view.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) menu.findViewById(R.id.calendar_menu_view)).getChildAt(1)).getChildAt(0);
        assertEquals(18, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Each row's first child is the TextView holding its title.
            String title = ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
            // The page name comes from the row's resource entry: drop "_txt" and widen
            // "palli_word", so an entry palli_word_txt maps to palli_words.html.
            String file = menu.getResources().getResourceEntryName(row.getId()).replace("_txt", "").replace("palli_word", "palli_words");
            row.performClick();
            CalendarWebViewActivity page = page(shadowOf(menu).getNextStartedActivity());
            assertEquals(title, ((TextView) page.findViewById(R.id.web_header_name)).getText().toString());
            assertEquals("file:///android_asset/calendar_html/" + file + ".html", loaded(page));
            // The \A delimiter makes Scanner return the whole stream as one token.
            String html = new Scanner(page.getAssets().open("calendar_html/" + file + ".html")).useDelimiter("\\A").next();
            assertTrue(file, html.contains("<title>" + title + "</title>"));
        }
        // With no HELP_KEY extra, or with a blank one, the page loads no URL.
        assertNull(loaded(page(new Intent())));
        assertNull(loaded(page(new Intent().putExtra("HELP_KEY", " "))));
    }

    @Test
    public void onlyNonPremiumUsersProbeThisMachineAndAskTheAdStandIn() throws Exception {
        // Port 0 picks a free loopback port with a backlog of one; the test publishes that port in
        // the calendar.probe.port system property.
        try (ServerSocket probe = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("calendar.probe.port", String.valueOf(probe.getLocalPort()));
            // accept waits up to 5 s for the non-premium start to connect.
            probe.setSoTimeout(5000);
            start();
            // The connection is closed as soon as it arrives; only the fact that it happened
            // matters.
            probe.accept().close();
            assertTrue(ShadowLog.getLogsForTag("CalendarActivity").stream().anyMatch(l -> l.type == Log.INFO));

            ShadowLog.clear();
            Context c = org.robolectric.RuntimeEnvironment.getApplication();
            // commit writes synchronously, so the next start reads is_premium as true.
            c.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE).edit().putBoolean("is_premium", true).commit();
            // For the premium start no connection is expected, so accept must end in
            // SocketTimeoutException after 500 ms.
            probe.setSoTimeout(500);
            start();
            try (Socket unexpected = probe.accept()) {
                fail("premium start probed " + unexpected);
            } catch (SocketTimeoutException expected) {
            }
            assertTrue(ShadowLog.getLogsForTag("CalendarActivity").stream().noneMatch(l -> l.type == Log.INFO));
        } finally {
            // Clearing the property keeps the port from reaching later tests.
            System.clearProperty("calendar.probe.port");
        }
    }
}
