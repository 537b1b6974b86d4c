package and.mms.ezhuthani;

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

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click on a colour card. It ticks the card and opens a bottom sheet previewing that theme's
 * colours, with an Apply button.
 */
class ThemeSheetClickListener implements View.OnClickListener {

    final ThemesFragment.ThemeAdapter adapter;
    final RecyclerView.ViewHolder viewHolder;
    final int position;
    final String title;


    ThemeSheetClickListener(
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

        ((ThemesFragment.ThemeAdapter.ThemeViewHolder)viewHolder ).successLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();

        // The view is inflated with a null parent, so the layout's root layout params are dropped
        // and the dialog supplies its own.
        View sheetView = LayoutInflater.from(adapter.context).inflate(R.layout.themes_bottom_sheet, null);

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(adapter.context);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();


        CardView cardView = sheetView.findViewById(R.id.mCardViewBgSelect);
        View candidateBgView = sheetView.findViewById(R.id.candidateBgSelect);
        TextView mainTextView = sheetView.findViewById(R.id.mainTextSelect);
        View spaceBarView = sheetView.findViewById(R.id.spaceBarSelect);
        LinearLayout successLayout = sheetView.findViewById(R.id.theme_successSelect);
        ImageView successIcon = sheetView.findViewById(R.id.theme_success_iconSelect);
        TextView nameView = sheetView.findViewById(R.id.theme_nameSelect);

        Drawable myDrawable = adapter.context.getResources().getDrawable(R.drawable.round_button);
        // Reads the adapter's colour lists by the position captured at bind time, so position must
        // be in 0-15.
        myDrawable.setColorFilter(adapter.candidateColors.get(position), PorterDuff.Mode.SRC_IN);

        cardView.setCardBackgroundColor(adapter. cardColors.get(position));
        candidateBgView.setBackgroundColor( adapter.candidateColors.get(position));
        mainTextView.setTextColor( adapter.textColors.get(position));
        spaceBarView.setBackgroundColor( adapter.spaceBarColors.get(position));
        successLayout.setBackgroundDrawable(myDrawable);
        successIcon.setColorFilter( adapter.textColors.get(position));

        Button applyBtn = sheetView.findViewById(R.id.theme_apply);
        nameView.setText(title);
        applyBtn.setOnClickListener(new ThemeApplyClickListener(this, mBottomSheetDialog));


    }

}
