/*
 * Holds the views of one tab item inflated from sticker_pack_rv_item: the image that shows the
 * icon and receives taps, and the progress bar shown while its pack is null.
 */
package stickers.ui;

import and.mms.ezhuthani.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class StickerViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final View progressBar;

    public StickerViewHolder(View v) {
        super(v);
        image = v.findViewById(R.id.sticker_rv_item_image);
        TextView label = v.findViewById(R.id.sticker_rv_item_text);
        progressBar = v.findViewById(R.id.sticker_progressBar);
    }
}
