package com.android.inputmethod.latin;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard of one layout (Tamil, Tam99, phonetic, English or symbols), read from its XML. Rows
 * with a keyboardMode are kept only for that mode (the bottom row with or without the phonetic key).
 */
public class LatinKeyboard extends Keyboard {
    /**
     * Set only by the constructor, so it reflects the layout keys at build time.
     */
    private boolean languageSwitchEnabled;

    public LatinKeyboard(Context context, int xmlLayoutResId, int modeId) {
        super(context, xmlLayoutResId, modeId);
        // Reads codes[0], so every key in the layout needs at least one code.
        for (Key key : getKeys()) {
            if (isLayoutCode(key.codes[0])) {
                languageSwitchEnabled = true;
            }
        }
    }

    /** The layout keys: -98 Tamil, -99 Tam99, -96 phonetic, -97 English. */
    static boolean isLayoutCode(int code) {
        // Inclusive range, so exactly the four codes -99, -98, -97 and -96 match.
        return code >= -99 && code <= -96;
    }

    /** A key shown by its picture alone (an icon and no label): the picture fills the key. */
    public static boolean isIconKey(Key key) {
        return key.icon != null && key.label == null;
    }

    /** The modifier keys (shift, symbols) draw their picture together with their label. */
    public boolean isSpecialKey(Key key) {
        return key.modifier;
    }

    /** True when the keyboard has keys that switch to other layouts. */
    public boolean isLanguageSwitchEnabled() {
        return languageSwitchEnabled;
    }
}
