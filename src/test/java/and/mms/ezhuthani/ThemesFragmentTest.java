/*
 * Robolectric tests for the theme grid of SelectThemeTabActivity. start builds the activity and
 * advances the main looper a second so the grid is populated. row scrolls a position into view and
 * idles again so its holder exists. The tests count view types and span sizes, apply themes
 * through the row's sheet dialog, and check the stored preference, LatinIME.themeName and which
 * visible row is ticked. They also click the action cards and read the intents the shadow
 * recorded.
 */
package and.mms.ezhuthani;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The colour and picture themes tab of SelectThemeTabActivity. */
@RunWith(RobolectricTestRunner.class)
public class ThemesFragmentTest {

    SelectThemeTabActivity activity;
    RecyclerView grid;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(SelectThemeTabActivity.class).setup().get();
        // idleFor moves the paused main looper's clock ahead one second, so delayed posts inside
        // that window also run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid = activity.findViewById(R.id.recycler_view);
    }

    /**
     * findViewHolderForAdapterPosition only finds holders attached to the grid and returns null
     * otherwise, so the position is scrolled to and laid out first.
     */
    RecyclerView.ViewHolder row(int position) {
        grid.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return grid.findViewHolderForAdapterPosition(position);
    }

    /** Rows showing a tick, by adapter position. */
    String ticked() {
        // Only attached children are examined, so a ticked row that is scrolled out of view is not
        // counted. Colour rows and picture rows use different tick ids, and each child is checked
        // for whichever id it has. The result is a space-separated list such as "3", or "" when
        // nothing is ticked.
        String s = "";
        for (int i = 0; i < grid.getChildCount(); i++) {
            View v = grid.getChildAt(i);
            View tick = v.findViewById(v.findViewById(R.id.theme_success) != null ? R.id.theme_success : R.id.temple_success);
            if (tick != null && tick.getVisibility() == View.VISIBLE) s += grid.getChildAdapterPosition(v) + " ";
        }
        return s.trim();
    }

    @Test
    public void gridListsColourThemesPicturesAndActionCardsWithTheirSpans() {
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // Six slots expect view types 0 to 5; any higher type would throw
        // ArrayIndexOutOfBoundsException.
        int[] count = new int[6];
        String wide = "";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            count[adapter.getItemViewType(i)]++;
            if (spans.getSpanSize(i) == 2) wide += i + " ";
        }
        // 1 + 16 + 82 + 1 + 1 + 1 gives 102 items at positions 0 to 101. Only positions 16, 99,
        // 100 and 101 take two spans.
        assertEquals("[1, 16, 82, 1, 1, 1]", java.util.Arrays.toString(count));
        assertEquals("16 99 100 101", wide.trim());
        // each picture row shows its own thumbnail: the first and the last
        ThemesFragment.ThemeAdapter.TempleViewHolder first = (ThemesFragment.ThemeAdapter.TempleViewHolder) row(17);
        // Picture rows run from 17 to 98, and both ends must carry their own thumbnail and title.
        assertEquals(R.drawable.brihadeshwara_temple_box, shadowOf(first.imageView.getDrawable()).getCreatedFromResId());
        assertEquals("Brihadeshwara Temple ", first.titleView.getText().toString());
        ThemesFragment.ThemeAdapter.TempleViewHolder last = (ThemesFragment.ThemeAdapter.TempleViewHolder) row(98);
        assertEquals(R.drawable.virat_kohli_box, shadowOf(last.imageView.getDrawable()).getCreatedFromResId());
    }

    /**
     * The latest dialog must be the sheet opened by this row click, so no other dialog may appear
     * in between.
     */
    void applyFromSheet(int position, int applyId) {
        row(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(applyId).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ShadowDialog still returns the dismissed sheet, which lets its closed state be checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    String stored() {
        // Reads the private "sp_ezhuthani" file; null means no theme has been stored yet.
        return activity.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE).getString("KEYBOARD_THEME", null);
    }

    @Test
    public void applyingAColourOrPictureThemeStoresItAndTicksThatRowOnly() {
        row(3).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(R.id.theme_successSelect).getZ() > sheet.findViewById(R.id.mCardViewBgSelect).getZ()); // the tick shows above the card
        // This sheet is closed without applying, so applyFromSheet opens a fresh one for the same
        // row.
        sheet.dismiss();
        applyFromSheet(3, R.id.theme_apply);
        assertEquals("Red", stored());
        // The applied name is also written to the static field on LatinIME, not only to
        // preferences.
        assertEquals("Red", LatinIME.themeName);
        assertEquals("3", ticked());

        // A picture theme is stored with a suffix after its name, and applying it must move the
        // tick off colour row 3.
        applyFromSheet(97, R.id.theme_applyImg);
        assertEquals("Dhoni bg_img", stored());
        assertEquals("Dhoni bg_img", LatinIME.themeName);
        assertEquals("97", ticked());
        // Scrolling back rebinds row 3; an empty result means the old colour tick did not survive
        // the rebind.
        row(3);
        assertEquals("", ticked());
    }

    @Test
    public void actionCardsStartTheirIntents() {
        // Each action-card click starts one activity, and getNextStartedActivity pops the recorded
        // intents in order.
        row(99).itemView.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=and.mms.ezhuthani", rate.getDataString());

        row(100).itemView.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share card wraps an ACTION_SEND in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=and.mms.ezhuthani&hl=en_IN", send.getStringExtra(Intent.EXTRA_TEXT));

        row(101).itemView.performClick();
        Intent coc = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, coc.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.mmss.coc&hl=en_IN", coc.getDataString());
    }
}
