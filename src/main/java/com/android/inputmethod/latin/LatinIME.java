package com.android.inputmethod.latin;

import android.app.Activity;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;

import java.io.File;

import stickers.data.StickerPackLoader;

/**
 * The keyboard service. Its static state is shared with the settings screens, which write the
 * theme, premium flag and sticker data that the keyboard reads on its next start.
 */
public class LatinIME extends InputMethodService {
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

    public static void attachActivity(Activity a) {
        activity = a;
    }
}
