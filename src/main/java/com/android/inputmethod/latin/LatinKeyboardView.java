package com.android.inputmethod.latin;

import android.content.Context;
import android.inputmethodservice.Keyboard.Key;
import android.util.AttributeSet;

/** The keyboard view the input view holds. */
public class LatinKeyboardView extends LatinKeyboardBaseView {
    /** True while a long press has the mini keyboard open; its key typed or cancelled ends it. */
    public static boolean miniKeyboardActive;

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean showMiniKeyboard(Key key) {
        final boolean shown = super.showMiniKeyboard(key);
        if (shown) {
            miniKeyboardActive = true;
        }
        return shown;
    }
}
