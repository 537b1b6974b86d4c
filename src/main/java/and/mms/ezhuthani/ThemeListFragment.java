/*
 * Shows custom keyboard themes in a two-column grid: a fixed "Select theme" entry, then the .png
 * files in the app's "custom_themes" folder, ordered by the number in their names. Names
 * containing "CustomTheme" become preview cards drawn with that file's stored brightness and
 * contrast. Tapping a preview opens a bottom sheet through ThemeSheetClickListener, and its edit
 * control hands the image to ThemeEditorActivity. Other entries are plain tiles whose click
 * reaches the fragment's listener. The name list is static and shared, so each onCreateView
 * rebuilds it.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ThemeListFragment extends Fragment {

    RecyclerView recyclerView;
    View rootView;
    ArrayList<String> themeFiles = new ArrayList<>();
    ThemeAdapter themeAdapter;

    /**
     * Returns the bare names of the .png files in dir, cut after the last '/' of each path, in the
     * order sortFilesByIndex leaves them. Other files are skipped.
     */
    public ArrayList<String> listThemeImages(File dir) {
        ArrayList<String> imageFiles = new ArrayList<>();
        File[] files = dir.listFiles();
        files = sortFilesByIndex(files);
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    listThemeImages(file);
                } else {
                    if (file.getName().endsWith(".png")) {
                        String fileName = file.getPath().substring(
                                file.getPath().lastIndexOf('/') + 1);
                        if (!imageFiles.equals(fileName)) {
                            imageFiles.add(fileName);
                        }
                    }
                }
            }
        }
        return imageFiles;
    }

    // Sorts by the number between '_' and the extension, highest first
    public File[] sortFilesByIndex(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // For example, "CustomTheme_12.png" (index 12) sorts before "CustomTheme_3.png"
                // (index 3).
                int f1Index = parseIndex(f1.getName());
                int f2Index = parseIndex(f2.getName());
                return f2Index - f1Index;
            }

            // Takes the text between the first '_' and the last '.'. A name with no number there,
            // such as "theme.png", or with no '.' at all falls back to 0, so such files sort after
            // every positive index.
            private int parseIndex(String fileName) {
                try {
                    int start = fileName.indexOf('_') + 1;
                    int end = fileName.lastIndexOf('.');
                    return Integer.parseInt(fileName.substring(start, end));
                } catch (Exception e) {
                    return 0;
                }
            }
        });
        // Arrays.sort reorders its argument in place, so the caller's array and the returned one
        // are the same object.
        return files;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.custom_theme_layout, container, false);
        // Every tapped name is logged, but the listener acts only on "Select theme": it opens
        // ThemeEditorActivity and finishes the host activity.
        themeAdapter = new ThemeAdapter(getContext(), new ThemeAdapter.OnThemeSelectListener() {
            @Override
            public void onThemeSelected(String theme) {
                Log.i("SELECTED click theme", theme);
                if (theme.equals("Select theme")) {
                    Intent intent = new Intent(getContext(), ThemeEditorActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        // Created on first use. The adapter and ThemeSheetClickListener read theme images from
        // this same folder.
        File storageDir = new File(getContext().getFilesDir(), "custom_themes");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        themeFiles = listThemeImages(storageDir);
        // themeNames is static and outlives this fragment, so it is cleared and rebuilt here;
        // otherwise each new view would append the files again. "Select theme" always stays at
        // position 0.
        themeAdapter.themeNames.clear();
        themeAdapter.themeNames.add("Select theme");
        themeAdapter.themeNames.addAll(themeFiles);
        recyclerView = rootView.findViewById(R.id.custome_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(themeAdapter);

        return rootView;
    }

    /**
     * Binds theme names to one of two card types. brightnessMap and contrastMap are reloaded from
     * preferences on every custom card bind and also by ThemeSheetClickListener. selectedTheme
     * holds the saved theme read during the latest bind.
     */
    public static class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * onCreateView replaces the contents of this list, and ThemeApplyClickListener looks names
         * up in it by position.
         */
        public static ArrayList<String> themeNames = new ArrayList<>(Arrays.asList("Select theme"));

        Context context;
        Map<String, Float> brightnessMap = new HashMap<>();
        Map<String, Float> contrastMap = new HashMap<>();
        String selectedTheme;
        final OnThemeSelectListener selectListener;

        public ThemeAdapter(Context context, OnThemeSelectListener selectListener) {
            this.context = context;
            this.selectListener = selectListener;
        }

        @Override
        public int getItemCount() {
            return themeNames.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 selects CustomThemeViewHolder and type 0 selects ImageViewHolder. "Select
            // theme" and any name without "CustomTheme" get type 0.
            return themeNames.get(position).contains("CustomTheme") ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String theme = themeNames.get(position);
            if (holder instanceof ImageViewHolder) {
                // Contrast 100 and brightness 100 give the identity matrix, so the tile shows an
                // unchanged copy of the custom_theme drawable.
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.custom_theme);
                ((ImageViewHolder) holder).selectImage.setBackgroundDrawable(new BitmapDrawable(KeyboardUtils.adjustBrightnessContrast(bm, 100, 100)));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ImageViewHolder) holder).onSelect(theme, selectListener);
                    }
                });
            } else if (holder instanceof CustomThemeViewHolder) {
                ((CustomThemeViewHolder) holder).successLayout.setVisibility(View.GONE);
                ((CustomThemeViewHolder) holder).editLayout.setVisibility(View.VISIBLE);
                // The saved theme read here decides the tick at the end of this branch. Both
                // layouts are reset just above because holders are recycled.
                selectedTheme = KeyboardUtils.loadSavedTheme(context);
                Uri imageUri = null;
                Bitmap bitmap = null;
                try {
                    File storageDir = new File(context.getFilesDir(), "custom_themes");
                    File imageFile = new File(storageDir, theme);
                    // Opens the file through the "and.mms.ezhuthani" FileProvider authority and
                    // decodes it with MediaStore.
                    imageUri = FileProvider.getUriForFile(context, "and.mms.ezhuthani", imageFile);
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
                    // Both maps are stored as JSON objects that map theme file names to float
                    // percentages, the same format ThemeSheetClickListener reads.
                    String brightnessMapJson = sharedPreferences.getString("BRIGHTNESS_MAP", "");
                    String contrastMapJson = sharedPreferences.getString("CONTRAST_MAP", "");
                    Type type = new TypeToken<Map<String, Float>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The stored floats are truncated to int before use, and the contrast map
                    // supplies the first argument. For example, contrast 150.9 and brightness 80.4
                    // draw as 150 and 80, a channel scale of 1.5 and an offset of −20.
                    brightnessMap = gson.fromJson(brightnessMapJson, type);
                    contrastMap = gson.fromJson(contrastMapJson, type);
                    ((CustomThemeViewHolder) holder).previewImage
                            .setBackgroundDrawable(
                                    new BitmapDrawable(KeyboardUtils.adjustBrightnessContrast(bitmap,
                                            contrastMap.get(theme).intValue(), brightnessMap.get(theme).intValue())));
                } catch (FileNotFoundException e) {
                    // On an I/O failure the trace is printed and the preview keeps whatever
                    // background it had. The click handlers below are still attached.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((CustomThemeViewHolder) holder).previewImage.setOnClickListener(new ThemeSheetClickListener(ThemeAdapter.this, holder, theme, position));
                ((CustomThemeViewHolder) holder).editLayout.setOnClickListener(new View.OnClickListener() {
                    // Hands the image and file name to ThemeEditorActivity through its static
                    // fields, which must be set before startActivity. A failed load only prints
                    // its trace, and the editor still opens.
                    @Override
                    public void onClick(View view) {
                        try {
                            File storageDir = new File(context.getFilesDir(), "custom_themes");
                            File imageFile = new File(storageDir, theme);
                            Uri imageUri = FileProvider.getUriForFile(context, "and.mms.ezhuthani", imageFile);
                            ThemeEditorActivity.sourceBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ThemeEditorActivity.themeName = theme;
                        Intent intent = new Intent(context, ThemeEditorActivity.class);
                        context.startActivity(intent);
                    }
                });
                // Only the card whose file name matches the saved theme, ignoring case, shows the
                // tick.
                if (selectedTheme != null && selectedTheme.equalsIgnoreCase(theme)) {
                    ((CustomThemeViewHolder) holder).successLayout.setVisibility(View.VISIBLE);
                } else {
                    ((CustomThemeViewHolder) holder).successLayout.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Type 1 inflates the custom card layout; any other type inflates the plain image
            // tile.
            if (viewType == 1) {
                return new CustomThemeViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.themes_custom, parent, false));
            } else {
                return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.image_select, parent, false));
            }

        }

        /**
         * Plain tile used for "Select theme" and for names without "CustomTheme"; onSelect just
         * forwards the name.
         */
        public static class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView selectImage;

            public ImageViewHolder(View view) {
                super(view);
                selectImage = view.findViewById(R.id.Select_Img);
            }

            public void onSelect(String theme, OnThemeSelectListener selectListener) {
                selectListener.onThemeSelected(theme);
            }
        }

        /**
         * Card for a custom theme, with a preview image, a tick layout shown for the active theme,
         * and an edit control. ThemeSheetClickListener and ThemeApplyClickListener cast holders to
         * this type.
         */
        public static class CustomThemeViewHolder extends RecyclerView.ViewHolder {
            ImageView previewImage;
            LinearLayout successLayout;
            LinearLayout editLayout;

            public CustomThemeViewHolder(View view) {
                super(view);
                previewImage = view.findViewById(R.id.customImg);
                successLayout = view.findViewById(R.id.custom_theme_success);
                ImageView successIcon = view.findViewById(R.id.custom_theme_success_icon);
                editLayout = view.findViewById(R.id.icon_edit_lay);
            }

            public void onSelect(String theme, OnThemeSelectListener selectListener) {
                selectListener.onThemeSelected(theme);
            }
        }

        /**
         * Receives the name of the tapped entry, either from a tile click or after a theme is
         * applied.
         */
        public interface OnThemeSelectListener {
            void onThemeSelected(String theme);
        }
    }
}
