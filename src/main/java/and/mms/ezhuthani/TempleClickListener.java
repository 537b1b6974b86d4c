/*
 * Handles a tap on a background-image theme row. It marks the row and opens a bottom sheet that
 * previews that row's image and title. When the sheet's apply button is pressed, it stores the
 * theme name in LatinIME's static field and in the "sp_ezhuthani" preferences, closes the sheet
 * and passes the name to the adapter's listener. It reads the adapter's context, name list,
 * image-id list and listener, so it only works once the adapter has filled templeImageIds in
 * onCreateViewHolder.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A new instance is made on each bind and carries that bind's holder, position and name.
 */
class TempleClickListener implements View.OnClickListener{
    final ThemeAdapter adapter;
    final RecyclerView.ViewHolder holder;
    /**
     * Adapter position captured at bind time; it indexes themeNames directly and templeImageIds
     * through the offset computed below.
     */
    final int position;
    final String themeName;
    TempleClickListener(ThemeAdapter themeAdapter,RecyclerView.ViewHolder viewHolder,int pos,String text){
        adapter=themeAdapter;
        holder=viewHolder;
        position=pos;
        themeName=text;
    }
    @Override
    public void onClick(View v) {
        final  ThemeAdapter.TempleViewHolder templesViewHolder=(ThemeAdapter.TempleViewHolder)holder;

        // The tick appears at once, but notifyDataSetChanged requests a rebind that recomputes it
        // from the saved theme, so this setting only lasts until the next layout pass.
        templesViewHolder.successLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();

        View themesSelectorImg = LayoutInflater.from(adapter.context).inflate(R.layout.themes_bottom_sheet_img, null);
        final BottomSheetDialog dialogBS =new BottomSheetDialog(adapter.context);
        dialogBS.setContentView(themesSelectorImg);
        dialogBS.show();

        ImageView templeImage=themesSelectorImg.findViewById(R.id.templeImgImg);
        TextView title = themesSelectorImg.findViewById(R.id.themeTempleTitleImg);
        // These steps repeat the adapter's bind arithmetic and reduce to position +
        // templeImageIds.size() - themeNames.size() + 3. With 102 names and 82 ids, position 17
        // gives 17+2=19, then 102-2-19=81, then 82-1-81=0, which is the first image.
        int n=adapter.templeImageIds.size() +position;
        n=n-adapter.templeImageIds.size();
        n=n+2;
        // maps the list position to an index in templeImageIds
        n=adapter.themeNames.size()-2-n;
        n=adapter.templeImageIds.size()-1-n;

        templeImage.setImageResource(adapter.templeImageIds.get(n));
        // Removing the marker shows the place name in the sheet; the space before the marker
        // stays.
        if(themeName.contains("bg_img"))
            title.setText(themeName.replace("bg_img", ""));
        else
            title.setText(themeName);

        Button applyTheme=themesSelectorImg.findViewById(R.id.theme_applyImg);

        applyTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View themeSelectorView) {
                templesViewHolder.successLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();


                // Sets the static LatinIME field directly, alongside the persisted copy written
                // below.
                LatinIME.themeName=themeName;

                SharedPreferences.Editor editor = adapter.context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE).edit();
                editor.putString("KEYBOARD_THEME", themeName);
                // commit() writes synchronously on this thread, so the value is stored before the
                // sheet closes and the listener runs.
                editor.commit();

                if(dialogBS.isShowing())
                    dialogBS.dismiss();
                // Passes the name at the bind-time position, which is this row's own name.
                templesViewHolder.select(adapter.themeNames.get(position),adapter.listener);

            }
        });
    }
}
