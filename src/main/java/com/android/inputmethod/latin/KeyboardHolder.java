package com.android.inputmethod.latin;

import android.inputmethodservice.Keyboard;

/** Holds the keyboard last put on a keyboard view. */
public class KeyboardHolder {
    private static Keyboard keyboard;

    public static void setKeyboard(Keyboard keyboard) {
        // Static, so there is one keyboard for the whole process, replaced on each call.
        KeyboardHolder.keyboard = keyboard;
    }
}
