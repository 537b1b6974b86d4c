/*
 * Runs the on-screen keyboard as an input method service. Key codes from the keyboard view arrive
 * in onCodeInput, which routes panel keys, editing keys, layout switches and letters to handlers
 * that commit text through the current input connection. KeyboardSwitcher owns the keyboards: they
 * are reset and shown again on each input start, or the whole input view is remade when
 * reloadKeyboard is set. The input view also holds one panel area that shows stickers and audio
 * clips, clipboard history or text templates in turn, and voice input commits the recognizer's
 * first result.
 */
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

import android.content.ClipDescription;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import and.mms.ezhuthani.AudioItem;
import and.mms.ezhuthani.AudioListAdapter;
import and.mms.ezhuthani.SettingsStore;
import and.mms.ezhuthani.StickerAdapter;
import and.mms.ezhuthani.UserTemplate;
import and.mms.ezhuthani.clipboard.ClipboardAdapter;
import and.mms.ezhuthani.clipboard.ClipboardMonitor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ime.events.EventBroadcaster;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import stickers.data.StickerFile;
import stickers.ui.StickerPackAdapter;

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
        // The premium flag and the switcher are set before any input view exists, because
        // onCreateInputView and onStartInput both use keyboardSwitcher.
        isPremium = getSharedPreferences("sp_ezhuthani", MODE_PRIVATE).getBoolean("is_premium", false);
        keyboardSwitcher = new KeyboardSwitcher(this);
        // The clipboard monitor starts with the keyboard only while the history is switched on;
        // switchClipboardHistory starts or stops it later.
        if (new SettingsStore(this).isClipboardEnabled()) {
            startService(new Intent(this, ClipboardMonitor.class));
        }
    }

    /**
     * The input view: a plain container holding the keyboard view, painted with the stored
     * theme's background, showing the stored layout.
     */
    @Override
    public View onCreateInputView() {
        // Runs before the inflate below, because the keyboard view made there works out its
        // colours from the loaded theme.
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
        // The switcher needs the view before makeKeyboards, since showKeyboard does nothing while
        // its view is null. Passing true rebuilds every keyboard for this new view.
        keyboardSwitcher.setInputView(keyboardView);
        keyboardSwitcher.resetKeyboards();
        keyboardSwitcher.makeKeyboards(true);
        // attachPanels ends by showing the keys, so a fresh input view never opens on a panel left
        // from before.
        attachPanels(inputView, keyboardView);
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
            // Keyboards are rebuilt only when needsWidthFix says so, or when makeKeyboards finds
            // none or sees that the phonetic setting changed; otherwise the existing ones are
            // shown again in the stored layout.
            keyboardSwitcher.makeKeyboards(KeyboardUtils.needsWidthFix(this));
            // An open panel closes; the first input start comes before the input view is made.
            if (keysView != null) {
                showPanel(PANEL_KEYS);
            }
        }
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        // Hiding the keyboard stops any playing clip and cancels a listening recognizer, so
        // neither outlives the view.
        stopAudio();
        cancelVoiceInput();
        LatinKeyboardView inputView = keyboardSwitcher.getInputView();
        // The null check covers a finish that comes before any input view was made; the static
        // flag is cleared so the next view starts without a popup.
        if (LatinKeyboardView.miniKeyboardActive && inputView != null) {
            inputView.dismissPopupIfShowing();
            LatinKeyboardView.miniKeyboardActive = false;
        }
    }

    @Override
    public void onCodeInput(int primaryCode, int[] keyCodes, int x, int y) {
        // Panel keys are tried first. Their codes are negative, so without this check they would
        // reach the default branch and be dropped.
        if (onPanelKey(primaryCode)) {
            return;
        }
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
            // The Tamil, Tam99 and phonetic keys send their layout code as their key code;
            // switchLayout ignores the phonetic one while that layout is off.
            case -98:
            case -99:
            case -96:
                switchLayout(String.valueOf(primaryCode));
                break;
            // The English key's code differs from the English layout code "1", so it is mapped
            // here.
            case -97:
                switchLayout(KeyboardSwitcher.ENGLISH);
                break;
            case '\n':
                handleEnter();
                break;
            default:
                // Other zero or negative codes, such as function keys not handled above, type
                // nothing.
                if (primaryCode > 0) {
                    handleCharacter(primaryCode);
                }
                break;
        }
    }

    /**
     * Commits the key's letter. After a Tamil consonant a vowel (or the aytham) commits its sign,
     * so that ம then ஆ gives மா; on the phonetic layout அ after a consonant types nothing, as the
     * consonant already has its "a". With shift on, English letters are capitals and shift goes off again.
     */
    private void handleCharacter(int primaryCode) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        if (primaryCode == 0x0B85 && KeyboardSwitcher.PHONETIC.equals(currentKeyCode) && isAfterConsonant(ic)) {
            return;
        }
        String text = TamilUnicodeUtils.tamilGlyphForCode(primaryCode);
        // mapKeyCode gives 0 for keys without a vowel sign, which keeps the glyph from
        // tamilGlyphForCode.
        int sign = KeyboardUtils.mapKeyCode(primaryCode);
        if (sign != 0 && isAfterConsonant(ic)) {
            text = String.valueOf((char) sign);
        }
        // The view reports shifted only for the English keyboard (see
        // KeyboardSwitcher.showKeyboard), so the shifted Tamil keyboards commit their glyphs
        // unchanged. The toggle also redraws the unshifted keyboard.
        if (keyboardSwitcher.isShifted()) {
            text = keyboardSwitcher.getInputView().isShifted() ? text.toUpperCase() : text;
            keyboardSwitcher.toggleShift();
        }
        ic.commitText(text, 1);
    }

    private static boolean isAfterConsonant(InputConnection ic) {
        // Looks at one character only. A null or empty result, as at the start of a field, counts
        // as no consonant, so the key's full letter is typed.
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
        // The action is the part of imeOptions selected by IME_MASK_ACTION; with no editor info it
        // counts as none.
        int action = info == null ? EditorInfo.IME_ACTION_NONE
                : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        // A field with IME_FLAG_NO_ENTER_ACTION, or with no or an unspecified action, gets a
        // newline. A field with IME_ACTION_SEARCH and no such flag runs its search instead.
        if (info != null && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
    }

    /** Shows a layout the settings offer (phonetic only while it is on) and stores it. */
    private void switchLayout(String layout) {
        // A layout that is not offered, such as phonetic while that setting is off, leaves the
        // keyboard as it is.
        for (String offered : keyboardSwitcher.getLayouts()) {
            if (offered.equals(layout)) {
                keyboardSwitcher.setLayout(layout);
            }
        }
    }

    /** Steps through the offered layouts, wrapping around. */
    private void stepLayout(int step) {
        String[] layouts = keyboardSwitcher.getLayouts();
        // When the current code is not offered, index stays 0. Adding layouts.length keeps a step
        // of -1 positive: with three layouts, (0 - 1 + 3) % 3 = 2, the last layout.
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
        // Text keys also use up a one-shot shift.
        if (keyboardSwitcher.isShifted()) {
            keyboardSwitcher.toggleShift();
        }
    }

    @Override
    public void onSwipeLeft() {
        // Swipe left steps back through the offered layouts and swipe right steps forward.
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

    // ---- Panels shown in place of the keys: stickers and audio clips, clipboard history, text
    // templates; and voice input. panelState says which panel is open (0: the keys).
    private static final int PANEL_KEYS = 0, PANEL_STICKERS = 1, PANEL_CLIPBOARD = 2, PANEL_TEMPLATES = 3;
    /** The function keys of the symbols keyboard (res/xml/kbd_symbols.xml). */
    static final int KEYCODE_TEMPLATE = -100, KEYCODE_VOICE = -101, KEYCODE_STICKER = -102, KEYCODE_CLIPBOARD = -103;
    private static final String FILE_AUTHORITY = "and.mms.ezhuthani";
    private View keysView;
    private View panelView;
    private Button clipboardSwitch;
    private RecyclerView panelTabs;
    private RecyclerView panelItems;
    private ListView panelTemplates;
    /**
     * Rebuilt each time the audio tab opens; playAudio indexes it by row position.
     */
    private List<AudioItem> audioItems;
    private AudioListAdapter audioAdapter;
    private MediaPlayer audioPlayer;
    /**
     * -1 means no clip is playing; otherwise it holds the row of the playing clip, which playAudio
     * compares to spot a second tap.
     */
    private int audioPosition = -1;
    /**
     * Non-null only while a recognition runs, which is how startVoiceInput tells a second press.
     */
    private SpeechRecognizer recognizer;

    /** Joins the panel of the input view; the keys view and the panel take turns to show. */
    private void attachPanels(View inputView, View keys) {
        keysView = keys;
        panelView = inputView.findViewById(R.id.keyboard_panel);
        clipboardSwitch = panelView.findViewById(R.id.panel_clipboard_switch);
        panelTabs = panelView.findViewById(R.id.panel_tabs);
        panelTabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        panelItems = panelView.findViewById(R.id.panel_items);
        panelTemplates = panelView.findViewById(R.id.panel_templates);
        // The panel's keys button brings the keyboard back.
        panelView.findViewById(R.id.panel_keys).setOnClickListener(v -> showPanel(PANEL_KEYS));
        clipboardSwitch.setOnClickListener(v -> switchClipboardHistory());
        showPanel(PANEL_KEYS);
    }

    /** Handles the keys that open a panel or start voice input; false for every other key. */
    private boolean onPanelKey(int primaryCode) {
        switch (primaryCode) {
            case KEYCODE_STICKER:
                showPanel(PANEL_STICKERS);
                return true;
            case KEYCODE_CLIPBOARD:
                showPanel(PANEL_CLIPBOARD);
                return true;
            case KEYCODE_TEMPLATE:
                showPanel(PANEL_TEMPLATES);
                return true;
            case KEYCODE_VOICE:
                startVoiceInput();
                return true;
            default:
                return false;
        }
    }

    private void showPanel(int state) {
        // Any playing clip stops whenever the panel changes.
        stopAudio();
        panelState = state;
        isStickerShown = state == PANEL_STICKERS;
        // Each view's visibility follows from the state alone: the tab strip shows only with
        // stickers, the on/off switch only with the clipboard, and the templates use the list view
        // in place of the recycler that the other panels share.
        keysView.setVisibility(state == PANEL_KEYS ? View.VISIBLE : View.GONE);
        panelView.setVisibility(state == PANEL_KEYS ? View.GONE : View.VISIBLE);
        panelTabs.setVisibility(isStickerShown ? View.VISIBLE : View.GONE);
        clipboardSwitch.setVisibility(state == PANEL_CLIPBOARD ? View.VISIBLE : View.GONE);
        panelItems.setVisibility(state == PANEL_TEMPLATES ? View.GONE : View.VISIBLE);
        panelTemplates.setVisibility(state == PANEL_TEMPLATES ? View.VISIBLE : View.GONE);
        if (state == PANEL_STICKERS) {
            if (stickerData == null) {
                // HomeNew has not loaded the packs in this process: load them as it does.
                stickerCacheDir = new File(getFilesDir(), stickerCacheDirName);
                stickerDataDir = new File(getFilesDir(), stickerDataDirName);
                // mkdirs changes nothing when a directory already exists.
                stickerCacheDir.mkdirs();
                stickerDataDir.mkdirs();
                stickerData = new StickerPackLoader(this, 7);
            }
            panelTabs.setAdapter(new StickerPackAdapter(this, this, stickerData.packs));
            // Tab 1 is the first sticker pack, so the panel opens on stickers, not on the audio
            // tab.
            selectStickerTab(1);
        } else if (state == PANEL_CLIPBOARD) {
            showClipboard();
        } else if (state == PANEL_TEMPLATES) {
            showTemplates();
        }
    }

    /** Shows the strip's tab: 0 the audio clips, n the stickers of pack n-1. */
    public void selectStickerTab(int position) {
        // Switching tabs, or opening the audio tab again, stops any clip.
        stopAudio();
        if (position > 0) {
            panelItems.setLayoutManager(new GridLayoutManager(this, 4));
            panelItems.setAdapter(new StickerAdapter(this, stickerData.packs.get(position - 1).stickers, this));
            return;
        }
        audioItems = new ArrayList<>();
        try {
            // The list is read fresh from the assets' audio folder. The extension is dropped for
            // display, so "a.wav" shows as "a" with path "audio/a.wav".
            for (String name : getAssets().list("audio")) {
                audioItems.add(new AudioItem(name.substring(0, name.lastIndexOf('.')), "audio/" + name));
            }
        } catch (IOException e) {
            // A failed listing is logged, and the items added before the error stay.
            e.printStackTrace();
        }
        audioAdapter = new AudioListAdapter(this, this, audioItems, null);
        // The adapter's action callback is playAudio, called with the row and its play button.
        audioAdapter.setActionListener(this::playAudio);
        panelItems.setLayoutManager(new LinearLayoutManager(this));
        panelItems.setAdapter(audioAdapter);
    }

    /** Commits the sticker to the editor when it takes the sticker's type, else offers to share it. */
    public void onStickerSelected(StickerFile sticker, int position) {
        // The file is handed out through the FileProvider authority, so the receiving app reads it
        // through a granted URI permission and not a file path.
        Uri uri = FileProvider.getUriForFile(this, FILE_AUTHORITY, sticker.file);
        EditorInfo editor = getCurrentInputEditorInfo();
        for (String type : EditorInfoCompat.getContentMimeTypes(editor)) {
            if (ClipDescription.compareMimeTypes(sticker.mimeType, type)) {
                InputContentInfoCompat content = new InputContentInfoCompat(uri,
                        new ClipDescription(sticker.file.getName(), new String[]{sticker.mimeType}), null);
                InputConnectionCompat.commitContent(getCurrentInputConnection(), editor, content,
                        InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
                return;
            }
        }
        // An editor with no matching type gets a share chooser instead.
        share(uri, sticker.mimeType);
    }

    public void shareAudio(AudioItem audio, int position) {
        try {
            // Every clip is shared with the type audio/wav, whatever its file name.
            share(FileProvider.getUriForFile(this, FILE_AUTHORITY, audioFile(audio)), "audio/wav");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void share(Uri uri, String type) {
        Intent send = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is needed because the chooser is started from a service, not from an activity.
        startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The clip as a file the FileProvider can hand out, copied from the assets on first use. */
    private File audioFile(AudioItem audio) throws IOException {
        // A clip is copied into the cache under its asset file name, and an existing copy is
        // reused, so the copy is made only once while the cache keeps it.
        File file = new File(getCacheDir(), "audio_shared/" + new File(audio.getPath()).getName());
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = getAssets().open(audio.getPath()); OutputStream out = new FileOutputStream(file)) {
                byte[] b = new byte[4 * 1024];
                int read;
                // read returns -1 at the end of the stream, which ends the copy.
                while ((read = in.read(b)) > 0) {
                    out.write(b, 0, read);
                }
            }
        }
        return file;
    }

    /** Plays the row's clip, or stops it when it is the one playing; one clip plays at a time. */
    private void playAudio(int position, ImageView playButton) {
        // Read before stopAudio, which resets audioPosition to -1.
        boolean wasPlaying = position == audioPosition;
        stopAudio();
        if (wasPlaying) {
            // The adapter marks the tapped row as playing after this call: unmark it after that.
            playButton.post(this::stopAudio);
            return;
        }
        try {
            audioPlayer = new MediaPlayer();
            // Playback uses the cached copy, so the first play of a clip also copies it.
            audioPlayer.setDataSource(audioFile(audioItems.get(position)).getPath());
            // A clip that ends by itself is released and its row unmarked, the same as a stop.
            audioPlayer.setOnCompletionListener(player -> stopAudio());
            audioPlayer.prepare();
            audioPlayer.start();
            // Set only after start succeeds, so a clip that failed is not taken as playing on the
            // next tap.
            audioPosition = position;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        audioPosition = -1;
        if (audioAdapter != null) {
            // Clears the playing mark on every row.
            audioAdapter.setSelectedPosition(-1);
            audioAdapter.notifyDataSetChanged();
        }
    }

    /** Lists the clipboard history, newest first, with the clear row last. */
    private void showClipboard() {
        SettingsStore store = new SettingsStore(this);
        clipboardSwitch.setText(store.isClipboardEnabled() ? R.string.panels_clipboard_on : R.string.panels_clipboard_off);
        LinkedList<String> clips = new LinkedList<>();
        // An empty stored value means no history; otherwise the value is a JSON array of strings,
        // read in stored order.
        if (!store.getClipboardValue().isEmpty()) {
            clips = new Gson().fromJson(store.getClipboardValue(), new TypeToken<LinkedList<String>>() {
            }.getType());
        }
        // The clear row goes last, so its index is the size minus one; with two clips it is row 2.
        clips.add("Clear All By Clipboard");
        final int clearRow = clips.size() - 1;
        final LinkedList<String> items = clips;
        ClipboardAdapter adapter = new ClipboardAdapter(this, items, getResources().getDisplayMetrics().widthPixels);
        adapter.setListener((position, text) -> {
            if (position == clearRow) {
                // The empty string is what the check above reads as no history, so the redraw
                // shows the clear row alone.
                store.setClipboardValue("");
                showClipboard();
            } else {
                getCurrentInputConnection().commitText(items.get(position), 1);
            }
        });
        panelItems.setLayoutManager(new GridLayoutManager(this, 2));
        panelItems.setAdapter(adapter);
    }

    private void switchClipboardHistory() {
        SettingsStore store = new SettingsStore(this);
        // Flips the stored switch and sets the monitor service to match it, then redraws the panel
        // so the switch label follows.
        store.setClipboardEnabled(!store.isClipboardEnabled());
        Intent monitor = new Intent(this, ClipboardMonitor.class);
        if (store.isClipboardEnabled()) {
            startService(monitor);
        } else {
            stopService(monitor);
        }
        showClipboard();
    }

    /** Lists the "add new" heading, the built-in template and the user's saved templates. */
    private void showTemplates() {
        final List<CharSequence> templates = new ArrayList<>();
        templates.add(getString(R.string.user_template_add_new_title_heading));
        templates.add(getString(R.string.user_custom_template_naalai_namathae));
        // The saved templates are a JSON object whose user_custom_template_key member holds an
        // array of strings.
        File json = new File(getFilesDir(), "user_custom_template_key/user_custom_template_key.json");
        if (json.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(json))) {
                // The whole file is read at once and decoded as UTF-8.
                byte[] data = new byte[(int) json.length()];
                in.readFully(data);
                JSONArray saved = new JSONObject(new String(data, "UTF-8")).getJSONArray("user_custom_template_key");
                for (int i = 0; i < saved.length(); i++) {
                    templates.add(saved.getString(i));
                }
            } catch (Exception e) {
                // A read or parse error is logged, and the rows added so far stay.
                e.printStackTrace();
            }
        }
        panelTemplates.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, templates));
        panelTemplates.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 opens the template editor with the current rows. NEW_TASK is needed because
            // the editor is started from the service.
            if (position == 0) {
                startActivity(new Intent(this, UserTemplate.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("user_custom_template_key", templates.toArray(new CharSequence[0])));
            } else {
                getCurrentInputConnection().commitText(templates.get(position), 1);
            }
        });
    }

    /** Listens in the stored voice language and commits the best result; a second press cancels. */
    private void startVoiceInput() {
        final EventBroadcaster events = EventBroadcaster.getInstance(this);
        // A press while listening cancels the session instead of starting a second recognizer.
        if (recognizer != null) {
            cancelVoiceInput();
            return;
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognizer.setRecognitionListener(new RecognitionListener() {
            public void onReadyForSpeech(Bundle params) {
                events.notifyReady();
            }

            public void onBeginningOfSpeech() {
                events.notifyBegin();
            }

            public void onRmsChanged(float rmsdB) {
            }

            public void onBufferReceived(byte[] buffer) {
            }

            public void onEndOfSpeech() {
                events.notifyEnded();
            }

            public void onError(int error) {
                events.notifyError(error);
                // Errors and results both end in endVoiceInput, which clears recognizer so the
                // next press starts afresh.
                endVoiceInput();
            }

            public void onResults(Bundle results) {
                events.notifyResults();
                List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (texts != null && !texts.isEmpty()) {
                    // Only the first of the returned texts is committed.
                    getCurrentInputConnection().commitText(texts.get(0), 1);
                }
                endVoiceInput();
            }

            public void onPartialResults(Bundle partialResults) {
            }

            public void onEvent(int eventType, Bundle params) {
            }
        });
        // The language is the stored voice_language_type setting, or ta-IN when it is unset.
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                        getSharedPreferences("sp_ezhuthani", MODE_PRIVATE).getString("voice_language_type", "ta-IN")));
    }

    private void cancelVoiceInput() {
        if (recognizer != null) {
            // After a cancel the listener delivers no result that would end the session, so
            // endVoiceInput is called here to destroy and clear the recognizer.
            recognizer.cancel();
            EventBroadcaster.getInstance(this).notifyCancelled();
            endVoiceInput();
        }
    }

    private void endVoiceInput() {
        EventBroadcaster.getInstance(this).flush();
        recognizer.destroy();
        recognizer = null;
    }
}
