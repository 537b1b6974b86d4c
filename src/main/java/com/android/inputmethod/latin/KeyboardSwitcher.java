package com.android.inputmethod.latin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import and.mms.ezhuthani.R;
import and.mms.ezhuthani.SettingsStore;

/**
 * Makes the keyboards of the layouts and puts the current one on the input view. The current
 * layout is LatinIME.currentKeyCode ("-98" Tamil, "-99" Tam99, "-96" phonetic, "1" English);
 * the symbols and shift states are kept here.
 */
public class KeyboardSwitcher {
    static final String TAMIL = "-98";
    static final String TAM99 = "-99";
    static final String PHONETIC = "-96";
    static final String ENGLISH = "1";

    /**
     * These are all the keyboards makeKeyboards makes. currentKeyboardId() must return one of
     * them, or getCurrentKeyboard() returns null.
     */
    private static final int[] KEYBOARD_IDS = {
            R.xml.kbd_tamil, R.xml.kbd_tamil_shift, R.xml.kbd_tam99, R.xml.kbd_tam99_shift,
            R.xml.kbd_phonetic, R.xml.kbd_phonetic_shift, R.xml.kbd_qwerty,
            R.xml.kbd_symbols, R.xml.kbd_symbols_shift
    };

    private final Context context;
    /**
     * Keyed by each keyboard's XML resource id.
     */
    private final SparseArray<LatinKeyboard> keyboards = new SparseArray<>();
    private LatinKeyboardView inputView;
    /** The keyboard row mode the keyboards were made for (with or without the phonetic key). */
    private int keyboardMode;
    private boolean symbols;
    private boolean shifted;

    public KeyboardSwitcher(Context context) {
        this.context = context;
    }

    public LatinKeyboardView getInputView() {
        return inputView;
    }

    void setInputView(LatinKeyboardView inputView) {
        this.inputView = inputView;
    }

    /** Whether the phonetic layout is offered (PHONETIC_OR_NOT). */
    boolean isPhoneticEnabled() {
        SharedPreferences prefs = context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
        // Off unless the settings have stored true.
        return prefs.getBoolean("PHONETIC_OR_NOT", false);
    }

    /** The layouts in the order the settings offer them. */
    String[] getLayouts() {
        return isPhoneticEnabled() ? new String[]{TAMIL, TAM99, PHONETIC, ENGLISH}
                : new String[]{TAMIL, TAM99, ENGLISH};
    }

    /** Back to the stored layout, without shift or symbols. An unset or unoffered layout is English. */
    public void resetKeyboards() {
        // The stored layout may be phonetic, saved while phonetic was on, so it is checked against
        // what is offered now.
        String layout = new SettingsStore(context).getCurrentLayout();
        LatinIME.currentKeyCode = ENGLISH;
        for (String offered : getLayouts()) {
            if (offered.equals(layout)) {
                LatinIME.currentKeyCode = layout;
            }
        }
        symbols = false;
        shifted = false;
    }

    /**
     * Makes the keyboards of all layouts (again when forceCreate, or when the phonetic setting
     * changed since) and shows the current one.
     */
    public void makeKeyboards(boolean forceCreate) {
        final int mode = isPhoneticEnabled() ? R.id.mode_phonetic : R.id.mode_plain;
        // Also rebuilds when the phonetic setting has changed, because the mode decides the
        // keyboards' rows.
        if (forceCreate || keyboards.size() == 0 || mode != keyboardMode) {
            keyboardMode = mode;
            keyboards.clear();
            for (int id : KEYBOARD_IDS) {
                keyboards.put(id, new LatinKeyboard(context, id, mode));
            }
        }
        showKeyboard();
    }

    /** Shows the given layout, stores it as the current layout and puts it on the space bar. */
    void setLayout(String layout) {
        // Stored first, so the next resetKeyboards() brings this layout back.
        new SettingsStore(context).setCurrentLayout(layout);
        LatinIME.currentKeyCode = layout;
        symbols = false;
        shifted = false;
        showKeyboard();
    }

    void toggleSymbols() {
        symbols = !symbols;
        // Entering or leaving symbols always starts on the unshifted page.
        shifted = false;
        showKeyboard();
    }

    void toggleShift() {
        shifted = !shifted;
        // On Tamil layouts this swaps to the shift keyboard. On English the same keyboard shows
        // its letters in capitals.
        showKeyboard();
    }

    boolean isShifted() {
        return shifted;
    }

    LatinKeyboard getCurrentKeyboard() {
        return keyboards.get(currentKeyboardId());
    }

    private int currentKeyboardId() {
        if (symbols) {
            return shifted ? R.xml.kbd_symbols_shift : R.xml.kbd_symbols;
        }
        // A switch on a String throws on null, so currentKeyCode must never be null.
        switch (LatinIME.currentKeyCode) {
            case TAMIL:
                return shifted ? R.xml.kbd_tamil_shift : R.xml.kbd_tamil;
            case TAM99:
                return shifted ? R.xml.kbd_tam99_shift : R.xml.kbd_tam99;
            case PHONETIC:
                return shifted ? R.xml.kbd_phonetic_shift : R.xml.kbd_phonetic;
            default:
                // English has one keyboard; shift shows its letters in capitals.
                return R.xml.kbd_qwerty;
        }
    }

    private void showKeyboard() {
        // Before setInputView and makeKeyboards there is nothing to show; the state is applied on
        // the next call.
        if (inputView != null && keyboards.size() > 0) {
            inputView.setKeyboard(getCurrentKeyboard());
            // Only the English letters are marked shifted: the view shows them in capitals.
            inputView.setShifted(shifted && currentKeyboardId() == R.xml.kbd_qwerty);
        }
    }
}
