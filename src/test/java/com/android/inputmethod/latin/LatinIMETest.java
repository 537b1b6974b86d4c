/*
 * Drives the input method service under Robolectric the way Android would: start() puts an
 * EditText above the service's input view in one activity, binds an input connection made from
 * that editor and starts input. The helpers then dispatch touches at key centres and read back the
 * editor's text. Each dispatch is followed by idling the main looper, so work the view posts has
 * run before the next assertion. The keyboard view is re-read from LatinIME's static switcher
 * after every input start, because a start may replace it. Static flags and stored settings
 * outlive a test, so tests set them before start().
 */
package com.android.inputmethod.latin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import and.mms.ezhuthani.R;
import and.mms.ezhuthani.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The keyboard as Android runs it: the service's input view under an EditText, driven by touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LatinIMETest {
    /**
     * The test application; settings a test commits to its preferences are in place before start()
     * creates the service.
     */
    private Context context;
    /**
     * editor, method, connection and info are kept from start() so startInput() can restart input
     * on the same editor, carrying any change made to info such as imeOptions.
     */
    private EditText editor;
    private InputMethod method;
    private InputConnection connection;
    private EditorInfo info;
    /**
     * The keyboard view currently shown, refreshed by every startInput(); all key lookups and
     * touches go through it.
     */
    private LatinKeyboardView view;

    @Before
    public void setUp() {
        context = org.robolectric.RuntimeEnvironment.getApplication();
        // The flag is static, and the reload test sets it to true, so it is cleared here before
        // each test.
        LatinIME.reloadKeyboard = false;
    }

    /** Creates the service, shows its input view under an editor and starts input on the editor. */
    private LatinIME start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        editor = new EditText(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(editor);
        // The service must exist before its input view is asked for; the view goes under the
        // editor in one vertical column.
        View input = ime.onCreateInputView();
        column.addView(input);
        activity.setContentView(column);
        info = new EditorInfo();
        // onCreateInputConnection fills info from the editor, and that same info is then handed to
        // startInput.
        connection = editor.onCreateInputConnection(info);
        method = ime.onCreateInputMethodInterface();
        method.bindInput(new InputBinding(connection, null, Process.myUid(), Process.myPid()));
        startInput();
        return ime;
    }

    private void startInput() {
        method.startInput(connection, info);
        // Lets what the service posted during input start run before the view is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        view = LatinIME.keyboardSwitcher.getInputView();
    }

    /**
     * Tests commit settings through this editor before calling start().
     */
    private SharedPreferences.Editor prefs() {
        return context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE).edit();
    }

    /** The code of the keyboard's first key tells the layouts apart. */
    private int firstKey() {
        // For example 0x0B85 (அ) after the -98 layout key, 'q' on English letters and '1' on the
        // symbols keyboard.
        return view.getKeyboard().getKeys().get(0).codes[0];
    }

    /**
     * Returns the first key whose primary code matches; a missing key fails the test at once
     * instead of giving null.
     */
    private Key key(int code) {
        for (Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code + " on the keyboard shown");
    }

    private void touch(int action, int x, int y) {
        // Down time equals event time, so each call starts or ends its own gesture; the last
        // argument is the meta state.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One gesture of six events that share a down time and are 20 ms apart: DOWN, four MOVEs, then
     * UP, at points spaced in fifths; from x 50 to 1050 they fall at 50, 250, 450, 650, 850 and
     * 1050.
     */
    private void swipe(int fromX, int fromY, int toX, int toY) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action,
                    fromX + (toX - fromX) * i / 5f, fromY + (toY - fromY) * i / 5f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each code is a down and an up at the key's centre, with the looper idled after each.
     */
    private void tap(int... codes) {
        for (int code : codes) {
            Key key = key(code);
            touch(MotionEvent.ACTION_DOWN, key.x + key.width / 2, key.y + key.height / 2);
            touch(MotionEvent.ACTION_UP, key.x + key.width / 2, key.y + key.height / 2);
        }
    }

    private String text() {
        return editor.getText().toString();
    }

    @Test
    public void tamilVowelAfterConsonantTypesItsSign() {
        // Storing layout "-98" before start() makes the first keyboard shown the one with அ as its
        // first key.
        new SettingsStore(context).setCurrentLayout("-98");
        start();
        // அ, ம, ஃ, ம, ஆ: ஃ after ம gives the pulli and ஆ after ம gives its sign ா, so the text is
        // அம்மா.
        tap(0x0B85, 0x0BAE, 0x0B83, 0x0BAE, 0x0B86);
        assertEquals("அம்மா", text());
        tap(0x0B83);
        assertEquals("ஃ after a sign stays the aytham", "அம்மாஃ", text());
    }

    @Test
    public void textKeyTurnsShiftOff() {
        new SettingsStore(context).setCurrentLayout("-98");
        start();
        // -1 is Keyboard.KEYCODE_SHIFT; shifted, க types க்ஷ, and the first key back at அ shows
        // that shift went off.
        tap(-1, 0x0B95);
        assertEquals("க்ஷ", text());
        assertEquals(0x0B85, firstKey());
    }

    @Test
    public void phoneticAAfterConsonantJoinsIt() {
        prefs().putBoolean("PHONETIC_OR_NOT", true).commit();
        new SettingsStore(context).setCurrentLayout("-96");
        start();
        // On the phonetic layout அ after a consonant adds nothing visible (க அ gives க), ஃ after ல
        // gives the pulli, and ஆ after ம still ends as ா with shift on.
        tap(0x0B95, 0x0B85, 0x0B9F, 0x0B85, 0x0BB2, 0x0B83, ' ', 0x0B85, 0x0BAE, 0x0B83, 0x0BAE, -1, 0x0B86);
        assertEquals("கடல் அம்மா", text());
    }

    @Test
    public void englishLettersShiftSpaceDeleteEnter() {
        start();
        // Shift uppercases only the next letter (o gives O, k stays lower), -5 (KEYCODE_DELETE)
        // removes the k, and 10 types a newline.
        tap('h', 'i', ' ', -1, 'o', 'k', -5, 10);
        assertEquals("hi O\n", text());

        int[] action = {0};
        // The one-element array lets the lambda record the action id, and it reports the action
        // handled for any non-zero id.
        editor.setOnEditorActionListener((v, actionId, event) -> (action[0] = actionId) != 0);
        // Restarting input with the changed info gives the service the new imeOptions.
        info.imeOptions = EditorInfo.IME_ACTION_SEARCH;
        startInput();
        tap(10);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
        assertEquals("enter ran the editor's action instead", "hi O\n", text());
    }

    @Test
    public void shiftedSymbolsShowAndTypeTheirOwnCase() {
        start();
        // -2 (KEYCODE_MODE_CHANGE) opens the symbols keyboard and -1 shifts it; key 960, U+03C0,
        // shows π through toDisplayText and types it.
        tap(-2, -1);
        assertEquals("π", view.toDisplayText(key(960).label));
        tap(960);
        assertEquals("π", text());
    }

    @Test
    public void touchOnTheTopStripOfTheTopRowTypesItsKey() {
        start();
        Key t = key('t');
        // y 10 is near the view's top edge, above the centre of t's row, and still reaches t.
        touch(MotionEvent.ACTION_DOWN, t.x + t.width / 2, 10);
        touch(MotionEvent.ACTION_UP, t.x + t.width / 2, 10);
        assertEquals("t", text());
    }

    @Test
    public void samsungWidthFixRebuildsTheKeyboardsOnInputStart() {
        start();
        Keyboard shown = view.getKeyboard();
        startInput();
        // Another input start on an unchanged device keeps the very same Keyboard object; once the
        // build reports samsung, input start makes a new one.
        assertSame(shown, view.getKeyboard());
        ShadowBuild.setManufacturer("samsung");
        startInput();
        assertNotSame(shown, view.getKeyboard());
    }

    @Test
    public void layoutKeysSwitchStoreAndShowTheLayout() {
        prefs().putBoolean("PHONETIC_OR_NOT", true).commit();
        start();
        // Each pair holds a layout key to tap and the first key the new layout must show.
        int[][] steps = {{-98, 0x0B85}, {-99, 0x0B86}, {-96, 0x0B9E}, {-97, 'q'}};
        for (int[] step : steps) {
            tap(step[0]);
            // -97 is the one layout stored as "1" instead of its own code.
            String layout = step[0] == -97 ? "1" : String.valueOf(step[0]);
            assertEquals(layout, new SettingsStore(context).getCurrentLayout());
            assertEquals(layout, LatinIME.currentKeyCode);
            assertEquals(step[1], firstKey());
        }
        // On that layout mode change goes to symbols, first key '1', and a second mode change
        // returns to the letters.
        tap(-2);
        assertEquals('1', firstKey());
        tap(-2);
        assertEquals('q', firstKey());
    }

    @Test
    public void swipesStepThroughTheOfferedLayouts() {
        start();
        // With phonetic off, no key carries -96.
        assertEquals("phonetic is offered only while it is on", 0, view.getKeyboard().getKeys().stream()
                .filter(k -> k.codes[0] == -96).count());
        // Swipes cross the view at half its height, 50 px in from each side.
        int y = view.getHeight() / 2;
        // Left to right from the default layout brings -98; the two right-to-left swipes then end
        // at -99, which is stored.
        swipe(50, y, view.getWidth() - 50, y);
        assertEquals("-98", LatinIME.currentKeyCode);
        assertEquals(0x0B85, firstKey());
        swipe(view.getWidth() - 50, y, 50, y);
        swipe(view.getWidth() - 50, y, 50, y);
        assertEquals("-99", new SettingsStore(context).getCurrentLayout());
        assertEquals("a swipe types nothing", "", text());
    }

    @Test
    public void storedThemeColoursTheInputView() {
        prefs().putString("KEYBOARD_THEME", "Dark").commit();
        start();
        // The theme is applied to the input view itself, the keyboard view's parent.
        View input = (View) view.getParent();
        assertEquals(context.getColor(R.color.bg_dark_theme), ((ColorDrawable) input.getBackground()).getColor());
        assertEquals(context.getColor(R.color.space_bar_dark), LatinKeyboardBaseView.spaceBarColor);

        prefs().putString("KEYBOARD_THEME", "Taj Mahal bg_img").commit();
        start();
        // Picture themes are checked by the resource their background was created from.
        assertEquals(R.drawable.taj_mahal, shadowOf(((View) view.getParent()).getBackground()).getCreatedFromResId());

        // A custom picture (Robolectric's MediaStore hands back a blank 100x100 picture for the file).
        LatinKeyboardBaseView.backgroundDrawable = null;
        // The brightness and contrast maps are JSON objects keyed by the picture's file name, 120
        // and 150 here.
        prefs().putString("KEYBOARD_THEME", "CustomTheme_1.png")
                .putString("BRIGHTNESS_MAP", "{\"CustomTheme_1.png\":120.0}")
                .putString("CONTRAST_MAP", "{\"CustomTheme_1.png\":150.0}").commit();
        start();
        Drawable picture = ((View) view.getParent()).getBackground();
        assertTrue(picture instanceof BitmapDrawable);
        // backgroundDrawable was nulled before this start, so sameness proves the service stored
        // the very drawable it set on the view.
        assertSame(LatinKeyboardBaseView.backgroundDrawable, picture);
    }

    @Test
    public void longPressOpensTheMiniKeyboardAndTypesItsKey() {
        start();
        Key q = key('q');
        touch(MotionEvent.ACTION_DOWN, q.x + q.width / 2, q.y + q.height / 2);
        // Holds the press for 500 ms of looper time so the long press fires while the finger is
        // still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(LatinKeyboardView.miniKeyboardActive);
        touch(MotionEvent.ACTION_UP, q.x + q.width / 2, q.y + q.height / 2);
        // Release types 1, the mini keyboard's key under the finger, and closes it.
        assertEquals("1", text());
        assertFalse(LatinKeyboardView.miniKeyboardActive);
    }

    @Test
    public void reloadOnTheNextInputStartShowsTheNewTheme() {
        start();
        LatinKeyboardView old = view;
        prefs().putString("KEYBOARD_THEME", "Green").commit();
        // With the flag set, the next input start builds a new view, which picks up the theme
        // stored since the first start.
        LatinIME.reloadKeyboard = true;
        startInput();
        assertNotSame(old, view);
        assertEquals(context.getColor(R.color.bg_green_theme),
                ((ColorDrawable) ((View) view.getParent()).getBackground()).getColor());
    }
}
