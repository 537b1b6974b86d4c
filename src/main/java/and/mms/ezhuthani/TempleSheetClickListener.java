/*
 * Opens a bottom-sheet preview when a background-picture row is tapped. It shows the tick on that
 * row, requests a rebind, and fills the sheet with the row's drawable and its title minus the
 * bg_img marker. The Apply button gets a TempleApplyClickListener that reads this listener's
 * adapter, holder, position and title.
 */
package and.mms.ezhuthani;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class TempleSheetClickListener implements View.OnClickListener {

    final ThemesFragment.ThemeAdapter adapter;
    final RecyclerView.ViewHolder viewHolder;
    final int position;
    final String title;


    TempleSheetClickListener(
            ThemesFragment.ThemeAdapter themeAdapter,
            RecyclerView.ViewHolder viewHolder,
            int position,
            String title) {
        this.adapter =themeAdapter;
        this.viewHolder =viewHolder;
        this.position = position;
        this.title = title;
    }

    @Override
    public void onClick(View view)
    {

        ((ThemesFragment.ThemeAdapter.TempleViewHolder)viewHolder ).successLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();

        View sheetView = LayoutInflater.from(adapter.context).inflate(R.layout.themes_bottom_sheet_img, null);

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(adapter.context);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        ImageView  templeImageImg = sheetView.findViewById(R.id.templeImgImg);
        TextView  templeTitleImg = sheetView.findViewById(R.id.themeTempleTitleImg);

        // Map the list position to an index in templeImages
        int index = (position +  adapter.templeImages.size() ) - adapter.templeImages.size() + 2;
        // With 102 titles and 82 images these steps reduce to position - 17: position 17 gives 19,
        // then 81, then index 0, the first picture.
        index = ( adapter.themeNames.size() - 2) - index;
        index = ( adapter.templeImages.size() - 1) - index;
        String label;

        templeImageImg.setImageResource(adapter.templeImages.get(index));

        // The marker is stripped for display only; the apply listener stores the full title.
        if (title.contains("bg_img")) {
            label = title.replace("bg_img", "");
        } else {
            label = title;
        }
        templeTitleImg.setText(label);

        Button applyBtn = sheetView.findViewById(R.id.theme_applyImg);
        applyBtn.setOnClickListener(new TempleApplyClickListener(this, mBottomSheetDialog));


    }

}
