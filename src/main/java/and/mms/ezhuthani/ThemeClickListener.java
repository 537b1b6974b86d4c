/*
 * Handles a tap on a solid-colour theme row. It marks the row and opens a bottom sheet with a
 * larger keyboard preview, painted from the adapter's four colour lists at this row's position.
 * When the sheet's apply button is pressed, it stores the theme name in LatinIME's static field
 * and in the "sp_ezhuthani" preferences, closes the sheet and passes the name to the adapter's
 * listener. It depends on onCreateViewHolder having built those colour lists and on the position
 * being 0-15, the only indexes they have.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A new instance is made on each bind and carries that bind's holder, position and name.
 */
class ThemeClickListener implements View.OnClickListener{
    final ThemeAdapter adapter;
    final RecyclerView.ViewHolder holder;
    /**
     * Bind-time position; it must be 0-15 because it indexes the sixteen-entry colour lists
     * directly.
     */
    final int position;
    final  String themeName;
    ThemeClickListener(ThemeAdapter themeAdapter,RecyclerView.ViewHolder viewHolder,int pos,String text){
        adapter=themeAdapter;
        holder=viewHolder;
        position=pos;
        themeName=text;
    }
    @Override
    public void onClick(View v) {
        final  ThemeAdapter.ThemeViewHolder themeViewHolder=(ThemeAdapter.ThemeViewHolder)holder;

        // Shown at once, but the rebind that notifyDataSetChanged requests recomputes it from the
        // saved theme.
        themeViewHolder.successLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();

        View themesSelector = LayoutInflater.from(adapter.context).inflate(R.layout.themes_bottom_sheet, null);
        final BottomSheetDialog dialog=new BottomSheetDialog(adapter.context);
        dialog.setContentView(themesSelector);
        dialog.show();

        CardView cardView=themesSelector.findViewById(R.id.mCardViewBgSelect);
        View candidateBg=themesSelector.findViewById(R.id.candidateBgSelect);
        TextView mainText=themesSelector.findViewById(R.id.mainTextSelect);
        View spaceBar=themesSelector.findViewById(R.id.spaceBarSelect);
        LinearLayout successLayout=themesSelector.findViewById(R.id.theme_successSelect);
        ImageView successIcon=themesSelector.findViewById(R.id.theme_success_iconSelect);
        TextView title = themesSelector.findViewById(R.id.theme_nameSelect);

        // Same tinting as the row: the tick background takes the candidate colour through SRC_IN.
        Drawable whiteTick = adapter.context.getResources().getDrawable(R.drawable.round_button);

        whiteTick.setColorFilter(adapter.candidateColors.get(position), PorterDuff.Mode.SRC_IN);

        // These calls mirror the row bind, so the sheet preview uses the same colours as the
        // tapped row.
        cardView.setCardBackgroundColor(adapter.cardColors.get(position));
        candidateBg.setBackgroundColor(adapter.candidateColors.get(position));
        mainText.setTextColor(adapter.keyTextColors.get(position));
        spaceBar.setBackgroundColor(adapter.spaceBarColors.get(position));
        successLayout.setBackgroundDrawable(whiteTick);
        successIcon.setColorFilter(adapter.keyTextColors.get(position));


        Button applyTheme=themesSelector.findViewById(R.id.theme_apply);

        title.setText(themeName);
        applyTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View themeSelectorView) {
                // The tick and rebind are repeated so the list reflects the new choice once the
                // sheet closes.
                themeViewHolder.successLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();

                // The static field changes first, then the persisted copy under KEYBOARD_THEME.
                LatinIME.themeName=themeName;

                SharedPreferences.Editor editor = adapter.context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE).edit();
                editor.putString("KEYBOARD_THEME",themeName);
                // commit() writes synchronously, so the write finishes before the listener is
                // told.
                editor.commit();

                // Only dismisses a sheet that is still showing.
                if(dialog.isShowing())
                    dialog.dismiss();
                // Passes the name at the bind-time position, which is this row's own name.
                themeViewHolder.select(adapter.themeNames.get(position),adapter.listener);

            }
        });
    }
}
