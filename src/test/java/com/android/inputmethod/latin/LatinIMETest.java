package com.android.inputmethod.latin;

import android.app.Activity;
import android.content.Context;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The keyboard as Android runs it: the service's input view under an EditText, driven by touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LatinIMETest {
    private Context context;
    private EditText editor;
    private LatinKeyboardView view;

    @Before
    public void setUp() {
        context = org.robolectric.RuntimeEnvironment.getApplication();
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
        View input = ime.onCreateInputView();
        column.addView(input);
        activity.setContentView(column);
        EditorInfo info = new EditorInfo();
        InputConnection ic = editor.onCreateInputConnection(info);
        InputMethod method = ime.onCreateInputMethodInterface();
        method.bindInput(new InputBinding(ic, null, Process.myUid(), Process.myPid()));
        method.startInput(ic, info);
        shadowOf(Looper.getMainLooper()).idle();
        view = (LatinKeyboardView) LatinIME.keyboardSwitcher.getInputView();
        return ime;
    }

    private Key key(int code) {
        for (Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code + " on the keyboard shown");
    }

    private void touch(int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        new SettingsStore(context).setCurrentLayout("-98");
        start();
        tap(0x0B85, 0x0BAE, 0x0B83, 0x0BAE, 0x0B86);
        assertEquals("அம்மா", text());
        tap(0x0B83);
        assertEquals("ஃ after a sign stays the aytham", "அம்மாஃ", text());
    }

    @Test
    public void englishLettersShiftSpaceDeleteEnter() {
        start();
        tap('h', 'i', ' ', -1, 'o', 'k', -5, 10);
        assertEquals("hi O\n", text());
    }
}
