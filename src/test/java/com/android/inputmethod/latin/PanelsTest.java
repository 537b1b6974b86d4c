/*
 * Exercises the panels that take the keys' place in the input view: stickers and audio clips,
 * clipboard history, templates and voice input. startKeyboard creates the service and its input
 * view under an EditText once per test, and each test calls startInput before pressing a panel
 * key, because keys are looked up in LatinIME's static switcher view. press touches a key's
 * centre, row fetches a RecyclerView item after idling the looper, and sharedIntent unwraps the
 * intent inside the next chooser started. Static service state and FileProvider's cached roots are
 * cleared first because they outlive a test.
 */
package com.android.inputmethod.latin;

import and.mms.ezhuthani.R;
import and.mms.ezhuthani.SettingsStore;
import and.mms.ezhuthani.UserTemplate;
import and.mms.ezhuthani.clipboard.ClipboardMonitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stickers.data.StickerFile;
import stickers.ui.StickerPack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The keyboard's panels, from LatinIME's start with a real editor bound to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PanelsTest {
    private Application app;
    private LatinIME ime;
    /**
     * The service's input view; panel widgets such as panel_tabs and panel_items are found inside
     * it.
     */
    private View input;
    private EditText editor;
    /**
     * URIs the editor received as content, in arrival order; filled only when startInput(true)
     * installs the listener.
     */
    private final List<Uri> received = new ArrayList<>();

    @Before
    public void startKeyboard() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test has its own files dir: drop the packs and the FileProvider roots of earlier ones.
        LatinIME.stickerData = null;
        LatinIME.reloadKeyboard = false;
        // sCache is a private static field of FileProvider, so it is reached by reflection and
        // read with a null receiver.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The input view is made before the activity so it can be placed under the editor in the
        // same column.
        ime = Robolectric.buildService(LatinIME.class).create().get();
        input = ime.onCreateInputView();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        editor = new EditText(activity);
        column.addView(editor);
        column.addView(input);
        activity.setContentView(column);
    }

    /** Binds the editor; one that takes images gets stickers as content. */
    private void startInput(boolean takesImages) {
        if (takesImages) {
            editor.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> {
                received.add(payload.getClip().getItemAt(0).getUri());
                // Returning null reports the whole payload as consumed.
                return null;
            });
        }
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        InputMethod method = (InputMethod) ime.onCreateInputMethodInterface();
        method.bindInput(new InputBinding(connection, null, Process.myUid(), Process.myPid()));
        method.startInput(connection, info);
        // Lets the service finish what it posted during input start before a key is pressed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the key, on the symbols keyboard when the keys shown lack it. */
    private void press(int code) {
        // If the shown keys lack the code, one mode change to the symbols keyboard is made and the
        // lookup repeats there.
        if (key(code) == null) {
            press(Keyboard.KEYCODE_MODE_CHANGE);
        }
        Key key = key(code);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                    key.x + key.width / 2, key.y + key.height / 2, 0);
            LatinIME.keyboardSwitcher.getInputView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Key key(int code) {
        for (Key key : LatinIME.keyboardSwitcher.getInputView().getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        // null, not a failure, so press can tell that it must switch keyboards.
        return null;
    }

    private View row(int id, int position) {
        // Idling first lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition
        // finds only rows already laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) input.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent sharedIntent() {
        // A share must start a chooser; the intent it wraps sits in EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void stickerKeyShowsPackStripAndKeysComeBack() throws Exception {
        startInput(false);
        press(LatinIME.KEYCODE_STICKER);
        assertTrue(LatinIME.isStickerShown);
        assertEquals(View.GONE, LatinIME.keyboardSwitcher.getInputView().getVisibility());
        // Eight tabs on the pack strip; clicking tab 2 lists pack_2, one item fewer than the files
        // in its asset folder.
        assertEquals(8, ((RecyclerView) input.findViewById(R.id.panel_tabs)).getAdapter().getItemCount());
        row(R.id.panel_tabs, 2).findViewById(R.id.sticker_rv_item_image).performClick();
        int stickers = app.getAssets().list("stickers/pack_2").length - 1;
        assertEquals(stickers, ((RecyclerView) input.findViewById(R.id.panel_items)).getAdapter().getItemCount());

        // panel_keys closes the panel and shows the keys again.
        input.findViewById(R.id.panel_keys).performClick();
        assertFalse(LatinIME.isStickerShown);
        assertEquals(View.VISIBLE, LatinIME.keyboardSwitcher.getInputView().getVisibility());
    }

    @Test
    public void stickersThatCannotBeCopiedAreLeftOut() throws Exception {
        // With that file blocking the data folder, no sticker can be copied, so the pack lists
        // none.
        new File(app.getFilesDir(), LatinIME.stickerDataDirName).createNewFile(); // a file where the folder goes
        startInput(false);
        press(LatinIME.KEYCODE_STICKER);
        row(R.id.panel_tabs, 2).findViewById(R.id.sticker_rv_item_image).performClick();
        assertEquals(0, ((RecyclerView) input.findViewById(R.id.panel_items)).getAdapter().getItemCount());
    }

    @Test
    public void newInputStartShowsTheKeysInPlaceOfAnOpenPanel() {
        startInput(false);
        press(LatinIME.KEYCODE_CLIPBOARD);
        // Input restarts while the clipboard panel is open.
        startInput(false);
        assertEquals(View.VISIBLE, LatinIME.keyboardSwitcher.getInputView().getVisibility());
        assertEquals(View.GONE, input.findViewById(R.id.keyboard_panel).getVisibility());
    }

    /** Pack 2's stickers: committed to an editor taking images, else offered to share. */
    @Test
    public void stickerTapCommitsContentOrShares() {
        startInput(true);
        press(LatinIME.KEYCODE_STICKER);
        for (StickerPack pack : LatinIME.stickerData.packs) {
            for (StickerFile sticker : pack.stickers) {
                sticker.mimeType = "image/png"; // Robolectric's legacy bitmaps report no type
            }
        }
        row(R.id.panel_tabs, 2).findViewById(R.id.sticker_rv_item_image).performClick();
        row(R.id.panel_items, 0).findViewById(R.id.sticker_imageItem).performClick();
        // Exactly one URI arrived, the first sticker's, under sticker_data.
        assertEquals(Arrays.asList(Uri.parse("content://and.mms.ezhuthani/sticker_data/pack_2_sticker_1.png")), received);

        // With the listener removed the restarted editor takes no images, so the next tap must
        // share instead.
        editor.setOnReceiveContentListener(null, null);
        startInput(false);
        press(LatinIME.KEYCODE_STICKER);
        row(R.id.panel_tabs, 2).findViewById(R.id.sticker_rv_item_image).performClick();
        row(R.id.panel_items, 1).findViewById(R.id.sticker_imageItem).performClick();
        Intent send = sharedIntent();
        assertEquals("content://and.mms.ezhuthani/sticker_data/pack_2_sticker_2.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The share added nothing to received.
        assertEquals(1, received.size());
    }

    @Test
    public void audioEntryPlaysOneClipAtATimeAndSharesIt() throws Exception {
        startInput(false);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each player the panel creates is recorded in creation order; the first clip played owns
        // players.get(0).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (String name : app.getAssets().list("audio")) {
            String path = new File(app.getCacheDir(), "audio_shared/" + name).getPath();
            // Each clip's copy path under audio_shared in the cache is registered with a 300 ms
            // duration and no preparation delay, so the shadow player accepts it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        press(LatinIME.KEYCODE_STICKER);
        row(R.id.panel_tabs, 0).findViewById(R.id.sticker_rv_item_image).performClick();
        // Tab 0 holds the audio entries, three of them.
        assertEquals(3, ((RecyclerView) input.findViewById(R.id.panel_items)).getAdapter().getItemCount());

        row(R.id.panel_items, 0).findViewById(R.id.play_btn).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(R.drawable.ic_pause, icon(0));
        row(R.id.panel_items, 1).findViewById(R.id.play_btn).performClick();
        // Starting a second clip releases the first (END) and swaps both icons.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(R.drawable.ic_play, icon(0));
        assertEquals(R.drawable.ic_pause, icon(1));
        row(R.id.panel_items, 1).findViewById(R.id.play_btn).performClick();
        // Tapping the clip that is playing releases it.
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
        assertEquals(R.drawable.ic_play, icon(1));

        row(R.id.panel_items, 1).findViewById(R.id.share_btn).performClick();
        Intent send = sharedIntent();
        Uri clip = send.getParcelableExtra(Intent.EXTRA_STREAM);
        String name = app.getAssets().list("audio")[1];
        assertEquals("content://and.mms.ezhuthani/audio_shared/" + name, clip.toString());
        // The shared file must be a byte-for-byte copy of the asset.
        try (InputStream asset = app.getAssets().open("audio/" + name)) {
            assertArrayEquals(asset.readAllBytes(),
                    Files.readAllBytes(new File(app.getCacheDir(), "audio_shared/" + name).toPath()));
        }
    }

    /**
     * The drawable resource the play button was last set from, read after row() has idled the
     * looper.
     */
    private int icon(int position) {
        return shadowOf(((ImageView) row(R.id.panel_items, position).findViewById(R.id.play_btn)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void clipboardPanelCommitsClipClearsAllAndSwitchesHistory() {
        startInput(false);
        SettingsStore store = new SettingsStore(app);
        // Two stored clips give three rows; the last, at position 2, clears everything.
        store.setClipboardValue("[\"newest clip\",\"older clip\"]");
        press(LatinIME.KEYCODE_CLIPBOARD);
        assertEquals(3, ((RecyclerView) input.findViewById(R.id.panel_items)).getAdapter().getItemCount());
        row(R.id.panel_items, 0).findViewById(R.id.textView_clipboard).performClick();
        assertEquals("newest clip", editor.getText().toString());

        row(R.id.panel_items, 2).findViewById(R.id.textView_clipboard).performClick();
        // Clearing empties the stored value and leaves one row.
        assertEquals("", store.getClipboardValue());
        assertEquals(1, ((RecyclerView) input.findViewById(R.id.panel_items)).getAdapter().getItemCount());

        input.findViewById(R.id.panel_clipboard_switch).performClick();
        assertTrue(store.isClipboardEnabled());
        // The switch enables the clipboard setting and starts ClipboardMonitor as a service.
        assertEquals(ClipboardMonitor.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void templatesPanelCommitsTemplateAndListsSavedOne() {
        startInput(false);
        press(LatinIME.KEYCODE_TEMPLATE);
        ListView list = input.findViewById(R.id.panel_templates);
        // performItemClick takes view, position, id: position 1 is a built-in template and is
        // committed; position 0 opens UserTemplate.
        list.performItemClick(null, 1, 0);
        assertEquals(app.getString(R.string.user_custom_template_naalai_namathae), editor.getText().toString());

        list.performItemClick(null, 0, 0);
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(UserTemplate.class.getName(), add.getComponent().getClassName());
        // The activity is built from the captured intent; the text typed into its dialog is saved
        // on the positive button.
        Robolectric.buildActivity(UserTemplate.class, add).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_user_template)).setText("my template");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        input.findViewById(R.id.panel_keys).performClick();
        // Reopened, the panel lists three entries, the saved one at position 2, and tapping it
        // appends it to the text already there.
        press(LatinIME.KEYCODE_TEMPLATE);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 0);
        assertEquals(app.getString(R.string.user_custom_template_naalai_namathae) + "my template",
                editor.getText().toString());
    }

    @Test
    public void voiceKeyCommitsBestResultAndReportsStages() {
        startInput(false);
        // The stored voice language must reach the recognizer as EXTRA_LANGUAGE.
        app.getSharedPreferences("sp_ezhuthani", 0).edit().putString("voice_language_type", "en-IN").commit();
        press(LatinIME.KEYCODE_VOICE);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertEquals("en-IN", shadowOf(recognizer).getLastRecognizerIntent()
                .getStringExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(recognizer).triggerOnReadyForSpeech(new Bundle());
        shadowOf(recognizer).triggerOnEndOfSpeech();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("வணக்கம்", "vanakkam")));
        // Of the two results only the first is committed.
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("வணக்கம்", editor.getText().toString());

        press(LatinIME.KEYCODE_VOICE);
        // A recognition error leaves the text as it was.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("வணக்கம்", editor.getText().toString());

        List<String> events = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Each broadcast becomes "flush", or its extra_event value with ":code" added when a
            // code is present; -1 marks one carrying neither.
            events.add(sent.hasExtra("flush") ? "flush" : sent.getIntExtra("extra_event", -1)
                    + (sent.hasExtra("code") ? ":" + sent.getIntExtra("code", 0) : ""));
        }
        // The error run reports 13 with code 7, which is SpeechRecognizer.ERROR_NO_MATCH.
        assertEquals(Arrays.asList("3", "18", "2", "flush", "13:7", "flush"), events);
    }
}
