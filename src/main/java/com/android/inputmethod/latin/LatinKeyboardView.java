package com.android.inputmethod.latin;

import android.content.Context;
import android.inputmethodservice.Keyboard.Key;
import android.util.AttributeSet;

/** The keyboard view the input view holds. */
public class LatinKeyboardView extends LatinKeyboardBaseView {
    /** Set when a long press opens the mini keyboard; typing its key (or the input view finishing) ends it. */
    public static boolean miniKeyboardActive;

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean showMiniKeyboard(Key key) {
        // The flag is set only when the base view reports the mini keyboard opened. It is static,
        // so all views share it.
        final boolean shown = super.showMiniKeyboard(key);
        if (shown) {
            miniKeyboardActive = true;
        }
        return shown;
    }
}
