/*
 * Supplies a RecyclerView with keyboard-theme choices built from one fixed list of 102 names:
 * sixteen solid-colour themes, a section header, background-image themes and three trailing action
 * rows. getItemViewType classifies each name by its text. onCreateViewHolder builds the colour and
 * image lists and picks a layout for each type, and onBindViewHolder fills the row and attaches a
 * click handler. Solid-colour rows hand off to ThemeClickListener and image rows to
 * TempleClickListener; both open a preview sheet and save the choice. Action rows pass their label
 * straight to the OnThemeSelectedListener, and all parallel lists stay in step only by position.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the label of the chosen row. The same method serves saved themes and the share,
     * rating and calorie rows, so only the string tells them apart.
     */
    public interface OnThemeSelectedListener {
        void onThemeSelected(String s);
    }

    /**
     * Shared with both click listeners, which call it after a theme is applied.
     */
    final OnThemeSelectedListener listener;
    /**
     * Saved theme name, reloaded on every solid-colour bind and also read by image-row binds; it
     * stays null until a solid-colour row has been bound.
     */
    String selectedTheme;

    public ThemeAdapter(Context c, OnThemeSelectedListener listener) {
        context = c;
        this.listener = listener;
    }

    /**
     * Used for resources, assets, preferences and dialogs; both click listeners reach it through
     * this field.
     */
    Context context;

    /**
     * Order matters. Positions 0-15 index the four colour lists, and position 16 is the header.
     * The bg_img entries map onto templeImageIds in the same order. Exactly three action rows must
     * stay last, or the image offset no longer holds.
     */
    ArrayList<String> themeNames = new ArrayList<>(Arrays.asList(
            "Classic", "Light", "Dark", "Red", "Green", "Dark Green", "Dark Blue",
            "Sky Blue", "Blue", "Dark Pink", "Light Pink", "Light Rose", "Dark Brown",
            "Light Black", "Black Light Blue", "Black Dark Blue", "Select a Background",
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
            "Rate us 5 Stars ",
            "Share Ezhuthani to Friends",
            "Count on Calories Tamil"
    ));


    /**
     * Each of the four colour lists has sixteen entries indexed by adapter position 0-15, so only
     * solid-colour rows may read them.
     */
    ArrayList<Integer> cardColors;
    ArrayList<Integer> candidateColors;
    ArrayList<Integer> keyTextColors;
    ArrayList<Integer> spaceBarColors;
    /**
     * Drawable ids for the bg_img rows, in the same order as those names appear in themeNames; 82
     * entries.
     */
    ArrayList<Integer> templeImageIds;

    /**
     * One row per name; the list is fixed, so the count stays at 102.
     */
    @Override
    public int getItemCount() {
        return themeNames.size();
    }

    /**
     * Matches by text in this order: exact names (ignoring case), then any name containing the
     * marker, then the rating label by substring, and anything else is a solid-colour row. For
     * example, "Kallalagar bg_img" gives 2 and "Red" gives 1. The header, calorie and share checks
     * run before the marker test, so those rows are never taken as image rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (themeNames.get(position).equalsIgnoreCase("Select a Background")) {
            return 0;
        } else if(themeNames.get(position).equalsIgnoreCase("Count on Calories Tamil")){
            return 3;
        }else if(themeNames.get(position).equalsIgnoreCase("Share Ezhuthani to Friends")){
            return 4;
        }else if( themeNames.get(position).toLowerCase().contains("bg_img".toLowerCase())){
            return 2;
        }  else if(themeNames.get(position).toLowerCase().contains("Rate us 5 Stars ".toLowerCase())){
            return 5;
        }else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All five lists are rebuilt each time a holder is created. Creation always comes before
        // binding, so the lists are non-null whenever onBindViewHolder or a click listener reads
        // them.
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
                context.getResources().getColor(R.color.bg_black_dark_blue_theme)));

        // Entry i belongs with themeNames entry i; this colour also tints the round selection
        // tick.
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
                context.getResources().getColor(R.color.candidate_background_lxx_black_dark_blue)));

        keyTextColors = new ArrayList<>(Arrays.asList(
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
                context.getResources().getColor(R.color.key_text_color_lxx_black_dark_blue)));

        // Positions 0 and 1 share the light space-bar colour.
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
                context.getResources().getColor(R.color.space_bar_black_dark_blue)));

        // Holds one id per bg_img name, in matching order; a missing or extra id shifts every
        // image after it by one.
        templeImageIds = new ArrayList<>(Arrays.asList(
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

        // Type ids come from getItemViewType; type 1 and any other unmatched value fall through to
        // the solid-colour layout.
        if (viewType == 0) {
            return new HeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.themes_header, parent, false));
        } else if(viewType == 3){//COC
            return new CocHeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.themes_header_coc, parent, false));
        }else if(viewType == 4){//Share Ezhuthani
            return new EzHeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.themes_header_ez, parent, false));
        } else if (viewType == 2) {
            return new TempleViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.themes_temples, parent, false));
        }else if (viewType == 5) {
            return new RatingViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.themes_header_rating, parent, false));
        }
        else
            return new ThemeViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.themes_items, parent, false));

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch below casts by holder class, which onCreateViewHolder chose from this same
        // name's view type.
        final String themeName = themeNames.get(position);

        if (holder instanceof ThemeViewHolder) {

            ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
            themeViewHolder.title.setText(themeName);

            // Only the first solid-colour row shows its name label; the rest show just the colour
            // preview.
            if (position == 0)
                themeViewHolder.title.setVisibility(View.VISIBLE);
            else
                themeViewHolder.title.setVisibility(View.GONE);

            // The round tick background is tinted with this row's candidate-bar colour; SRC_IN
            // keeps the shape and replaces its colour.
            Drawable whiteTick = context.getResources().getDrawable(R.drawable.round_button);
            whiteTick.setColorFilter(candidateColors.get(position), PorterDuff.Mode.SRC_IN);

            themeViewHolder.cardView.setCardBackgroundColor(cardColors.get(position));
            themeViewHolder.candidateBg.setBackgroundColor(candidateColors.get(position));
            themeViewHolder.mainText.setTextColor(keyTextColors.get(position));
            themeViewHolder.spaceBar.setBackgroundColor(spaceBarColors.get(position));
            themeViewHolder.successLayout.setBackgroundDrawable(whiteTick);
            themeViewHolder.successIcon.setColorFilter(keyTextColors.get(position));
            // Hidden first and shown below only on a match, so a recycled holder never keeps an
            // old tick.
            themeViewHolder.successLayout.setVisibility(View.GONE);

            // Reloaded on every solid-colour bind so the tick follows the current saved value
            // after each notifyDataSetChanged.
            selectedTheme = KeyboardUtils.loadSavedTheme(context);
            // A new listener on each bind carries this bind's position, which later indexes the
            // colour lists for the preview sheet.
            themeViewHolder.itemView.setOnClickListener(new ThemeClickListener(this,holder,position,themeName));

            // The comparison ignores case; a null saved value leaves every tick hidden.
            if (selectedTheme != null && selectedTheme.equalsIgnoreCase(themeName)) {
                themeViewHolder.successLayout.setVisibility(View.VISIBLE);
            } else
                themeViewHolder.successLayout.setVisibility(View.GONE);

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.title.setText(themeName);
            // Clears any compound drawables from the header text.
            header.title.setCompoundDrawables(null, null, null, null);

        } else if (holder instanceof CocHeaderViewHolder) {
            // The font is loaded from assets again on every bind of this row type.
            Typeface coc_typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanchezRegular.ttf");
            CocHeaderViewHolder header = (CocHeaderViewHolder) holder;
            header.engTitle.setTypeface(coc_typeface);
            header.title.setTypeface(coc_typeface);
            // View type 3 is only given to this exact name, so this row always gets the listener,
            // which passes the label on unchanged.
            if (themeName.equalsIgnoreCase("Count on Calories Tamil")) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CocHeaderViewHolder cocHeaderViewHolder=(CocHeaderViewHolder)holder;
                        cocHeaderViewHolder.select(themeName,listener);
                    }
                });
            }

        }else if (holder instanceof EzHeaderViewHolder) {
            Typeface coc_typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanchezRegular.ttf");
            EzHeaderViewHolder header = (EzHeaderViewHolder) holder;

            header.title.setTypeface(coc_typeface);
            // Same pattern as the calorie row: a tap passes the label to the listener.
            if (themeName.equalsIgnoreCase("Share Ezhuthani to Friends")) {
                header.title.setTypeface(coc_typeface);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       EzHeaderViewHolder ezHeaderViewHolder=(EzHeaderViewHolder)holder;
                        ezHeaderViewHolder.select(themeName,listener);


                    }
                });
            }
        }
        else if (holder instanceof RatingViewHolder) {
            Typeface coc_typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SanchezRegular.ttf");
            RatingViewHolder header = (RatingViewHolder) holder;

            header.title.setTypeface(coc_typeface);
            // This check must match the label including its trailing space; getItemViewType finds
            // it by substring, but here it is exact apart from case.
            if (themeName.equalsIgnoreCase("Rate us 5 Stars ")) {
                header.title.setTypeface(coc_typeface);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RatingViewHolder ratingViewHolder =(RatingViewHolder)holder;
                        ratingViewHolder.select(themeName,listener);


                    }
                });
            }
        }
        else if (holder instanceof TempleViewHolder) {
            // Bind-time position copied into a final local for the index arithmetic and the log
            // below.
            final TempleViewHolder templesViewHolder = (TempleViewHolder) holder;
            final int pos = position;

            // Cleared first so a recycled holder does not keep the tick; it is shown again below
            // only on a match.
            templesViewHolder.successLayout.setVisibility(View.GONE);

            // Removes the marker but keeps the space before it, so "Kallalagar bg_img" shows as
            // "Kallalagar ".
            if (themeName.contains("bg_img"))
                templesViewHolder.title.setText(themeName.replace("bg_img", ""));
            else
                templesViewHolder.title.setText(themeName);
            // The first three steps leave n = pos + 2, which is kept as listIndex for the log.
            int n = templeImageIds.size() + pos;
            n = n - templeImageIds.size();
            n = n + 2;
            int listIndex = n;
            // maps the list position to an index in templeImageIds
            n = themeNames.size() - 2 - n;
            // Net result: n = pos + templeImageIds.size() - themeNames.size() + 3, which with 82
            // ids and 102 names is pos - 17. The last image row, position 98, gives 98+2=100, then
            // 102-2-100=0, then 82-1-0=81, the last id. This only lines up while 17 rows come
            // before the images and 3 come after.
            n = templeImageIds.size() - 1 - n;
            // Logs size+pos, pos, size, listIndex and the final index so the mapping can be
            // checked.
            Log.i("templeListBg",(templeImageIds.size()+pos)+"="+pos+"-"+templeImageIds.size()+"="+listIndex+"="+n);
            templesViewHolder.templeImage.setImageResource(templeImageIds.get(n));

            // Image rows get TempleClickListener, which repeats this index arithmetic to show the
            // same image in its sheet.
            templesViewHolder.itemView.setOnClickListener(new TempleClickListener(this,holder,position,themeName));

            // Uses selectedTheme as last loaded by a solid-colour bind; this branch does not
            // reload it.
            if (selectedTheme != null && selectedTheme.equalsIgnoreCase(themeName)) {
                templesViewHolder.successLayout.setVisibility(View.VISIBLE);
            } else
                templesViewHolder.successLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the small keyboard preview of one solid-colour theme and its selection tick.
     */
    class ThemeViewHolder extends RecyclerView.ViewHolder {
        TextView title, mainText;
        CardView cardView;
        View candidateBg,spaceBar;
        LinearLayout successLayout;
        ImageView successIcon;

        public ThemeViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.theme_name);
            cardView = itemView.findViewById(R.id.mCardViewBg);
            candidateBg = itemView.findViewById(R.id.candidateBg);
            mainText = itemView.findViewById(R.id.mainText);
            spaceBar = itemView.findViewById(R.id.spaceBar);
            successLayout = itemView.findViewById(R.id.theme_success);
            successIcon = itemView.findViewById(R.id.theme_success_icon);


        }
        /**
         * Passes the label to the listener; ThemeClickListener calls it after the theme is saved.
         */
        public void select(String text,OnThemeSelectedListener onThemeSelectedListener){
            onThemeSelectedListener.onThemeSelected(text);
        }
    }

    /**
     * Section header with a single title.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.theme_title);
        }
    }

    /**
     * Calorie-app row; its English and main titles get the custom font during bind.
     */
    class CocHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title, engTitle;

        public CocHeaderViewHolder(View itemView) {
            super(itemView);
            engTitle = itemView.findViewById(R.id.theme_title_coc_eng);
            TextView tmTitle = itemView.findViewById(R.id.theme_title_coc_tm);
            title = itemView.findViewById(R.id.theme_title_coc_title);

        }
        /**
         * Called from the row's click handler with the row's own label.
         */
        public void select(String text,OnThemeSelectedListener onThemeSelectedListener){
            onThemeSelectedListener.onThemeSelected(text);

        }
    }
    /**
     * Share row; only its title view is kept for the bind to style.
     */
    class EzHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public EzHeaderViewHolder(View itemView) {
            super(itemView);
            TextView  tmTitle = itemView.findViewById(R.id.theme_title_ez_tm);
            title = itemView.findViewById(R.id.theme_title_ez_title);

        }
        public void select(String text,OnThemeSelectedListener onThemeSelectedListener){
            onThemeSelectedListener.onThemeSelected(text);

        }
    }
    /**
     * Rating row holding one title.
     */
    class RatingViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public RatingViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.theme_title_rating_title);

        }
        public void select(String text,OnThemeSelectedListener onThemeSelectedListener){
            onThemeSelectedListener.onThemeSelected(text);

        }
    }

    /**
     * Image-theme row with a title, a thumbnail and a tick layout that both the bind and
     * TempleClickListener toggle.
     */
    class TempleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView templeImage;
        LinearLayout successLayout;

        public TempleViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.themeTempleTitle);
            templeImage = itemView.findViewById(R.id.templeImg);
            successLayout = itemView.findViewById(R.id.temple_success);
            ImageView successIcon = itemView.findViewById(R.id.temple_success_icon);

        }
        /**
         * Called by TempleClickListener's apply button after the theme is saved.
         */
        public void select(String text,OnThemeSelectedListener onThemeSelectedListener){
            onThemeSelectedListener.onThemeSelected(text);

        }
    }

}
