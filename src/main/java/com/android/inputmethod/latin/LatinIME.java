package com.android.inputmethod.latin;

import android.app.Activity;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import and.mms.ezhuthani.KeyboardUtils;
import and.mms.ezhuthani.R;
import and.mms.ezhuthani.TamilUnicodeUtils;

import java.io.File;

import stickers.data.StickerPackLoader;

/**
 * The keyboard service. Its static state is shared with the settings screens, which write the
 * theme, premium flag and sticker data that the keyboard reads on its next start.
 */
public class LatinIME extends InputMethodService
        implements LatinKeyboardBaseView.OnKeyboardActionListener {
    /** The keyboard theme, the value stored as KEYBOARD_THEME. */
    public static String themeName = "Classic";
    public static boolean isPremium;
    /** The layout code the space bar shows: "-98" Tamil, "-99" Tam99, "-96" phonetic, "1" English. */
    public static String currentKeyCode = "-98";
    public static String languageCode = "ta";
    public static Typeface customTypeface;
    public static boolean useCustomTypeface;
    public static boolean numeralsEnabled;
    public static boolean numeralsActive;
    public static boolean isPopupShown;
    public static boolean isStickerShown;
    public static boolean isEmojiShown;
    public static int panelState;
    /** Set when the keyboards must be rebuilt on the next input start. */
    public static boolean reloadKeyboard;
    public static final String stickerCacheDirName = "sticker_cache";
    public static final String stickerDataDirName = "sticker_data";
    public static File stickerCacheDir;
    public static File stickerDataDir;
    public static StickerPackLoader stickerData;
    static Activity activity;
    /** The running keyboard's switcher; null until the service is created. */
    public static KeyboardSwitcher keyboardSwitcher;

    public static void attachActivity(Activity a) {
        activity = a;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isPremium = getSharedPreferences("sp_ezhuthani", MODE_PRIVATE).getBoolean("is_premium", false);
        keyboardSwitcher = new KeyboardSwitcher(this);
    }

    /**
     * The input view: a plain container holding the keyboard view, painted with the stored
     * theme's background, showing the stored layout.
     */
    @Override
    public View onCreateInputView() {
        KeyboardUtils.loadSavedTheme(this);
        View inputView = getLayoutInflater().inflate(R.layout.input_view, null);
        LatinKeyboardView keyboardView = inputView.findViewById(R.id.LatinKeyboardBaseView);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setProximityCorrectionEnabled(true);
        // The keyboard view's constructor has computed the theme's colours for this theme name.
        if (themeName.contains("CustomTheme")) {
            inputView.setBackground(LatinKeyboardBaseView.backgroundDrawable);
        } else if (themeName.endsWith("bg_img")) {
            // Picture themes keep the drawable resource id in backgroundColor.
            inputView.setBackgroundResource(LatinKeyboardBaseView.backgroundColor);
        } else {
            inputView.setBackgroundColor(LatinKeyboardBaseView.backgroundColor);
        }
        keyboardSwitcher.setInputView(keyboardView);
        keyboardSwitcher.resetKeyboards();
        keyboardSwitcher.makeKeyboards(true);
        return inputView;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        if (reloadKeyboard) {
            // The settings changed the theme or the keyboards: make the input view again.
            reloadKeyboard = false;
            setInputView(onCreateInputView());
        } else {
            keyboardSwitcher.resetKeyboards();
            keyboardSwitcher.makeKeyboards(KeyboardUtils.needsWidthFix(this));
        }
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        LatinKeyboardView inputView = keyboardSwitcher.getInputView();
        if (LatinKeyboardView.miniKeyboardActive && inputView != null) {
            inputView.dismissPopupIfShowing();
            LatinKeyboardView.miniKeyboardActive = false;
        }
    }

    @Override
    public void onCodeInput(int primaryCode, int[] keyCodes, int x, int y) {
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                InputConnection ic = getCurrentInputConnection();
                if (ic != null) {
                    ic.deleteSurroundingText(1, 0);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                keyboardSwitcher.toggleShift();
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                keyboardSwitcher.toggleSymbols();
                break;
            case -98:
            case -99:
            case -96:
                switchLayout(String.valueOf(primaryCode));
                break;
            case -97:
                switchLayout(KeyboardSwitcher.ENGLISH);
                break;
            case '\n':
                handleEnter();
                break;
            default:
                if (primaryCode > 0) {
                    handleCharacter(primaryCode);
                }
                break;
        }
    }

    /**
     * Commits the key's letter. After a Tamil consonant a vowel (or the aytham) commits its sign,
     * so that ம then ஆ gives மா. With shift on, letters are capitals and shift goes off again.
     */
    private void handleCharacter(int primaryCode) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        String text = TamilUnicodeUtils.tamilGlyphForCode(primaryCode);
        int sign = KeyboardUtils.mapKeyCode(primaryCode);
        if (sign != 0 && isAfterConsonant(ic)) {
            text = String.valueOf((char) sign);
        }
        if (keyboardSwitcher.isShifted()) {
            text = text.toUpperCase();
            keyboardSwitcher.toggleShift();
        }
        ic.commitText(text, 1);
    }

    private static boolean isAfterConsonant(InputConnection ic) {
        CharSequence before = ic.getTextBeforeCursor(1, 0);
        return before != null && before.length() == 1
                && before.charAt(0) >= '\u0B95' && before.charAt(0) <= '\u0BB9';
    }

    /** Enter runs the editor's action when it has one, else starts a new line. */
    private void handleEnter() {
        InputConnection ic = getCurrentInputConnection();
        EditorInfo info = getCurrentInputEditorInfo();
        if (ic == null) {
            return;
        }
        int action = info == null ? EditorInfo.IME_ACTION_NONE
                : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if (info != null && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
    }

    /** Shows a layout the settings offer (phonetic only while it is on) and stores it. */
    private void switchLayout(String layout) {
        for (String offered : keyboardSwitcher.getLayouts()) {
            if (offered.equals(layout)) {
                keyboardSwitcher.setLayout(layout);
            }
        }
    }

    /** Steps through the offered layouts, wrapping around. */
    private void stepLayout(int step) {
        String[] layouts = keyboardSwitcher.getLayouts();
        int index = 0;
        for (int i = 0; i < layouts.length; i++) {
            if (layouts[i].equals(currentKeyCode)) {
                index = i;
            }
        }
        switchLayout(layouts[(index + step + layouts.length) % layouts.length]);
    }

    @Override
    public void onTextInput(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.commitText(text, 1);
        }
    }

    @Override
    public void onSwipeLeft() {
        stepLayout(-1);
    }

    @Override
    public void onSwipeRight() {
        stepLayout(1);
    }

    @Override
    public void onSwipeDown() {
        requestHideSelf(0);
    }

    @Override
    public void onSwipeUp() {
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onCancel() {
    }
}
