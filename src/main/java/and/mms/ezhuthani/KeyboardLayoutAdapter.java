/*
 * Feeds a list of keyboard layouts to an Android list or dialog, one row per entry of three
 * parallel arrays holding the icon, name and value. A row is highlighted when its value matches
 * the layout saved in SettingsStore, and an unset saved layout is replaced with "1" while the rows
 * are drawn.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class KeyboardLayoutAdapter extends BaseAdapter {

    String[] names, values;
    int[] iconIds;
    LayoutInflater inflater;
    LinearLayout bodyLayout;
    SettingsStore settings;

    /**
     * The three arrays are read with the same index, and iconIds sets the row count, so names and
     * values must be at least as long as iconIds.
     */
    public KeyboardLayoutAdapter(Context context, int[] iconIds, String[] names, String[] values, SettingsStore settings) {
        this.iconIds = iconIds;
        this.names = names;
        this.values = values;
        this.inflater = LayoutInflater.from(context);
        this.settings = settings;

    }

    @Override
    public int getCount() {
        return iconIds.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and the recycled view argument is ignored, so each
        // row is built from scratch.
        View row = inflater.inflate(R.layout.alert_default_layout_item, null);
        bodyLayout = row.findViewById(R.id.layout_body);
        ImageView icon = row.findViewById(R.id.icon);
        TextView name = row.findViewById(R.id.layout_name);
        TextView val = row.findViewById(R.id.layout_val);
        icon.setImageResource(iconIds[i]);
        name.setText(names[i]);
        val.setText(values[i]);

        String currentLayout = settings.getCurrentLayout();
        // An unset or blank saved layout defaults to "1" and is written back, so the entry whose
        // value is "1" is highlighted and later reads find a stored value.
        if (settings.getCurrentLayout() == null || settings.getCurrentLayout().isEmpty() || settings.getCurrentLayout().trim().equalsIgnoreCase("")) {
            currentLayout = "1";
            settings.setCurrentLayout("1");
        }
        if (currentLayout != null && currentLayout.equalsIgnoreCase(values[i])) {
            bodyLayout.setBackgroundResource(R.color.current_layout_bg);
        } else {
            bodyLayout.setBackgroundResource(R.color.latinkeyboard_transparent);
        }
        return row;
    }
}
