package and.mms.ezhuthani;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Apply button for a colour theme. It stores the title as the keyboard theme and closes the sheet.
 */
class ThemeApplyClickListener implements View.OnClickListener {

    final ThemeSheetClickListener sheetListener;
    final BottomSheetDialog sheet;

    ThemeApplyClickListener(ThemeSheetClickListener sheetListener, BottomSheetDialog sheet) {
        this.sheetListener = sheetListener;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view)
    {

        ((ThemesFragment.ThemeAdapter.ThemeViewHolder)sheetListener.viewHolder ).successLayout.setVisibility(View.VISIBLE);
        sheetListener.adapter.notifyDataSetChanged();

        // The static field is set directly alongside the stored value.
        LatinIME.themeName = sheetListener.title;
        SharedPreferences sharedPref = sheetListener.adapter.context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("KEYBOARD_THEME", sheetListener.title);
        // commit writes synchronously, so the value is stored before the rebind and the listener
        // call that follow.
        editor.commit();

        // The sheet may already be gone if it was cancelled first.
        if (sheet.isShowing()) {
            sheet.dismiss();
        }

        ((ThemesFragment.ThemeAdapter.ThemeViewHolder)sheetListener.viewHolder ).select(sheetListener.adapter.themeNames.get(sheetListener.position), sheetListener.adapter.listener);

    }

}
