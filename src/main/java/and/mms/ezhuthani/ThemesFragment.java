/*
 * Shows a two-column grid where the user picks a keyboard theme or runs one of three store and
 * sharing actions. ThemeAdapter turns a fixed list of titles into six row kinds, chosen by title
 * text: colour cards, one full-width header, background pictures and three full-width action rows.
 * Tapping a colour card opens a bottom-sheet preview built by ThemeSheetClickListener. Its Apply
 * button, handled by ThemeApplyClickListener, stores the title in LatinIME.themeName and in
 * private preferences, and picture rows go through the Temple listeners the same way. Action rows
 * pass their title to the fragment's ThemeSelectListener, which starts the matching intent.
 */
package and.mms.ezhuthani;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemesFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Assigned in onCreateView before the span lookup is installed, since the lookup asks it for
     * each position's view type.
     */
    ThemeAdapter adapter;
    View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Creates the adapter with a listener for the action rows and installs a two-column layout
     * manager with a span lookup. It then attaches both to the recycler view and returns the
     * inflated layout.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_one, container, false);
        // Acts only on the three action titles. Colour and picture titles, which the apply
        // listeners also pass here through select, match no case and nothing happens.
        adapter = new ThemeAdapter(getContext(), new ThemeAdapter.ThemeSelectListener() {
            @Override
            public void onThemeSelected(String theme) {
                // Cases match exactly and by letter case, so each must equal its entry in
                // themeNames character for character, including the trailing space in the rating
                // title.
                switch (theme) {

                    case "Rate us 5 Stars ":
                        // The market: scheme needs a store app to handle it; without one the
                        // store's web page opens.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // Both links use this app's own package name, so they point at its own
                            // listing whichever one opens.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                        }
                        break;
                    case "Count on Calories Tamil":
                        // Opens a fixed web address for the other app's store listing, with no
                        // market: attempt first.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mmss.coc&hl=en_IN")));
                        break;
                    case "Share Ezhuthani to Friends":
                        // Offers the app's store link as plain text through a chooser, so the user
                        // picks the receiving app each time; the same string serves as subject and
                        // chooser title.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // With this flag, resetting the task clears the started activity and any
                        // above it from the task.
                        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Ezhuthani to Friends");
                        String shareBody = "https://play.google.com/store/apps/details?id=and.mms.ezhuthani&hl=en_IN";
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "Share Ezhuthani to Friends"));
                        break;
                }
            }
        });

        // Two columns: colour cards and pictures sit two to a row, while headers and action rows
        // use the whole width. With the list as given, positions 0 to 15 fill eight rows, position
        // 16 takes a row alone, and pictures from 17 pair up again.
        final GridLayoutManager manager =  new GridLayoutManager(getContext(),2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span follows the adapter's own view type, so a new full-width row kind needs
                // a case here as well as in getItemViewType; any unknown type gets one column.
                switch (adapter.getItemViewType(position)) {
                    case 0: // HEADER
                    case 3: // HEADER - C.0.C
                    case 4: // HEADER - Ezhuthani
                    case 5: // HEADER - Rating
                        return 2;
                    case 2: // TEMPLES
                    case 1: // NORMAL
                    default:
                        return 1;
                }
            }
        });


        // Looked up in the layout inflated just above; the recycler view needs both the layout
        // manager and the adapter before it can lay out any row.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Keeps every row's title in themeNames and builds the colour and picture lists in
     * onCreateViewHolder. Row position is the only link between a title and its colours or
     * picture, so the title order and these lists must stay aligned.
     */
    public static class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each of the four colour lists holds 16 entries indexed by a colour card's position, 0 to
         * 15, and stays null until onCreateViewHolder first runs.
         */
        ArrayList<Integer> cardColors;
        ArrayList<Integer> spaceBarColors;
        ArrayList<Integer> textColors;
        ArrayList<Integer> candidateColors;
        /**
         * Order fixes the layout: 16 colour titles at positions 0 to 15, the header at 16, 82
         * bg_img titles at 17 to 98 and three action titles at 99 to 101, 102 in all. The colour
         * lists, the picture index arithmetic and the fragment's switch all rely on these
         * positions and strings.
         */
        ArrayList<String> themeNames = new ArrayList<>(
                Arrays.asList("Classic", "Light", "Dark", "Red", "Green",
                        "Dark Green", "Dark Blue", "Sky Blue", "Blue", "Dark Pink", "Light Pink",
                        "Light Rose", "Dark Brown", "Light Black", "Black Light Blue",
                        "Black Dark Blue",  "Select a Background",
                        "Brihadeshwara Temple bg_img",
                        "Meenakshi Amman Temple bg_img",
                        "Sri Ranganathaswamy Temple bg_img",
                        "Kallalagar bg_img",
                        "Palani Temple bg_img",
                        "Thiruchendur Temple bg_img",
                        "Kanchi Kamakshi Temple bg_img",
                        "Kapaleeswarar Temple bg_img",
                        "Lord Sri Venkateswara bg_img",
                        "Tirumala Tirupati Balaji Temple bg_img",
                        "Marudhamalai Temple bg_img",
                        "Sri Thyagaraja Temple bg_img",
                        "Thirupparankundram Murugan Temple bg_img",
                        "Tirutanigai Murugan Temple bg_img",
                        "Tiruvarur Thyagarajaswamy bg_img",
                        "Tiruchirapalli Rock Fort bg_img",
                        "Chidambaram Temple bg_img",
                        "Ayyappa Temple bg_img",
                        "Malaysia Murugan bg_img",
                        "Arunachaleswarar bg_img",
                        "Rameshwaram Corridor bg_img",
                        "Thirumalai Nayakkar Mahal bg_img",
                        "Mahabalipuram Elephant bg_img",
                        "Mamallapuram Elephant bg_img",
                        "Mahabalipuram bg_img",
                        "Arulmigu Balathandayuthapani Temple bg_img",
                        "Arulmigu Balathandayuthapani Temple Penang bg_img",
                        "Thiyana Lingam bg_img",
                        "God Ayyappan bg_img",
                        "God Manikandan bg_img",
                        "God Murugan bg_img",
                        "God Saibaba bg_img",
                        "God Saibaba Two bg_img",
                        "God Siva bg_img",
                        "God Vinayagar bg_img",
                        "God Vinayagar Two bg_img",
                        "Lord Vishnu bg_img",
                        "Hanuman Ani bg_img",
                        "Hanuman Animate bg_img",
                        "Three Gods bg_img",

                        "Koneswaram Temple bg_img",
                        "Lord Siva bg_img",
                        "Matale Sri Muttu Mariyamman bg_img",
                        "Nagapooshani Temple bg_img",
                        "Nallur Kandaswamy Temple bg_img",
                        "Sri Mahamariamman Temple bg_img",
                        "Sri Thendayuthapani Temple bg_img",
                        "Sydney Murugan Koyil bg_img",
                        "Thondamanaru Selva Murugan Kovil Jaffna bg_img",
                        "Uk Shri Venkateswara Temple bg_img",
                        "Ankor Wot bg_img",
                        "Kathirkamam Temple bg_img",
                        "Srivilliputhur Temple bg_img",

                        "Adiyogi bg_img",
                        "Thiruvalluvar Statue bg_img",
                        "Vivekananda rock bg_img",
                        "Mecca bg_img",
                        "Al Masjid an Nabawi bg_img",
                        "Nagore Dargah bg_img",
                        "Floating Mosque Melaka bg_img",
                        "Kampung Kling Mosque bg_img",
                        "Sultan Mosque bg_img",
                        "Taj Mahal bg_img",
                        "Velankanni Church bg_img",
                        "Santhome Basilica bg_img",
                        "Church Of Our Lady Of Presentation bg_img",
                        "Jesus bg_img",
                        "Kallanai bg_img",
                        "Mettur Dam bg_img",
                        "Marina Beach bg_img",
                        "MGR Memorial bg_img",
                        "Ooty Train bg_img",
                        "Pamban Palam bg_img",
                        "Siruvani River bg_img",
                        "Chennai Central bg_img",
                        "Swami Vivekananda bg_img",
                        "Bharathiyar bg_img",
                        "Kapil Dev bg_img",
                        "Sachin Tendulkar bg_img",
                        "Sachin Tendulkar Flag bg_img",
                        "Dhoni bg_img",
                        "Virat Kohli bg_img",

                        // Entries below are actions, not themes
                        "Rate us 5 Stars ",
                        "Share Ezhuthani to Friends",
                        "Count on Calories Tamil"
                ));
        /**
         * Picture drawables, one per bg_img title and in the same order, so the picture at
         * position p shows entry p - 17; filled in onCreateViewHolder.
         */
        ArrayList<Integer> templeImages;

        /**
         * Overwritten with the stored theme on every bind of a colour or picture row, then
         * compared with that row's title, ignoring case, to set the tick.
         */
        String selectedTheme;
        /**
         * Used for resources, fonts, the preferences written by the apply listeners and the
         * bottom-sheet dialogs opened by the click listeners.
         */
        Context context;
        /**
         * Receives the title of a tapped action row and, through select in the apply listeners,
         * the title of each applied theme.
         */
        final ThemeSelectListener listener;

        /**
         * Callback for a chosen row; the argument is the row's title exactly as held in
         * themeNames.
         */
        public interface ThemeSelectListener {

            void onThemeSelected(String theme);
        }


        public ThemeAdapter(Context ctx, ThemeSelectListener listener) {
            // Stores the context and listener only; the colour and picture lists are filled later
            // in onCreateViewHolder.
            context = ctx;
            this.listener = listener;
        }

        /**
         * Counts every title, headers and action rows included: 102 with the list as given.
         */
        @Override
        public int getItemCount() {
            return themeNames.size();
        }

        /**
         * Returns 0 for the header, 3, 4 and 5 for the three action titles, 2 for any title
         * containing bg_img, and 1 for the rest, which are the 16 colour titles. No action title
         * contains bg_img, so running that test before the rating test changes nothing for the
         * current list.
         */
        @Override
        public int getItemViewType(int position) {

            if (themeNames.get(position).equalsIgnoreCase("Select a Background")) {
                return 0;
            } else if (themeNames.get(position).equalsIgnoreCase("Count on Calories Tamil")) {
                return 3;
            } else if (themeNames.get(position).equalsIgnoreCase("Share Ezhuthani to Friends")) {
                return 4;
            } else if (themeNames.get(position).toLowerCase().contains("bg_img".toLowerCase())) {
                return 2;
            } else if (themeNames.get(position).toLowerCase().contains("Rate us 5 Stars ".toLowerCase())) {
                return 5;
            } else {
                return 1;
            }

        }

        /**
         * Branches on the holder class, which follows the view type chosen in onCreateViewHolder,
         * and reads the title by position. The colour branch also indexes the 16-entry colour
         * lists by that position, so it holds only for positions 0 to 15.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            final String title = themeNames.get(position);
            if (viewHolder instanceof ThemeViewHolder) {
                ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
                themeViewHolder.nameView.setText(title);

                // Only the first card, Classic, shows its name; every other card shows just its
                // colours.
                if (position == 0) {
                    themeViewHolder.nameView.setVisibility(View.VISIBLE);
                } else {
                    themeViewHolder.nameView.setVisibility(View.GONE);
                }

                // The tick badge's round background is tinted with this card's candidate colour;
                // SRC_IN keeps the drawable's shape and replaces its colour.
                Drawable myDrawable = context.getResources().getDrawable(R.drawable.round_button);
                myDrawable.setColorFilter(candidateColors.get(position), PorterDuff.Mode.SRC_IN);

                // Each part of the miniature keyboard takes its entry at this position; position
                // 2, Dark, uses bg_dark_theme, candidate_background_lxx_dark,
                // key_text_color_lxx_dark and space_bar_dark.
                themeViewHolder.cardView.setCardBackgroundColor(cardColors.get(position));
                themeViewHolder.candidateBgView.setBackgroundColor(candidateColors.get(position));
                themeViewHolder.mainTextView.setTextColor(textColors.get(position));
                themeViewHolder.spaceBarView.setBackgroundColor(spaceBarColors.get(position));
                themeViewHolder.successLayout.setBackgroundDrawable(myDrawable);
                themeViewHolder.successIcon.setColorFilter(textColors.get(position));
                // Hidden first so a recycled holder drops the tick of the row it showed before;
                // the saved-theme check below shows it again where the title matches.
                themeViewHolder.successLayout.setVisibility(View.GONE);

                // Read on each bind so a card ticks by the current stored value, including on the
                // rebind that follows a tap or an apply.
                selectedTheme = KeyboardUtils.loadSavedTheme(context);
                // A new listener on every bind captures this row's holder, position and title for
                // the preview sheet.
                themeViewHolder.itemView.setOnClickListener(new ThemeSheetClickListener(this, viewHolder, position, title));
                // A null stored theme leaves every card unticked; otherwise only a title equal to
                // it, ignoring case, shows the tick.
                if (selectedTheme != null) {
                    if (selectedTheme.equalsIgnoreCase(title)) {
                        themeViewHolder.successLayout.setVisibility(View.VISIBLE);
                    } else {
                        themeViewHolder.successLayout.setVisibility(View.GONE);
                    }
                } else {
                    themeViewHolder.successLayout.setVisibility(View.GONE);
                }
            } else if (viewHolder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                headerViewHolder.titleView.setText(title);
                // Removes any compound drawables from the title so it shows as text alone.
                headerViewHolder.titleView.setCompoundDrawables(null, null, null, null);
            } else if (viewHolder instanceof CocHeaderViewHolder) {
                // The font is loaded from the assets on every bind of this row.
                Typeface myCustomFont = Typeface
                        .createFromAsset(context.getAssets(), "fonts/SanchezRegular.ttf");
                CocHeaderViewHolder cocHeaderViewHolder = (CocHeaderViewHolder) viewHolder;
                cocHeaderViewHolder.engTitleView.setTypeface(myCustomFont);
                cocHeaderViewHolder.titleView.setTypeface(myCustomFont);

                // Only this title yields view type 3, so the check always passes here. A click
                // hands the title to the fragment's listener, which opens the other app's store
                // page.
                if (title.equalsIgnoreCase("Count on Calories Tamil")) {
                    cocHeaderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            cocHeaderViewHolder.select(title, listener);
                        }
                    });
                }

            } else if (viewHolder instanceof EzHeaderViewHolder) {
                Typeface myCustomFont = Typeface
                        .createFromAsset(context.getAssets(), "fonts/SanchezRegular.ttf");
                EzHeaderViewHolder ezHeaderViewHolder = (EzHeaderViewHolder) viewHolder;
                ezHeaderViewHolder.titleView.setTypeface(myCustomFont);

                // As in the other action rows, the click forwards the title to the fragment's
                // listener, here to start the share chooser.
                if (title.equalsIgnoreCase("Share Ezhuthani to Friends")) {
                    ezHeaderViewHolder.titleView.setTypeface(myCustomFont);
                    ezHeaderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ezHeaderViewHolder.select(title, listener);
                        }
                    });
                }

            }
            else if (viewHolder instanceof RatingViewHolder) {
                Typeface myCustomFont = Typeface
                        .createFromAsset(context.getAssets(), "fonts/SanchezRegular.ttf");
                RatingViewHolder ratingViewHolder = (RatingViewHolder) viewHolder;
                ratingViewHolder.titleView.setTypeface(myCustomFont);

                // The trailing space belongs to both this title and the fragment's case, so the
                // click reaches the rating branch.
                if (title.equalsIgnoreCase("Rate us 5 Stars ")) {
                    ratingViewHolder.titleView.setTypeface(myCustomFont);
                    ratingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ratingViewHolder.select(title, listener);
                        }
                    });
                }

            }
            else if (viewHolder instanceof TempleViewHolder) {

                TempleViewHolder templeViewHolder = (TempleViewHolder) viewHolder;

                // The tick starts hidden on every bind for the same reason as on the colour cards;
                // the check at the end shows it for the stored title.
                templeViewHolder.successLayout.setVisibility(View.GONE);

                // The bg_img marker is stripped for display only and leaves a trailing space, so
                // Palani Temple bg_img shows as "Palani Temple "; the full title is what gets
                // stored and compared.
                if (title.contains("bg_img")) {
                    templeViewHolder.titleView.setText(title.replace("bg_img", ""));
                } else {
                    templeViewHolder.titleView.setText(title);
                }

                // Map the list position to an index in templeImages
                int listIndex = (position + templeImages.size()) - templeImages.size() + 2;
                // themeNames.size() - 4 is the position of the last picture title, 98, so fromEnd
                // is how many rows this picture sits before it. Counting the same distance back
                // from templeImages' last entry gives the drawable.
                int fromEnd = (themeNames.size() - 2) - listIndex;
                // With 102 titles and 82 images this reduces to position - 17: position 17 gives
                // listIndex 19, fromEnd 81 and index 0, and position 98 gives index 81. This holds
                // while the bg_img titles are contiguous, match templeImages in number and are
                // followed by exactly three titles.
                int index = (templeImages.size() - 1) - fromEnd;
                // Logs the steps under the tag templeListBg on each bind; position 17 logs
                // 99=17-82=19=0.
                Log.i("templeListBg", (position + templeImages.size()) + "=" + position + "-" + templeImages.size() + "=" + listIndex + "=" + index);
                templeViewHolder.imageView.setImageResource(templeImages.get(index));

                // Tapping opens the picture preview sheet; the listener keeps this holder so it
                // can show the tick.
                templeViewHolder.itemView.setOnClickListener(new TempleSheetClickListener(this, viewHolder, position, title));

                // Re-read like the colour rows: a picture row bound with no colour row in view
                // would otherwise tick by an older stored theme.
                selectedTheme = KeyboardUtils.loadSavedTheme(context);
                // Titles are compared in full, bg_img suffix included, since that is the form
                // TempleApplyClickListener stores.
                if (selectedTheme != null) {
                    if (selectedTheme.equalsIgnoreCase(title)) {
                        templeViewHolder.successLayout.setVisibility(View.VISIBLE);
                    } else {
                        templeViewHolder.successLayout.setVisibility(View.GONE);
                    }
                } else {
                    templeViewHolder.successLayout.setVisibility(View.GONE);
                }

            }
        }

        /**
         * Rebuilds all four colour lists and the picture list on every call, then picks a layout
         * by view type. Binds and the sheet listeners read these lists, so they work only once a
         * holder has been created, which RecyclerView does before binding it.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Index i belongs to the colour card at position i, so moving a colour title needs the
            // same move in all four lists.
            cardColors = new ArrayList<>(Arrays.asList(
                    context.getResources().getColor(R.color.bg_black_light_blue_theme),
                    context.getResources().getColor(R.color.bg_light_theme),
                    context.getResources().getColor(R.color.bg_dark_theme),
                    context.getResources().getColor(R.color.bg_red_theme),
                    context.getResources().getColor(R.color.bg_green_theme),
                    context.getResources().getColor(R.color.bg_dark_green_theme),
                    context.getResources().getColor(R.color.bg_dark_blue_theme),
                    context.getResources().getColor(R.color.bg_sky_blue_theme),
                    context.getResources().getColor(R.color.bg_blue_theme),
                    context.getResources().getColor(R.color.bg_dark_pink_theme),
                    context.getResources().getColor(R.color.bg_light_pink_theme),
                    context.getResources().getColor(R.color.bg_light_rose_theme),
                    context.getResources().getColor(R.color.bg_dark_brown_theme),
                    context.getResources().getColor(R.color.bg_light_black_theme),
                    context.getResources().getColor(R.color.bg_black_light_blue_theme),
                    context.getResources().getColor(R.color.bg_black_dark_blue_theme)
            ));

            candidateColors = new ArrayList<>(Arrays.asList(
                    context.getResources().getColor(R.color.bg_light_black_theme),
                    context.getResources().getColor(R.color.candidate_background_lxx_light),
                    context.getResources().getColor(R.color.candidate_background_lxx_dark),
                    context.getResources().getColor(R.color.candidate_background_lxx_red),
                    context.getResources().getColor(R.color.candidate_background_lxx_green),
                    context.getResources().getColor(R.color.candidate_background_lxx_dark_green),
                    context.getResources().getColor(R.color.candidate_background_lxx_dark_blue),
                    context.getResources().getColor(R.color.candidate_background_lxx_sky_blue),
                    context.getResources().getColor(R.color.candidate_background_lxx_blue),
                    context.getResources().getColor(R.color.candidate_background_lxx_dark_pink),
                    context.getResources().getColor(R.color.candidate_background_lxx_light_pink),
                    context.getResources().getColor(R.color.candidate_background_lxx_light_rose),
                    context.getResources().getColor(R.color.candidate_background_lxx_dark_brown),
                    context.getResources().getColor(R.color.candidate_background_lxx_light_black),
                    context.getResources().getColor(R.color.candidate_background_lxx_black_light_blue),
                    context.getResources().getColor(R.color.candidate_background_lxx_black_dark_blue)
            ));

            textColors = new ArrayList<>(Arrays.asList(
                    context.getResources().getColor(R.color.key_text_color_lxx_black_light_blue),
                    context.getResources().getColor(R.color.key_text_color_lxx_light),
                    context.getResources().getColor(R.color.key_text_color_lxx_dark),
                    context.getResources().getColor(R.color.key_text_color_lxx_red),
                    context.getResources().getColor(R.color.key_text_color_lxx_green),
                    context.getResources().getColor(R.color.key_text_color_lxx_dark_green),
                    context.getResources().getColor(R.color.key_text_color_lxx_dark_blue),
                    context.getResources().getColor(R.color.key_text_color_lxx_sky_blue),
                    context.getResources().getColor(R.color.key_text_color_lxx_blue),
                    context.getResources().getColor(R.color.key_text_color_lxx_dark_pink),
                    context.getResources().getColor(R.color.key_text_color_lxx_light_pink),
                    context.getResources().getColor(R.color.key_text_color_lxx_light_rose),
                    context.getResources().getColor(R.color.key_text_color_lxx_dark_brown),
                    context.getResources().getColor(R.color.key_text_color_lxx_light_black),
                    context.getResources().getColor(R.color.key_text_color_lxx_black_light_blue),
                    context.getResources().getColor(R.color.key_text_color_lxx_black_dark_blue)
            ));

            spaceBarColors = new ArrayList<>(Arrays.asList(
                    context.getResources().getColor(R.color.space_bar_light),
                    context.getResources().getColor(R.color.space_bar_light),
                    context.getResources().getColor(R.color.space_bar_dark),
                    context.getResources().getColor(R.color.space_bar_red),
                    context.getResources().getColor(R.color.space_bar_green),
                    context.getResources().getColor(R.color.space_bar_dark_green),
                    context.getResources().getColor(R.color.space_bar_dark_blue),
                    context.getResources().getColor(R.color.space_bar_sky_blue),
                    context.getResources().getColor(R.color.space_bar_blue),
                    context.getResources().getColor(R.color.space_bar_dark_pink),
                    context.getResources().getColor(R.color.space_bar_light_pink),
                    context.getResources().getColor(R.color.space_bar_light_rose),
                    context.getResources().getColor(R.color.space_bar_dark_brown),
                    context.getResources().getColor(R.color.space_bar_light_black),
                    context.getResources().getColor(R.color.space_bar_black_light_blue),
                    context.getResources().getColor(R.color.space_bar_black_dark_blue)
            ));

            // One drawable per bg_img title in the same order; the counts must stay equal for the
            // index arithmetic in onBindViewHolder to land on the matching picture.
            templeImages = new ArrayList<>(Arrays.asList(
                    R.drawable.brihadeshwara_temple_box,
                    R.drawable.meenakshi_amman_temple_box,
                    R.drawable.sri_ranganathaswamy_box,
                    R.drawable.kallalagar_box,
                    R.drawable.palani_box,
                    R.drawable.thiruchendur_box,
                    R.drawable.kanchi_kamakshi_temple_box,
                    R.drawable.kapaleeswarar_temple_box,
                    R.drawable.lord_sri_venkateswara_box,
                    R.drawable.tirumala_tirupati_balaji_temple_box,
                    R.drawable.marudhamalai_temple_box,
                    R.drawable.sri_thyagaraja_temple_box,
                    R.drawable.thirupparankundram_murugan_temple_box,
                    R.drawable.tirutanigai_murugan_temple_box,
                    R.drawable.tiruvarur_thyagarajaswamy_box,
                    R.drawable.tiruchirapalli_rock_fort_box,
                    R.drawable.chidambaram_temple_box,
                    R.drawable.ayyappa_temple_box,
                    R.drawable.malaysia_murugan_box,
                    R.drawable.arunachaleswarar_unnamalaiyaal_tiruvannamalai_box,
                    R.drawable.rameshwaram_corridor_box,
                    R.drawable.thirumalai_nayakkar_mahal_box,
                    R.drawable.mahabalipuram_elephant_box,
                    R.drawable.mamallapuram_elephant_box,
                    R.drawable.mahabalipuram_box,
                    R.drawable.arulmigu_balathandayuthapani_temple_box,
                    R.drawable.arulmigu_balathandayuthapani_temple_penang_box,
                    R.drawable.thiyana_lingam_box,
                    R.drawable.god_ayyappan_box,
                    R.drawable.god_manikandan_box,
                    R.drawable.god_murugan_box,
                    R.drawable.god_saibaba_box,
                    R.drawable.god_saibaba_new_box,
                    R.drawable.god_siva_box,
                    R.drawable.god_vinayagar_box,
                    R.drawable.god_vinayagar_new_box,
                    R.drawable.lord_vishnu_box,
                    R.drawable.hanuman_ani_box,
                    R.drawable.hanuman_animate_box,
                    R.drawable.three_gods_box,

                    R.drawable.koneswaram_temple_box,
                    R.drawable.lord_siva_box,
                    R.drawable.matale_sri_muttumariyamman_kovil_box,
                    R.drawable.nagapooshani_temple_box,
                    R.drawable.nallur_kandaswamy_temple_box,
                    R.drawable.sri_mahamariamman_temple_box,
                    R.drawable.sri_thendayuthapani_temple_box,
                    R.drawable.sydney_murugan_koyil_box,
                    R.drawable.thondamanaru_selva_murugan_kovil_jaffna_box,
                    R.drawable.uk_shri_venkateswara_temple_box,
                    R.drawable.ankor_wot_box,
                    R.drawable.kathirkamam_temple_box,
                    R.drawable.srivilliputhur_temple_box,

                    R.drawable.adiyogi_box,
                    R.drawable.thiruvalluvar_statue_box,
                    R.drawable.vivekananda_rock_box,
                    R.drawable.mecca_box,
                    R.drawable.al_masjid_an_nabawi_box,
                    R.drawable.nagore_dargah_box,
                    R.drawable.floating_mosque_melaka_box,
                    R.drawable.kampung_kling_mosque_box,
                    R.drawable.sultan_mosque_box,
                    R.drawable.taj_mahal_box,
                    R.drawable.velankanni_box,
                    R.drawable.santhome_basilica_box,
                    R.drawable.church_of_our_lady_of_presentation_box,
                    R.drawable.jesus_box,
                    R.drawable.kallanai_box,
                    R.drawable.mettur_dam_box,
                    R.drawable.marina_beach_box,
                    R.drawable.mgr_memorial_box,
                    R.drawable.ooty_train_box,
                    R.drawable.pamban_palam_rail_box,
                    R.drawable.siruvani_river_box,
                    R.drawable.chennai_central_box,
                    R.drawable.swami_vivekananda_box,
                    R.drawable.bharathiyar_box,
                    R.drawable.kapil_dev_box,
                    R.drawable.sachin_tendulkar_box,
                    R.drawable.sachin_tendulkar_flag_box,
                    R.drawable.dhoni_box,
                    R.drawable.virat_kohli_box
            ));

            // Each view type picks its layout; type 1 and any other value fall to the colour-card
            // layout in the last branch.
            if (viewType == 0) {
                return new ThemeAdapter.HeaderViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.themes_header, parent, false));
            } else if (viewType == 3) {
                return new ThemeAdapter.CocHeaderViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.themes_header_coc, parent, false));
            } else if (viewType == 4) {
                return new ThemeAdapter.EzHeaderViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.themes_header_ez, parent, false));
            } else if (viewType == 2) {
                return new ThemeAdapter.TempleViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.themes_temples, parent, false));

            }
            else if (viewType == 5) {
                return new ThemeAdapter.RatingViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.themes_header_rating, parent, false));

            }

            else
                {
                return new ThemeViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.themes_items, parent, false));
            }
        }


        /**
         * Holder for the single full-width "Select a Background" header.
         */
        class HeaderViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.theme_title);
            }
        }

        /**
         * Holder for the full-width "Count on Calories Tamil" row; select passes the title
         * unchanged to the listener.
         */
        class CocHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView engTitleView;
            TextView titleView;

            public CocHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                engTitleView = itemView.findViewById(R.id.theme_title_coc_eng);
                TextView cocTitleView = itemView.findViewById(R.id.theme_title_coc_tm);
                titleView = itemView.findViewById(R.id.theme_title_coc_title);
            }

            public void select(String title, ThemeSelectListener listener) {
                listener.onThemeSelected(title);
            }
        }

        /**
         * Holder for the full-width share row; select passes the title unchanged to the listener.
         */
        class EzHeaderViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            public EzHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                TextView ezTitleView = itemView.findViewById(R.id.theme_title_ez_tm);
                titleView = itemView.findViewById(R.id.theme_title_ez_title);
            }

            public void select(String title, ThemeSelectListener listener) {
                listener.onThemeSelected(title);
            }
        }

        /**
         * Holder for the full-width rating row; select passes the title unchanged to the listener.
         */
        class RatingViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            public RatingViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.theme_title_rating_title);
            }

            public void select(String title, ThemeSelectListener listener) {
                listener.onThemeSelected(title);
            }
        }

        /**
         * Holder for a picture row; successLayout is the tick that binding and the picture
         * listeners show or hide.
         */
        class TempleViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            ImageView imageView;
            LinearLayout successLayout;

            public TempleViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.themeTempleTitle);
                imageView = itemView.findViewById(R.id.templeImg);
                successLayout = itemView.findViewById(R.id.temple_success);
                ImageView successIconImg = itemView.findViewById(R.id.temple_success_icon);
            }

            public void select(String title, ThemeSelectListener listener) {
                listener.onThemeSelected(title);
            }
        }

        /**
         * Holder for a colour card drawn as a miniature keyboard, whose card, candidate strip, key
         * text and space bar each take a colour from the adapter lists.
         */
        class ThemeViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;

            CardView cardView;
            View candidateBgView;
            TextView mainTextView;
            View spaceBarView;
            LinearLayout successLayout;
            ImageView successIcon;

            public ThemeViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.theme_name);
                cardView = itemView.findViewById(R.id.mCardViewBg);
                candidateBgView = itemView.findViewById(R.id.candidateBg);
                mainTextView = itemView.findViewById(R.id.mainText);
                spaceBarView = itemView.findViewById(R.id.spaceBar);
                successLayout = itemView.findViewById(R.id.theme_success);
                successIcon = itemView.findViewById(R.id.theme_success_icon);
            }

            public void select(String title, ThemeSelectListener listener) {
                listener.onThemeSelected(title);
            }
        }
    }


    /**
     * Opens a bottom-sheet preview of one colour theme. A new one is made on each bind and keeps
     * the adapter, the colour-card holder, the position and the title for the preview and for the
     * Apply listener.
     */
    static class ThemeSheetClickListener implements View.OnClickListener {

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

        /**
         * Shows the tick on the tapped card and requests a rebind of every row. Since each rebind
         * sets the tick again from the stored theme, the tick stays visible after that only if
         * this title is the stored theme.
         */
        @Override
        public void onClick(View view)
        {

            ((ThemesFragment.ThemeAdapter.ThemeViewHolder)viewHolder ).successLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();

            // Inflated with no parent, since setContentView then places it in the dialog.
            View sheetView = LayoutInflater.from(adapter.context).inflate(R.layout.themes_bottom_sheet, null);

            // The sheet is shown first and filled after; the views are already in the dialog, so
            // the changes appear on its next draw.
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

            // The preview uses the same position-indexed lists and tint as the card in
            // onBindViewHolder, so it looks like the tapped card.
            Drawable myDrawable = adapter.context.getResources().getDrawable(R.drawable.round_button);
            myDrawable.setColorFilter(adapter.candidateColors.get(position), PorterDuff.Mode.SRC_IN);

            cardView.setCardBackgroundColor(adapter. cardColors.get(position));
            candidateBgView.setBackgroundColor( adapter.candidateColors.get(position));
            mainTextView.setTextColor( adapter.textColors.get(position));
            spaceBarView.setBackgroundColor( adapter.spaceBarColors.get(position));
            successLayout.setBackgroundDrawable(myDrawable);
            successIcon.setColorFilter( adapter.textColors.get(position));

            Button applyBtn = sheetView.findViewById(R.id.theme_apply);
            nameView.setText(title);
            // The Apply listener gets this listener for the row data and the dialog so it can
            // close it.
            applyBtn.setOnClickListener(new ThemeApplyClickListener(this, mBottomSheetDialog));


        }

    }

    /**
     * Applies a colour theme from its preview sheet and closes the sheet; all row data comes from
     * the ThemeSheetClickListener that created it.
     */
    static class ThemeApplyClickListener implements View.OnClickListener {

        final ThemeSheetClickListener sheetListener;
        final BottomSheetDialog sheet;

        ThemeApplyClickListener(ThemeSheetClickListener sheetListener, BottomSheetDialog sheet) {
            this.sheetListener = sheetListener;
            this.sheet = sheet;
        }

        @Override
        public void onClick(View view)
        {

            ((ThemesFragment.ThemeAdapter.ThemeViewHolder)sheetListener.viewHolder ).successLayout.setVisibility(View.VISIBLE);
            // The rebind requested here runs on a later layout pass, after this handler returns,
            // so rows are rebound with the new title already committed below.
            sheetListener.adapter.notifyDataSetChanged();

            // Sets the static LatinIME.themeName and stores the same title under KEYBOARD_THEME in
            // the private sp_ezhuthani preferences, for example "Dark Blue" for the card at
            // position 6.
            LatinIME.themeName = sheetListener.title;
            SharedPreferences sharedPref = sheetListener.adapter.context.getSharedPreferences("sp_ezhuthani", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("KEYBOARD_THEME", sheetListener.title);
            // commit writes synchronously on the calling thread, unlike apply, which writes in the
            // background.
            editor.commit();

            // Closes the sheet if it is still up; the title then goes to the fragment's listener
            // through select, where no case matches a theme title.
            if (sheet.isShowing()) {
                sheet.dismiss();
            }

            ((ThemesFragment.ThemeAdapter.ThemeViewHolder)sheetListener.viewHolder ).select(sheetListener.adapter.themeNames.get(sheetListener.position), sheetListener.adapter.listener);

        }

    }

}
