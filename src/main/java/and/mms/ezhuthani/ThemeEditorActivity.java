/*
 * Builds or adjusts a custom keyboard background: pick an image, crop it to 16:9, tune brightness
 * and contrast with two seek bars, and save. The static sourceBitmap and themeName carry the image
 * and theme name across launches of this activity. A non-null image at start means editing.
 * Without one, onCreate starts the picker, and onActivityResult handles the pick result and then
 * the crop result. Saving writes a scaled image file for a new theme and stores per-theme levels
 * as JSON maps in shared preferences. The save, cancel and back paths clear both statics and
 * reopen the theme selection screen.
 */
package and.mms.ezhuthani;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.android.inputmethod.latin.LatinIME;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeEditorActivity extends Activity
{

    /**
     * The preview is drawn twice, once as this image and once as the background of
     * themeImageLayout.
     */
    ImageView themeImage;
    LinearLayout themeImageLayout;

    /**
     * Unadjusted image from which every brightness and contrast preview is computed. It is static
     * so it outlives this activity instance, and null means no image is loaded yet.
     */
    public static Bitmap sourceBitmap;
    /**
     * Name of the theme being edited. It serves both as its file name in custom_themes and as its
     * key in both level maps. An empty value marks a new theme, which is given a name on save.
     */
    public static String themeName = "";

    SeekBar brightnessSeekBar;
    SeekBar contrastSeekBar;

    /**
     * Seek bar values saved per theme name. They are replaced by the parsed maps from shared
     * preferences whenever those exist.
     */
    Map<String, Float> brightnessMap = new HashMap<>();
    Map<String, Float> contrastMap = new HashMap<>();

    /**
     * Counts the .png files directly inside directory. The count numbers a new theme's file name:
     * with CustomTheme_1.png and CustomTheme_2.png present, the next one is CustomTheme_3.png.
     */
    public static int countPngFiles(File directory) {
        List<String> pngFiles = new ArrayList<>();

        // Traverse directories (including subdirectories)
        File[] files = directory.listFiles();
        // listFiles returns null for a missing or unreadable folder. That case and an empty folder
        // both give 0.
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Recursively call the method for subdirectories
                    countPngFiles(file);
                } else {
                    // Check if the file is a PNG image
                    if (file.getName().endsWith(".png")) {
                        // Keeps only the text after the last slash, that is, the file name.
                        String pngPath = file.getPath().substring(file.getPath().lastIndexOf('/')+1);
                        if(!pngFiles.equals(pngPath))
                            pngFiles.add(pngPath);
                    }
                }
            }
        }

        return pngFiles.size();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the picker and the crop screen report here. RESULT_OK results go through the GIF
        // check first and are then split by requestCode.
        if (resultCode == RESULT_OK)
        {
            Uri imageUri = data.getData();

            String extension = "";
            ContentResolver contentResolver = this.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            try {
                // If the lookup fails, extension stays empty or null, and both fall through to the
                // requestCode checks.
                extension = mime.getExtensionFromMimeType(contentResolver.getType(imageUri));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // GIF images are refused before cropping, and the user is sent back to theme
            // selection.
            if(extension != null && extension.toLowerCase().equals("gif"))
            {
                Toast.makeText(this, extension.toUpperCase() + " File not Supported", Toast.LENGTH_SHORT).show();
                ThemeEditorActivity.this.finish();
                Intent intent = new Intent(ThemeEditorActivity.this, SelectThemeTabActivity.class);
                intent.putExtra("CustomTheme", "CustomThemeStart");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else if(requestCode == Crop.REQUEST_PICK)
            {
                // An image was picked: start cropping it
                Crop crop = Crop.of(data.getData(), Uri.fromFile(new File(getCacheDir(), "cropped")));
                // 16:9 output capped at 350x200, the same size the save step scales to.
                crop.withAspect(16, 9);
                crop.withMaxSize(350, 200);
                crop.start(this);

                // Shows the picked image while the crop screen runs; the cropped result replaces
                // it under REQUEST_CROP.
                themeImage.setImageURI(Crop.getOutput(data));

            }

            else if(requestCode == Crop.REQUEST_CROP) {
                // Cropping finished

                themeImage.setImageURI(Crop.getOutput(data));

                // The cropped image becomes the new unadjusted source. The preview starts at the
                // 50/50 levels that the undo button also restores.
                sourceBitmap = (((BitmapDrawable)themeImage.getDrawable()).getBitmap());

                themeImage.setImageBitmap(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,50,50));

                themeImageLayout.setBackgroundDrawable(new BitmapDrawable(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,50,50)));
            }
        }
        else if (resultCode == RESULT_CANCELED) {

            // Picking or cropping was cancelled. The image is dropped so that the next launch
            // starts the picker again, while themeName is left unchanged.
            sourceBitmap = null;

            ThemeEditorActivity.this.finish();
            Intent intent = new Intent(ThemeEditorActivity.this, SelectThemeTabActivity.class);
            intent.putExtra("CustomTheme", "CustomThemeStart");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    @Override
    public void onBackPressed() {

        // Both statics are cleared so that the next launch starts a fresh pick instead of reusing
        // this image.
        themeName = "";

        sourceBitmap = null;

        ThemeEditorActivity.this.finish();
        // The same finish-and-restart steps, with the CustomTheme extra and
        // FLAG_ACTIVITY_NEW_TASK, close each exit path of this activity.
        Intent intent = new Intent(ThemeEditorActivity.this, SelectThemeTabActivity.class);
        intent.putExtra("CustomTheme", "CustomThemeStart");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_editor_layout);
        themeImage = findViewById(R.id.theme_Img);
        themeImageLayout = findViewById(R.id.theme_Img_lay);

        brightnessSeekBar = findViewById(R.id.adjust_brightness);
        contrastSeekBar = findViewById(R.id.adjust_contrast);

        // A non-null static bitmap means a theme is being edited, a saved one or a new one already
        // cropped; otherwise the image picker is started.
        if(sourceBitmap != null)
        {
            themeImage.setImageBitmap(sourceBitmap);
            themeImageLayout.setBackgroundDrawable(new BitmapDrawable(sourceBitmap));

            // A new theme, cropped but not yet saved, has no name and no stored levels yet.
            if(!themeName.isEmpty()) {
            // Both stored maps must hold an entry for themeName, because the values read from them
            // are unboxed directly.
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);

            String brightnessMapJson = sharedPreferences.getString("BRIGHTNESS_MAP", "");
            String contrastMapJson = sharedPreferences.getString("CONTRAST_MAP", "");


            Type type = new TypeToken<Map<String, Float>>() {}.getType();
            brightnessMap = new Gson().fromJson(brightnessMapJson, type);
            contrastMap = new Gson().fromJson(contrastMapJson, type);

            // The seek bar listeners are attached only further down, so setting progress here does
            // not redraw anything. The lines below apply the stored levels to the preview.
            brightnessSeekBar.setProgress((int) (float) brightnessMap.get(themeName));
            contrastSeekBar.setProgress((int) (float)contrastMap.get(themeName));

            // adjustBrightnessContrast takes contrast before brightness, in the same order as the
            // seek bar handlers below.
            themeImage.setImageBitmap(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,contrastMap.get(themeName).intValue(),brightnessMap.get(themeName).intValue()));

            themeImageLayout.setBackgroundDrawable(new BitmapDrawable(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,contrastMap.get(themeName).intValue(),brightnessMap.get(themeName).intValue())));
            }
        }
        else
            Crop.pickImage(this);



        // Each move recomputes from the unadjusted sourceBitmap together with the other bar's
        // current value, so adjustments never stack. For example, brightness 70 with contrast at
        // 50 draws adjust(source, 50, 70).
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                themeImage.setImageBitmap(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,contrastSeekBar.getProgress(),progress));

                themeImageLayout.setBackgroundDrawable(new BitmapDrawable(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,contrastSeekBar.getProgress(),progress)));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same as the brightness handler with the roles swapped: progress is the contrast and the
        // brightness is read from its bar.
        contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                themeImage.setImageBitmap(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,progress,brightnessSeekBar.getProgress()));

                themeImageLayout.setBackgroundDrawable(new BitmapDrawable(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,progress,brightnessSeekBar.getProgress())));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        Button btn_save = findViewById(R.id.save);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Theme images are kept under app-private files in custom_themes, the folder
                    // that countPngFiles scans.
                    File storageDir = new File(getFilesDir(), "custom_themes");

                    if (!storageDir.exists())
                        storageDir.mkdirs();

                    int pngCount = countPngFiles(storageDir);

                    // Only a new theme gets a new image file; an edited one keeps its name
                    if(themeName.isEmpty())
                    {
                        if(themeName.equals(""))
                        {
                            // Two existing .png files give CustomTheme_3.png here, which is both
                            // the file name and the key in the level maps.
                            themeName = "CustomTheme_"+(pngCount+1)+".png";
                            File file = new File(storageDir + File.separator + themeName);
                            FileOutputStream outputStream = new FileOutputStream(file);
                            // Scaled to 350x200, the crop's maximum size, so that every saved
                            // theme image has the same dimensions.
                            Bitmap bitmap = Bitmap.createScaledBitmap(sourceBitmap, 350, 200, true);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.close();
                        }
                    }


                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("sp_ezhuthani",Context.MODE_PRIVATE);

                    String brightnessMapJson = sharedPreferences.getString("BRIGHTNESS_MAP", "");

                    String contrastMapJson = sharedPreferences.getString("CONTRAST_MAP", "");

                    // Both maps are always written together below, so a stored brightness map
                    // implies a stored contrast map. On the first save the empty maps from the
                    // fields are used.
                    if (brightnessMapJson != null && !brightnessMapJson.isEmpty()) {

                        Type type = new TypeToken<Map<String, Float>>(){}.getType();
                        brightnessMap = new Gson().fromJson(brightnessMapJson, type);
                        contrastMap = new Gson().fromJson(contrastMapJson, type);

                    }

                    // Levels are stored as floats keyed by theme name, so saving an edited theme
                    // overwrites its earlier entry.
                    brightnessMap.put(themeName, (float)brightnessSeekBar.getProgress());
                    contrastMap.put(themeName, (float)contrastSeekBar.getProgress());

                    String updatedBrightnessMapJson = new Gson().toJson(brightnessMap);
                    String updatedContrastMapJson = new Gson().toJson(contrastMap);

                    // The saved theme also becomes the active keyboard theme, both in the running
                    // input method and under KEYBOARD_THEME.
                    LatinIME.themeName=themeName;

                    SharedPreferences.Editor editor = getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE).edit();

                    editor.putString("KEYBOARD_THEME", themeName);

                    editor.putString("BRIGHTNESS_MAP", updatedBrightnessMapJson);

                    editor.putString("CONTRAST_MAP", updatedContrastMapJson);

                    // commit writes synchronously, so the values are stored before the finally
                    // block leaves this activity.
                    editor.commit();


                } catch (IOException e) {
                    // A failed write still reaches finally, so the user is returned to theme
                    // selection either way.
                    e.printStackTrace();
                }finally {

                    // Runs after success and after failure alike, resetting the statics so that
                    // the next launch starts fresh.
                    themeName = "";

                    sourceBitmap = null;

                    ThemeEditorActivity.this.finish();
                    Intent intent = new Intent(ThemeEditorActivity.this, SelectThemeTabActivity.class);
                    intent.putExtra("CustomTheme", "CustomThemeStart");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }


            }
        });

        Button btn_cancel = findViewById(R.id.cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {

                    // Same reset as the back button: the unsaved image and the theme name are
                    // discarded.
                    themeName = "";

                    sourceBitmap = null;

                    ThemeEditorActivity.this.finish();
                    Intent intent = new Intent(ThemeEditorActivity.this, SelectThemeTabActivity.class);
                    intent.putExtra("CustomTheme", "CustomThemeStart");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            }
        });

        Button btn_undo = findViewById(R.id.undo);
        btn_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // setProgress fires a listener only when the value changes, so a bar already at 50
               // would not redraw. The explicit redraw below covers that case.
               contrastSeekBar.setProgress(50);

               brightnessSeekBar.setProgress(50);

                themeImage.setImageBitmap(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,50,50));

                themeImageLayout.setBackgroundDrawable(new BitmapDrawable(KeyboardUtils.adjustBrightnessContrast(sourceBitmap,50,50)));

            }
        });
    }
}
