/*
 * Opens a bottom sheet when a custom theme card's preview is tapped. It ticks the card, asks the
 * adapter to rebind, shows the sheet, and then fills the sheet's image with the theme file
 * adjusted by its stored contrast and brightness. The parsed maps are written onto the adapter's
 * own fields, replacing what the last bind loaded. The apply button gets a ThemeApplyClickListener
 * that reads this object's fields, so the card, theme name and position captured at bind time
 * carry through to the apply step.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

class ThemeSheetClickListener implements View.OnClickListener {

    /**
     * All four fields are captured when the card is bound, and ThemeApplyClickListener reads every
     * one of them, casting holder to CustomThemeViewHolder.
     */
    final ThemeListFragment.ThemeAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final String theme;
    final int position;

    ThemeSheetClickListener(ThemeListFragment.ThemeAdapter adapter, RecyclerView.ViewHolder holder, String theme, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.theme = theme;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((ThemeListFragment.ThemeAdapter.CustomThemeViewHolder) holder).successLayout.setVisibility(View.VISIBLE);

        // The rebind this requests resets each card's tick from the saved theme, so the tick set
        // just above lasts only until then unless this theme is already saved.
        adapter.notifyDataSetChanged();
        View sheetView = LayoutInflater.from(adapter.context).inflate(R.layout.custom_themes_bottom_sheet_img, null);
        BottomSheetDialog dialog = new BottomSheetDialog(adapter.context);
        dialog.setContentView(sheetView);
        // The sheet is shown first, and its image is set later in this same call.
        dialog.show();
        ImageView previewImage = sheetView.findViewById(R.id.custom_theme_Img);
        try {
            File storageDir = new File(adapter.context.getFilesDir(), "custom_themes");
            File imageFile = new File(storageDir, theme);
            Uri imageUri = FileProvider.getUriForFile(adapter.context, "and.mms.ezhuthani", imageFile);
            // Loads the image and the adjustment maps the same way the adapter does when binding
            // the card: contrast is the first value, and both are truncated to int.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(adapter.context.getContentResolver(), imageUri);

            SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
            String brightnessMapJson = sharedPreferences.getString("BRIGHTNESS_MAP", "");
            String contrastMapJson = sharedPreferences.getString("CONTRAST_MAP", "");
            Type type = new TypeToken<Map<String, Float>>() {
            }.getType();
            Gson gson = new Gson();
            adapter.brightnessMap = gson.fromJson(brightnessMapJson, type);
            adapter.contrastMap = gson.fromJson(contrastMapJson, type);
            previewImage.setBackgroundDrawable(
                    new BitmapDrawable(KeyboardUtils.adjustBrightnessContrast(bitmap,
                            adapter.contrastMap.get(theme).intValue(), adapter.brightnessMap.get(theme).intValue())));
        } catch (FileNotFoundException e) {
            // On an I/O failure only the trace is printed; the sheet stays open and the apply
            // button is still wired below.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Button applyImg = sheetView.findViewById(R.id.custom_theme_applyImg);
        applyImg.setOnClickListener(new ThemeApplyClickListener(ThemeSheetClickListener.this, dialog));

    }
}
