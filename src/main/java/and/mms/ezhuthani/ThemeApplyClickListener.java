/*
 * Handles the apply button in a custom theme's bottom sheet. It ticks the card, records the card's
 * file name as the active theme both in memory and in "sp_ezhuthani", closes the sheet, and passes
 * the name on to the fragment's select listener. The card, adapter, theme and position all come
 * from the ThemeSheetClickListener that opened the sheet.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class ThemeApplyClickListener implements View.OnClickListener {
    final ThemeSheetClickListener sheetListener;
    final BottomSheetDialog dialog;

    ThemeApplyClickListener(ThemeSheetClickListener sheetListener, BottomSheetDialog dialog) {
        this.sheetListener = sheetListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        ((ThemeListFragment.ThemeAdapter.CustomThemeViewHolder) sheetListener.holder).successLayout.setVisibility(View.VISIBLE);
        // The rebind requested here reloads the saved theme for each card, so the card left ticked
        // is the one whose name is written below.
        sheetListener.adapter.notifyDataSetChanged();

        LatinIME.themeName = sheetListener.theme;
        SharedPreferences sps = sheetListener.adapter.context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sps.edit();
        editor.putString("KEYBOARD_THEME", sheetListener.theme);
        editor.commit();

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        ((ThemeListFragment.ThemeAdapter.CustomThemeViewHolder) sheetListener.holder).onSelect(ThemeListFragment.ThemeAdapter.themeNames.get(sheetListener.position), sheetListener.adapter.selectListener);
    }

}
