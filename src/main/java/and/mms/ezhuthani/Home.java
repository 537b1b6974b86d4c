/*
 * Shows a full-screen help screen with four step-by-step image galleries, each paged with
 * previous/next image buttons or with a horizontal swipe on its layout. onCreate does all the
 * setup. It applies two bundled fonts, and on older Android versions it also sets some Tamil
 * texts. It calls isLargeScreen to swap in alternate drawables on wide displays. Then, for each
 * gallery, it shows step 0 and wires a step index, an image array, a label array and three
 * listeners that keep the index and button visibility in step. The four swipe listeners share
 * touchDownX and touchDownY: each writes them on ACTION_DOWN and reads them on the following
 * ACTION_UP.
 */
package and.mms.ezhuthani;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Silences the lint check that warns when an OnTouchListener is set without calling performClick,
 * as the four gallery layouts below do.
 */
@SuppressLint("ClickableViewAccessibility")
public class Home extends Activity {

    /**
     * Each gallery has a centre view whose background is the current step image and two arrow
     * views; the previous arrow is hidden on the first step and the next arrow on the last.
     */
    ImageView googleCenterImage, googlePreImage, googleNextImage;
    ImageView tam99CenterImage, tam99PreImage, tam99NextImage;
    ImageView temmsgCenterImage, temmsgPreImage, temmsgNextImage;
    ImageView suggestionsCenterImage, suggestionsPreImage, suggestionsNextImage;
    /**
     * Background-only preview images; onCreate gives each the last entry of its gallery's image
     * array.
     */
    ImageView googleImage,tam99Image;
    /**
     * Touch targets for swipe paging, one per gallery, matching the four index fields below.
     */
    RelativeLayout googleLayout,tam99Layout,temmsgLayout, suggestionsLayout;
    /**
     * Where the latest ACTION_DOWN landed; any of the four layouts can overwrite these, and only
     * the next ACTION_UP reads them.
     */
    float touchDownX, touchDownY;

    /**
     * Step labels are looked up with the same index as googleImages, so this array must have at
     * least as many entries as any image array assigned to googleImages (5 in both forms).
     */
    String[] googleSteps = {"Step1 :", "Step2 :", "Step3 :",
            "Step4 :", "Step5 :"};
    /**
     * Default drawables for small screens; onCreate replaces this array when isLargeScreen returns
     * true, keeping the same length of 5.
     */
    int[] googleImages =

            {R.drawable.step_1, R.drawable.step_2,
                    R.drawable.step_3, R.drawable.step_4,
                    R.drawable.step_5};


    /**
     * Seven labels, matching the seven tam99 images in both the default and the large-screen sets.
     */
    String[] tam99Steps = {"Step1 :", "Step2 :", "Step3 :",
            "Step4 :", "Step5 :", "Step6 :", "Step7 :"};
    int[] tam99Images =
            {R.drawable.tam99_step_1, R.drawable.tam99_step_2,
                    R.drawable.tam99_step_3, R.drawable.tam99_step_4,
                    R.drawable.tam99_step_5, R.drawable.tam99_step_6, R.drawable.tam99_step_7};


    /**
     * Four labels, matching the four drawables in both temmsgImages sets.
     */
    String[] temmsgSteps = {"Step1 :", "Step2 :", "Step3 :",
            "Step4 :"};
    int[] temmsgImages =
            {R.drawable.tem_step_1, R.drawable.tem_step_2,
                    R.drawable.tem_step_3, R.drawable.tem_step_4};

    /**
     * Four labels, matching the four drawables in both suggestionsImages sets.
     */
    String[] suggestionsSteps = {"Step1 :", "Step2 :", "Step3 :",
            "Step4 :"};
    /**
     * Default suggestion images; on large screens onCreate swaps in another set of the same
     * length.
     */
    int[] suggestionsImages =
            {R.drawable.suggestions_m_1, R.drawable.suggestions_m_2,
                    R.drawable.suggestions_m_3, R.drawable.suggestions_m_4};

    /**
     * Current step of each gallery, kept in 0..length-1 by the arrow and swipe handlers; each
     * starts at 0 so the first image shows on launch.
     */
    int googleIndex = 0, tam99Index = 0, temmsgIndex = 0, suggestionsIndex = 0;

    /**
     * Decides from the default display's pixel size whether to use the alternate drawable set; the
     * context argument is not read.
     */
    public boolean isLargeScreen(Context mContext) {
        boolean is_largescreen = false;

        // The size is read from the window manager's default display, so this depends on the
        // current orientation at the time onCreate runs.
        Display display = getWindowManager().getDefaultDisplay();

        int width = display.getWidth();
        int height = display.getHeight();

        // Landscape needs a width of at least 1100 px and portrait needs at least 800. For
        // example, 1280x800 is landscape with 1280 >= 1100, giving true, while 720x1280 is
        // portrait with 720 < 800, giving false.
        if (width > height) {
            if (width >= 1100) {
                is_largescreen = true;
            }
        } else {
            // This branch also covers a square display, where width equals height, so a 900x900
            // screen counts as large.
            if (width >= 800) {
                is_largescreen = true;
            }
        }

        return is_largescreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is inflated into a
        // window that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home);

        // Both typefaces are loaded from the APK's assets folder; the file names must match the
        // bundled font files exactly, including the comma and space in the Tamil font's name.
        Typeface tamfont = Typeface.createFromAsset(getApplicationContext()
                .getAssets(), "fonts/TSC_Avarangal, Regular.ttf");
        Typeface enfont = Typeface.createFromAsset(
                getApplicationContext().getAssets(), "fonts/CALIBRI.TTF");

        // These views are looked up on every API level, but they are only written in the
        // version-gated block below.
        TextView homeTam1Text = findViewById(R.id.textView_home_tam_1);
        TextView homeTam2Text = findViewById(R.id.textView_home_tam_2);
        TextView homeTam2_1Text = findViewById(R.id.textView_home_tam_2_1);
        TextView homeTam3Text = findViewById(R.id.textView_home_tam_3);
        TextView homeTam3_1Text = findViewById(R.id.textView_home_tam_3_1);
        TextView homeTam3_2Text = findViewById(R.id.textView_home_tam_3_2);
        TextView homeTam4Text = findViewById(R.id.textView_home_tam_4);
        TextView homeTam4_1Text = findViewById(R.id.textView_home_tam_4_1);
        TextView homeTam6Text = findViewById(R.id.textView_home_tam_6);
        TextView homeTam7Text = findViewById(R.id.textView_home_tam_7);
        TextView homeTam8Text = findViewById(R.id.textView_home_tam_8);
        TextView homeTam9Text = findViewById(R.id.textView_home_tam_9);
        TextView homeTam10Text = findViewById(R.id.textView_home_tam_10);
        TextView homeTam11Text = findViewById(R.id.textView_home_tam_11);
        TextView homeTam12Text = findViewById(R.id.textView_home_tam_12);
        TextView homeTam12_1Text = findViewById(R.id.textView_home_tam_12_1);
        TextView homeTam13Text = findViewById(R.id.textView_home_tam_13);
        TextView homeTam13_1Text = findViewById(R.id.textView_home_tam_13_1);
        TextView homeTam13_2Text = findViewById(R.id.textView_home_tam_13_2);
        TextView homeSuggestions2Text = findViewById(R.id.textView_home_suggestions_2);
        TextView homeSuggestions3Text = findViewById(R.id.textView_home_suggestions_3);

        // Below API 20 the Tamil texts are set here in the bundled Tamil font
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            // Each Tamil text view gets its string and the bundled Tamil typeface together. On API
            // 20 and later neither call runs, so whatever the layout defines stays on screen.
            homeTam1Text
                    .setText("\u00b1\u00d8\u00f2\u00be\u00a1\u00bd\u00a2 2 - \u00be\u00c1\u00a2\u00fa \u00be\u00f0\u00bc\u00ee\u00cd\u00f4\u00a7\u00c0\u00a8\u00c6 !");
            homeTam1Text.setTypeface(tamfont);
            homeTam2Text.setText("\u00ac\u00f1\u00f0\u00c3\u00a1\u00f6\u00ce\u00ec\u00b8\u00a1\u00c9");
            homeTam2Text.setTypeface(tamfont);
            homeTam2_1Text.setText("\u00b1\u00c7\u00a2\u00a8\u00c1\u00c2\u00a1\u00c9 \u00be\u00c1\u00a2\u00fa \u00be\u00f0\u00bc\u00ee\u00cd.");
            homeTam2_1Text.setTypeface(tamfont);
            homeTam3Text.setText("\u00be\u00c1\u00a2\u00c6\u00a1\u00f8 \u00fe\u00a8\u00bd\u00a7\u00c5\u00a1\u00f5!");
            homeTam3Text.setTypeface(tamfont);
            homeTam3_1Text.setText("\u00ab\u00c8\u00a2\u00c5\u00a1\u00f8 \u00af\u00c2\u00f7\u00a7\u00c5\u00a1\u00f5!");
            homeTam3_1Text.setTypeface(tamfont);
            homeTam3_2Text.setText("\u00be\u00c1\u00a2\u00fa \u00c5\u00a1\u00fa\u00b8!");
            homeTam3_2Text.setTypeface(tamfont);
            homeTam4Text
                    .setText("\u00bf\u00f5 \u00be\u00c1\u00a2\u00fa \u00a6\u00c1\u00a1\u00c6\u00a2\u00a8\u00c2 \u00af\u00c4\u00b8 \u00ab\u00c3\u00ed\u00b8\u00a2\u00fc\u00cc \u00b1\u00ce\u00f2\u00d0 \u00a6\u00ba\u00f8\u00c4 \u00b1\u00ed\u00b8\u00d9\u00a8\u00bc\u00c2 \u00b4\u00d5 \u00ba\u00a2\u00c8\u00a2\u00c2, \u00ba\u00a3\u00c3\u00a2\u00c2 \u00d3\u00c2\u00fc\u00ba\u00a2! \u00af\u00ed\u00b8\u00fb \u00a7\u00c1\u00c4\u00a1\u00c9 \u00b8\u00d5\u00f2\u00d0\u00ec\u00b8\u00fb \u00c1\u00fc\u00da\u00f5 \u00ac\u00a7\u00c4\u00a1\u00ba\u00a8\u00c9\u00b8\u00a8\u00c7 \u00a6\u00be\u00c3\u00a2\u00c5\u00a2\u00ec\u00b8\u00d7\u00f5.");
            homeTam4Text.setTypeface(tamfont);
            homeTam4_1Text
                    .setText("\u00b1\u00ed\u00b8\u00fb \u00c1\u00a2\u00fd\u00c9\u00ef\u00ba\u00f8 \u00d3\u00b8\u00c5\u00c3\u00a2 support@mail.example. \u00be\u00ed\u00b8\u00c7\u00a2\u00fd \u00c5\u00d5\u00a8\u00b8\u00ec\u00cc \u00c1\u00a2\u00ec\u00b8 \u00bf\u00fd\u00c8\u00a2, \u00bf\u00a3\u00ed\u00b8\u00fb \u00a6\u00b8\u00a1\u00ce\u00ec\u00cc\u00f5 \u00b0\u00ec\u00b8\u00d3\u00f5, \u00b8\u00d5\u00f2\u00d0\u00f5, \u00b1\u00ed\u00b8\u00a8\u00c7 \u00af\u00fc\u00ba\u00a1\u00b8\u00f4 \u00c0\u00ce\u00f2\u00d0\u00f5.");
            homeTam4_1Text.setTypeface(tamfont);
            homeTam6Text.setText("\u00b1\u00d8\u00f2\u00be\u00a1\u00bd\u00a2 2  \u00af\u00c0\u00a7\u00c2\u00a1\u00b8\u00f4\u00c0\u00ce\u00f2\u00d0\u00c5\u00d0 \u00b1\u00f4\u00c0\u00ca");
            homeTam6Text.setTypeface(tamfont);
            homeTam7Text.setText("\u00b1\u00d8\u00f2\u00be\u00a1\u00bd\u00a2 \u00c5\u00a2\u00a8\u00ba\u00f4\u00c0\u00c4\u00a8\u00b8");
            homeTam7Text.setTypeface(tamfont);
            homeTam8Text.setText("\u00be\u00c1\u00a2\u00fa99 \u00c5\u00a2\u00a8\u00ba\u00f4\u00c0\u00c4\u00a8\u00b8");
            homeTam8Text.setTypeface(tamfont);
            homeTam9Text.setText("\u00b1\u00ce\u00f2\u00d0\u00ec\u00b8\u00a1\u00f0\u00ce");
            homeTam9Text.setTypeface(tamfont);
            homeTam10Text
                    .setText("\u00b1\u00d8\u00f2\u00be\u00a1\u00bd\u00a2  \u00c5\u00a2\u00a8\u00ba\u00f4\u00c0\u00c4\u00a8\u00b8 \u00d3\u00a8\u00c8\u00c2\u00a2\u00f8 \u00ab\u00f5\u00c1\u00a1 \u00b1\u00d8\u00be");
            homeTam10Text.setTypeface(tamfont);
            homeTam11Text.setText("\u00be\u00c1\u00a2\u00fa99  \u00c5\u00a2\u00a8\u00ba\u00f4\u00c0\u00c4\u00a8\u00b8 \u00d3\u00a8\u00c8\u00c2\u00a2\u00f8 \u00be\u00c1\u00a2\u00fa \u00c5\u00a1\u00fa\u00b8 \u00b1\u00d8\u00be");
            homeTam11Text.setTypeface(tamfont);
            homeTam12Text.setText("\u00be\u00c1\u00a2\u00fa \u00d3\u00fd \u00c5\u00ca\u00d7");
            homeTam12Text.setTypeface(tamfont);
            homeTam12_1Text
                    .setText("\u00c0\u00c3\u00a2\u00c1\u00a1\u00fc\u00c8\u00ee \u00a6\u00ba\u00f6\u00be\u00a2\u00b8\u00fb \u00af\u00c0\u00a7\u00c2\u00a1\u00b8\u00f4\u00c0\u00ce\u00f2\u00d0\u00f5 \u00d3\u00a8\u00c8.");
            homeTam12_1Text.setTypeface(tamfont);
            homeSuggestions2Text
                    .setText("\u00c0\u00c3\u00a2\u00f3\u00d0\u00a8\u00c3 \u00c5\u00a1\u00f7\u00f2\u00a8\u00be\u00b8\u00fb : \u00af\u00c0\u00a7\u00c2\u00a1\u00b8\u00f4\u00c0\u00ce\u00f2\u00d0\u00f5 \u00d3\u00a8\u00c8.");
            homeSuggestions2Text.setTypeface(tamfont);
            homeSuggestions3Text
                    .setText("\u00af\u00c2\u00a2\u00f7, \u00a6\u00c1\u00f6 \u00ab\u00f8\u00c4\u00d0 \u00af\u00c2\u00a2\u00f7 \u00a6\u00c1\u00f6 \u00b1\u00d8\u00f2\u00d0\u00ec\u00b8\u00fb \u00a7\u00c1\u00f8 \u00a6\u00be\u00a1\u00bc\u00f7\u00f3\u00d0 \u00ab\u00d8\u00f2\u00be\u00a2\u00c9\u00a1\u00f8 \u00c0\u00c3\u00a2\u00f3\u00d0\u00a8\u00c3 \u00c5\u00a1\u00f7\u00f2\u00a8\u00be\u00b8\u00fb \u00c5\u00a2\u00f1\u00a7\u00bc\u00a1 \u00b8\u00a2\u00a8\u00bc\u00ec\u00cc\u00f5 \u00a7\u00be\u00a8\u00c5\u00c2\u00a1\u00c9 \u00c5\u00a1\u00f7\u00f2\u00a8\u00be\u00a8\u00c2 \u00ab\u00be\u00a2\u00c4\u00a2\u00d5\u00f3\u00d0 \u00a7\u00be\u00f7\u00f3\u00a6\u00be\u00ce\u00ec\u00b8\u00c4\u00a1\u00f5.");
            homeSuggestions3Text.setTypeface(tamfont);
            homeTam13Text.setText("\u00be\u00c1\u00a2\u00c6\u00a1\u00f8 \u00fe\u00a8\u00bd\u00a7\u00c5\u00a1\u00f5!");
            homeTam13Text.setTypeface(tamfont);
            homeTam13_1Text.setText("\u00ab\u00c8\u00a2\u00c5\u00a1\u00f8 \u00af\u00c2\u00f7\u00a7\u00c5\u00a1\u00f5!");
            homeTam13_1Text.setTypeface(tamfont);
            homeTam13_2Text.setText("\u00be\u00c1\u00a2\u00fa \u00c5\u00a1\u00fa\u00b8!");
            homeTam13_2Text.setTypeface(tamfont);
        }

        // Unlike the Tamil block, the English views get the Calibri typeface on every API level;
        // some use the bold style and the rest use the regular one.
        TextView homeEngStep1Text = findViewById(R.id.textView_home_eng_step1);

        homeEngStep1Text.setTypeface(enfont, Typeface.BOLD);

        TextView homeEngStep2Text = findViewById(R.id.textView_home_eng_step2);
        homeEngStep2Text.setTypeface(enfont);

        TextView homeEngStep3Text = findViewById(R.id.textView_home_eng_step3);
        homeEngStep3Text.setTypeface(enfont);

        TextView homeEngStep4Text = findViewById(R.id.textView_home_eng_step4);
        homeEngStep4Text.setTypeface(enfont);

        TextView homeEngStep5Text = findViewById(R.id.textView_home_eng_step5);
        homeEngStep5Text.setTypeface(enfont);

        TextView homeEng1Text = findViewById(R.id.textView_home_eng_1);
        homeEng1Text.setTypeface(enfont, Typeface.BOLD);

        TextView homeEng2Text = findViewById(R.id.textView_home_eng_2);
        homeEng2Text.setTypeface(enfont);

        TextView homeEng3Text = findViewById(R.id.textView_home_eng_3);
        homeEng3Text.setTypeface(enfont);

        TextView homeEng4Text = findViewById(R.id.textView_home_eng_4);
        homeEng4Text.setTypeface(enfont);

        TextView homeEng5Text = findViewById(R.id.textView_home_eng_5);
        homeEng5Text.setTypeface(enfont, Typeface.BOLD);

        TextView homeEng8Text = findViewById(R.id.textView_home_eng_8);
        homeEng8Text.setTypeface(enfont, Typeface.BOLD);

        TextView homeEng9Text = findViewById(R.id.textView_home_eng_9);
        homeEng9Text.setTypeface(enfont);

        TextView homeEng10Text = findViewById(R.id.textView_home_eng_10);
        homeEng10Text.setTypeface(enfont, Typeface.BOLD);

        TextView homeEng11Text = findViewById(R.id.textView_home_eng_11);
        homeEng11Text.setTypeface(enfont);

        TextView homeEng12Text = findViewById(R.id.textView_home_eng_12);
        homeEng12Text.setTypeface(enfont, Typeface.BOLD);

        TextView homeEng13Text = findViewById(R.id.textView_home_eng_13);
        homeEng13Text.setTypeface(enfont);

        TextView homeEng14Text = findViewById(R.id.textView_home_eng_14);
        homeEng14Text.setTypeface(enfont, Typeface.BOLD);

        TextView homeEng15Text = findViewById(R.id.textView_home_eng_15);
        homeEng15Text.setTypeface(enfont);

        TextView homeEng16Text = findViewById(R.id.textView_home_eng_16);
        homeEng16Text.setTypeface(enfont);

        TextView homeEng17Text = findViewById(R.id.textView_home_eng_17);
        homeEng17Text.setTypeface(enfont);

        // This view and homeEng17Text, homeEng29Text and homeSuggestions4Text act as step
        // captions: the gallery handlers rewrite their text with the current step label.
        TextView homeEng21Text = findViewById(R.id.textView_home_eng_21);
        homeEng21Text.setTypeface(enfont);

        TextView homeEng28Text = findViewById(R.id.textView_home_eng_28);
        homeEng28Text.setTypeface(enfont, Typeface.BOLD);

        TextView homeEng29Text = findViewById(R.id.textView_home_eng_29);
        homeEng29Text.setTypeface(enfont);

        TextView homeEng33Text = findViewById(R.id.textView_home_eng_33);
        homeEng33Text.setTypeface(enfont);

        TextView homeEng34Text = findViewById(R.id.textView_home_eng_34);
        homeEng34Text.setTypeface(enfont);

        TextView homeEng35Text = findViewById(R.id.textView_home_eng_35);
        homeEng35Text.setTypeface(enfont);

        TextView homeEng36Text = findViewById(R.id.textView_home_eng_36);
        homeEng36Text.setTypeface(enfont);

        TextView homeSuggestions4Text = findViewById(R.id.textView_home_suggestions_4);
        homeSuggestions4Text.setTypeface(enfont);

        // Preview images that are separate from the galleries; they are set after the large-screen
        // swap so they use the matching drawable set.
        googleImage = findViewById(R.id.imageView_home_google);
        tam99Image = findViewById(R.id.imageView_home_tam99);

        // The array swap must happen before any gallery shows its first image, because the
        // handlers below index into whichever arrays these fields hold.
        if (isLargeScreen(getApplicationContext())) {
            // Each replacement keeps the length of the array it replaces (5, 7, 4 and 4), so the
            // step label arrays and the fixed indices 4 and 6 below stay in range.
            googleImages = new int[]{R.drawable.step_1_r, R.drawable.step_2_r,
                    R.drawable.step_3_r, R.drawable.step_4_r,
                    R.drawable.step_5_r};
            tam99Images =
                    new int[]{R.drawable.tam99_step_1_r, R.drawable.tam99_step_2_r,
                            R.drawable.tam99_step_3_r, R.drawable.tam99_step_4_r, R.drawable.tam99_step_5_r, R.drawable.tam99_step_6_r, R.drawable.tam99_step_7_r};

            temmsgImages = new int[]{R.drawable.tem_step_1_r, R.drawable.tem_step_2_r,
                    R.drawable.tem_step_3_r, R.drawable.tem_step_4_r};

            suggestionsImages = new int[]{R.drawable.suggestions_1, R.drawable.suggestions_2,
                    R.drawable.suggestions_3, R.drawable.suggestions_4};
        }

        // Indices 4 and 6 are the last entries of the 5-item and 7-item arrays, so each preview
        // shows the final step.
        googleImage.setBackgroundResource(googleImages[4]);
        tam99Image.setBackgroundResource(tam99Images[6]);

        googleLayout = findViewById(R.id.relativeLayout_google);
        tam99Layout = findViewById(R.id.relativeLayout_tam99);
        temmsgLayout = findViewById(R.id.relativeLayout_temmgs);
        suggestionsLayout = findViewById(R.id.relativeLayout_suggestions);

        googlePreImage = findViewById(R.id.imageView_google_pre);
        googleNextImage = findViewById(R.id.imageView_google_next);
        googleCenterImage = findViewById(R.id.imageView_google_center);

        // At index 0 there is no earlier step, so the previous arrow starts hidden. The next arrow
        // is left visible because every gallery has more than one step.
        googlePreImage.setVisibility(View.GONE);
        // Image and caption are set from the same index, which fixes the pairing the handlers keep
        // afterwards.
        googleCenterImage.setBackgroundResource(googleImages[googleIndex]);
        homeEng17Text.setText(googleSteps[googleIndex]);


        // Goes back one step. It pre-decrements the index and then shows that image and label;
        // when it reaches 0 it hides its own arrow. For example, with googleIndex 1 it drops to 0,
        // shows step_1 and "Step1 :", and hides the previous arrow.
        googlePreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (googleIndex != 0) {

                    googleCenterImage.setBackgroundResource(googleImages[--googleIndex]);
                    homeEng17Text.setText(googleSteps[googleIndex]);
                    if (googleIndex == 0)
                        googlePreImage.setVisibility(View.GONE);
                } else {
                    // Reached only if the arrow is pressed while already on step 0; the index
                    // stays unchanged and the arrow is hidden again.
                    googlePreImage.setVisibility(View.GONE);
                }

                // After any backward move there is a later step, so the next arrow is shown even
                // if it was hidden on the last step.
                googleNextImage.setVisibility(View.VISIBLE);

            }
        });
        // Mirror of the previous handler: it pre-increments toward googleImages.length - 1 and
        // hides itself on arrival. For example, 3 becomes 4 = 5 - 1, so step_5 shows and the next
        // arrow disappears.
        googleNextImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Compares against the array length rather than a fixed 4, so the check still
                // holds after the large-screen swap.
                if (googleIndex != googleImages.length - 1) {

                    googleCenterImage
                            .setBackgroundResource(googleImages[++googleIndex]);
                    homeEng17Text.setText(googleSteps[googleIndex]);
                    if (googleIndex == googleImages.length - 1)
                        googleNextImage.setVisibility(View.GONE);
                } else {
                    googleNextImage.setVisibility(View.GONE);
                }
                // Once a forward move has happened, an earlier step exists, so the previous arrow
                // becomes visible.
                googlePreImage.setVisibility(View.VISIBLE);

            }
        });

        // Swipe paging for the Google gallery, driven by the start point saved on ACTION_DOWN and
        // the end point read on ACTION_UP.
        googleLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v1, MotionEvent event) {
                // Only down and up events are handled; move and cancel events fall through the
                // switch and are still consumed by the return below.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    // Example: a touch down at (300, 100) and up at (100, 120) gives |200| > |20|,
                    // so it counts as horizontal. Since 300 > 100 the finger moved left, and the
                    // gallery advances.
                    case MotionEvent.ACTION_UP:
                        float x1 = event.getX();
                        float y1 = event.getY();
                        // Vertical-dominant gestures, and exact ties between the two distances,
                        // change nothing.
                        if (Math.abs(touchDownX - x1) > Math
                                .abs(touchDownY - y1)) {
                            // Finger moved right, which means the previous step; the body repeats
                            // the previous-arrow click handler step for step.
                            if (touchDownX < x1) {
                                if (googleIndex != 0) {

                                    googleCenterImage
                                            .setBackgroundResource(googleImages[--googleIndex]);
                                    homeEng17Text.setText(googleSteps[googleIndex]);
                                    if (googleIndex == 0)
                                        googlePreImage.setVisibility(View.GONE);
                                } else {
                                    googlePreImage.setVisibility(View.GONE);
                                }

                                googleNextImage.setVisibility(View.VISIBLE);

                            }
                            // Finger moved left, which means the next step, with the same bounds
                            // and arrow visibility rules as the next-arrow click handler.
                            if (touchDownX > x1) {
                                if (googleIndex != googleImages.length - 1) {

                                    googleCenterImage
                                            .setBackgroundResource(googleImages[++googleIndex]);
                                    homeEng17Text.setText(googleSteps[googleIndex]);

                                    if (googleIndex == googleImages.length - 1)
                                        googleNextImage.setVisibility(View.GONE);
                                } else {
                                    googleNextImage.setVisibility(View.GONE);
                                }
                                googlePreImage.setVisibility(View.VISIBLE);

                            }
                        }

                        break;
                }
                // Returning true for ACTION_DOWN is what makes the view receive the matching
                // ACTION_UP; returning false there would stop the swipe from ever completing.
                return true;
            }
        });

        // The tam99 gallery follows the same pattern over seven steps, using homeEng21Text as its
        // caption.
        tam99PreImage = findViewById(R.id.imageView_tam99_pre);
        tam99NextImage = findViewById(R.id.imageView_tam99_next);
        tam99CenterImage = findViewById(R.id.imageView_tam99_center);

        tam99PreImage.setVisibility(View.GONE);
        tam99CenterImage.setBackgroundResource(tam99Images[tam99Index]);
        homeEng21Text.setText(tam99Steps[tam99Index]);
        // Backward step for tam99: for example, an index of 6 drops to 5, and the previous arrow
        // stays visible because 5 is not 0.
        tam99PreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tam99Index != 0) {

                    tam99CenterImage.setBackgroundResource(tam99Images[--tam99Index]);
                    homeEng21Text.setText(tam99Steps[tam99Index]);
                    if (tam99Index == 0)
                        tam99PreImage.setVisibility(View.GONE);
                } else {
                    tam99PreImage.setVisibility(View.GONE);
                }

                tam99NextImage.setVisibility(View.VISIBLE);

            }
        });
        // Forward step for tam99; it stops at tam99Images.length - 1, which is 6, and hides the
        // next arrow there.
        tam99NextImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (tam99Index != tam99Images.length - 1) {

                    tam99CenterImage
                            .setBackgroundResource(tam99Images[++tam99Index]);
                    homeEng21Text.setText(tam99Steps[tam99Index]);
                    if (tam99Index == tam99Images.length - 1)
                        tam99NextImage.setVisibility(View.GONE);
                } else {
                    tam99NextImage.setVisibility(View.GONE);
                }
                tam99PreImage.setVisibility(View.VISIBLE);

            }
        });

        // Swipe handling for tam99, sharing touchDownX and touchDownY with the other three
        // galleries.
        tam99Layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v1, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x1 = event.getX();
                        float y1 = event.getY();
                        // The same horizontal test as the other galleries: right means back, left
                        // means forward, and mostly vertical moves are ignored.
                        if (Math.abs(touchDownX - x1) > Math
                                .abs(touchDownY - y1)) {
                            if (touchDownX < x1) {
                                if (tam99Index != 0) {

                                    tam99CenterImage
                                            .setBackgroundResource(tam99Images[--tam99Index]);
                                    homeEng21Text.setText(tam99Steps[tam99Index]);
                                    if (tam99Index == 0)
                                        tam99PreImage.setVisibility(View.GONE);
                                } else {
                                    tam99PreImage.setVisibility(View.GONE);
                                }

                                tam99NextImage.setVisibility(View.VISIBLE);

                            }
                            if (touchDownX > x1) {
                                if (tam99Index != tam99Images.length - 1) {

                                    tam99CenterImage
                                            .setBackgroundResource(tam99Images[++tam99Index]);
                                    homeEng21Text.setText(tam99Steps[tam99Index]);

                                    if (tam99Index == tam99Images.length - 1)
                                        tam99NextImage.setVisibility(View.GONE);
                                } else {
                                    tam99NextImage.setVisibility(View.GONE);
                                }
                                tam99PreImage.setVisibility(View.VISIBLE);

                            }
                        }

                        break;
                }
                return true;
            }
        });

        // The temmsg gallery has four steps and uses homeEng29Text for its caption; note that its
        // layout id is spelled relativeLayout_temmgs.
        temmsgPreImage = findViewById(R.id.imageView_temmsg_pre);
        temmsgNextImage = findViewById(R.id.imageView_temmsg_next);
        temmsgCenterImage = findViewById(R.id.imageView_temmsg_center);

        // The previous arrow starts hidden because temmsgIndex begins at 0.
        temmsgPreImage.setVisibility(View.GONE);
        temmsgCenterImage.setBackgroundResource(temmsgImages[temmsgIndex]);
        homeEng29Text.setText(temmsgSteps[temmsgIndex]);
        // Going back from index 1 reaches 0, which shows tem_step_1 (or its large-screen version)
        // and hides this arrow.
        temmsgPreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (temmsgIndex != 0) {
                    temmsgCenterImage.setBackgroundResource(temmsgImages[--temmsgIndex]);
                    homeEng29Text.setText(temmsgSteps[temmsgIndex]);
                    if (temmsgIndex == 0)
                        temmsgPreImage.setVisibility(View.GONE);
                } else {
                    temmsgPreImage.setVisibility(View.GONE);
                }
                temmsgNextImage.setVisibility(View.VISIBLE);

            }
        });
        // Going forward from index 2 reaches 3 = 4 - 1, which is the last step, so the next arrow
        // hides.
        temmsgNextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (temmsgIndex != temmsgImages.length - 1) {
                    temmsgCenterImage.setBackgroundResource(temmsgImages[++temmsgIndex]);
                    homeEng29Text.setText(temmsgSteps[temmsgIndex]);
                    if (temmsgIndex == temmsgImages.length - 1)
                        temmsgNextImage.setVisibility(View.GONE);
                } else {
                    temmsgNextImage.setVisibility(View.GONE);
                }
                temmsgPreImage.setVisibility(View.VISIBLE);

            }
        });

        // Swipe handling for temmsg; a swipe past either end only adjusts arrow visibility and
        // leaves the index in range.
        temmsgLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v1, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x1 = event.getX();
                        float y1 = event.getY();
                        // The horizontal distance must exceed the vertical one; for example, a
                        // down at (50, 50) and up at (60, 200) is treated as a vertical scroll and
                        // ignored.
                        if (Math.abs(touchDownX - x1) > Math
                                .abs(touchDownY - y1)) {
                            if (touchDownX < x1) {
                                if (temmsgIndex != 0) {

                                    temmsgCenterImage
                                            .setBackgroundResource(temmsgImages[--temmsgIndex]);
                                    homeEng29Text.setText(temmsgSteps[temmsgIndex]);
                                    if (temmsgIndex == 0)
                                        temmsgPreImage.setVisibility(View.GONE);
                                } else {
                                    temmsgPreImage.setVisibility(View.GONE);
                                }

                                temmsgNextImage.setVisibility(View.VISIBLE);

                            }
                            if (touchDownX > x1) {
                                if (temmsgIndex != temmsgImages.length - 1) {

                                    temmsgCenterImage
                                            .setBackgroundResource(temmsgImages[++temmsgIndex]);
                                    homeEng29Text.setText(temmsgSteps[temmsgIndex]);

                                    if (temmsgIndex == temmsgImages.length - 1)
                                        temmsgNextImage.setVisibility(View.GONE);
                                } else {
                                    temmsgNextImage.setVisibility(View.GONE);
                                }
                                temmsgPreImage.setVisibility(View.VISIBLE);

                            }
                        }

                        break;
                }
                return true;
            }
        });

        // The suggestions gallery has four steps and uses homeSuggestions4Text, whose typeface was
        // set earlier, as its caption.
        suggestionsPreImage = findViewById(R.id.imageView_suggestions_pre);
        suggestionsNextImage = findViewById(R.id.imageView_suggestions_next);
        suggestionsCenterImage = findViewById(R.id.imageView_suggestions_center);

        // It starts on step 0 with the previous arrow hidden, like the other galleries.
        suggestionsPreImage.setVisibility(View.GONE);
        suggestionsCenterImage.setBackgroundResource(suggestionsImages[suggestionsIndex]);
        homeSuggestions4Text.setText(suggestionsSteps[suggestionsIndex]);
        // Backward step for suggestions, bounded at 0, where the arrow hides.
        suggestionsPreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (suggestionsIndex != 0) {
                    suggestionsCenterImage.setBackgroundResource(suggestionsImages[--suggestionsIndex]);
                    homeSuggestions4Text.setText(suggestionsSteps[suggestionsIndex]);
                    if (suggestionsIndex == 0)
                        suggestionsPreImage.setVisibility(View.GONE);
                } else {
                    suggestionsPreImage.setVisibility(View.GONE);
                }
                suggestionsNextImage.setVisibility(View.VISIBLE);

            }
        });
        // Forward step for suggestions, bounded at suggestionsImages.length - 1, which is 3 for
        // both drawable sets.
        suggestionsNextImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (suggestionsIndex != suggestionsImages.length - 1) {

                    suggestionsCenterImage
                            .setBackgroundResource(suggestionsImages[++suggestionsIndex]);
                    homeSuggestions4Text.setText(suggestionsSteps[suggestionsIndex]);
                    if (suggestionsIndex == suggestionsImages.length - 1)
                        suggestionsNextImage.setVisibility(View.GONE);
                } else {
                    suggestionsNextImage.setVisibility(View.GONE);
                }
                suggestionsPreImage.setVisibility(View.VISIBLE);

            }
        });

        // Swipe paging for suggestions; it applies the same bounds and visibility rules as its two
        // arrows.
        suggestionsLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v1, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x1 = event.getX();
                        float y1 = event.getY();
                        if (Math.abs(touchDownX - x1) > Math
                                .abs(touchDownY - y1)) {
                            if (touchDownX < x1) {
                                if (suggestionsIndex != 0) {

                                    suggestionsCenterImage
                                            .setBackgroundResource(suggestionsImages[--suggestionsIndex]);
                                    homeSuggestions4Text.setText(suggestionsSteps[suggestionsIndex]);
                                    if (suggestionsIndex == 0)
                                        suggestionsPreImage.setVisibility(View.GONE);
                                } else {
                                    suggestionsPreImage.setVisibility(View.GONE);
                                }

                                suggestionsNextImage.setVisibility(View.VISIBLE);

                            }
                            if (touchDownX > x1) {
                                // With suggestionsIndex already at 3, a left swipe leaves the
                                // index unchanged and only hides the next arrow.
                                if (suggestionsIndex != suggestionsImages.length - 1) {

                                    suggestionsCenterImage
                                            .setBackgroundResource(suggestionsImages[++suggestionsIndex]);
                                    homeSuggestions4Text.setText(suggestionsSteps[suggestionsIndex]);

                                    if (suggestionsIndex == suggestionsImages.length - 1)
                                        suggestionsNextImage.setVisibility(View.GONE);
                                } else {
                                    suggestionsNextImage.setVisibility(View.GONE);
                                }
                                suggestionsPreImage.setVisibility(View.VISIBLE);

                            }
                        }

                        break;
                }
                // Every event on this layout is consumed, so its child views do not see touches
                // that start on the layout itself.
                return true;
            }
        });
    }

    /**
     * Requests a garbage collection pass through both System and Runtime before passing control to
     * the framework's own teardown.
     */
    @Override
    protected void onDestroy() {
        System.gc();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }
}
