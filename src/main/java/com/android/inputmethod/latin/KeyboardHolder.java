package com.android.inputmethod.latin;

import android.inputmethodservice.Keyboard;

/** Holds the keyboard the input view shows, so the service can read its shift state. */
public class KeyboardHolder {
    private static Keyboard keyboard;

    public static void setKeyboard(Keyboard keyboard) {
        KeyboardHolder.keyboard = keyboard;
    }

    public static Keyboard getKeyboard() {
        return keyboard;
    }
}
