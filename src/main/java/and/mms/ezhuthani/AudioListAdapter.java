/*
 * Feeds a RecyclerView with one row per audio item, each showing a name, a play button and a share
 * button. Play taps go to the listener given to setActionListener, which must be set before any
 * play button is tapped. The adapter then remembers the tapped row and rebinds everything, so that
 * only that row shows a pause icon. Share taps go straight to the input method service with the
 * row's item and position.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioViewHolder>
{
    private static final String TAG = "k";

    private List<AudioItem> audioItems;

    /**
     * Position of the row whose play button was last tapped, or the value given to
     * setSelectedPosition. The value -1 matches no row, so every row shows the play icon.
     */
    int selectedPosition = -1;

    private LatinIME ime;

    public OnAudioActionListener actionListener;

    public interface OnAudioActionListener {
        void onPlayClicked(int position, ImageView playBtn);
    }

    public void setActionListener(OnAudioActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * context and typeface are accepted but not kept.
     */
    public AudioListAdapter(LatinIME ime, Context context, List<AudioItem> audioItems,
                            Typeface typeface)
    {
        this.ime = ime;
        this.audioItems = audioItems;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_list, parent, false);
        return new AudioViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return audioItems.size();
    }

    public void setSelectedPosition(int pos)
    {
        selectedPosition=pos;
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        AudioItem audioItem = audioItems.get(position);
        String fileName = audioItem.getName();
        holder.nameView.setText(fileName);

        holder.bind(audioItem,position);

        Log.i(TAG,selectedPosition+"==="+position);
        // With selectedPosition 2, for example, only row 2 gets the pause drawable and every other
        // row is set back to play. Both cases are set on each bind because holders are reused
        // across rows.
        holder.playButton.setImageResource(selectedPosition==position ? R.drawable.ic_pause : R.drawable.ic_play);


    }


    class AudioViewHolder extends RecyclerView.ViewHolder {

        AudioItem audio;

        TextView nameView;
        ImageView playButton ;

        /**
         * Row index as of the last bind. The click handlers read this field, not a value captured
         * at construction, because a recycled holder is rebound to other rows.
         */
        int position;

        ImageView shareButton;

        AudioViewHolder(View itemView) {
            super(itemView);

            nameView   = itemView.findViewById(R.id.audioName);
            playButton = itemView.findViewById(R.id.play_btn);
            shareButton = itemView.findViewById(R.id.share_btn);
            LinearLayout ll = itemView.findViewById(R.id.audio_bg);


            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    actionListener.onPlayClicked(position, playButton);
                    // The full rebind returns the previously selected row to the play icon and
                    // shows pause on the new one.
                    AudioListAdapter.this.selectedPosition = position;
                    AudioListAdapter.this.notifyDataSetChanged();
                }
            });


            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ime.shareAudio(audio,position);
                }
            });



        }

        /**
         * Called on every bind so that the click handlers act on the item and position the holder
         * currently shows.
         */
        public void bind(AudioItem audio,int position) {
            this.audio = audio;
            this.position = position;
        }
    }


}
