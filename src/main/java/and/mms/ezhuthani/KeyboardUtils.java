/*
 * Groups helpers used by the keyboard service and the theme screens. They cover a colour-matrix
 * filter that rescales and shifts a bitmap's RGB channels, reading and writing the saved theme
 * name, two fixed lookups from Tamil key codes to sign codes and to key labels, and a manufacturer
 * and API-level check. Theme writes go to both the "sp_ezhuthani" preferences and the static
 * LatinIME.themeName, so either one can be read afterwards.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;

import com.android.inputmethod.latin.LatinIME;

/**
 * Static helpers shared by the keyboard and the theme screens. Theme values live in the
 * "sp_ezhuthani" preferences and are mirrored in LatinIME.themeName.
 */
public class KeyboardUtils {

    /**
     * Draws src through a ColorMatrix onto a new bitmap of the same size and config, leaving src
     * untouched. Each RGB channel c becomes c × contrastPercent/100 + (brightnessPercent − 100),
     * clamped to 0–255, and alpha is kept. For example, contrast 150 and brightness 80 turn a
     * channel value of 100 into 150 − 20 = 130, while 100 and 100 give an unchanged copy.
     */
    public static Bitmap adjustBrightnessContrast(Bitmap src, float contrastPercent, float brightnessPercent) {
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        float contrast = contrastPercent / 100f; // scale applied to each colour channel, 1 → unchanged
        float brightness = brightnessPercent - 100f; // offset added to each colour channel, 0 → unchanged

        ColorMatrix cm = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0
        });

        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(src, 0, 0, paint);
        return output;
    }

    /**
     * Switches to the built-in "Classic" theme both in memory and on disk. commit() writes
     * synchronously, so a call to loadSavedTheme right afterwards returns "Classic".
     */
    public static void setClassicTheme(Context context) {
        LatinIME.themeName = "Classic";
        SharedPreferences sps = context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sps.edit();
        editor.putString("KEYBOARD_THEME", "Classic");
        editor.commit();
    }

    // Maps a Tamil vowel (or the aytham) to its dependent sign; 0 when it has none
    public static int mapKeyCode(int keyCode) {
        // Codes with no entry, including 2949, fall through to 0. For example, 2950 yields 3006
        // and 2947 yields 3021.
        switch (keyCode) {
            case 2947:
                return 3021;
            case 2950:
                return 3006;
            case 2951:
                return 3007;
            case 2952:
                return 3008;
            case 2953:
                return 3009;
            case 2954:
                return 3010;
            case 2958:
                return 3014;
            case 2959:
                return 3015;
            case 2960:
                return 3016;
            case 2962:
                return 3018;
            case 2963:
                return 3019;
            case 2964:
                return 3020;
            default:
                return 0;
        }
    }

    // Label of the Latin key for a character code; empty when the code is not mapped
    public static String keyCodeToLabel(int code) {
        // When numerals are both enabled and active, 2965 is relabelled as 3047, so that key shows
        // "Y" instead of "H".
        if (code == 2965 && LatinIME.numeralsEnabled && LatinIME.numeralsActive) {
            code = 3047;
        }
        // Some labels belong to two codes, for example "O" for both 2975 and 3050, so a label does
        // not identify a single code.
        switch (code){
            case 2969:
                return "B";
            case 2970:
                return "[";
            case 2974:
                return "]";
            case 2975:
                return "O";
            case 2979:
                return "P";
            case 2980:
                return "L";
            case 2947:
                return "F";
            case 2972:
                return "Q";
            case 3047:
                return "Y";
            case 3048:
                return "U";
            case 3049:
                return "I";
            case 3050:
                return "O";
            case 3051:
                return "P";
            case 3052:
                return "A";
            case 3053:
                return "S";
            case 3054:
                return "D";
            case 3055:
                return "G";
            case 3056:
                return "H";
            case 3057:
                return "J";
            case 3058:
                return "K";
            case 3059:
                return "L";
            case 3060:
                return "Z";
            case 3061:
                return "X";
            case 3062:
                return "C";
            case 3063:
                return "V";
            case 3064:
                return "B";
            case 3065:
                return "M";
            case 3066:
                return "/";
            case 300031:
                return "T";
            case 2949:
                return "A";
            case 2950:
                return "Q";
            case 2951:
                return "S";
            case 2952:
                return "W";
            case 2953:
                return "D";
            case 2954:
                return "E";
            case 2958:
                return "G";
            case 2959:
                return "T";
            case 2960:
                return "R";
            case 2962:
                return "C";
            case 2963:
                return "X";
            case 2964:
                return "Z";
            case 2965:
                return "H";
            case 2984:
                return ";";
            case 2985:
                return "I";
            case 2986:
                return "J";
            case 2990:
                return "K";
            case 2991:
                return "'";
            case 2992:
                return "M";
            case 2993:
                return "U";
            case 2994:
                return "N";
            case 2995:
                return "Y";
            case 2996:
                return "/";
            case 2997:
                return "V";
            case 2999:
                return "W";
            case 3000:
                return "E";
            case 3001:
                return "R";
            default:
                return "";
        }

    }

    /**
     * Returns true only when Build.MANUFACTURER contains the checked name in any letter case and
     * the platform is API level Q (29) or newer. A null or blank manufacturer gives false.
     */
    public static boolean isSamsungAndroid10Plus() {
        String deviceName = Build.MANUFACTURER;
        if (deviceName != null && (!deviceName.isEmpty() && !deviceName.trim().equalsIgnoreCase(""))) {
            if (deviceName.toLowerCase().contains("samsung".toLowerCase()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the same manufacturer and API-level test, then returns true when the current display
     * width matches neither keyboard width stored in "sp_ezhuthani". A null service gives false.
     */
    public static boolean needsWidthFix(LatinIME latinIME) {
        if (latinIME != null) {
            String deviceName = Build.MANUFACTURER;
            if (deviceName != null && (!deviceName.isEmpty() && !deviceName.trim().equalsIgnoreCase(""))) {
                if (deviceName.toLowerCase().contains("samsung".toLowerCase()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int screenWidth = latinIME.getResources().getDisplayMetrics().widthPixels;
                    SharedPreferences keyboardSp = latinIME.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
                    // Both widths default to 0 when never stored, so on a matching device with
                    // nothing saved, any real screen width differs and the result is true. If 1080
                    // portrait and 2220 landscape are stored, a width of 1080 gives false.
                    int landscapeWidth = keyboardSp.getInt("KEYBOARD_LAND_WIDTH_EZ", 0);
                    int portraitWidth = keyboardSp.getInt("KEYBOARD_PORT_WIDTH_EZ", 0);
                    // On each qualifying call, logs the manufacturer, the brand, the current width
                    // and both stored widths at info level.
                    Log.i("DEVICE_NAME=", deviceName + "==" + android.os.Build.BRAND + "====="+screenWidth+" == "+ landscapeWidth+"==||=="+ screenWidth+" == "+portraitWidth);

                    if (screenWidth != landscapeWidth && screenWidth != portraitWidth) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Falls back to "Classic" when no theme is stored. Also overwrites LatinIME.themeName as a
     * side effect.
     */
    public static String loadSavedTheme(Context context) {
        // Reads "KEYBOARD_THEME" from the same "sp_ezhuthani" file that setClassicTheme and the
        // theme apply button write to.
        SharedPreferences sps = context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
        LatinIME.themeName = sps.getString("KEYBOARD_THEME", "Classic");
        return LatinIME.themeName;
    }
}
