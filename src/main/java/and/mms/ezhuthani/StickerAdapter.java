/*
 * Feeds a RecyclerView of sticker thumbnails. Each row inflates one image view, decodes the
 * sticker's thumbnail file into a bitmap when it is bound, and passes a tap back to the keyboard
 * service together with the tapped position. The list is held by reference rather than copied.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import stickers.data.StickerFile;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    /**
     * Backs getItemCount and onBindViewHolder, so its size and order decide what the grid shows.
     */
    List<StickerFile> stickers;
    private LatinIME ime;

    public StickerAdapter(Context context, List<StickerFile> stickers, LatinIME ime) {
        this.stickers = stickers;
        this.ime = ime;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(final StickerViewHolder holder, final int position) {
        final StickerFile sticker = stickers.get(position);

        // The file is decoded again on every bind, with no caching. BitmapFactory.decodeFile
        // returns null when the file can't be decoded, and that null goes straight to the view.
        Bitmap bitmap = BitmapFactory.decodeFile(sticker.thumbnail.getPath());
        holder.image.setImageBitmap(bitmap);
        // A new listener is attached on each bind, so a reused holder reports the sticker and
        // position of its latest binding.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands both the sticker and its adapter position to LatinIME.
                ime.onStickerSelected(sticker, position);
            }
        });
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_recycler_item,parent,false);

        return new StickerViewHolder(v);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sticker_imageItem);
        }
    }

}
