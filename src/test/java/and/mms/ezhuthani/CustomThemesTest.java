/*
 * Tests the custom tab of SelectThemeTabActivity and the ThemeEditorActivity it opens, under
 * native graphics. Fixtures write grey 35x20 PNGs into files/custom_themes and store brightness
 * and contrast as JSON maps in sp_ezhuthani, keyed by file name. customTab opens the tab with the
 * CustomTheme extra and runs the looper for a second so the list binds. newEditor clicks row 0,
 * "Select theme", and builds the editor from the intent that row started. Picker and crop results
 * are fed in with receiveResult. The editor's static sourceBitmap and themeName carry state
 * between editor instances, so they are reset before each test.
 */
package and.mms.ezhuthani;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The custom tab of SelectThemeTabActivity and the theme editor it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomThemesTest {

    Context context = RuntimeEnvironment.getApplication();
    /**
     * Both the saved fixtures and the assertions read this same preferences file.
     */
    SharedPreferences prefs = context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);

    @Before
    public void freshStart() throws Exception {
        // FileProvider keeps each authority's roots in a static map, but every test has its own files dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Resetting the editor's static state keeps a picture or name from one test out of the
        // next.
        ThemeEditorActivity.sourceBitmap = null;
        ThemeEditorActivity.themeName = "";
    }

    static File grey(File file) throws Exception {
        file.getParentFile().mkdirs();
        // An ARGB_8888 bitmap filled with rgb(100,100,100). PNG is lossless, so its red channel
        // reads back as exactly 100.
        Bitmap bitmap = Bitmap.createBitmap(35, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 100, 100));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file lets callers wrap it straight into a Uri.
        return file;
    }

    /** Saved custom themes as the editor leaves them: files and their levels. */
    void saved(String brightness, String contrast, String... names) throws Exception {
        for (String name : names) grey(new File(context.getFilesDir(), "custom_themes/" + name));
        // commit writes synchronously, so the tab built next already sees both maps.
        prefs.edit().putString("BRIGHTNESS_MAP", brightness).putString("CONTRAST_MAP", contrast).commit();
    }

    SelectThemeTabActivity customTab() {
        // The CustomTheme extra set to CustomThemeStart opens the tab on its custom list.
        SelectThemeTabActivity tabs = Robolectric.buildActivity(SelectThemeTabActivity.class,
                new Intent(context, SelectThemeTabActivity.class).putExtra("CustomTheme", "CustomThemeStart")).setup().get();
        // idleFor runs posted and delayed work for one second, so the RecyclerView has bound its
        // rows.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return tabs;
    }

    RecyclerView.ViewHolder row(Activity tabs, int position) {
        // findViewHolderForAdapterPosition is null for a row that has not been laid out.
        return ((RecyclerView) tabs.findViewById(R.id.custome_recycler_view)).findViewHolderForAdapterPosition(position);
    }

    ThemeEditorActivity editor(Intent intent) {
        // Checking the component first makes a wrong target fail with a clear message before the
        // build.
        assertEquals(ThemeEditorActivity.class.getName(), intent.getComponent().getClassName());
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return editor;
    }

    /** From the custom tab's "Select theme" to a new editor. */
    ThemeEditorActivity newEditor() {
        SelectThemeTabActivity tabs = customTab();
        row(tabs, 0).itemView.performClick();
        assertTrue(tabs.isFinishing());
        return editor(shadowOf(tabs).getNextStartedActivity());
    }

    static void assertBackToCustomTab(Activity editor) {
        // Leaving the editor must finish it, reopen the custom tab and clear both static fields.
        assertTrue(editor.isFinishing());
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(SelectThemeTabActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("CustomThemeStart", back.getStringExtra("CustomTheme"));
        assertEquals("", ThemeEditorActivity.themeName);
        assertEquals(null, ThemeEditorActivity.sourceBitmap);
    }

    int shownRed(ThemeEditorActivity editor) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.theme_Img)).getDrawable()).getBitmap();
        // With a grey 100 source, every brightness or contrast change shows up directly in this
        // red value.
        return Color.red(shown.getPixel(10, 10));
    }

    @Test
    public void customTabListsNewestFirstBehindSelectTheme() throws Exception {
        // Names 1, 2 and 10 prove the order is numeric. Newest first gives 10, 2, 1, while a
        // descending text sort would give 2, 10, 1.
        saved("{\"CustomTheme_1.png\":100,\"CustomTheme_2.png\":100,\"CustomTheme_10.png\":100}",
                "{\"CustomTheme_1.png\":100,\"CustomTheme_2.png\":100,\"CustomTheme_10.png\":100}",
                "CustomTheme_1.png", "CustomTheme_2.png", "CustomTheme_10.png");
        customTab();
        assertEquals("[Select theme, CustomTheme_10.png, CustomTheme_2.png, CustomTheme_1.png]",
                ThemeListFragment.ThemeAdapter.themeNames.toString());
        // Opening the first row here also confirms that "Select theme" leads to the editor.
        newEditor();
    }

    @Test
    public void editorPicksCropsAdjustsAndSavesANewTheme() throws Exception {
        ThemeEditorActivity editor = newEditor();
        // The editor starts with a request coded 9162. Answering it with a file Uri leads to a
        // second request coded 6709.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(9162, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(grey(new File(context.getCacheDir(), "picked.png")))));

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the grey picture to the crop's output Uri itself, then returns that same
        // Uri as the result.
        grey(new File(cropped.getPath()));
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // Both bars start at 50, so the grey 100 drops to 0 right after the crop.
        assertEquals(0, shownRed(editor)); // 100 * 50% + (50 - 100)
        // Turned while the new theme is unnamed: the new editor keeps the cropped picture
        ThemeEditorActivity turned = editor(new Intent(context, ThemeEditorActivity.class));
        // The new editor shows red 100: it gets the cropped picture through sourceBitmap without
        // the 50/50 adjustment.
        assertEquals(100, shownRed(turned));

        SeekBar brightness = editor.findViewById(R.id.adjust_brightness);
        SeekBar contrast = editor.findViewById(R.id.adjust_contrast);
        brightness.setProgress(120);
        contrast.setProgress(80);
        // Moving the bars re-renders at once, giving 100 × 0.8 + 20 = 100.
        assertEquals(100, shownRed(editor)); // 100 * 80% + (120 - 100)
        // Undo puts both bars back to 50 and the picture back to red 0.
        editor.findViewById(R.id.undo).performClick();
        assertEquals(50, brightness.getProgress());
        assertEquals(50, contrast.getProgress());
        assertEquals(0, shownRed(editor));

        brightness.setProgress(70);
        contrast.setProgress(90);
        editor.findViewById(R.id.save).performClick();
        // With no saved themes, the first save is named CustomTheme_1.png.
        assertTrue(new File(context.getFilesDir(), "custom_themes/CustomTheme_1.png").exists());
        // The levels are stored as floats, which is why 70 reads back as 70.0.
        assertEquals("{\"CustomTheme_1.png\":70.0}", prefs.getString("BRIGHTNESS_MAP", null));
        assertEquals("{\"CustomTheme_1.png\":90.0}", prefs.getString("CONTRAST_MAP", null));
        assertEquals("CustomTheme_1.png", prefs.getString("KEYBOARD_THEME", null));
        assertEquals("CustomTheme_1.png", LatinIME.themeName);
        assertBackToCustomTab(editor);
    }

    @Test
    public void cancelledPickCancelAndBackReturnToTheCustomTab() {
        ThemeEditorActivity editor = newEditor();
        // A cancelled pick, the cancel button and the back key each lead back to the custom tab.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertBackToCustomTab(editor);

        editor = newEditor();
        editor.findViewById(R.id.cancel).performClick();
        assertBackToCustomTab(editor);

        editor = newEditor();
        editor.onBackPressed();
        assertBackToCustomTab(editor);
    }

    @Test
    public void aGifPickIsRefused() throws Exception {
        ThemeEditorActivity editor = newEditor();
        // The provider path lies under date_images_shared in the cache. The bytes are PNG; only
        // the name ends in .gif.
        Uri gif = FileProvider.getUriForFile(context, "and.mms.ezhuthani",
                grey(new File(context.getCacheDir(), "date_images_shared/picked.gif")));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(gif));
        assertEquals("GIF File not Supported", ShadowToast.getTextOfLatestToast());
        // After the refusal the editor finishes and restarts the theme tab.
        assertTrue(editor.isFinishing());
        assertEquals(SelectThemeTabActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customThemePreviewAppliesItAndEditReopensItsLevels() throws Exception {
        saved("{\"CustomTheme_1.png\":70.0,\"CustomTheme_2.png\":30.0}", "{\"CustomTheme_1.png\":90.0,\"CustomTheme_2.png\":60.0}",
                "CustomTheme_1.png", "CustomTheme_2.png");
        SelectThemeTabActivity tabs = customTab();
        ((ThemeListFragment.ThemeAdapter.CustomThemeViewHolder) row(tabs, 2)).previewImage.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_theme_applyImg).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("CustomTheme_1.png", prefs.getString("KEYBOARD_THEME", null));
        // Only the applied row shows its success layout; row 1 keeps it gone.
        assertEquals(android.view.View.VISIBLE, ((ThemeListFragment.ThemeAdapter.CustomThemeViewHolder) row(tabs, 2)).successLayout.getVisibility());
        assertEquals(android.view.View.GONE, ((ThemeListFragment.ThemeAdapter.CustomThemeViewHolder) row(tabs, 1)).successLayout.getVisibility());

        ((ThemeListFragment.ThemeAdapter.CustomThemeViewHolder) row(tabs, 1)).editLayout.performClick();
        ThemeEditorActivity editor = editor(shadowOf(tabs).getNextStartedActivity());
        assertEquals("CustomTheme_2.png", ThemeEditorActivity.themeName);
        assertEquals(30, ((SeekBar) editor.findViewById(R.id.adjust_brightness)).getProgress());
        assertEquals(60, ((SeekBar) editor.findViewById(R.id.adjust_contrast)).getProgress());
    }
}
