/*
 * Shows a portrait-locked menu of calendar topics, each a LinearLayout row in
 * activity_calendar_menu, and opens CalendarWebViewActivity when a row is tapped. onCreate
 * inflates the layout, pads the root view by the window insets, reads the premium flag from shared
 * preferences and sets the header text. It then looks up each row and attaches a click listener.
 * Every listener sends the same extra, HELP_KEY, holding the resolved text of one string resource,
 * and the web-view screen compares that text against the same resources to choose its header and
 * HTML asset, so both screens must use the same string resources.
 */
package and.mms.ezhuthani;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class CalendarMenuActivity extends AppCompatActivity {

    /**
     * Row views for the menu entries; each stays null until onCreate assigns it with findViewById,
     * and each carries only the click listener set there.
     */
    LinearLayout veetinNeelamAgalamLayout;
    LinearLayout kuthuVilakkuEtrumPalanLayout;
    LinearLayout palliVilumPalangalLayout;
    LinearLayout gayatriMantramLayout;
    LinearLayout navakkirakankalinAmcankalLayout;
    LinearLayout kiraganamLayout;
    LinearLayout athirshtaEngalLayout;
    LinearLayout vasthuNatkalLayout;
    LinearLayout vilakkuThiriyinPalanLayout;
    LinearLayout anthaiPalangalLayout;
    LinearLayout godTaricikkaKutathaKalangalLayout;
    LinearLayout godAbhishekamLayout;
    LinearLayout aalayathilVilunthuVanangumMuraiLayout;
    LinearLayout rasiAndStarLayout;
    LinearLayout starNameWordLayout;
    LinearLayout kauriPanchangamLayout;
    LinearLayout kakamPalangalLayout;
    LinearLayout palliWordLayout;
    /**
     * Log tag, the class's simple name, used by the error log in loadPremiumState.
     */
    private String tag = CalendarMenuActivity.class.getSimpleName();

    /**
     * Installs a listener that pads the given view by the window insets whenever the window
     * dispatches them. onCreate calls it once on the root view calendar_menu_view, and the
     * listener stays attached and runs again on each later dispatch.
     */
    private void applyWindowInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            // OR-ing the two type masks asks for the union of system-bar and display-cutout
            // insets, taking the larger value on each side; for example a 24px status bar under a
            // 30px top cutout gives a top of 30.
            Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

            // Pad the view by the insets on API 29 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Example: a 24px status bar and a 48px navigation bar give padding (0, 24, 0,
                // 48). This replaces any padding the layout set on the view. Below API 29 the
                // branch is skipped and the layout padding stays, while the insets are still
                // consumed.
                v.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            }

            // Return CONSUMED so the window insets are not
            // passed down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });
    }


    /**
     * Reads the is_premium flag from the private sp_ezhuthani preferences file, with false when
     * the key is absent; any exception is caught and logged under tag, so onCreate goes on.
     */
    private void loadPremiumState(){
        try{
            SharedPreferences prefs = getSharedPreferences("sp_ezhuthani", android.content.Context.MODE_PRIVATE);
            boolean in_app_processed = prefs.getBoolean("is_premium", false);
        }catch (Exception e){
            Log.e(tag,"====Error in loadData()====");
        }
    }

    /**
     * The lint suppression covers the portrait lock requested in code below.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before any window or view call that follows.
        super.onCreate(savedInstanceState);
        //Lock the orientation to portrait mode.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setContentView must come before every findViewById below; each lookup searches this
        // layout, and a missing id would make the setOnClickListener call that follows it throw
        // NullPointerException.
        setContentView(R.layout.activity_calendar_menu);
        // Insets go to the root container only and are consumed there, not applied again per row.
        applyWindowInsets(findViewById(R.id.calendar_menu_view));
        loadPremiumState();

        TextView tv = findViewById(R.id.headerName);
        // The header title is set from a string resource at runtime, replacing whatever text the
        // layout gave it.
        tv.setText(getResources().getString(R.string.text_ezhuthani_calendar_watermark));

        // Each block below follows one pattern: find the row, then on click build an explicit
        // intent for CalendarWebViewActivity with HELP_KEY set to the row's string text. For
        // example this row sends getString(R.string.aalayathil_vilunthu_vanangum_murai), which the
        // receiver matches in its second branch and answers by loading
        // aalayathil_vilunthu_vanangum_murai.html.
        aalayathilVilunthuVanangumMuraiLayout = findViewById(R.id.aalayathil_vilunthu_vanangum_murai);
        aalayathilVilunthuVanangumMuraiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built from the application context, but this activity's
                // startActivity launches it, so the new screen opens in the current task.
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                // The value is the resolved text, not the resource id; the receiver resolves the
                // same resource again and compares the texts, so a key and its page stay paired in
                // any locale.
                args.putString("HELP_KEY",getResources().getString(R.string.aalayathil_vilunthu_vanangum_murai));
                // A fresh Bundle is built on every click, so no extras carry over between taps.
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the god_taricikka_kutatha_kalangal text; the receiver checks it third and loads
        // the asset of the same name.
        godTaricikkaKutathaKalangalLayout = findViewById(R.id.god_taricikka_kutatha_kalangal);
        godTaricikkaKutathaKalangalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.god_taricikka_kutatha_kalangal));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Example: tapping this row sends getString(R.string.rasi_and_star); the receiver fails
        // its first three comparisons, matches the fourth and loads rasi_and_star.html.
        rasiAndStarLayout = findViewById(R.id.rasi_and_star);
        rasiAndStarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.rasi_and_star));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the god_abhishekam text, which the receiver matches to god_abhishekam.html.
        godAbhishekamLayout = findViewById(R.id.god_abhishekam);
        godAbhishekamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.god_abhishekam));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the gayatri_mantram text; the page shown is gayatri_mantram.html.
        gayatriMantramLayout = findViewById(R.id.gayatri_mantram);
        gayatriMantramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.gayatri_mantram));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the star_name_word text, paired in the receiver with star_name_word.html.
        starNameWordLayout = findViewById(R.id.star_name_word);
        starNameWordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.star_name_word));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the navakkirakankalin_amcankal text for the page of the same name.
        navakkirakankalinAmcankalLayout = findViewById(R.id.navakkirakankalin_amcankal);
        navakkirakankalinAmcankalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.navakkirakankalin_amcankal));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the kiraganam text; the receiver loads kiraganam.html.
        kiraganamLayout = findViewById(R.id.kiraganam);
        kiraganamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.kiraganam));
                intent.putExtras(args);
                startActivity(intent);
            }
        });


        // Sends the athirshta_engal text; the receiver loads athirshta_engal.html.
        athirshtaEngalLayout = findViewById(R.id.athirshta_engal);
        athirshtaEngalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.athirshta_engal));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the veetin_neelam_agalam text; the receiver loads veetin_neelam_agalam.html.
        veetinNeelamAgalamLayout = findViewById(R.id.veetin_neelam_agalam);
        veetinNeelamAgalamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.veetin_neelam_agalam));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the vasthu_natkal text. The receiver tests vasthu_natkal after kauri_panchangam,
        // so if the two resources held the same text this row would open the kauri_panchangam
        // page.
        vasthuNatkalLayout = findViewById(R.id.vasthu_natkal);
        vasthuNatkalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.vasthu_natkal));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the kauri_panchangam text; the receiver loads kauri_panchangam.html.
        kauriPanchangamLayout = findViewById(R.id.kauri_panchangam);
        kauriPanchangamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.kauri_panchangam));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the kuthu_vilakku_etrum_palan text, the first resource the receiver compares
        // against.
        kuthuVilakkuEtrumPalanLayout = findViewById(R.id.kuthu_vilakku_etrum_palan);
        kuthuVilakkuEtrumPalanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.kuthu_vilakku_etrum_palan));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Sends the vilakku_thiriyin_palan text; the receiver loads vilakku_thiriyin_palan.html.
        vilakkuThiriyinPalanLayout = findViewById(R.id.vilakku_thiriyin_palan);
        vilakkuThiriyinPalanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.vilakku_thiriyin_palan));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // The key is the palli_word text, but the receiver loads palli_words.html, so renaming
        // either the resource or the asset means changing the receiver's branch.
        palliWordLayout = findViewById(R.id.palli_word);
        palliWordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.palli_word));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // The layout id palli_vilum_palangal_txt differs from the string resource
        // palli_vilum_palangal sent as the key; only the resource text reaches the receiver.
        palliVilumPalangalLayout = findViewById(R.id.palli_vilum_palangal_txt);
        palliVilumPalangalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.palli_vilum_palangal));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Row id kakam_palangal_txt, key from the kakam_palangal resource; the receiver loads
        // kakam_palangal.html.
        kakamPalangalLayout = findViewById(R.id.kakam_palangal_txt);
        kakamPalangalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.kakam_palangal));
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        // Row id anthai_palangal_txt, key from anthai_palangal, which is the last branch in the
        // receiver's chain.
        anthaiPalangalLayout = findViewById(R.id.anthai_palangal_txt);
        anthaiPalangalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),CalendarWebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("HELP_KEY",getResources().getString(R.string.anthai_palangal));
                intent.putExtras(args);
                startActivity(intent);
            }
        });
    }
}
