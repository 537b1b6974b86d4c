package com.android.inputmethod.latin;

import android.content.res.Resources;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.view.MotionEvent;

/**
 * Follows one pointer (finger) on the keyboard view: which key it is on, the key's pressed
 * state, its preview, key repeat and long press (through the view's TimerHandler), and the key
 * sent to the listener when the pointer goes up.
 */
public class PointerTracker {
    /** What the tracker needs from the keyboard view. */
    public interface UIProxy {
        /** Redraws a key whose pressed state changed. */
        void setPressedKey(Key key);

        /** The pointer moved to another key (or off the keys): update the key preview. */
        void onKeyChanged(int keyIndex, PointerTracker tracker);

        boolean supportsDistinctMultitouch();
    }

    private static final int NOT_A_KEY = KeyDetector.NOT_A_KEY;

    public final int pointerId;

    private final LatinKeyboardBaseView.TimerHandler handler;
    private final KeyDetector keyDetector;
    private final UIProxy proxy;
    private final boolean hasDistinctMultitouch;
    private final int delayBeforeKeyRepeatStart;
    private final int longPressKeyTimeout;
    private LatinKeyboardBaseView.OnKeyboardActionListener listener;
    private Key[] keys;
    private int verticalCorrection;

    /** The key the pointer is on. */
    private int keyIndex = NOT_A_KEY;
    /** The key drawn pressed. */
    private int pressedKeyIndex = NOT_A_KEY;
    private int lastX;
    private int lastY;
    /** Set when the touch was already used up (long press, mini keyboard, released by another pointer). */
    private boolean alreadyProcessed;
    private boolean isRepeatableKey;

    public PointerTracker(int id, LatinKeyboardBaseView.TimerHandler handler, KeyDetector keyDetector,
            UIProxy proxy, Resources res) {
        this.pointerId = id;
        this.handler = handler;
        this.keyDetector = keyDetector;
        this.proxy = proxy;
        // Read once; later changes on the proxy are not seen.
        hasDistinctMultitouch = proxy.supportsDistinctMultitouch();
        delayBeforeKeyRepeatStart = res.getInteger(and.mms.ezhuthani.R.integer.config_delay_before_key_repeat_start);
        longPressKeyTimeout = res.getInteger(and.mms.ezhuthani.R.integer.config_long_press_key_timeout);
    }

    public void setOnKeyboardActionListener(LatinKeyboardBaseView.OnKeyboardActionListener listener) {
        this.listener = listener;
    }

    /** Sets the keys and the vertical correction added to each touch point. */
    public void setKeyboard(Key[] keys, float verticalCorrection) {
        this.keys = keys;
        // Truncated toward zero, so 10.7 becomes 10.
        this.verticalCorrection = (int) verticalCorrection;
        // The old indices point into the previous key array, so both are reset.
        keyIndex = NOT_A_KEY;
        pressedKeyIndex = NOT_A_KEY;
    }

    private boolean isValidKeyIndex(int index) {
        return keys != null && index >= 0 && index < keys.length;
    }

    public Key getKey(int index) {
        return isValidKeyIndex(index) ? keys[index] : null;
    }

    private static boolean isModifierCode(int code) {
        return code == Keyboard.KEYCODE_SHIFT || code == Keyboard.KEYCODE_MODE_CHANGE;
    }

    private boolean isModifierKey(int index) {
        final Key key = getKey(index);
        return key != null && isModifierCode(key.codes[0]);
    }

    public boolean isModifier() {
        return isModifierKey(keyIndex);
    }

    public boolean isOnModifierKey(int x, int y) {
        return isModifierKey(keyIndexAt(x, y));
    }

    public boolean isSpaceKey(int index) {
        final Key key = getKey(index);
        return key != null && key.codes[0] == ' ';
    }

    public int getLastX() {
        return lastX;
    }

    public int getLastY() {
        return lastY;
    }

    public void setAlreadyProcessed() {
        alreadyProcessed = true;
    }

    public CharSequence getPreviewText(Key key) {
        return key.label;
    }

    /**
     * The correction is applied to y here and again in detectAndSendKey. A null array means no
     * nearby codes are wanted.
     */
    private int keyIndexAt(int x, int y) {
        return keys == null ? NOT_A_KEY
                : keyDetector.getKeyIndexAndNearbyCodes(x, y + verticalCorrection, null);
    }

    /** Moves the pressed state to the key at index (NOT_A_KEY releases it). */
    public void updateKey(int index) {
        // Once the touch is used up, the drawn pressed state stays as it is.
        if (alreadyProcessed) {
            return;
        }
        final int oldIndex = pressedKeyIndex;
        pressedKeyIndex = index;
        if (index != oldIndex) {
            // The old key is released and redrawn before the new one is pressed, so no two keys
            // stay drawn pressed.
            if (isValidKeyIndex(oldIndex)) {
                keys[oldIndex].onReleased(index == NOT_A_KEY);
                proxy.setPressedKey(keys[oldIndex]);
            }
            if (isValidKeyIndex(index)) {
                keys[index].onPressed();
                proxy.setPressedKey(keys[index]);
            }
        }
    }

    private void showKeyPreviewAndUpdateKey(int index) {
        updateKey(index);
        // A held modifier key shows no preview while other keys are typed.
        if (hasDistinctMultitouch && isModifier()) {
            proxy.onKeyChanged(NOT_A_KEY, this);
        } else {
            proxy.onKeyChanged(index, this);
        }
    }

    public void onTouchEvent(int action, int x, int y, long eventTime) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                onMoveEvent(x, y, eventTime);
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onDownEvent(x, y, eventTime);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                onUpEvent(x, y, eventTime);
                break;
            case MotionEvent.ACTION_CANCEL:
                onCancelEvent(x, y, eventTime);
                break;
        }
    }

    public void onDownEvent(int x, int y, long eventTime) {
        keyIndex = keyIndexAt(x, y);
        lastX = x;
        lastY = y;
        // Each down starts a new gesture and clears the flags left by the previous one.
        alreadyProcessed = false;
        isRepeatableKey = false;
        if (isValidKeyIndex(keyIndex)) {
            if (listener != null) {
                listener.onPress(keys[keyIndex].codes[0]);
            }
            // A repeatable key sends once right away, then again from the repeat timer. Its long
            // press timer still starts.
            if (keys[keyIndex].repeatable) {
                repeatKey(keyIndex);
                handler.startRepeatKey(delayBeforeKeyRepeatStart, keyIndex, this);
                isRepeatableKey = true;
            }
            handler.startLongPressKey(longPressKeyTimeout, keyIndex, this);
        }
        // With no key under the pointer, this clears the pressed state and the preview.
        showKeyPreviewAndUpdateKey(keyIndex);
    }

    public void onMoveEvent(int x, int y, long eventTime) {
        if (alreadyProcessed) {
            return;
        }
        lastX = x;
        lastY = y;
        final int index = keyIndexAt(x, y);
        if (index != keyIndex) {
            // Slid onto another key or off the keys: the long press starts over.
            handler.cancelLongPress();
            keyIndex = index;
            if (isValidKeyIndex(index)) {
                handler.startLongPressKey(longPressKeyTimeout, index, this);
            }
        }
        showKeyPreviewAndUpdateKey(keyIndex);
    }

    public void onUpEvent(int x, int y, long eventTime) {
        if (alreadyProcessed) {
            return;
        }
        // The timers are stopped first, so no repeat or long press fires after the finger lifts.
        handler.cancelKeyTimers();
        lastX = x;
        lastY = y;
        showKeyPreviewAndUpdateKey(NOT_A_KEY);
        // The key is looked up again at the up point, so sliding before release sends the key
        // under the finger.
        final int index = keyIndexAt(x, y);
        keyIndex = NOT_A_KEY;
        // A repeatable key was already sent on down and on each repeat, so the up sends nothing
        // more.
        if (!isRepeatableKey) {
            detectAndSendKey(index, x, y);
        }
    }

    /**
     * This ignores alreadyProcessed and never sends a key.
     */
    public void onCancelEvent(int x, int y, long eventTime) {
        handler.cancelKeyTimers();
        showKeyPreviewAndUpdateKey(NOT_A_KEY);
        keyIndex = NOT_A_KEY;
    }

    /** Sends a repeatable key (delete) again while it is held. */
    public void repeatKey(int index) {
        final Key key = getKey(index);
        if (key != null) {
            // The key's x and y stand in for the touch point when finding nearby codes.
            detectAndSendKey(index, key.x, key.y);
        }
    }

    private void detectAndSendKey(int index, int x, int y) {
        if (listener == null) {
            return;
        }
        final Key key = getKey(index);
        // No key under the point becomes a cancel, not a key.
        if (key == null) {
            listener.onCancel();
        } else if (key.text != null) {
            // Text keys release with code 0, not a key code.
            listener.onTextInput(key.text);
            listener.onRelease(0);
        } else {
            final int code = key.codes[0];
            // The detector's return value is ignored. The sent code is the one from index, and the
            // array only gathers nearby codes.
            final int[] codes = keyDetector.newCodeArray();
            keyDetector.getKeyIndexAndNearbyCodes(x, y + verticalCorrection, codes);
            listener.onCodeInput(code, codes, x, y);
            listener.onRelease(code);
        }
    }
}
