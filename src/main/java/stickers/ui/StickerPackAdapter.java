/*
 * Adapts a horizontal list of tabs for sticker packs. Position 0 shows a fixed audio icon, and
 * position n shows the icon for packs.get(n - 1), taken from drawable resources by index rather
 * than from the pack's files. A tap records the position, passes it to LatinIME.selectStickerTab
 * and rebinds every item.
 */
package stickers.ui;

import and.mms.ezhuthani.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;
import java.util.List;

public class StickerPackAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    Context context;
    /**
     * The caller's list itself is held, not copied; a null entry is drawn as a loading spinner.
     */
    private List<StickerPack> packs = new ArrayList<>();
    private int selectedPosition;
    private LatinIME ime;

    public StickerPackAdapter(Context context,LatinIME ime, List<StickerPack> packs) {
        this.context = context;
        this.packs = packs;
        this.ime = ime;
    }

    @Override
    public int getItemCount() {
        // One extra item in front of the packs for the audio entry.
        return packs.size() + 1;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {

        // Reset first because holders are recycled; a holder that last showed the spinner for a
        // null pack would otherwise keep it visible.
        holder.progressBar.setVisibility(View.GONE);

        try {
            Bitmap bitmap = null;
            if(position == 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_audio2);
            } else {
                // Positions are shifted by one for the audio tab: position 3 reads packs.get(2)
                // and shows pack_icon_3.
                StickerPack stickerPack = packs.get(position - 1);
                if (stickerPack == null) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // Returns before the image and the click listener are set for this bind.
                    return;
                } else {
                    // The icon order is not numeric: index 3 uses pack_icon_6 and index 5 uses
                    // pack_icon_4; an index above 6 matches no case, so bitmap stays null and the
                    // image is cleared.
                    switch (position - 1) {
                        case 0:
                            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pack_icon_1);
                            break;

                        case 1:
                            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pack_icon_2);
                            break;

                        case 2:
                            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pack_icon_3);
                            break;

                        case 3:
                            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pack_icon_6);
                            break;

                        case 4:
                            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pack_icon_5);
                            break;

                        case 5:
                            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pack_icon_4);
                            break;
                        case 6:
                            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.pack_icon_7);
                            break;
                    }
                }
            }

            holder.image.setImageBitmap(bitmap);
        }catch (Exception e) {
            // Decode errors are only printed; the click listener is still attached below.
            e.printStackTrace();
        }
        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after items move.
                selectedPosition = holder.getAdapterPosition();

                ime.selectStickerTab(holder.getAdapterPosition());

                // Rebinds every item, not just the old and new selections.
                StickerPackAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_pack_rv_item, parent, false);
        return new StickerViewHolder(view);
    }
}
