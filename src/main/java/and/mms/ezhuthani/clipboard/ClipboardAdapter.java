/*
 * Shows clipboard history as tappable text rows, and the last entry is bound as a red, centred
 * "clear all" row instead of clip text. getItemViewType picks the row kind, and onCreateViewHolder
 * adds margins to normal rows. onBindViewHolder fills in the shortened preview, the full text and
 * the position, then stores a text and an index in the holder. A tap on the preview reads those
 * stored values and calls the listener given to setListener.
 */
package and.mms.ezhuthani.clipboard;

import and.mms.ezhuthani.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

public class ClipboardAdapter extends RecyclerView.Adapter<ClipboardAdapter.ClipViewHolder> {


	Context context;
	LinkedList<String> items;
	/**
	 * Half of this width becomes the width of each clip row's preview text.
	 */
	public int itemWidth;
	String tag;
	public OnItemClickListener listener;

	public interface OnItemClickListener {
		void onItemClick(int position, String text);

	}




	public ClipboardAdapter(Context context, LinkedList<String> items, int itemWidth) {
		this.tag = ClipboardAdapter.class.getSimpleName();
		this.context = context;
		this.items = items;
		this.itemWidth = itemWidth;

	}

	@Override

	public int getItemCount() {
		return items.size();
	}


	// The last item is the "clear all" entry
	@Override
	public int getItemViewType(int position) {
		Log.i(tag, position + "===" + position + "==" + (items.size() - 1));
		// Only the last position gets type 1. With five items, position 4 is the clear-all row and
		// positions 0 to 3 are clip rows.
		if (position == ((items.size() - 1))) {
			return 1;
		}

		return 0;
	}

	@Override
	public void onBindViewHolder(final ClipViewHolder holder, final int position) {



		String str=items.get(position);
		// Previews are cut to 60 characters plus "...", so a 100-character clip shows its first 60
		// characters. The full text still goes to fullText and to bind.
		if(str.length()>60)
		{
			 str=str.substring(0, Math.min(str.length(), 60))+"...";
		}
		holder.text.setText(""+str);

		Log.i(tag, holder.getItemViewType() + "===");

		if (holder.getItemViewType() == 0) {
			// The cast needs the preview's parent in the item layout to be a LinearLayout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.text.getLayoutParams();

			params.width = this.itemWidth/2;

			holder.text.setLayoutParams(params);
			holder.text.setTextColor(Color.BLACK);
			holder.bind(items.get(position), position);
		} else {
			// The clear-all row binds a fixed label, so its tap hands the listener that label
			// instead of clip text.
			holder.text.setTextColor(Color.RED);
			holder.text.setGravity(Gravity.CENTER);
			holder.bind("Clear All By Clipboard", position);
		}

		// Android versions above KitKat get the clipboard_bg drawable, and older ones a plain
		// white background.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			holder.text.setBackgroundResource(R.drawable.clipboard_bg);
		} else {
			holder.text.setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		holder.fullText.setText(""+items.get(position));
		holder.position.setText(""+position);
	}

	@Override
	public ClipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.clipboarditem, parent, false);

		// Only clip rows get new RecyclerView layout params with 8-pixel margins, which replace
		// the params set by inflate.
		if (viewType == 0) {
			ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(8,8,8,8);
			v.setLayoutParams(params);
		}

		return new ClipViewHolder(v);
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public class ClipViewHolder extends RecyclerView.ViewHolder {

		TextView text,fullText,position;
		String itemText;
		int index;

		public ClipViewHolder(View itemView) {
			super(itemView);
			text = itemView.findViewById(R.id.textView_clipboard);
			fullText = itemView.findViewById(R.id.textView_clipboard_full);
			position = itemView.findViewById(R.id.textView_clipboard_position);
			// One listener per holder reads itemText and index when the tap happens, so each
			// rebind changes what a tap reports.
			text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This calls the listener without a null check, so setListener must be called
					// before any row can be tapped.
					getAdapter().listener.onItemClick(index, itemText);
				}
			});
		}

		public void bind(String text, int index) {
			this.itemText = text;
			this.index = index;
		}

		final ClipboardAdapter getAdapter() {
			return ClipboardAdapter.this;
		}
	}
}
