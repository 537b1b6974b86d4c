/*
 * Shows one calendar topic as a bundled HTML page in a WebView, locked to landscape. onCreate
 * inflates the layout, pads the root view by the window insets, reads the premium flag, then reads
 * the HELP_KEY string extra sent by CalendarMenuActivity. That text is compared, ignoring case,
 * with a fixed list of string resources in order. The first match sets the header to that resource
 * and loads the matching file from the calendar_html assets. Missing extras, a blank key or a key
 * matching no resource leave the header and WebView as the layout defines them.
 */
package and.mms.ezhuthani;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class CalendarWebViewActivity extends AppCompatActivity {

    /**
     * Log tag, the class's simple name, used by loadPremiumState's error log.
     */
    private String tag = CalendarWebViewActivity.class.getSimpleName();
    /**
     * Same inset handling as CalendarMenuActivity; onCreate applies it to calendar_menu_webview.
     */
    private void applyWindowInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

            // Pad the view by the insets on API 29 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                v.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            }

            // Return CONSUMED so the window insets are not
            // passed down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });
    }


    /**
     * Reads is_premium from the private sp_ezhuthani preferences, false when absent; exceptions
     * are caught and logged so onCreate goes on.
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
     * Back finishes this activity at once, returning to the previous activity in the task.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The lint suppression covers the landscape lock requested in code below.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Lock the orientation to landscape mode.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // setContentView must precede the lookups below; webView and headerView both come from
        // this layout.
        setContentView(R.layout.activity_calendar_web_view);
        applyWindowInsets(findViewById(R.id.calendar_menu_webview));
        loadPremiumState();
        WebView webView = findViewById(R.id.webView);
        TextView headerView = findViewById(R.id.web_header_name);

        // getExtras returns null when the intent carries no extras, and then nothing below runs.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // When StringUtils.isBlankText reports the key blank, every branch is skipped; the key
            // is read again only after this check passes.
            if(!StringUtils.isBlankText(extras.getString("HELP_KEY"))){
                String help_key = extras.getString("HELP_KEY");

                // Branches are tried in order and the first case-insensitive match wins, so a
                // resource whose text equals an earlier one can never be shown. Each branch
                // resolves its resource once for the comparison and again through setText.
                if(help_key.equalsIgnoreCase(getResources().getString(R.string.kuthu_vilakku_etrum_palan))){
                    headerView.setText(R.string.kuthu_vilakku_etrum_palan);
                    webView.loadUrl("file:///android_asset/calendar_html/kuthu_vilakku_etrum_palan.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.aalayathil_vilunthu_vanangum_murai))){
                    headerView.setText(R.string.aalayathil_vilunthu_vanangum_murai);
                    webView.loadUrl("file:///android_asset/calendar_html/aalayathil_vilunthu_vanangum_murai.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.god_taricikka_kutatha_kalangal))){
                    headerView.setText(R.string.god_taricikka_kutatha_kalangal);
                    webView.loadUrl("file:///android_asset/calendar_html/god_taricikka_kutatha_kalangal.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.rasi_and_star))){
                    headerView.setText(R.string.rasi_and_star);
                    webView.loadUrl("file:///android_asset/calendar_html/rasi_and_star.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.god_abhishekam))){
                    headerView.setText(R.string.god_abhishekam);
                    webView.loadUrl("file:///android_asset/calendar_html/god_abhishekam.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.gayatri_mantram))){
                    headerView.setText(R.string.gayatri_mantram);
                    webView.loadUrl("file:///android_asset/calendar_html/gayatri_mantram.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.star_name_word))){
                    headerView.setText(R.string.star_name_word);
                    webView.loadUrl("file:///android_asset/calendar_html/star_name_word.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.navakkirakankalin_amcankal))){
                    headerView.setText(R.string.navakkirakankalin_amcankal);
                    webView.loadUrl("file:///android_asset/calendar_html/navakkirakankalin_amcankal.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.kiraganam))){
                    headerView.setText(R.string.kiraganam);
                    webView.loadUrl("file:///android_asset/calendar_html/kiraganam.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.athirshta_engal))){
                    headerView.setText(R.string.athirshta_engal);
                    webView.loadUrl("file:///android_asset/calendar_html/athirshta_engal.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.veetin_neelam_agalam))){
                    headerView.setText(R.string.veetin_neelam_agalam);
                    webView.loadUrl("file:///android_asset/calendar_html/veetin_neelam_agalam.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.kauri_panchangam))){
                    headerView.setText(R.string.kauri_panchangam);
                    webView.loadUrl("file:///android_asset/calendar_html/kauri_panchangam.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.vasthu_natkal))){
                    headerView.setText(R.string.vasthu_natkal);
                    webView.loadUrl("file:///android_asset/calendar_html/vasthu_natkal.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.vilakku_thiriyin_palan))){
                    headerView.setText(R.string.vilakku_thiriyin_palan);
                    webView.loadUrl("file:///android_asset/calendar_html/vilakku_thiriyin_palan.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.palli_word))){
                    headerView.setText(R.string.palli_word);
                    // The asset here is palli_words.html, plural, while the resource is
                    // palli_word.
                    webView.loadUrl("file:///android_asset/calendar_html/palli_words.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.palli_vilum_palangal))){
                    headerView.setText(R.string.palli_vilum_palangal);
                    webView.loadUrl("file:///android_asset/calendar_html/palli_vilum_palangal.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.kakam_palangal))){
                    headerView.setText(R.string.kakam_palangal);
                    webView.loadUrl("file:///android_asset/calendar_html/kakam_palangal.html");
                }else if(help_key.equalsIgnoreCase(getResources().getString(R.string.anthai_palangal))){
                    // There is no final else, so a key matching none of these leaves the WebView
                    // empty and the header unchanged.
                    headerView.setText(R.string.anthai_palangal);
                    webView.loadUrl("file:///android_asset/calendar_html/anthai_palangal.html");
                }
            }
        }
    }
}
