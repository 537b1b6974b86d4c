/*
 * Draws a virtual keyboard into an offscreen bitmap and turns touches into key input. The
 * constructor picks a style and a set of static theme colours from LatinIME.themeName, then reads
 * the style's attributes; setKeyboard loads the keys into the key detector and into one
 * PointerTracker per pointer id. onTouchEvent sends each pointer to its tracker and keeps pressed
 * pointers in press order in a PointerQueue, while a GestureDetector turns flings into swipes.
 * Each tracker gets this view as its UIProxy, whose setPressedKey and onKeyChanged repaint keys
 * and schedule previews. TimerHandler runs the delayed preview, dismissal, key-repeat and
 * long-press messages; a long press opens a mini keyboard in a popup, and touches are then
 * forwarded to it.
 */
package com.android.inputmethod.latin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import and.mms.ezhuthani.KeyboardUtils;
import and.mms.ezhuthani.StyleableIds;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * A view that renders a virtual keyboard. It handles rendering of keys and
 * detecting key presses and touch movements.
 */
@SuppressLint({"UseSparseArrays", "DefaultLocale", "ClickableViewAccessibility" })
public class LatinKeyboardBaseView extends View implements PointerTracker.UIProxy {
    // Theme colours are static, so every instance shares one set, including each mini keyboard
    // built in createMiniKeyboard. Every constructor run overwrites them with the colours for the
    // current LatinIME.themeName. In this class keyTextColor colours labels and tints icons, and
    // spaceBarColor tints the space bar icon during redraw.
    public static int numberHiddenColor;
    public static int candidateBackgroundColor, candidateTextColor, candidateIconColor, keyTextOuterColor;
    // Assigned only on the custom-theme path, from the stored image after its brightness and
    // contrast are adjusted. Other themes leave in place whatever an earlier construction stored
    // here.
    public static Drawable backgroundDrawable;
    // On the custom-theme path backgroundColor is not assigned and keeps its earlier value.
    // keyTextColor can still be replaced after the theme switch by the style attribute at index 6.
    public static int spaceBarColor, backgroundColor, keyTextColor;
    // Drawable state that showKey applies to the preview bubble's background when the key has a
    // popup resource. Keys without a popup get EMPTY_STATE_SET instead, so the background can look
    // different for keys that open a mini keyboard.
    private final static int[] longPressableState = {
            android.R.attr.state_long_pressable
    };

    // Extra height, read from a dimension resource in setKeyboard. updateKeyDetector adds it to
    // each key's height when it averages key sizes into the proximity threshold.
    private int keyBottomGap;
    // Window position of this view plus windowOffsetX and windowOffsetY. showKey measures it on
    // the first preview and reuses it for every later preview, adding it to each bubble position
    // to turn view coordinates into window coordinates.
    private int[] windowLocation;
    private int windowOffsetX;
    private int windowOffsetY;
    // Screen Y of this view's top, captured together with windowLocation. showKey adds it to a
    // bubble's Y to tell whether the bubble would start above the top of the screen.
    private int windowTopOnScreen;
    // Y of the most recently placed preview bubble. showMiniKeyboard reuses it as the popup's Y
    // when previews are on and the mini keyboard's first key touches both the top and bottom
    // edges, which is the case for a single-row keyboard.
    private int lastPopupY;
    // Set by showMiniKeyboard and cleared by dismissMiniKeyboard. While it is set, onTouchEvent
    // skips the fling detector and forwards events here instead of to the trackers, and
    // redrawKeyboard draws a dark mask over this keyboard.
    private LatinKeyboardBaseView miniKeyboardView;
    // Shift from this view's coordinates to the mini keyboard's. obtainMotionEvent subtracts it
    // from every forwarded position, and dismissMiniKeyboard resets both values to 0.
    private int miniOffsetX;
    private int miniOffsetY;
    // Uptime of the down event injected into the mini keyboard. Every event forwarded afterwards
    // reuses it as its down time, so the mini keyboard sees one continuous gesture.
    private long downTime;
    // Window position of this view, measured on the first mini keyboard and reused to turn key
    // coordinates into popup coordinates.
    private int[] keyboardLocation;
    // Id of the pointer whose long press opened the mini keyboard. onTouchEvent forwards only that
    // pointer's coordinates and ignores other fingers while the popup is open.
    private int miniPointerId;
    private OnKeyboardActionListener keyboardActionListener;
    // Set by invalidateAllKeys and cleared at the end of redrawKeyboard. onDraw repaints the
    // buffer only when this flag, a missing buffer or bufferDirty calls for it.
    private boolean needsRedraw;
    // Offscreen copy of the whole keyboard, which onDraw copies to the screen. Setting it to null,
    // as onSizeChanged and closing do, makes the next redraw allocate a new bitmap at the current
    // view size.
    private Bitmap bufferBitmap;
    // Raised by setKeyboard. The next redraw then reallocates the bitmap if its size no longer
    // matches the view, and repaints every key in either case.
    private boolean bufferDirty;
    // Key most recently reported through setPressedKey. redrawKeyboard uses it to repaint only
    // that key when the clip fits inside it, and clears it after every pass.
    private Key pressedKey;
    private Canvas bufferCanvas;
    // Set through setColorScheme and read by redrawKeyboard when it chooses resources for the
    // punctuation keys.
    private boolean punctuationMode;
    private Keyboard keyboard;
    // Keys as returned by keyDetector.setKeyboard. The same array goes to every PointerTracker and
    // is walked by redrawKeyboard and updateKeyDetector.
    private Key[] keys;
    private Typeface keyTypeface = Typeface.DEFAULT;
    // Read from style index 14; in this class it is only returned by getSymbolColorScheme.
    private int symbolColorScheme = 0;
    // Index of the key under the tracked pointer, or -1 for none. onKeyChanged compares the old
    // and new values to decide whether to show or dismiss the preview.
    private int currentKeyIndex = -1;
    // Turned off in the constructor when the style gives no preview layout. setPreviewEnabled also
    // turns it off, which showMiniKeyboard does on each mini keyboard.
    private boolean previewEnabled = true;
    // Caches the inflated mini keyboard layout for each key so repeated long presses reuse it.
    // Weak keys let an entry go once its Key is no longer referenced; setKeyboard and closing
    // clear the whole cache.
    private final WeakHashMap<Key, View> keyViews = new WeakHashMap<>();
    // Indexed by pointer id: getPointerTracker grows the list until position id holds the tracker
    // for that id.
    private final ArrayList<PointerTracker> pointerTrackers = new ArrayList<>();
    // Trackers of the pointers currently down, oldest first. It is used to release earlier keys
    // when a later key or a modifier goes up.
    private final PointerQueue pointerQueue = new PointerQueue();
    // Pointer count of the previous event, used only when the device cannot track touch points
    // separately. It tells a second finger going down apart from one finger lifting off.
    private int oldPointerCount = 1;
    // Proximity detector for normal keyboards; createMiniKeyboard replaces it on each mini
    // keyboard with a SlidingKeyDetector.
    protected KeyDetector keyDetector = new ProximityKeyDetector();
    // Fed every touch event. onFling asks it for the velocity near the end of the gesture and
    // compares that with the fling's overall velocity.
    private final SwipeTracker swipeTracker = new SwipeTracker();
    // Area waiting to be repainted into the buffer. setPressedKey and invalidateAllKeys grow it,
    // redrawKeyboard uses it as the clip, and it is emptied when a pass finishes.
    private final Rect dirtyRect = new Rect();
    // Scratch rectangle that receives the canvas clip bounds during the single-key test in
    // redrawKeyboard.
    private final Rect clipRect = new Rect(0, 0, 0, 0);
    // Height of the glyph H for each text size. The label baseline is then measured once per size
    // rather than for every key on every redraw.
    private final HashMap<Integer, Integer> textHeightCache = new HashMap<>();
    // Runs every delayed action of this view: showing and dismissing the preview, key repeat and
    // long press. It is also handed to each PointerTracker when the tracker is created.
    private final TimerHandler previewHandler = new TimerHandler();
    // Set by setColorScheme. Only values 0 to 7 enable the per-key resource choices and icon swaps
    // that redrawKeyboard makes for themes other than Classic.
    private int keyboardColorScheme = 0;
    // Vertical shift from style index 15. setKeyboard passes it to keyDetector.setKeyboard
    // together with the padding, so touch positions line up with the drawn keys.
    private float keyboardYOffset;
    private float shadowRadius;
    private int shadowColor;
    // Layout inflated for each mini keyboard. If it is 0, onLongPressKey returns false and no long
    // press opens a mini keyboard.
    private int popupLayoutId;
    // Text size for labels of more than one character on single-code keys; single characters use
    // labelTextSize.
    private int boldTextSize;
    private int labelTextSize;
    // Added to the preview bubble's Y, so a positive value moves the bubble down toward the key.
    private int previewYOffset;
    private int previewHeight;
    // Passed to every PointerTracker together with the keys.
    private float verticalCorrection;
    private Drawable keyBackground;
    // Opacity of the black mask drawn over the keyboard while a mini keyboard is open; it is
    // stored as a fraction of full opacity.
    private float backgroundAlpha;
    private PopupWindow previewPopup;
    private TextView previewText;
    private int previewTextSizeLarge;
    // Delay before a preview appears, read from an integer resource; the delay below is used
    // before a preview is dismissed. onKeyChanged uses both.
    private final int delayBeforePreview;
    private final int delayAfterPreview;
    // View the preview popup is anchored to: this view by default, and the parent keyboard for a
    // mini keyboard, which createMiniKeyboard sets.
    private View popupParent;
    private PopupWindow miniKeyboardPopup;
    private final Paint paint;
    // Padding of the key background drawable, read once in the constructor and used to centre
    // labels and icons in each key's content area.
    private final Rect keyBackgroundPadding;
    // Minimum fling speed for a swipe, in pixels per second; the constructor scales it by screen
    // density.
    private final int swipeMinVelocity;
    // When false, onFling never reports a swipe, because every swipe branch also requires this
    // flag.
    private final boolean swipeDisambiguation;
    // Slide tolerance handed to each mini keyboard's SlidingKeyDetector.
    private final float slideAllowance;
    private final GestureDetector gestureDetector;
    // Whether the device reports each touch point separately. Without it, onTouchEvent uses only
    // tracker 0 and infers second-finger events from changes in the pointer count.
    private final boolean hasDistinctMultitouch;
    // Milliseconds between repeats of a held key; TimerHandler schedules each next repeat with it.
    private final int keyRepeatInterval;

    // Inflation constructor: delegates with the keyboardViewStyle theme attribute as the default
    // style.
    public LatinKeyboardBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, and.mms.ezhuthani.R.attr.keyboardViewStyle);
    }


    // Picks the style and theme colours, then reads the style's attributes and builds the preview
    // popup, mini keyboard popup, paint and fling detector. The theme branch has to run first: it
    // chooses the TypedArray, and it sets the static colours that the attribute loop may then
    // override.
    public LatinKeyboardBaseView(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The font is loaded once from the assets into a static field, so later views, mini
        // keyboards included, reuse it.
        if (LatinIME.customTypeface == null) {
            LatinIME.customTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/mylai.ttf");
        }
        TypedArray a;
        // Any theme name containing CustomTheme takes the user-image path. The same name is the
        // file name of the image and the key into the stored brightness and contrast maps.
        boolean isCustomTheme = LatinIME.themeName.contains("CustomTheme");
        if (isCustomTheme) {
            Log.i("isStyleClassic", LatinIME.themeName + "-----------------" + LatinIME.themeName);
            try {
                // The image is read from a custom_themes folder in the app's private files
                // directory. A FileProvider content URI lets the content resolver decode it into a
                // bitmap.
                File internalStorageDir = new File(context.getFilesDir(), "custom_themes");
                Uri imageUri = FileProvider.getUriForFile(context, "and.mms.ezhuthani", new File(internalStorageDir, LatinIME.themeName));
                Log.i("uri", imageUri.toString());
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                // Both maps are stored as JSON strings in private preferences, with theme names as
                // keys and floats as values.
                SharedPreferences prefs = context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
                String brightnessMapString = prefs.getString("BRIGHTNESS_MAP", "");
                String contrastMapString = prefs.getString("CONTRAST_MAP", "");
                // An anonymous TypeToken subclass keeps the Map<String, Float> type at run time so
                // Gson can read the generic map, which a plain class literal cannot describe.
                Type type = new TypeToken<Map<String, Float>>() {

                }.getType();
                Map<String, Float> brightnessMap = new Gson().fromJson(brightnessMapString, type);
                Map<String, Float> contrastMap = new Gson().fromJson(contrastMapString, type);
                // The stored floats are cut to int before the adjustment, so 1.7 becomes 1 and
                // -0.4 becomes 0. Contrast is passed before brightness.
                backgroundDrawable = new BitmapDrawable(KeyboardUtils.adjustBrightnessContrast(bitmap, contrastMap.get(LatinIME.themeName).intValue(), brightnessMap.get(LatinIME.themeName).intValue()));
            } catch (FileNotFoundException e) {
                // A missing or unreadable file is only logged. backgroundDrawable keeps its
                // previous value, and the colours below are still set.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Custom themes use the picture-theme style and its dark text and candidate colours,
            // whatever image was chosen.
            a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
            keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
            candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
            candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
            candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
            keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
            numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
            spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
        } else {
            // Picture themes keep the drawable resource id in backgroundColor.
            switch (LatinIME.themeName) {
                // Each picture-theme case below differs only in the drawable id it stores. All of
                // them use the same style and the same dark key text, candidate, hidden-number and
                // space-bar colours.
                case "Taj Mahal bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.taj_mahal;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Adiyogi bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.adiyogi;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Thiyana Lingam bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.thiyana_lingam;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Sydney Murugan Koyil bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.sydney_murugan_koyil;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Srivilliputhur Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.srivilliputhur_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Mamallapuram Elephant bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.mamallapuram_elephant;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Kathirkamam Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.kathirkamam_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Mettur Dam bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.mettur_dam;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Hanuman Animate bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.hanuman_animate;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Bharathiyar bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.bharathiyar;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Thirupparankundram Murugan Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.thirupparankundram_murugan_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "God Saibaba Two bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.god_saibaba_new;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Lord Vishnu bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.lord_vishnu;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Thiruchendur Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.thiruchendur;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Ayyappa Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.ayyappa_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Matale Sri Muttu Mariyamman bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.matale_sri_muttumariyamman_kovil;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Nallur Kandaswamy Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.nallur_kandaswamy_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Al Masjid an Nabawi bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.al_masjid_an_nabawi;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Lord Siva bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.lord_siva;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Sri Mahamariamman Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.sri_mahamariamman_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Ooty Train bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.ooty_train;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Tiruchirapalli Rock Fort bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.tiruchirapalli_rock_fort;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Nagapooshani Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.nagapooshani_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Kampung Kling Mosque bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.kampung_kling_mosque;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Koneswaram Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.koneswaram_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Kapil Dev bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.kapil_dev;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Palani Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.palani;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Nagore Dargah bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.nagore_dargah;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "MGR Memorial bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.mgr_memorial;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Kallanai bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.kallanai;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Marudhamalai Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.marudhamalai_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Thondamanaru Selva Murugan Kovil Jaffna bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.thondamanaru_selva_murugan_kovil_jaffna;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Ankor Wot bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.ankor_wot;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Siruvani River bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.siruvani_river;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Mahabalipuram bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.mahabalipuram;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Velankanni Church bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.velankanni;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Vivekananda rock bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.vivekananda_rock;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "God Ayyappan bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.god_ayyappan;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Sachin Tendulkar Flag bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.sachin_tendulkar_flag;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Kapaleeswarar Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.kapaleeswarar_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Meenakshi Amman Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.meenakshi_amman_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Tirumala Tirupati Balaji Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.tirumala_tirupati_balaji_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Kallalagar bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.kallalagar;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Tiruvarur Thyagarajaswamy bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.tiruvarur_thyagarajaswamy;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Sri Thyagaraja Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.sri_thyagaraja_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Santhome Basilica bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.santhome_basilica;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Lord Sri Venkateswara bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.lord_sri_venkateswara;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Three Gods bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.three_gods;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Rameshwaram Corridor bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.rameshwaram_corridor;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Mecca bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.mecca;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Thirumalai Nayakkar Mahal bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.thirumalai_nayakkar_mahal;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "God Saibaba bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.god_saibaba;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Floating Mosque Melaka bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.floating_mosque_melaka;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Arulmigu Balathandayuthapani Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.arulmigu_balathandayuthapani_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Arulmigu Balathandayuthapani Temple Penang bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.arulmigu_balathandayuthapani_temple_penang;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "God Murugan bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.god_murugan;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Sultan Mosque bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.sultan_mosque;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "God Vinayagar Two bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.god_vinayagar_new;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Sri Ranganathaswamy Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.sri_ranganathaswamy;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Sachin Tendulkar bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.sachin_tendulkar;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Swami Vivekananda bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.swami_vivekananda;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Chidambaram Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.chidambaram_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Thiruvalluvar Statue bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.thiruvalluvar_statue;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Arunachaleswarar bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.arunachaleswarar_unnamalaiyaal_tiruvannamalai;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Uk Shri Venkateswara Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.uk_shri_venkateswara_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Marina Beach bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.marina_beach;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Church Of Our Lady Of Presentation bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.church_of_our_lady_of_presentation;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Chennai Central bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.chennai_central;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "God Manikandan bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.god_manikandan;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Hanuman Ani bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.hanuman_ani;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Pamban Palam bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.pamban_palam_rail;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Dhoni bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.dhoni;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Virat Kohli bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.virat_kohli;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Tirutanigai Murugan Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.tirutanigai_murugan_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Sri Thendayuthapani Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.sri_thendayuthapani_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Kanchi Kamakshi Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.kanchi_kamakshi_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Mahabalipuram Elephant bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.mahabalipuram_elephant;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "God Vinayagar bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.god_vinayagar;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Jesus bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.jesus;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "God Siva bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.god_siva;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Malaysia Murugan bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.malaysia_murugan;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                case "Brihadeshwara Temple bg_img":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_temple);
                    backgroundColor = and.mms.ezhuthani.R.drawable.brihadeshwara_temple;
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_temple);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_temple);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_temple);
                    break;
                // From here the cases are plain colour themes. Each one has its own style,
                // backgroundColor holds a real colour, and every colour comes from a resource
                // named after that theme.
                case "Sky Blue":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_sky_blue);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_sky_blue_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_sky_blue);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_sky_blue);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_sky_blue);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_sky_blue);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_sky_blue_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_sky_blue);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_sky_blue);
                    break;
                case "Black Dark Blue":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_black_dark_blue);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_black_dark_blue_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_black_dark_blue);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_black_dark_blue);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_black_dark_blue);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_black_dark_blue);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_black_dark_blue_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_black_dark_blue);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_dark_blue);
                    break;
                case "Black Light Blue":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_black_light_blue);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_black_light_blue_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_black_light_blue);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_black_light_blue);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_black_light_blue);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_black_light_blue);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_black_light_blue_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_black_light_blue);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_black_light_blue);
                    break;
                case "Light Black":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_light_black);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_light_black_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_light_black);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_light_black);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_light_black);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_light_black);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_light_black_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_light_black);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_light_black);
                    break;
                case "Dark Blue":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_dark_blue);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_dark_blue_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_blue);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_dark_blue);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark_blue);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark_blue);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_blue_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_dark_blue);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_dark_blue);
                    break;
                case "Light Rose":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_light_rose);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_light_rose_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_light_rose);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_light_rose);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_light_rose);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_light_rose);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_light_rose_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_light_rose);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_light_rose);
                    break;
                case "Light Pink":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_light_pink);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_light_pink_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_light_pink);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_light_pink);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_light_pink);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_light_pink);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_light_pink_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_light_pink);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_light_pink);
                    break;
                case "Green":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_green);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_green_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_green);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_green);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_green);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_green);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_green_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_green);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_green);
                    break;
                case "Dark Green":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_dark_green);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_dark_green_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_green);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_dark_green);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark_green);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark_green);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_green_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_dark_green);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_dark_green);
                    break;
                case "Dark Brown":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_dark_brown);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_dark_brown_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_brown);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_dark_brown);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark_brown);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark_brown);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_brown_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_dark_brown);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_dark_brown);
                    break;
                case "Blue":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_blue);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_blue_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_blue);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_blue);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_blue);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_blue);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_blue_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_blue);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_blue);
                    break;
                case "Red":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_red);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_red_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_red);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_red);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_red);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_red);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_red_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_red);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_red);
                    break;
                case "Dark Pink":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_dark_pink);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_dark_pink_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_pink);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_dark_pink);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark_pink);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark_pink);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_pink_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_dark_pink);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_dark_pink);
                    break;
                case "Light":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_light);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_light_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_light);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_light);
                    // Light takes its candidate text colour from the key text colour resource, not
                    // from a separate candidate colour.
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_light);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_light);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_light_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_light);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_light);
                    break;
                case "Dark":
                    Log.i("isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView_dark);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.bg_dark_theme);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_background_lxx_dark);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_text_lxx_dark);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_icon_lxx_dark);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.key_text_color_lxx_dark_outer_text);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_dark);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_dark);
                    break;
                // Classic uses the base style, white key text, and the custom candidate background
                // colour for both backgroundColor and the candidate strip.
                case "Classic":
                    Log.i("Note isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_bg_color_custom);
                    keyTextColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_white);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_bg_color_custom);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_normal);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_normal);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_white);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_classic);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_light);
                    break;
                default:
                    Log.i("Default isStyleClassic", LatinIME.themeName + "");
                    // An unknown theme name is switched to Classic through KeyboardUtils and then
                    // gets the base style and the Classic colours. keyTextColor is not assigned
                    // here; it keeps its earlier static value unless the style sets index 6.
                    KeyboardUtils.setClassicTheme(context);
                    Log.i("Change isStyleClassic", LatinIME.themeName + "");
                    a = context.obtainStyledAttributes(attrs, StyleableIds.attrIds, defStyle, and.mms.ezhuthani.R.style.LatinKeyboardBaseView);
                    backgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_bg_color_custom);
                    candidateBackgroundColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_bg_color_custom);
                    candidateTextColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_normal);
                    candidateIconColor = getResources().getColor(and.mms.ezhuthani.R.color.candidate_normal);
                    keyTextOuterColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_white);
                    numberHiddenColor = getResources().getColor(and.mms.ezhuthani.R.color.latinkeyboard_key_color_number_hidden_classic);
                    spaceBarColor = getResources().getColor(and.mms.ezhuthani.R.color.space_bar_light);
                    break;
            }
        }
        Log.i("mKeyTextColor", keyTextColor + "=" + LatinIME.themeName);
        // Inflater for the preview layout read below.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 0 means the style named no preview layout; previews are then turned off after the loop.
        int previewLayout = 0;
        // getIndexCount covers only the attributes the style defines, so a field whose index is
        // missing keeps its initial value. keyBackground must come from the style, because the
        // constructor calls getPadding on it further down.
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++) {
            int index = a.getIndex(i);

            // Each case number is a position in StyleableIds.attrIds, and that position alone
            // decides which field is filled. Reordering that array would put values into the wrong
            // fields. Position 9 and any position above 15 fall to default and are ignored.
            switch (index) {
                case 0:
                    // Later used as the mask opacity, for example 0.5 gives alpha 127.
                    backgroundAlpha = a.getFloat(index, 0.5f);
                    break;
                case 1:
                    // redrawKeyboard draws this drawable behind every key, setting its state and
                    // bounds per key.
                    keyBackground = a.getDrawable(index);
                    break;
                case 2:
                    verticalCorrection = a.getDimensionPixelOffset(index, 0);
                    break;
                case 3:
                    // Fixed preview bubble height in pixels; showKey computes the width for each
                    // key.
                    previewHeight = a.getDimensionPixelSize(index, 80);
                    break;
                case 4:
                    previewLayout = a.getResourceId(index, 0);
                    break;
                case 5:
                    previewYOffset = a.getDimensionPixelOffset(index, 0);
                    break;
                case 6:
                    // When the style defines this attribute, its colour replaces the theme colour
                    // chosen above.
                    keyTextColor = a.getColor(index, 6);
                    Log.i("mKeyTextColor", keyTextColor + "=" + LatinIME.themeName + "=style=");
                    break;
                case 7:
                    labelTextSize = a.getDimensionPixelSize(index, 18);
                    break;
                case 8:
                    // 0 maps to the default typeface and 1 to default bold. Any other value goes
                    // to Typeface.defaultFromStyle, where 2 is italic and 3 bold italic.
                    int fontStyle = a.getInt(index, 0);
                    switch (fontStyle) {
                        case 0:
                            keyTypeface = Typeface.DEFAULT;
                            break;
                        case 1:
                            keyTypeface = Typeface.DEFAULT_BOLD;
                            break;
                        default:
                            keyTypeface = Typeface.defaultFromStyle(fontStyle);
                            break;
                    }
                    break;
                case 10:
                    // Size for long labels on single-code keys, used in redrawKeyboard.
                    this.boldTextSize = a.getDimensionPixelSize(index, 14);
                    break;
                case 11:
                    popupLayoutId = a.getResourceId(index, 0);
                    break;
                case 12:
                    // Shadow colour and radius apply only to label text; redrawKeyboard clears the
                    // shadow after each label.
                    shadowColor = a.getColor(index, 0);
                    break;
                case 13:
                    shadowRadius = a.getFloat(index, 0f);
                    break;
                case 14:
                    symbolColorScheme = a.getInt(index, 0);
                    break;
                case 15:
                    keyboardYOffset = a.getDimensionPixelOffset(index, 0);
                    break;
                default:
                    break;
            }
        }
        // Recycling returns the TypedArray to the system's pool, so no attribute may be read from
        // it after this line.
        a.recycle();
        Resources res = getResources();
        // The preview popup is created even when there is no layout, so later calls such as
        // dismiss and isShowing have an object to act on.
        previewPopup = new PopupWindow(context);
        if (previewLayout != 0) {
            previewText = (TextView) inflater.inflate(previewLayout, null);
            previewTextSizeLarge = (int) res.getDimension(and.mms.ezhuthani.R.dimen.key_preview_text_size_large);
            previewPopup.setContentView(previewText);
            // With no popup background, only the inflated text view's own background shows.
            // showKey later sets that background to the long-pressable or empty state.
            previewPopup.setBackgroundDrawable(null);
        } else {
            previewEnabled = false;
        }
        // Not touchable, so touches over the bubble still reach the keyboard underneath.
        previewPopup.setTouchable(false);
        previewPopup.setAnimationStyle(and.mms.ezhuthani.R.style.KeyPreviewAnimation);
        delayBeforePreview = res.getInteger(and.mms.ezhuthani.R.integer.config_delay_before_preview);
        delayAfterPreview = res.getInteger(and.mms.ezhuthani.R.integer.config_delay_after_preview);
        // Anchor for previews. createMiniKeyboard gives each mini keyboard its parent keyboard
        // here instead.
        popupParent = this;
        // One popup serves every mini keyboard; showMiniKeyboard swaps its content each time.
        miniKeyboardPopup = new PopupWindow(context);
        miniKeyboardPopup.setBackgroundDrawable(null);
        miniKeyboardPopup.setAnimationStyle(and.mms.ezhuthani.R.style.MiniKeyboardAnimation);
        // One paint is shared by labels and the mask. Centre alignment lets drawText take the
        // key's horizontal centre as x, and the text size is set for each label.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(0);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAlpha(255);
        // The key background's padding is read once here and used for every key.
        keyBackgroundPadding = new Rect(0, 0, 0, 0);
        keyBackground.getPadding(keyBackgroundPadding);
        // Scaled by screen density, so 1000 pixels per second at density 2.0 and 1500 at 3.0.
        swipeMinVelocity = (int) (500 * res.getDisplayMetrics().density);
        swipeDisambiguation = res.getBoolean(and.mms.ezhuthani.R.bool.config_swipeDisambiguation);
        slideAllowance = res.getDimension(and.mms.ezhuthani.R.dimen.mini_keyboard_slide_allowance);
        // Turns a fling into one of four swipes. A swipe needs speed above swipeMinVelocity along
        // the dominant axis and travel of more than half the view in that direction. With
        // disambiguation on, the ending velocity from swipeTracker must also keep at least a
        // quarter of the fling velocity in the same direction, so a flick that slows down sharply
        // is not taken as a swipe.
        final GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent me1, MotionEvent me2,
                            float velocityX, float velocityY) {
                        final float absX = Math.abs(velocityX);
                        final float absY = Math.abs(velocityY);
                        float deltaX = me2.getX() - me1.getX();
                        float deltaY = me2.getY() - me1.getY();
                        // Half the view size is the minimum travel, for example 540 pixels on a
                        // keyboard 1080 pixels wide.
                        int travelX = getWidth() / 2; // Half the keyboard width
                        int travelY = getHeight() / 2; // Half the keyboard height
                        // A unit of 1000 gives pixels per second, the same unit as the fling
                        // velocities.
                        swipeTracker.computeCurrentVelocity(1000);
                        final float endingVelocityX = swipeTracker.getXVelocity();
                        final float endingVelocityY = swipeTracker.getYVelocity();
                        // Right swipe at density 2: velocityX 2400 is over 1000, vertical speed
                        // must stay under 2400, and the finger must move more than 540 pixels
                        // right. The ending velocity must then be at least 2400 / 4 = 600.
                        if (velocityX > swipeMinVelocity && absY < absX && deltaX > travelX) {
                            if (swipeDisambiguation && endingVelocityX >= velocityX / 4) {
                                triggerSwipeRight();
                                return true;
                            }
                        } else if (velocityX < -swipeMinVelocity && absY < absX && deltaX < -travelX) {
                            // Left mirrors right with negative values: for a fling velocity of
                            // -2400, the ending velocity must be -600 or lower.
                            if (swipeDisambiguation && endingVelocityX <= velocityX / 4) {
                                triggerSwipeLeft();
                                return true;
                            }
                        } else if (velocityY < -swipeMinVelocity && absX < absY && deltaY < -travelY) {
                            // Up needs velocityY below -swipeMinVelocity, vertical speed above
                            // horizontal speed, and upward travel of more than half the height,
                            // with the same quarter rule on ending velocity.
                            if (swipeDisambiguation && endingVelocityY <= velocityY / 4) {
                                triggerSwipeUp();
                                return true;
                            }
                        } else if (velocityY > swipeMinVelocity && absX < absY/2 && deltaY > travelY) {
                            // Down is stricter about direction: horizontal speed must be below
                            // half the vertical speed. With velocityY 2000, horizontal speed must
                            // stay under 1000, where the other directions only need the main speed
                            // to be the larger one.
                            if (swipeDisambiguation && endingVelocityY >= velocityY / 4) {
                                triggerSwipeDown();
                                return true;
                            }
                        }
                        // Returning false leaves the event to the per-pointer handling in
                        // onTouchEvent.
                        return false;
                    }
                };
        gestureDetector = new GestureDetector(getContext(), listener, null, true);
        // Long presses come from TimerHandler's long-press message, so the detector's own
        // long-press detection is off.
        gestureDetector.setIsLongpressEnabled(false);
        // Queried once here; onTouchEvent branches on the stored value for every event.
        hasDistinctMultitouch = context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
        keyRepeatInterval = res.getInteger(and.mms.ezhuthani.R.integer.config_key_repeat_interval);
    }

    // A label counts only on keys that LatinKeyboard reports as special; on any other keyboard
    // type this is false.
    private boolean hasLabel(Key key) {
        return isSpecialKey(key) && key.label != null;
    }

    // True when the popup characters start or end with an ASCII digit, for example 1!? or ?!1.
    private static boolean hasDigitPopup(Key key) {
        return startsWithDigit(key) || endsWithDigit(key);
    }

    // Null or empty popup characters give false.
    static boolean startsWithDigit(Key key) {
        return key.popupCharacters != null && key.popupCharacters.length() > 0
                && isAsciiDigit(key.popupCharacters.charAt(0));
    }

    static boolean endsWithDigit(Key key) {
        return key.popupCharacters != null && key.popupCharacters.length() > 0 &&
                isAsciiDigit(key.popupCharacters.charAt(key.popupCharacters.length() - 1));
    }

    // Checks only the first key, which in a single-row keyboard carries both edge flags. An empty
    // list gives false.
    private static boolean hasTopAndBottomEdge(List<Key> keys) {
        if (keys.size() == 0) return false;
        final int edgeFlags = keys.get(0).edgeFlags;
        return (edgeFlags & Keyboard.EDGE_TOP) != 0 && (edgeFlags & Keyboard.EDGE_BOTTOM) != 0;
    }

    // Repaints the dirty region of the offscreen buffer. It allocates or resizes the bitmap when
    // needed, and picks single-key mode when only the pressed key is dirty. For each key it then
    // draws the background, applies the theme's icons and labels, and draws the label text and the
    // icon. It adds the mask while a mini keyboard is open. It ends by clearing needsRedraw and
    // dirtyRect, so onDraw can copy the buffer without repainting.
    private void redrawKeyboard() {
        if (bufferBitmap == null || bufferDirty) {
            // A new bitmap is made only if none exists or if, after setKeyboard, its size no
            // longer matches the view. Otherwise the old bitmap is reused and repainted in full.
            if (bufferBitmap == null
                    || (bufferDirty && (bufferBitmap.getWidth() != getWidth()
                    || bufferBitmap.getHeight() != getHeight()))) {
                // Bitmap.createBitmap rejects a width or height of 0, so a view that has not been
                // laid out yet gets a 1x1 buffer.
                bufferBitmap = Bitmap.createBitmap(
                        Math.max(1, getWidth()),
                        Math.max(1, getHeight()),
                        Bitmap.Config.ARGB_8888);
                bufferCanvas = new Canvas(bufferBitmap);
            }
            // Marks the whole view dirty, so the clip below covers every key of the new or reused
            // buffer.
            invalidateAllKeys();
            bufferDirty = false;
        }
        final Canvas canvas = bufferCanvas;
        // The canvas is clipped to the dirty area. restore has to run on every exit, including the
        // early return when no keyboard is set.
        canvas.save();
        canvas.clipRect(dirtyRect);
        if (keyboard == null) {
            canvas.restore();
            return;
        }

        final Paint paint = this.paint;
        final Drawable keyBackground = this.keyBackground;
        final Rect clipRect = this.clipRect;
        final Rect padding = this.keyBackgroundPadding;
        final int kbdPaddingLeft = getPaddingLeft();
        final int kbdPaddingTop = getPaddingTop();
        final Key[] keys = this.keys;
        final Key invalidKey = pressedKey;

        paint.setColor(keyTextColor);
        boolean drawSingleKey = false;
        // Single-key mode: if the clip lies inside the pressed key's rectangle widened by 1 pixel,
        // only that key is redrawn. Example: a key at 100,50 of size 90x120, with padding left 4
        // and top 6, accepts a clip from 103,55 to 195,177.
        if (invalidKey != null && canvas.getClipBounds(clipRect)) {
            // Is clipRect completely contained in the single key?
            if (invalidKey.x + kbdPaddingLeft - 1 <= clipRect.left &&
                    invalidKey.y + kbdPaddingTop - 1 <= clipRect.top &&
                    invalidKey.x + invalidKey.width + kbdPaddingLeft + 1 >= clipRect.right &&
                    invalidKey.y + invalidKey.height + kbdPaddingTop + 1 >= clipRect.bottom) {
                drawSingleKey = true;
            }
        }
        // CLEAR wipes the clipped area to transparent before drawing, so old key pixels do not
        // show through translucent key backgrounds.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        final int keyCount = keys.length;
        for (int i = 0; i < keyCount; i++) {
            final Key key = keys[i];
            if (drawSingleKey && invalidKey != key) {
                continue;
            }
            // The key's current state, such as pressed or checked, selects the matching state of
            // the shared background drawable.
            int[] drawableState = key.getCurrentDrawableState();
            keyBackground.setState(drawableState);

            Rect bounds = keyBackground.getBounds();
            // Bounds are reset only when the size differs from the last key drawn, since
            // neighbouring keys often share a size.
            if (key.width != bounds.right ||
                    key.height != bounds.bottom) {
                keyBackground.setBounds(0, 0, key.width, key.height);
            }
            // Each key is drawn in its own local coordinates; the end of the loop body undoes this
            // translation.
            canvas.translate(key.x + kbdPaddingLeft, key.y + kbdPaddingTop);

            keyBackground.draw(canvas);
            // The theme name is checked for every key; Classic takes the simpler icon and label
            // branch below.
            boolean isStyleClassic = LatinIME.themeName.equalsIgnoreCase("Classic");
            if (!isStyleClassic) {
                try {
                    // Only colour schemes 0 to 7 enter the per-key choices. Other values, such as
                    // the -4545 passed to mini keyboards, leave the keys as already drawn.
                    if ((keyboardColorScheme > -1 && keyboardColorScheme < 8)) {
                        getContext().getResources().getDrawable(and.mms.ezhuthani.R.color.keyboard_bg_color_trans);
                        // Chosen by the key's primary code.
                        switch (key.codes[0]) {
                            case ',':
                            case '.':
                            case '/':
                            case '@':
                            case 8222:
                            case 8230:
                                // For these codes, punctuation mode picks the custom key colour
                                // for ',', '.', 8222 and 8230. Outside punctuation mode, schemes
                                // 1, 4 and 5 each pick a resource for particular keys, and every
                                // other case falls back to the transparent colour. Each choice
                                // fetches a new drawable and sizes it to the key.
                                if (punctuationMode && (key.codes[0] == ',' || key.codes[0] == '.' || key.codes[0] == 8222|| key.codes[0] == 8230)) {
                                    getContext().getResources().getDrawable(and.mms.ezhuthani.R.color.keyboard_key_bg_color_custom)
                                            .setBounds(0, 0, key.width, key.height);
                                } else if (keyboardColorScheme == 1 && !punctuationMode && key.codes[0] == ',') {
                                    getContext().getResources().getDrawable(and.mms.ezhuthani.R.color.keyboard_bg_color_trans)
                                            .setBounds(0, 0, key.width, key.height);
                                } else if (keyboardColorScheme == 4 && !punctuationMode && (key.codes[0] == '.' || key.codes[0] == '/')) {
                                    getContext().getResources().getDrawable(and.mms.ezhuthani.R.color.keyboard_key_bg_color_custom)
                                            .setBounds(0, 0, key.width, key.height);
                                } else if (keyboardColorScheme == 5 && !punctuationMode && (key.codes[0] == '@' || key.codes[0] == '.')) {
                                    getContext().getResources().getDrawable(and.mms.ezhuthani.R.color.keyboard_key_bg_color_custom)
                                            .setBounds(0, 0, key.width, key.height);
                                } else {
                                    getContext().getResources().getDrawable(and.mms.ezhuthani.R.color.keyboard_bg_color_trans)
                                            .setBounds(0, 0, key.width, key.height);
                                }
                                break;
                            // These codes fetch the custom key colour sized to the key. The inner
                            // switch then replaces the icon for codes -99 to -96 and for the space
                            // bar.
                            case LatinIME.KEYCODE_CLIPBOARD:
                            case LatinIME.KEYCODE_STICKER:
                            case 9:
                            case 10:
                            case LatinIME.KEYCODE_TEMPLATE:
                            case -99:
                            case -98:
                            case -97:
                            case -96:
                            case -61:
                            case -54:
                            case -51:
                            case -41:
                            case -31:
                            case -21:
                            case -11:
                            case Keyboard.KEYCODE_MODE_CHANGE:
                            case 32:
                                getContext().getResources().getDrawable(and.mms.ezhuthani.R.color.keyboard_key_bg_color_custom)
                                        .setBounds(0, 0, key.width, key.height);
                                switch (key.codes[0]) {
                                    case -99:
                                        key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.tam99_black);
                                        // SRC_IN keeps the icon's shape and fills it with the key
                                        // text colour, so one single-colour asset fits every
                                        // theme.
                                        key.icon.setColorFilter(keyTextColor, PorterDuff.Mode.SRC_IN);
                                        break;
                                    case -98:
                                        Log.i("tam98", "key-98" + LatinIME.languageCode);
                                        key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.ez_tamil_black);
                                        key.icon.setColorFilter(keyTextColor, PorterDuff.Mode.SRC_IN);
                                        break;
                                    case -97:
                                        key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.eng_black);
                                        key.icon.setColorFilter(keyTextColor, PorterDuff.Mode.SRC_IN);
                                        break;
                                    case -96:
                                        key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.tamil_phonetical);
                                        key.icon.setColorFilter(keyTextColor, PorterDuff.Mode.SRC_IN);
                                        break;
                                    case 32://Space bar
                                        // The space bar icon follows LatinIME.currentKeyCode. A
                                        // null or whitespace-only code gets the English icon, and
                                        // a code not listed below leaves the current icon.
                                        String code = LatinIME.currentKeyCode;
                                        if (code != null && !code.isEmpty() && !code.trim().equalsIgnoreCase("")) {
                                            // Codes are matched as exact strings. -96, 1 and -99
                                            // each have their own icon, and the long list shares
                                            // the Tamil icon.
                                            switch (code) {
                                                case "-96":
                                                    key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.ic_tamil_english_space_bar);
                                                    key.icon.setColorFilter(spaceBarColor, PorterDuff.Mode.SRC_IN);
                                                    break;
                                                case "-98":
                                                case "29471":
                                                case "29491":
                                                case "29651":
                                                case "29701":
                                                case "29691":
                                                case "29741":
                                                case "29751":
                                                case "29791":
                                                case "29801":
                                                case "29851":
                                                case "29861":
                                                case "29911":
                                                case "29931":
                                                case "299912":
                                                case "29921":
                                                case "29961":
                                                case "29971":
                                                case "30011":
                                                case "300012":
                                                case "29721":
                                                case "29901":
                                                case "29941":
                                                case "29951":
                                                case "29991":
                                                case "29841":
                                                case "30001":
                                                    key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.ic_tamil_space_bar);
                                                    key.icon.setColorFilter(spaceBarColor, PorterDuff.Mode.SRC_IN);
                                                    break;
                                                case "1":
                                                    key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.ic_eng_space_bar);
                                                    key.icon.setColorFilter(spaceBarColor, PorterDuff.Mode.SRC_IN);
                                                    break;
                                                case "-99":
                                                    key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.ic_tam99_space_bar);
                                                    key.icon.setColorFilter(spaceBarColor, PorterDuff.Mode.SRC_IN);
                                                    break;
                                                // An unlisted code leaves whatever icon the key had,
                                                // including one set on an earlier redraw.
                                                default:
                                                    break;
                                            }
                                        } else {
                                            key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.ic_eng_space_bar);
                                            key.icon.setColorFilter(spaceBarColor, PorterDuff.Mode.SRC_IN);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while choosing resources is only logged, and drawing continues
                    // with the key's current label and icon.
                    Log.e("LatinKeyboardBaseView", "==Error while changing Key Custom Background Color...");
                }
            }
            else {
                // In Classic, codes -96 to -99 get fixed icons with no tint.
                switch (key.codes[0]){
                    case -96:
                        key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.englisg_tamil_icon);
                        break;
                    case -97:
                        key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.eng_icon);
                        break;
                    case -98:
                        key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.tamil_icon);
                        break;
                    case -99:
                        key.icon = getContext().getResources().getDrawable(and.mms.ezhuthani.R.drawable.tamil99_icon);
                        break;
                    // In Classic the space bar shows a text label instead of an icon, chosen from
                    // the same code list. For example, code 1 sets the label English and clears
                    // the icon.
                    case 32:
                        String code = LatinIME.currentKeyCode;
                        if (code != null && !code.isEmpty() && !code.trim().equalsIgnoreCase("")) {
                            // Unlisted codes leave the space bar's label and icon as they were.
                            switch (LatinIME.currentKeyCode){
                                case "-96":
                                    key.label="Phonetic";
                                    key.icon = null;
                                    break;
                                case "-98":case "29471":case "29491":case "29651":case "29701":
                                case "29691":case "29741":case "29751":case "29791":case "29801":
                                case "29851":case "29861":case "29911":case "29931":case "299912":
                                case "29921":case "29961":case "29971":case "30011":case "300012":
                                case "29721":case "29901":case "29941":case "29951":case "29991":
                                case "29841":case "30001":
                                    key.label="Tamil";
                                    key.icon = null;
                                    break;
                                case "1":
                                    key.label="English";
                                    key.icon = null;
                                    break;
                                case "-99":
                                    key.label="Tam99";
                                    key.icon = null;
                                    break;
                            }
                        }
                        break;
                }
            }
            // The label is read after the theme code above has set the space bar's.
            String label = key.label == null? null : toDisplayText(key.label).toString();
            // Icons are drawn without a label, or with a label when the key needs both.
            boolean iconVisible = true;
            // Size and typeface depend on the label's length and on the key's codes; the baseline
            // comes from the cached glyph height.
            if (label != null) {
                // For characters, use large font. For labels like "Done", use small font.
                final int labelSize;
                final Typeface labelStyle;
                // A label longer than one character on a key with a single code, such as Done,
                // gets the bold size. A single character, or any label on a key with several
                // codes, uses labelTextSize with the style's typeface.
                if (label.length() > 1 && key.codes.length < 2) {
                    labelSize = boldTextSize;
                    labelStyle = Typeface.DEFAULT_BOLD;
                } else {
                    labelSize = labelTextSize;
                    labelStyle = keyTypeface;
                }
                paint.setTypeface(labelStyle);
                paint.setTextSize(labelSize);

                // Looks up the measured height for this text size, keyed by the boxed size.
                final Integer textHeightCached = textHeightCache.get(labelSize);
                final int textHeight;
                if (textHeightCached != null) {
                    textHeight = textHeightCached;
                } else {
                    final Rect textBounds = new Rect();
                    // The height of H stands in for the label's height and is measured once per
                    // size.
                    paint.getTextBounds("H", 0, 1, textBounds);
                    textHeight = textBounds.height();
                    textHeightCache.put(labelSize, textHeight);
                }
                // Draw the text
                paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
                // Centred in the padded area. With width 90 and left and right padding 4, x is 45.
                // With height 120, top padding 2, bottom padding 6 and text height 20, the
                // baseline is 58 + 11 = 69.
                canvas.drawText(
                        label,
                        (key.width + padding.left - padding.right) / 2,
                        (key.height + padding.top - padding.bottom) / 2 + textHeight * 0.55f,
                        paint);
                // The shadow is cleared so that icons and the mask are drawn without it.
                paint.setShadowLayer(0, 0, 0, 0);
                // After a label, the icon is drawn as well only for keys with preview text: digit
                // popups, labelled special keys and icon keys.
                iconVisible = hasPreviewText(key);
            }

            // Custom icons fill the key. Other icons keep their intrinsic size and are centred in
            // the padded area.
            if (key.icon != null && iconVisible) {
                final int drawableWidth;
                final int drawableHeight;
                final int drawableX;
                final int drawableY;
                if (hasCustomIcon(key)) {
                    drawableWidth = key.width;
                    drawableHeight = key.height;
                    drawableX = 0;
                    // Custom icons cover the whole key, placed one pixel above its top.
                    drawableY = -1;
                } else {
                    drawableWidth = key.icon.getIntrinsicWidth();
                    drawableHeight = key.icon.getIntrinsicHeight();
                    // Example: key width 90, padding 4 and 4, icon 40 wide gives x = (90 + 4 - 4 -
                    // 40) / 2 = 25.
                    drawableX = (key.width + padding.left - padding.right - drawableWidth) / 2;
                    drawableY = (key.height + padding.top - padding.bottom - drawableHeight) / 2;
                }
                // The shift is undone right after drawing, so the translation for the whole key
                // stays balanced.
                canvas.translate(drawableX, drawableY);
                key.icon.setBounds(0, 0, drawableWidth, drawableHeight);
                key.icon.draw(canvas);
                canvas.translate(-drawableX, -drawableY);
            }
            canvas.translate(-key.x - kbdPaddingLeft, -key.y - kbdPaddingTop);
        }
        // Cleared so the next redraw does not enter single-key mode for an old key.
        pressedKey = null;

        if (miniKeyboardView != null) {// draws the masking layer while the mini keyboard is shown.
            // The opacity goes into the top byte of black: 0.5 gives 127, so the colour is
            // 0x7F000000, drawn over the whole view.
            paint.setColor(((int) (backgroundAlpha * 255f)) << 24);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        canvas.restore();
        // Both are reset only after a full pass. onDraw then just copies the buffer until
        // something marks it dirty again.
        needsRedraw = false;
        dirtyRect.setEmpty();
    }

    // Cancels the tracker's gesture and takes it out of the queue, so later releases of other
    // pointers do not touch it.
    private void onCancelEvent(PointerTracker tracker, int x, int y, long eventTime) {
        tracker.onCancelEvent(x, y, eventTime);
        pointerQueue.removePointer(tracker);
    }

    // Pressing a modifier first releases every other pointer that is down (null means none is
    // kept), then the new pointer joins the queue.
    private void onDownEvent(PointerTracker tracker, int x, int y, long eventTime) {
        if (tracker.isOnModifierKey(x, y)) {
            pointerQueue.releaseOtherPointers(null, eventTime);
        }
        tracker.onDownEvent(x, y, eventTime);
        pointerQueue.addPointer(tracker);
    }

    // On release, a modifier releases all other pointers and stays alone in the queue. A queued
    // normal key releases the non-modifier pointers pressed before it, and a pointer with no
    // recorded press is only logged. In every case the tracker then handles its own release and
    // leaves the queue.
    private void onUpEvent(PointerTracker tracker, int x, int y, long eventTime) {
        if (tracker.isModifier()) {
            pointerQueue.releaseOtherPointers(tracker, eventTime);
        } else if (pointerQueue.indexOfPointer(tracker) >= 0) {
            pointerQueue.releaseOlderPointers(tracker, eventTime);
        } else {
            Log.i("LatinKeyboardBaseView", "==onUpEvent: corresponding down event not found for pointer " + tracker.pointerId);
        }
        tracker.onUpEvent(x, y, eventTime);
        pointerQueue.removePointer(tracker);
    }

    // Runs from TimerHandler's long-press message. It returns false when no popup layout is set,
    // when the index maps to no key, or when showMiniKeyboard declines because the key has no
    // popup resource.
    private boolean onLongPressKey(int keyIndex, PointerTracker tracker) {
        if (popupLayoutId == 0) {
            return false;
        }
        final Key key = tracker.getKey(keyIndex);
        if (key == null) {
            return false;
        }
        final boolean result = showMiniKeyboard(key);
        if (result) {
            // Once the mini keyboard is up, all keys are released and this pointer's id is kept,
            // so onTouchEvent forwards its events to the mini keyboard.
            releaseAllPointers();
            // Clear all pointer data in the tracker
            miniPointerId = tracker.pointerId;
            tracker.setAlreadyProcessed();
            // Removed from the queue, so a later release of other pointers does not send this
            // tracker another release.
            pointerQueue.removePointer(tracker);
        }
        return result;
    }

    // redrawKeyboard draws such icons at the key's full size instead of their intrinsic size.
    private boolean hasCustomIcon(final Key key) {
        // Keys with a digit popup or a special icon are drawn with custom size and position.
        return hasDigitPopup(key) || isSpecialKey(key) || LatinKeyboard.isIconKey(key);
    }

    // Decides whether an icon is drawn next to a label in redrawKeyboard, and whether showKey
    // shows text rather than the icon.
    private boolean hasPreviewText(final Key key) {
        return hasDigitPopup(key) || hasLabel(key) || LatinKeyboard.isIconKey(key);
    }

    // Fills the preview text view for the key and measures it. It places the bubble above the key
    // in window coordinates, or beside the key if it would go past the top of the screen, then
    // shows or moves the popup. Any exception is caught and logged, so a failed preview does not
    // reach the touch handling.
    private void showKey(final int keyIndex, PointerTracker tracker) {
        try {
            final Key key = tracker.getKey(keyIndex);
            if (key == null) {
                return;
            }
            // Icon-only keys show their preview icon, or the key icon when there is none, with
            // empty text. Keys with preview text show that text instead.
            if (key.icon != null && !hasPreviewText(key)) {
                previewText.setCompoundDrawables(
                        null, null, null, key.iconPreview != null ? key.iconPreview : key.icon);
                previewText.setText(null);
            } else {
                previewText.setCompoundDrawables(null, null, null, null);
                // The text comes from the tracker and passes through toDisplayText, which
                // upper-cases short lower-case labels while shifted.
                previewText.setText(toDisplayText(tracker.getPreviewText(key)));
                // Long labels on single-code keys use labelTextSize in bold, or the custom
                // typeface when it is enabled. Single characters use the large preview size with
                // the key typeface.
                if (key.label.length() > 1 && key.codes.length < 2) {
                    previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
                    previewText.setTypeface(Typeface.DEFAULT_BOLD);

                    if (LatinIME.useCustomTypeface) {
                        previewText.setTypeface(LatinIME.customTypeface);
                    }
                } else {
                    previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, previewTextSizeLarge);
                    previewText.setTypeface(keyTypeface);
                }
            }
            // Measuring without limits gives the text's natural width for the width check below.
            previewText.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The bubble is at least as wide as the key plus the text view's padding. A key 90
            // wide with padding 10 and 10 gives 110, even if the text measures 80.
            final int popupWidth = Math.max(
                    previewText.getMeasuredWidth(), key.width
                            + previewText.getPaddingLeft() + previewText.getPaddingRight());
            final int popupHeight = previewHeight;
            // Layout params are updated only if the text view already has them.
            final ViewGroup.LayoutParams lp = previewText.getLayoutParams();
            if (lp != null) {
                lp.width = popupWidth;
                lp.height = popupHeight;
            }

            // Centred on the key: a bubble 110 wide over a key 90 wide at x 300 starts at 290. The
            // Y puts the bubble's bottom at the key's top, shifted by previewYOffset.
            int popupPreviewX = key.x - (popupWidth - key.width) / 2;
            int popupPreviewY = key.y - popupHeight + previewYOffset;

            // A pending dismissal from the previous key is cancelled, so the bubble is not hidden
            // right after it moves to the new key.
            previewHandler.cancelDismissPreview();
            if (windowLocation == null) {
                windowLocation = new int[2];
                getLocationInWindow(windowLocation);
                windowLocation[0] += windowOffsetX;
                windowLocation[1] += windowOffsetY;
                int[] locationOnScreen = new int[2];
                this.getLocationOnScreen(locationOnScreen);
                windowTopOnScreen = locationOnScreen[1];
            }

            // The background state shows whether the key has a popup resource.
            previewText.getBackground().setState(
                    key.popupResId != 0 ? longPressableState : EMPTY_STATE_SET);
            // Converts from view coordinates to window coordinates.
            popupPreviewX += windowLocation[0];
            popupPreviewY += windowLocation[1];

            // If the popup cannot be shown above the key, put it on the side
            if (windowTopOnScreen + popupPreviewY < 0) {
                // If the bubble would start above the screen, keys whose right edge lies in the
                // left half move it 2.5 key widths right, and others move it 2.5 widths left,
                // which is 225 pixels for a key 90 wide. It also drops by its own height so it
                // sits level with the key.
                if (key.x + key.width <= getWidth() / 2) {
                    popupPreviewX += (int) (key.width * 2.5);
                } else {
                    popupPreviewX -= (int) (key.width * 2.5);
                }
                popupPreviewY += popupHeight;
            }

            // A bubble that is already showing is moved and resized in place. Otherwise it is
            // sized and shown at the computed spot, relative to popupParent.
            if (previewPopup.isShowing()) {
                previewPopup.update(popupPreviewX, popupPreviewY, popupWidth, popupHeight);
            } else {
                try {
                    String width = String.valueOf(popupWidth);
                    if (width != null) {
                        previewPopup.setWidth(popupWidth);
                    } else {
                        previewPopup.setWidth(Integer.parseInt("136"));
                    }

                    previewPopup.setHeight(popupHeight);
                    if(popupParent != null)
                        previewPopup.showAtLocation(popupParent, Gravity.NO_GRAVITY,
                                popupPreviewX, popupPreviewY);
                } catch (Exception e) {
                    Log.w("LatinKeyboardBaseView", "==Error at mPreviewPopup.isShowing() in showKey()");
                }
            }
            // Kept for showMiniKeyboard's placement of single-row popups.
            lastPopupY = popupPreviewY;
            previewText.setVisibility(VISIBLE);
        } catch (Exception e) {
            Log.e("LatinKeyboardBaseView", "==Error in onKey()==");
        }
    }

    // Sets the proximity threshold to 1.4 times the average of each key's smaller dimension plus
    // its gap, where height includes keyBottomGap. Ten keys 90 wide, 120 high, gap 0, bottom gap
    // 10: each minimum is 90, the sum 900, and the threshold 900 x 1.4 / 10 = 126. It returns
    // early when there is no keyboard, no keys, or a negative sum.
    private void updateKeyDetector(final Keyboard keyboard) {
        if (keyboard == null) {
            return;
        }
        final Key keys[] = this.keys;
        if (keys == null) {
            return;
        }
        final int keyCount = keys.length;
        if (keyCount <= 0) {
            return;
        }

        int dimensionSum = 0;
        for (final Key key : keys) {
            dimensionSum += Math.min(key.width, key.height + keyBottomGap) + key.gap;
        }
        if (dimensionSum < 0) {
            return;
        }
        keyDetector.setProximityThreshold((int) (dimensionSum * 1.4f / keyCount));
    }

    // Tells every tracker it is on no key, then reports index -1 so onKeyChanged cancels and
    // dismisses the preview.
    private void releaseAllPointers() {
        for (final PointerTracker tracker : pointerTrackers) {
            tracker.updateKey(-1);
        }
        onKeyChanged(-1, null);
    }

    // Acts only if the popup is showing. It clears the mini keyboard and the offsets, so touches
    // go back to this view, and repaints to remove the mask.
    private void dismissMiniKeyboard() {
        if (miniKeyboardPopup.isShowing()) {
            miniKeyboardPopup.dismiss();
            miniKeyboardView = null;
            miniOffsetX = 0;
            miniOffsetY = 0;

            invalidateAllKeys();
        }
    }

    // Builds a single-pointer event for the mini keyboard at the translated position, reusing
    // downTime. The caller has to recycle it.
    private MotionEvent obtainMotionEvent(int action, int x, int y, long eventTime) {
        return MotionEvent.obtain(downTime, eventTime, action, x - miniOffsetX, y - miniOffsetY, 0);
    }

    // Creates trackers up to the requested id on demand, each given the current keys and listener.
    // For id 2 and an empty list, trackers 0, 1 and 2 are created.
    private PointerTracker getPointerTracker(final int id) {
        final ArrayList<PointerTracker> pointers = pointerTrackers;
        final Key[] keys = this.keys;
        final OnKeyboardActionListener listener = keyboardActionListener;

        // Create pointer trackers until we can get 'id+1'-th tracker, if needed.
        for (int i = pointers.size(); i <= id; i++) {
            final PointerTracker tracker =
                    new PointerTracker(i, previewHandler, keyDetector, this, getResources());
            if (keys != null)
                tracker.setKeyboard(keys, verticalCorrection);
            if (listener != null)
                tracker.setOnKeyboardActionListener(listener);
            pointers.add(tracker);
        }
        return pointers.get(id);
    }

    // True for two or more popup characters.
    private static boolean hasMultiplePopupChars(Key key) {
        if (key.popupCharacters != null && key.popupCharacters.length() > 1)
            return true;
        else
            return false;
    }

    // Inflates the popup layout, finds the keyboard view inside it, and wires that view to forward
    // input to this view's listener and close itself afterwards. Its keyboard is built from the
    // key's popup characters if there are any, else from the popup resource. The layout is
    // measured against this view's size so showMiniKeyboard can place it.
    @SuppressLint("NewApi")
    private View createMiniKeyboard(Key key) {
        final int popupId = key.popupResId;
        final LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View miniKeyboardLayout = inflater.inflate(popupLayoutId, null);
        // Stops with a NullPointerException if inflation returned null.
        Objects.requireNonNull(miniKeyboardLayout);
        getContext().getResources().getResourceEntryName(popupLayoutId);
        final LatinKeyboardBaseView miniKeyboard =
                miniKeyboardLayout.findViewById(
                        and.mms.ezhuthani.R.id.LatinKeyboardBaseView);
        getContext().getResources().getResourceEntryName(miniKeyboard.popupLayoutId);
        // A transparent background lets this keyboard show around the mini keys.
        miniKeyboard.setBackground(getContext().getResources().getDrawable(and.mms.ezhuthani.R.color.latinkeyboard_transparent));
        // -4545 keeps the mini keyboard's color scheme unchanged
        miniKeyboard.setColorScheme(-4545, false);
        // Input on the mini keyboard goes to this view's listener. Code input, text input and
        // cancel also dismiss the popup, while swipes on the mini keyboard do nothing.
        miniKeyboard.setOnKeyboardActionListener(new OnKeyboardActionListener() {

            @Override
            public void onCancel() {
                dismissMiniKeyboard();
            }

            @Override
            public void onTextInput(CharSequence text) {
                keyboardActionListener.onTextInput(text);
                dismissMiniKeyboard();
            }

            @Override
            public void onSwipeRight() {
            }

            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeUp() {
            }

            @Override
            public void onSwipeDown() {
            }

            @Override
            public void onPress(int primaryCode) {
                keyboardActionListener.onPress(primaryCode);
            }

            @Override
            public void onCodeInput(int primaryCode, int[] keyCodes, int x, int y) {
                // The shared mini-keyboard flag is cleared before the code is forwarded.
                LatinKeyboardView.miniKeyboardActive = false;
                keyboardActionListener.onCodeInput(primaryCode, keyCodes, x, y);
                dismissMiniKeyboard();
            }

            @Override
            public void onRelease(int primaryCode) {
                keyboardActionListener.onRelease(primaryCode);
            }
        });
        // Override default ProximityKeyDetector.
        miniKeyboard.keyDetector = new SlidingKeyDetector(slideAllowance);
        Keyboard keyboard;
        // With popup characters, the Android Keyboard builds one key per character. Passing -1
        // columns fits as many keys per row as it can, and the horizontal padding is passed so the
        // rows fit this view's content width.
        if (key.popupCharacters != null) {
            keyboard = new Keyboard(
                    getContext(), popupId, key.popupCharacters,
                    -1, getPaddingLeft() + getPaddingRight());
        } else {
            keyboard = new Keyboard(getContext(), popupId);
        }
        // setKeyboard on the mini view also fills its key detector and trackers.
        miniKeyboard.setKeyboard(keyboard);
        miniKeyboard.setPopupParent(this);
        // AT_MOST keeps the measured popup within this view's size.
        miniKeyboardLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return miniKeyboardLayout;
    }

    // Character.isDigit accepts digits from every script; the 0x80 bound keeps only 0 to 9.
    private static boolean isAsciiDigit(char c) {
        return (c < 0x80) && Character.isDigit(c);
    }

    // False for any keyboard that is not a LatinKeyboard.
    private boolean isSpecialKey(Key key) {
        return keyboard instanceof LatinKeyboard && ((LatinKeyboard) keyboard).isSpecialKey(key);
    }

    // False when no keyboard is set.
    public boolean isShifted() {
        if (keyboard != null) {
            return keyboard.isShifted();
        }
        return false;
    }

    // Shows the key's mini keyboard in the shared popup, placed over the key, then injects a press
    // at the key's centre so the held finger is already pressing there. It returns false only when
    // the key has no popup resource.
    protected boolean showMiniKeyboard(Key key) {

        if (key.popupResId == 0) {
            return false;
        }

        // Reuses the layout cached for this key; the cache is cleared whenever a new keyboard is
        // set.
        View popupKeyboard = keyViews.get(key);
        if (popupKeyboard == null) {
            popupKeyboard = createMiniKeyboard(key);
            keyViews.put(key, popupKeyboard);
        }
        miniKeyboardView =
                popupKeyboard.findViewById(
                        and.mms.ezhuthani.R.id.LatinKeyboardBaseView);

        if (keyboardLocation == null) {
            keyboardLocation = new int[2];
            getLocationInWindow(keyboardLocation);
        }

        List<Key> miniKeys = miniKeyboardView.getKeyboard().getKeys();
        // Width of the first mini key, used to line the popup up with the pressed key; 0 for an
        // empty keyboard.
        int miniKeyWidth = miniKeys.size() > 0 ? miniKeys.get(0).width : 0;

        boolean numberAtLeft = hasMultiplePopupChars(key) && startsWithDigit(key); // left aligned when numbers lead the popup
        // Horizontal placement in window coordinates. Popups led by a digit put their first key's
        // right edge at the pressed key's right edge. Others end so that their last key starts at
        // the pressed key's x. Example: key x 300, mini key 80 wide, popup 400 wide, right padding
        // 10 gives 300 + 80 - 400 + 10 = -10.
        int popupX = key.x + keyboardLocation[0] + getPaddingLeft();
        if (numberAtLeft) {
            popupX += key.width - miniKeyWidth;
            popupX -= popupKeyboard.getPaddingLeft();
        } else {
            popupX += miniKeyWidth;
            popupX -= popupKeyboard.getMeasuredWidth();
            popupX += popupKeyboard.getPaddingRight();
        }
        // The bottom of the popup's content sits at the key's top: the measured height is
        // subtracted and the bottom padding added back.
        int popupY = key.y + keyboardLocation[1] + getPaddingTop();
        popupY -= popupKeyboard.getMeasuredHeight();
        popupY += popupKeyboard.getPaddingBottom();

        // Single-row popups take the Y of the last preview bubble, so they appear where the bubble
        // was.
        if (previewEnabled && hasTopAndBottomEdge(miniKeys)) {
            popupY = lastPopupY;
        }

        // Keep the offset position inside the window
        int adjustedX = popupX;
        // Only the offset is kept within the view: -10 becomes 0, and anything past the view width
        // minus the popup width is capped there. The popup itself is still shown at popupX.
        if (popupX < 0) {
            adjustedX = 0;
        } else if (popupX > getMeasuredWidth() - popupKeyboard.getMeasuredWidth()) {
            adjustedX = getMeasuredWidth() - popupKeyboard.getMeasuredWidth();
        }
        // These offsets map this view's coordinates into the mini keyboard's, with the window
        // position removed.
        miniOffsetX = adjustedX + popupKeyboard.getPaddingLeft() - keyboardLocation[0];
        miniOffsetY = popupY + popupKeyboard.getPaddingTop() - keyboardLocation[1];

        // The mini view gets its window position and a copy of the shift state, and has its own
        // previews turned off.
        miniKeyboardView.setWindowOffset(adjustedX, popupY);
        miniKeyboardView.setShifted(isShifted());
        miniKeyboardView.setPreviewEnabled(false);
        miniKeyboardPopup.setContentView(popupKeyboard);
        miniKeyboardPopup.setWidth(popupKeyboard.getMeasuredWidth());
        miniKeyboardPopup.setHeight(popupKeyboard.getMeasuredHeight());
        miniKeyboardPopup.showAtLocation(this, Gravity.NO_GRAVITY, popupX, popupY);

        // Inject down event on the key to mini keyboard.
        downTime = SystemClock.uptimeMillis();
        // The press is at the key's centre and is shifted by the offsets, so the mini key under
        // the finger starts out pressed.
        MotionEvent downEvent = obtainMotionEvent(MotionEvent.ACTION_DOWN, key.x + key.width / 2,
                key.y + key.height / 2, downTime);
        miniKeyboardView.onTouchEvent(downEvent);
        downEvent.recycle();

        // Repaints so the mask appears over this keyboard.
        invalidateAllKeys();
        return true;
    }

    /**
     * Sets the punctuation mode and, unless the scheme is -4545, the key color scheme
     * and redraws the keyboard.
     */
    public void setColorScheme(int colorScheme, boolean punctuationMode) {
        this.punctuationMode = punctuationMode;
        // Passing -4545 updates only the punctuation mode, without a repaint.
        if (colorScheme != -4545) {
            keyboardColorScheme = colorScheme;
            // Repaints into the buffer; the screen shows the result on the next onDraw.
            redrawKeyboard();
        }
    }

    /**
     * Sets an offset to the keyboard window position, so that the key location registered with the
     * onscreen window position
     *
     * @param windowOffsetX The screen X position of the window
     * @param windowOffsetY The screen Y position of the window
     */
    public void setWindowOffset(int windowOffsetX, int windowOffsetY) {
        this.windowOffsetX = windowOffsetX;
        this.windowOffsetY = windowOffsetY;
        // Any preview that is showing is dismissed, because it was placed with the old offset.
        previewPopup.dismiss();
    }

    /**
     * Returns the {@link Keyboard} attached to this view.
     *
     * @see #setKeyboard(Keyboard)
     */
    public Keyboard getKeyboard() {
        return keyboard;
    }

    /**
     * Returns the {@link LatinKeyboardBaseView.OnKeyboardActionListener} object.
     */
    protected OnKeyboardActionListener getOnKeyboardActionListener() {
        return keyboardActionListener;
    }

    /**
     * Returns the current symbol color scheme for the keyboard view who's current keyboard has a
     * symbol color scheme.
     */
    public int getSymbolColorScheme() {
        return symbolColorScheme;
    }

    /**
     * Returns the label in upper case when the keyboard is shifted and the label is a short
     * lower-case text.
     */
    protected CharSequence toDisplayText(final CharSequence label) {
        // Example while shifted: a becomes A and ab becomes AB, while abc, Ab and all labels when
        // unshifted are returned unchanged. A keyboard must be set before this is called.
        return keyboard.isShifted() // only apply to shifted (convert lower case to upper case)
                && label != null
                && label.length() < 3 // only convert maximum 2-character label
                && Character.isLowerCase(label.charAt(0))
                ? label.toString().toUpperCase() : label;
    }

    // Only a change the keyboard reports triggers a repaint and a true result.
    public boolean setShifted(boolean shiftState) {
        if (keyboard != null) {
            if(keyboard.setShifted(shiftState)) {

                invalidateAllKeys();
                return true;
            }
        }
        return false;
    }

    /**
     * Register a swipe to the bottom of the keyboard view.
     */
    protected void triggerSwipeDown() {
        // A listener must be set before a swipe can be reported.
        keyboardActionListener.onSwipeDown();
    }

    /**
     * Register a swipe to the left border of the keyboard view.
     */
    protected void triggerSwipeLeft() {
        keyboardActionListener.onSwipeLeft();
    }

    /**
     * Register a swipe to the right border of the keyboard view.
     */
    protected void triggerSwipeRight() {
        keyboardActionListener.onSwipeRight();
    }

    /**
     * Register a swipe to the top of the keyboard view.
     */
    protected void triggerSwipeUp() {
        keyboardActionListener.onSwipeUp();
    }

    // Adds the key's rectangle to the dirty area and repaints the buffer, in single-key mode when
    // the clip fits the key. It then invalidates only that rectangle on screen. A null key is
    // ignored.
    @Override
    public void setPressedKey(Key key) {
        if (key == null) return;

        pressedKey = key;
        dirtyRect.union(key.x + getPaddingLeft(), key.y + getPaddingTop(),
                key.x + key.width + getPaddingLeft(), key.y + key.height + getPaddingTop());
        redrawKeyboard();
        invalidate(key.x + getPaddingLeft(), key.y + getPaddingTop(),
                key.x + key.width + getPaddingLeft(), key.y + key.height + getPaddingTop());
    }

    // Tracks the key under the pointer and drives the preview. Moving to no key cancels a pending
    // show and dismisses the bubble after delayAfterPreview; moving to a key schedules it after
    // delayBeforePreview. With previews off, space-key changes still get a preview when language
    // switching is enabled.
    @Override
    public void onKeyChanged(int index, PointerTracker tracker) {
        final int oldKeyIndex = currentKeyIndex;
        currentKeyIndex = index;
        final boolean languageSwitchEnabled = keyboard instanceof LatinKeyboard
                && ((LatinKeyboard) keyboard).isLanguageSwitchEnabled();
        // True with no tracker, or when the new or the old key is a space key.
        final boolean trackerNeedsKey = tracker == null || tracker.isSpaceKey(index) || tracker.isSpaceKey(oldKeyIndex);
        // Release the old key and press the new key
        if (oldKeyIndex != index) {
            if (previewEnabled || (trackerNeedsKey && languageSwitchEnabled)) {
                if (index == -1) {
                    previewHandler.cancelShowKey();
                    previewHandler.dismissPreviewDelayed(delayAfterPreview);
                } else {
                    // A null tracker with a real index schedules nothing.
                    if (tracker != null)
                        previewHandler.showKeyDelayed(delayBeforePreview, index, tracker);

                }
            }
        }
    }

    // Returns the value read once in the constructor.
    @Override
    public boolean supportsDistinctMultitouch() {
        return hasDistinctMultitouch;
    }

    /**
     * Enables or disables proximity correction of the key detector.
     *
     * @param enabled whether or not the proximity correction is enabled
     */
    public void setProximityCorrectionEnabled(boolean enabled) {
        keyDetector.setProximityCorrectionEnabled(enabled);
    }

    /**
     * Closes the keyboard bringing down the popup keyboard if it's showing and cancelling
     * long press detection.
     */
    public void closing() {
        // Drops the preview, every pending timer and the mini keyboard, and frees the buffer and
        // the cached layouts; the next draw allocates a new bitmap.
        previewPopup.dismiss();
        previewHandler.cancelAll();
        dismissMiniKeyboard();
        bufferBitmap = null;
        bufferCanvas = null;
        keyViews.clear();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleanup runs whenever the view leaves its window.
        super.onDetachedFromWindow();
        closing();
    }

    // Repaints the buffer only when needed, then copies it to the screen.
    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (needsRedraw || bufferBitmap == null || bufferDirty) {
            redrawKeyboard();
        }
        canvas.drawBitmap(bufferBitmap, 0, 0, null);
    }

    // Width is the keyboard's minimum width plus padding, unless the offered width is below that
    // plus 10, in which case the offered width is used. With a minimum width of 1070 and padding 5
    // and 5, an offer of 1085 gives 1085 and an offer of 1200 gives 1080. Height is the keyboard
    // height plus padding, and with no keyboard only the padding counts.
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (keyboard == null) {
            setMeasuredDimension(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
        } else {

            int paddingWithWidth = keyboard.getMinWidth() + getPaddingLeft() + getPaddingRight();
            if (MeasureSpec.getSize(widthMeasureSpec) < paddingWithWidth + 10) {
                paddingWithWidth = MeasureSpec.getSize(widthMeasureSpec);
            }
            setMeasuredDimension(paddingWithWidth, keyboard.getHeight() + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Release buffer so it is reallocated with the new size.
        bufferBitmap = null;
    }

    // Order of handling: drop continued multi-touch on non-distinct devices, feed the swipe
    // tracker, let a detected fling cancel everything, forward to an open mini keyboard, ignore
    // moves during key repeat, then dispatch to each pointer's tracker. Every path returns true,
    // so the event is always consumed.
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        final int pointerCount = me.getPointerCount();
        final int action = me.getActionMasked();
        // On devices without distinct multi-touch, events are dropped while two or more fingers
        // stay down.
        if (!hasDistinctMultitouch && pointerCount > 1 && oldPointerCount > 1) {
            // Without distinct multi-touch, ignore continued multi-touch events.
            return true;
        }

        swipeTracker.addMovement(me);

        // Gesture detector must be enabled only when mini-keyboard is not on
        // the screen.
        if (miniKeyboardView == null && gestureDetector.onTouchEvent(me)) {
            // A swipe releases every key and stops the repeat and long-press timers.
            releaseAllPointers();
            previewHandler.cancelKeyTimers();
            return true;
        }

        final long eventTime = me.getEventTime();
        final int actionIndex = me.getActionIndex();
        final int id = me.getPointerId(actionIndex);
        final int x = (int) me.getX(actionIndex);
        final int y = (int) me.getY(actionIndex);

        // While a mini keyboard is open, only the long-pressing pointer's events reach it,
        // translated; other pointers are ignored.
        if (miniKeyboardView != null) {
            final int index = me.findPointerIndex(miniPointerId);
            if (index >= 0 && index < pointerCount) {
                MotionEvent translated = obtainMotionEvent(action,
                        (int) me.getX(index), (int) me.getY(index), eventTime);
                miniKeyboardView.onTouchEvent(translated);
                translated.recycle();
            }
            return true;
        }

        // During key repeat, moves are ignored, and a second finger on a non-modifier stops the
        // repeat.
        if (previewHandler.isRepeating()) {
            if (action == MotionEvent.ACTION_MOVE) {
                return true;
            }
            final PointerTracker tracker = getPointerTracker(id);
            // Release the last pressed key.
            if (pointerCount > 1 && !tracker.isModifier()) {
                previewHandler.cancelRepeatKey();
            }
        }

        // On devices without distinct multi-touch, tracker 0 follows changes in the pointer count.
        // Going from 2 to 1 restarts it at the remaining finger, going from 1 to 2 releases it at
        // its last position, and 1 to 1 passes the event through.
        if (!hasDistinctMultitouch) {
            // Use only main (id=0) pointer tracker.
            final PointerTracker tracker = getPointerTracker(0);
            if (pointerCount == 1 && oldPointerCount == 2) {
                // Switch the remaining pointer to the main pointer.
                tracker.onDownEvent(x, y, eventTime);
            } else if (pointerCount == 2 && oldPointerCount == 1) {
                // Keyboard has just detected the second-down event.
                final int lastX = tracker.getLastX();
                final int lastY = tracker.getLastY();
                tracker.onUpEvent(lastX, lastY, eventTime);
            } else if (pointerCount == 1 && oldPointerCount == 1) {
                tracker.onTouchEvent(action, x, y, eventTime);
            } else {
                Log.i("LatinKeyboardBaseView", "==Unknown touch panel behavior: pointer count is " + pointerCount + " (old " +
                        oldPointerCount + ")");
            }
            oldPointerCount = pointerCount;
            return true;
        }

        // A move carries every pointer, so each pointer's tracker gets its own position. Other
        // actions concern only the pointer at the action index.
        if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < pointerCount; i++) {
                final PointerTracker tracker = getPointerTracker(me.getPointerId(i));
                tracker.onMoveEvent((int) me.getX(i), (int) me.getY(i), eventTime);
            }
        } else {
            final PointerTracker tracker = getPointerTracker(id);
            // Actions not listed here are ignored.
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    onDownEvent(tracker, x, y, eventTime);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    onUpEvent(tracker, x, y, eventTime);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onCancelEvent(tracker, x, y, eventTime);
                    break;
            }
        }

        return true;
    }

    /**
     * Attaches a keyboard to this view. The keyboard can be switched at any time and the
     * view will re-layout itself to accommodate the keyboard.
     *
     * @see Keyboard
     * @see #getKeyboard()
     *
     */
    public void setKeyboard(Keyboard keyboard) {
        // Releases the keys of the old keyboard, clears pending timers and previews, and loads the
        // new keys into the detector and every tracker. It then requests layout, marks the buffer
        // for a size check and full repaint, recomputes the proximity threshold and drops the
        // cached mini keyboards.
        if (this.keyboard != null) {
            releaseAllPointers();
        }
        // Remove any pending messages
        previewHandler.cancelKeyTimers();
        previewHandler.cancelShowKey();
        this.keyboard = keyboard;

        // The keyboard is also handed to KeyboardHolder.
        KeyboardHolder.setKeyboard(keyboard);
        // The padding is passed negated, with keyboardYOffset added, so the detector can map view
        // coordinates onto keys.
        keys = keyDetector.setKeyboard(keyboard, - getPaddingLeft(), - getPaddingTop() + keyboardYOffset);
        // Read here, before updateKeyDetector uses it below.
        keyBottomGap = (int) getResources().getDimension(and.mms.ezhuthani.R.dimen.key_bottom_gap);

        for (PointerTracker tracker : pointerTrackers)
            tracker.setKeyboard(keys, verticalCorrection);

        requestLayout();
        // Hint to reallocate the buffer if the size changed
        bufferDirty = true;
        invalidateAllKeys();
        // Runs after keys and keyBottomGap are set, since both feed the threshold.
        updateKeyDetector(keyboard);
        keyViews.clear();
    }

    // Stored for trackers created later and pushed to the existing ones.
    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        keyboardActionListener = listener;
        for (final PointerTracker tracker : pointerTrackers) {
            tracker.setOnKeyboardActionListener(listener);
        }
    }

    public void setPopupParent(View v) {
        popupParent = v;
    }

    /**
     * Enables or disables the key feedback popup. This is a popup that shows a magnified
     * version of the depressed key. By default the preview is enabled.
     *
     * @param previewEnabled whether or not to enable the key feedback preview
     */
    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    /**
     * Dismiss the popup keyboard specific to this LatinKeyboardBaseView.
     */
    public boolean dismissPopupIfShowing() {
        // True when a mini keyboard was closed.
        if (miniKeyboardPopup.isShowing()) {
            dismissMiniKeyboard();
            return true;
        }
        return false;
    }

    // Marks the whole view dirty and schedules onDraw, which then repaints the buffer.
    public void invalidateAllKeys() {
        dirtyRect.union(0, 0, getWidth(), getHeight());
        needsRedraw = true;
        invalidate();
    }

    // Receives the keyboard's input. The mini keyboard built in createMiniKeyboard forwards these
    // calls to its parent's listener.
    public interface OnKeyboardActionListener {
        void onCancel();

        void onCodeInput(int primaryCode, int[] keyCodes, int x, int y);

        void onPress(int primaryCode);

        void onRelease(int primaryCode);

        void onTextInput(CharSequence text);

        void onSwipeDown();

        void onSwipeRight();

        void onSwipeLeft();

        void onSwipeUp();
    }

    // Pointers currently pressed, in press order, so older presses can be released when a later
    // one lifts.
    static class PointerQueue {
        private LinkedList<PointerTracker> pointers = new LinkedList<PointerTracker>();

        public void addPointer(PointerTracker tracker) {
            pointers.add(tracker);
        }

        /**
         * Searches from the newest entry and compares by identity; -1 if the tracker is not
         * queued.
         */
        public int indexOfPointer(PointerTracker tracker) {
            LinkedList<PointerTracker> pointers = this.pointers;
            for (int index = pointers.size() - 1; index >= 0; index--) {
                if (pointers.get(index) == tracker)
                    return index;
            }
            return -1;
        }

        /**
         * Releases every other tracker at its last position, then leaves only the given tracker in
         * the queue, or an empty queue for null.
         */
        public void releaseOtherPointers(PointerTracker tracker, long eventTime) {
            for (PointerTracker t : pointers) {
                if (t != tracker) {
                    t.onUpEvent(t.getLastX(), t.getLastY(), eventTime);
                    t.setAlreadyProcessed();
                }
            }
            pointers.clear();
            if (tracker != null)
                pointers.add(tracker);
        }

        /**
         * Walks from the oldest entry. Modifiers are skipped, and each other tracker before the
         * given one is released at its last position and removed; the walk stops at the given
         * tracker. Example: queue [A, Shift, B, C] releasing C releases A and B and leaves [Shift,
         * C]. Exceptions are caught and logged.
         */
        public void releaseOlderPointers(PointerTracker tracker, long eventTime) {
            LinkedList<PointerTracker> pointers = this.pointers;
            try {
                PointerTracker t = pointers.get(0);
                for (int index = 0; t != tracker; t = pointers.get(index)) {
                    if (t.isModifier()) {
                        index++;
                        continue;
                    }
                    t.onUpEvent(t.getLastX(), t.getLastY(), eventTime);
                    t.setAlreadyProcessed();
                    pointers.remove(index);
                }
            } catch (Exception e) {
                Log.e("LatinKeyboardBaseView", "Error at releaseAllPointersOlderThan()");
            }
        }

        public void removePointer(PointerTracker tracker) {
            pointers.remove(tracker);
        }
    }

    // Delayed actions for this view, run on the handler's thread. The message code picks the
    // action, arg1 carries the key index and obj the tracker.
    class TimerHandler extends Handler {
        private static final int MSG_SHOW_KEY = 1;
        private static final int MSG_DISMISS_PREVIEW = 2;
        private static final int MSG_REPEAT_KEY = 3;
        private static final int MSG_LONGPRESS_KEY = 4;

        /**
         * True from startRepeatKey until cancelRepeatKey; onTouchEvent checks it.
         */
        private boolean repeating;

        /**
         * Clears every type of pending message.
         */
        public void cancelAll() {
            cancelKeyTimers();
            cancelShowKey();
            cancelDismissPreview();
        }

        public void cancelDismissPreview() {
            removeMessages(MSG_DISMISS_PREVIEW);
        }

        public void cancelRepeatKey() {
            repeating = false;
            removeMessages(MSG_REPEAT_KEY);
        }

        /**
         * Repeat and long press together, used when a swipe or a new keyboard ends the current
         * key.
         */
        public void cancelKeyTimers() {
            cancelRepeatKey();
            cancelLongPress();
        }

        public void cancelLongPress() {
            removeMessages(MSG_LONGPRESS_KEY);
        }

        public void cancelShowKey() {
            removeMessages(MSG_SHOW_KEY);
        }

        /**
         * Nothing is queued if no preview is showing.
         */
        public void dismissPreviewDelayed(long delay) {
            if (previewPopup.isShowing()) {
                sendMessageDelayed(obtainMessage(MSG_DISMISS_PREVIEW), delay);
            }
        }

        public boolean isRepeating() {
            return repeating;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message acts on the tracker it was sent with.
            switch (msg.what) {
                case MSG_SHOW_KEY:
                    PointerTracker showKeyTracker = (PointerTracker) msg.obj;
                    showKey(msg.arg1, showKeyTracker);
                    break;
                case MSG_DISMISS_PREVIEW:

                    try {
                        if ((previewPopup != null) && (previewPopup.isShowing())) {
                            previewPopup.dismiss();
                        }
                    } catch (Exception e) {
                        Log.e("LatinKeyboardBaseView", "==Error in handleMessage()==>mPreviewPopup.dismiss()");
                    }
                    break;
                // Each repeat queues the next one after keyRepeatInterval, so repeating goes on
                // until cancelRepeatKey removes the message.
                case MSG_REPEAT_KEY:
                    PointerTracker tracker = (PointerTracker) msg.obj;
                    tracker.repeatKey(msg.arg1);
                    startRepeatKey(keyRepeatInterval, msg.arg1, tracker);
                    break;
                // The result of the long press is not used here.
                case MSG_LONGPRESS_KEY:
                    PointerTracker longPressKeyTracker = (PointerTracker) msg.obj;
                    onLongPressKey(msg.arg1, longPressKeyTracker);
                    break;
            }
        }

        /**
         * Only one show is pending at a time. If a bubble is already visible, the next key is
         * shown at once, so sliding across keys does not lag.
         */
        public void showKeyDelayed(long delay, int keyIndex, PointerTracker tracker) {
            removeMessages(MSG_SHOW_KEY);
            if (previewPopup.isShowing() && previewText.getVisibility() == VISIBLE) {
                showKey(keyIndex, tracker); // Show right away if the preview is already visible
            } else {
                sendMessageDelayed(
                        obtainMessage(MSG_SHOW_KEY, keyIndex, 0, tracker), delay);
            }
        }

        /**
         * Sets repeating before queueing the first repeat.
         */
        public void startRepeatKey(long delay, int keyIndex, PointerTracker tracker) {
            repeating = true;
            sendMessageDelayed(obtainMessage(MSG_REPEAT_KEY, keyIndex, 0, tracker), delay);
        }

        /**
         * Replaces any long press that is still pending.
         */
        public void startLongPressKey(long delay, int keyIndex, PointerTracker tracker) {
            removeMessages(MSG_LONGPRESS_KEY);
            sendMessageDelayed(obtainMessage(MSG_LONGPRESS_KEY, keyIndex, 0, tracker), delay);
        }
    }
}
