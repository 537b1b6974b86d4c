/*
 * Runs the keyboard's home screen. It wires each menu text view to a setup screen, help, calendar,
 * theme picker, voice-language picker or layout picker, and mirrors shared state (premium flag,
 * theme, voice language, sticker data) into static fields on LatinIME. onCreate sets the order:
 * stored preferences, ads, stickers, first-run dialogs, microphone and overlay permission
 * requests, then a billing connection whose purchase query feeds handlePurchases. handlePurchases
 * checks each purchase's signature and either acknowledges it or calls setPremium. setPremium
 * writes "is_premium" to the "sp_ezhuthani" preferences and shows or hides the ad-free text.
 * Overlay permission is tracked by a background polling thread that reports to a Handler on the
 * thread that created it.
 */
package and.mms.ezhuthani;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.inputmethod.latin.KeyboardSwitcher;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.LatinKeyboardBaseView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;

import and.mms.ezhuthani.miui.MiuiUtils;
import stickers.data.StickerPackLoader;

import app.tasks.internal.Executors;
import app.tasks.internal.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeNew extends Activity implements com.android.billingclient.api.l {

    /**
     * Request code passed to startActivityForResult for the overlay settings screen;
     * onActivityResult and finishActivity match on it.
     */
    private static final int EZHUTHANI_ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST = 4;
    /**
     * Request code for the RECORD_AUDIO runtime request, matched in onRequestPermissionsResult.
     */
    private static final int EZHUTHANI_ACTION_REQUEST_MIC_RECORD_AUDIO_PERMISSION = 6;

    /**
     * Shared by every styled text view and by the ad-free text in initAds, so onCreate must load
     * it before initAds runs.
     */
    private static Typeface typeface = null;
    /**
     * Static so getPremiumState can answer without an instance; loadPreferences fills it from
     * "is_premium" and setPremium changes it, copying it into LatinIME.isPremium each time.
     */
    private static boolean isPremium = false;
    public static String keyboardTheme = "Classic";
    /**
     * Holds the activity itself (set in onCreate), not the application context, so the progress
     * dialog and the layout inflater can use it.
     */
    private static Context appContext;
    public static String voiceLanguageType = "ta-IN";
    private InterstitialAd adInterstitial;
    private ConsentInformation consentInformation;
    /**
     * Rebuilt by purchase() when its c() check fails; onDestroy calls b() on whichever instance is
     * current.
     */
    private com.android.billingclient.api.c_2 billingClient;
    TextView adFreeTextView;
    Handler overlayHandler;
    Thread overlayThread;
    /**
     * Created in onCreate from appContext; the layout picker, the phonetic toggle and onCreate all
     * read and write the current layout through it.
     */
    SettingsStore layoutPrefs;
    KeyboardLayoutAdapter layoutAdapter;
    private String logTag = HomeNew.class.getSimpleName();
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * The icon, label and value arrays are parallel: index i of each describes one layout. For
     * example, index 2 pairs phonetic_layout, "Tamil Phonetic" and "-96".
     */
    int[] layoutIcons =
            {R.drawable.tamil_layout, R.drawable.tam99_layout,
                    R.drawable.phonetic_layout, R.drawable.eng_layout};

    String[] layoutLabels =
            {"தமிழ்", "TAM99", "Tamil Phonetic", "English"};

    String[] layoutValues =
            {"-98", "-99", "-96", "1"
            };
    /**
     * Same parallel arrays as above with index 2 (the "-96" entry) removed; used when the phonetic
     * flag is off.
     */
    int[] layoutIconsNoPhonetic =
            {R.drawable.tamil_layout, R.drawable.tam99_layout, R.drawable.eng_layout};

    String[] layoutLabelsNoPhonetic =
            {"தமிழ்", "TAM99", "English"};

    String[] layoutValuesNoPhonetic =
            {"-98", "-99", "1"
            };

    /**
     * Set when the object is built, before onCreate; hasOverlayPermission passes it to
     * Settings.canDrawOverlays.
     */
    Context hostContext = HomeNew.this;
    /**
     * Set true just before the overlay settings screen opens and cleared by onActivityResult or
     * stopOverlayWatch; the polling loop exits as soon as it sees false.
     */
    boolean waitingForOverlay = false;

    public static File stickerDataDir;
    public static File stickerCacheDir;
    private static StickerPackLoader stickerData;


    /**
     * Passed to billingClient.a in handlePurchases. On a 0 result it marks the user premium and
     * calls recreate(), so onCreate runs again with isPremium set and initAds returns early.
     */
    b_2 purchaseUpdateListener = new b_2() {
        @Override
        public void a(g_2 billingResult) {
            // response code 0: OK
            if (billingResult.c() == 0) {
                setPremium(true);
                Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                recreate();
            }
        }
    };

    /**
     * Pads the scroll view by the inset sizes from windowInsets.getInsets(...) on API 29 and above only.
     * Earlier versions keep their layout padding. The returned value marks the insets as handled.
     */
    private void applyWindowInsets(View rootView) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                v.setPadding(insets.left,
                        insets.top,
                        insets.right,
                        insets.bottom);
            }
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Builds the sticker directories and loader off the main thread, with a modal spinner while it
     * runs; loadStickers starts it only when no non-empty pack list exists yet.
     */
    private class StickerLoadTask extends AsyncTask<Void, Void, Boolean> {
        ProgressDialog progressDialog = null;

        @Override
        protected Boolean doInBackground(Void... params) {
            // The directories are created under getFilesDir() and published to LatinIME before the
            // loader is built.
            stickerCacheDir = getOrCreateDirectory(LatinIME.stickerCacheDirName);
            stickerDataDir = getOrCreateDirectory(LatinIME.stickerDataDirName);
            LatinIME.stickerCacheDir = stickerCacheDir;
            LatinIME.stickerDataDir = stickerDataDir;
            stickerData = new StickerPackLoader(appContext, 7);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread, so LatinIME sees the loader only once construction has
            // finished.
            LatinIME.stickerData = stickerData;
            // Guarded because the dialog is created in onPreExecute; dismissing is skipped when it
            // is no longer showing.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(appContext);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Initializing Ezhuthani...");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot leave the dialog up with the task still running;
            // only onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }


    /**
     * onCreate calls this twice; each call starts a separate review request, and b() then a() run
     * on the ReviewInfo only in the success listener.
     */
    private void requestReview() {
        ReviewManagerFactory.create(getApplicationContext()).requestReviewFlow().addOnSuccessListener(Executors.directExecutor, new OnSuccessListener<ReviewInfo>() {
            @Override
            public void onSuccess(ReviewInfo reviewInfo) {
                reviewInfo.b();
                reviewInfo.a();
            }
        });
    }

    /**
     * Must run after setContentView and after loadPreferences, because it finds the ad-free view
     * and branches on the loaded premium flag.
     */
    private void initAds() {
        adFreeTextView = findViewById(R.id.tv_to_purchase_ad_free_version);
        adFreeTextView.setTypeface(typeface);

        // A premium user gets no consent request, no ad load and no touch listener;
        // updateAdVisibility hides the purchase text.
        if (HomeNew.getPremiumState()) {
            updateAdVisibility();
            return;
        }
        try {
            // Consent is requested first. MobileAds.initialize below is still called in the same
            // pass, whatever the consent state.
            requestAdConsent();

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();

            // The interstitial loads asynchronously. Both load callbacks only set or clear
            // adInterstitial, so it stays null until onAdLoaded runs.
            InterstitialAd.load(this, getResources().getString(R.string.admob_ad_unit_id_interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(logTag, loadAdError.getMessage());
                    adInterstitial = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    adInterstitial = interstitialAd;
                    Log.i(logTag, "onAdLoaded");
                    // Attached once per loaded ad. When the ad is dismissed the home screen opens;
                    // once it has shown, the reference is dropped so the same ad object is not
                    // reused.
                    adInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            openHomeScreen();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            adInterstitial = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "==Error in Mobile Ad Initialization===" + e.getMessage());
        }
        try {
            // A touch anywhere on the ad-free text starts purchase(); returning false leaves the
            // event unconsumed. Failures are logged instead of reaching the UI thread.
            adFreeTextView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    try {
                        purchase(view);
                    } catch (Exception ex) {
                        Log.e(logTag, "==Error in setOnTouchListener()==>onTouch()==>launchPurchaseFlow()==");
                    }
                    return false;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shown on each launch until the "isAppInstalled" key exists. Only YES writes that key, so
     * Cancel leaves the prompt to appear again on the next onCreate.
     */
    private void showCalendarShortcutDialog() {
        final SharedPreferences prefs = getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
        if (!prefs.contains("isAppInstalled")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeNew.this);
            builder.setTitle("Confirm Calendar Shortcut");
            builder.setMessage("Do you want to place Tamil Calendar Feature Shortcut in Home Screen?");

            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    addCalendarShortcut();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("isAppInstalled", true);
                    editor.commit();
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            // Back and outside touches are disabled, so the dialog closes only through one of its
            // two buttons.
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }
    }

    /**
     * getAndSet makes this idempotent. Both the immediate consent check and the later consent-form
     * callback may call it, but MobileAds.initialize runs only once per activity instance.
     */
    private void initMobileAds() {
        if(adsInitialized.getAndSet(true)) {
            return;
        }
        // The no-listener overload is used here; consent callbacks only need initialization to
        // have started.
        MobileAds.initialize(this);
    }

    /**
     * Three cases in order: this class already holds non-empty packs, so they are pushed to
     * LatinIME; LatinIME holds non-empty packs, so they are copied here; otherwise the background
     * task builds them. A non-null loader with zero packs falls through to a reload.
     */
    private void loadStickers() {
        try {
            if (stickerData != null && stickerData.packs.size() > 0) {
                LatinIME.stickerData = stickerData;

            } else if (LatinIME.stickerData != null && LatinIME.stickerData.packs.size() > 0) {
                stickerData = LatinIME.stickerData;
            } else {
                new StickerLoadTask().execute();
            }
        } catch (Exception ex) {
            Log.e(logTag, "==ERROR in Sticker Initialization==" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Builds a one-product query for the package id with type "inapp". On a 0 result it takes only
     * the first returned product and launches the purchase flow for it.
     */
    private void queryPurchaseDetails() {
        com.android.billingclient.api.m.b_2.a productBuilder = com.android.billingclient.api.m.b_2.a();
        productBuilder.b("and.mms.ezhuthani");
        productBuilder.c("inapp");
        List<com.android.billingclient.api.m.b_2> productList = Arrays.asList(productBuilder.a());

        com.android.billingclient.api.m.a paramsBuilder = com.android.billingclient.api.m.a();
        paramsBuilder.b(productList);
        com.android.billingclient.api.m queryProductDetailsParams = paramsBuilder.a();


        // The callback may run off the main thread; it only reads the result and hands off to
        // billingClient.d.
        billingClient.f(queryProductDetailsParams,
                new j() {
                    @Override
                    public void a(g_2 billingResult,
                                  com.android.billingclient.api.n productDetailsList) {
                        // Process the result.
                        if (billingResult.c() == 0) {

                            List<i> prodctDetails = productDetailsList.a();
                            // A null or empty product list is reported as "Purchase Item not
                            // Found" rather than launching an empty flow.
                            if (prodctDetails != null && prodctDetails.size() > 0) {
                                i productDetails = prodctDetails.get(0);

                                com.android.billingclient.api.f_2.b_2.a detailsBuilder =
                                        com.android.billingclient.api.f_2.b_2.a();
                                detailsBuilder.b(productDetails);
                                com.android.billingclient.api.f_2.b_2 productDetailsParams = detailsBuilder.a();

                                com.android.billingclient.api.f_2.a flowBuilder =
                                        com.android.billingclient.api.f_2.a();
                                flowBuilder.b(Collections.singletonList(productDetailsParams));
                                com.android.billingclient.api.f_2 billingFlowParams = flowBuilder.a();

                                // Launch the billing flow
                                billingClient.d(HomeNew.this, billingFlowParams);
                            } else {
                                Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Error: " + billingResult.a(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }


    /**
     * Any exception from Settings.canDrawOverlays counts as no permission, so callers keep asking
     * or polling.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private boolean hasOverlayPermission() {
        boolean hasOverlayPermission = false;
        try {
            hasOverlayPermission = Settings.canDrawOverlays(hostContext);
        } catch (Exception ex) {
            Log.e(logTag, "==Error in checkOverlayPermissionEnabled()==");
            ex.printStackTrace();
        }
        return hasOverlayPermission;
    }

    /**
     * Callback for the consent form. A form error is only logged; ads are still initialized
     * whenever canRequestAds() is true afterwards.
     */
    private void onConsentInfoResult(FormError loadAndShowError) {
        if (loadAndShowError != null) {
            Log.i("comming ads consent", "loadAndShowError");
        }
        if (consentInformation.canRequestAds()) {
            initMobileAds();
            Log.i("comming ads consent", "canRequestAds");
        }
    }

    /**
     * The UMP library shows the form only if it is required; either way onConsentInfoResult is
     * called.
     */
    private void loadConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this,
                this::onConsentInfoResult
        );
    }

    /**
     * Returns the File even when mkdirs fails, since the result of mkdirs is not checked. It
     * returns null only if building the File object throws.
     */
    private File getOrCreateDirectory(String name) {
        File directory = null;
        try {
            directory = new File(this.getFilesDir(), name);
            if (!directory.exists()) {
                directory.mkdirs();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return directory;
    }

    /**
     * Toggles the stored PHONETIC_OR_NOT flag. When phonetic is being turned off (the flag was
     * true before), a default layout of "-96" is reset to "1".
     */
    private void showPhoneticToggleDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            builder.setCancelable(true);
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
            // Read once when the dialog is built; the Yes handler uses this captured value, not a
            // fresh read, to decide which way to flip.
            final boolean isPhoneticEnabled = prefs.getBoolean("PHONETIC_OR_NOT", false);

            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });


            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Worked case: the flag is true and the stored layout is "-96". Yes first sets
                    // the layout to "1", then writes false, so the keyboard is never left on a
                    // layout that the no-phonetic picker cannot show.
                    String defaultLayout = layoutPrefs.getCurrentLayout();
                    if (isPhoneticEnabled) {
                        if (defaultLayout != null && defaultLayout.equalsIgnoreCase("-96")) {
                            layoutPrefs.setCurrentLayout("1");
                        }
                    }

                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Writes the opposite of the captured value. commit() is synchronous, so the
                    // new flag is visible before the dialog closes.
                    if (!isPhoneticEnabled) {
                        editor.putBoolean("PHONETIC_OR_NOT", true);
                    } else {
                        editor.putBoolean("PHONETIC_OR_NOT", false);
                    }
                    editor.commit();
                    dialog.dismiss();
                }
            });


            builder.setTitle(R.string.phonetic_enable);
            // The message shown follows the same captured flag that the Yes handler uses.
            builder.setMessage(!isPhoneticEnabled ? "Do you want to enable Phonetic Layout Feature ?" : "Do you want to disable Phonetic Layout Feature ?");
            builder.create().show();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "==updateDefaultLayout error===" + e.getMessage());

        }
    }

    /**
     * Shown by onCreate only while "PHONETIC_INSTALL" is unset. Both buttons set it, so the prompt
     * appears once whichever answer is chosen; only YES also turns the phonetic flag on.
     */
    private void showPhoneticInstallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.phonetic_enable);
        builder.setMessage("Do you want to enable Phonetic Layout Feature ?");
        final SharedPreferences prefs = getApplicationContext().getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = prefs.edit();
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                prefsEditor.putBoolean("PHONETIC_OR_NOT", true);
                prefsEditor.putBoolean("PHONETIC_INSTALL", true);
                // Both keys go in one commit on the shared editor created above.
                prefsEditor.commit();

                String manufacturer = android.os.Build.MANUFACTURER;
                // MANUFACTURER is compared in lower case with Locale.ROOT, so the match does not
                // depend on the device language.
                if ("xiaomi".equals(manufacturer.toLowerCase(Locale.ROOT))) {
                    MiuiUtils.showShortcutDialog(HomeNew.this, getPackageName());
                }
                dialog.dismiss();

            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                prefsEditor.putBoolean("PHONETIC_INSTALL", true);
                prefsEditor.commit();

                String manufacturer = android.os.Build.MANUFACTURER;
                if ("xiaomi".equals(manufacturer.toLowerCase(Locale.ROOT))) {
                    MiuiUtils.showShortcutDialog(HomeNew.this, getPackageName());
                }
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Starts an asynchronous consent refresh and, separately, checks canRequestAds() right away
     * using the consent state already stored from an earlier session. Either path may reach
     * initMobileAds, whose flag stops a second initialization.
     */
    private void requestAdConsent() {
        Log.i("comming ads consent", "comming ads consent");
        // Requests are tagged as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    loadConsentForm();

                },
                formError -> {
                    Log.i("comming ads consent", "requestConsentError");
                });
        if (consentInformation.canRequestAds()) {
            initMobileAds();
            Log.i("comming ads consent", "canRequestAds2");
        }
    }

    /**
     * Opens the system overlay-permission screen for this package when the permission is missing,
     * then watches for it to be granted. With auto true (from onActivityResult), any still-open
     * request under the same code is finished first.
     */
    private void requestOverlayPermission(boolean auto) {

        if (auto) {
            finishActivity(EZHUTHANI_ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST);
        }
        // Only API 28 and above get the request; on older versions nothing is started and no
        // thread runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!hasOverlayPermission()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

                intent.setData(Uri.parse("package:" + getPackageName()));
                // Set before the thread starts; otherwise the loop's first check would see false
                // and exit at once.
                waitingForOverlay = true;
                startActivityForResult(intent, EZHUTHANI_ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST);

                // Created on the calling thread, so messages from the polling thread are handled
                // there. Message 0 is a heartbeat and is ignored, 1 closes the settings screen and
                // -1 stops the watch.
                overlayHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        if (msg.what == 1) {
                            finishActivity(EZHUTHANI_ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST);

                        } else if (msg.what == -1) {
                            stopOverlayWatch();
                        }
                    }

                };
                // Polls for the permission every 500 ms, giving up after 30 seconds.
                overlayThread = new Thread() {
                    public void run() {
                        try {
                            boolean timeout = false;
                            long startTime = System.currentTimeMillis();
                            while (!hasOverlayPermission()) {
                                // Cleared by onActivityResult or stopOverlayWatch, which ends
                                // polling without sending a timeout.
                                if (!waitingForOverlay) {
                                    break;
                                }

                                sleep(500);
                                overlayHandler.sendEmptyMessage(0);
                                // Worked timing: with 500 ms sleeps, the elapsed time passes 30000
                                // ms after about 60 polls, then -1 is sent. A grant earlier ends
                                // the loop and 1 is sent.
                                if (System.currentTimeMillis() - startTime > 30 * 1000) {
                                    timeout = true;
                                    break;
                                }
                            }
                            // The loop also exits through the waitingForOverlay break; that path
                            // sends 1 as well, since timeout stays false. An interrupt during
                            // sleep throws, so no message is sent.
                            if (timeout) {
                                overlayHandler.sendEmptyMessage(-1);
                            } else {
                                overlayHandler.sendEmptyMessage(1);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                overlayThread.start();
            }
        }
    }

    private void openPhoneticHelp() {
        Log.e(logTag, "==tv_phonetic_help Touched..2..");
        Intent i = new Intent(this, HowToUsePhonetic.class);
        startActivity(i);
    }

    /**
     * The picker saves the choice as soon as an item is tapped; OK and Cancel only close the
     * dialog.
     */
    private void showLayoutPicker() {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            builder.setCancelable(true);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.alert_default_layout,
                    (ViewGroup) findViewById(R.id.layout_root));

            builder.setView(layout);
            GridView gridView = layout.findViewById(R.id.simpleGridView);
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
            final boolean isPhoneticEnabled = prefs.getBoolean("PHONETIC_OR_NOT", false);
            // With the phonetic flag off, the grid gets the three-entry arrays without "-96";
            // otherwise it gets all four.
            if (!isPhoneticEnabled) {
                layoutAdapter = new KeyboardLayoutAdapter(getApplicationContext(), layoutIconsNoPhonetic, layoutLabelsNoPhonetic, layoutValuesNoPhonetic, layoutPrefs);
            } else {
                layoutAdapter = new KeyboardLayoutAdapter(getApplicationContext(), layoutIcons, layoutLabels, layoutValues, layoutPrefs);
            }
            gridView.setAdapter(layoutAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    layoutPrefs.setCurrentLayout(layoutValues[position]);
                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
                    final boolean isPhoneticEnabled = prefs.getBoolean("PHONETIC_OR_NOT", false);
                    String defaultLayout = layoutPrefs.getCurrentLayout();
                    // If the phonetic flag is off and the saved value is "-96", it is replaced by
                    // "1" right away, the same rule onCreate and the toggle dialog apply.
                    if (!isPhoneticEnabled) {
                        if (defaultLayout != null && defaultLayout.equalsIgnoreCase("-96")) {
                            layoutPrefs.setCurrentLayout("1");
                        }
                    }

                    view.setBackgroundResource(R.color.current_layout_bg);
                    if (layoutValues[position] != "-98") {
                        view.setBackgroundResource(R.color.latinkeyboard_transparent);
                    }
                    if (layoutValues[position] != "-99") {
                        view.setBackgroundResource(R.color.latinkeyboard_transparent);
                    }
                    if (layoutValues[position] != "-96") {
                        view.setBackgroundResource(R.color.latinkeyboard_transparent);
                    }
                    if (layoutValues[position] != "1") {
                        view.setBackgroundResource(R.color.latinkeyboard_transparent);
                    }
                    // Redraws the grid; the adapter holds layoutPrefs, which now stores the new
                    // layout.
                    layoutAdapter.notifyDataSetChanged();
                }

            });
            builder.setTitle(R.string.text_select_layouts);
            builder.create().show();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "==updateDefaultLayout error===" + e.getMessage());

        }
    }


    /**
     * Order: static flag, copy to LatinIME, persist with commit, then refresh the ad-free text.
     * updateAdVisibility needs adFreeTextView, which initAds sets.
     */
    private void setPremium(boolean purchased) {
        isPremium = purchased;
        LatinIME.isPremium = isPremium;
        savePremium();
        updateAdVisibility();

    }

    private void showVoiceTypePicker() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setNegativeButton(android.R.string.cancel, null);

            // The label array and the value array are read separately and indexed by the same
            // position, so they must have the same length and order.
            CharSequence[] keyOpts = getResources().getStringArray(R.array.voicetype);
            builder.setAdapter(new VoiceTypeAdapter(getApplicationContext(), keyOpts), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    String[] languageOpts = getResources().getStringArray(R.array.voicetypevalue);
                    // Updates the static field first; saveVoiceType then persists that field, not
                    // the array value.
                    voiceLanguageType = languageOpts[which];
                    saveVoiceType();
                    dialog.dismiss();
                }
            });

            builder.setTitle(R.string.tamilVoiceLanguages);
            builder.create().show();

        } catch (Exception e) {
            Log.e(logTag, "==updateVoiceLanguageType error===" + e.getMessage());
        }
    }

    /**
     * Uses the public key string resource. An IOException from the verifier is treated as a failed
     * check, which makes handlePurchases reject the purchase.
     */
    private boolean verifySignature(String signedData, String signature) {

        try {
            return LicenseVerifier.verifyLicense(getResources().getString(R.string.ezhuthani_playstore_public_license_key), signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Pins a home-screen shortcut that opens CalendarActivity with ACTION_MAIN.
     */
    private void addCalendarShortcut() {
        Context mContext = getApplicationContext();
        Intent shortcutIntent = new Intent(mContext, CalendarActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = getBaseContext().getSystemService(ShortcutManager.class);
            // The pin request is made only when the app has no pinned shortcuts, so the
            // "calendar_shortcut" id is requested at most while none is pinned.
            if (shortcutManager.getPinnedShortcuts().size() <= 0) {
                ShortcutInfo shortcut = new ShortcutInfo.Builder(getApplicationContext(), "calendar_shortcut")
                        .setIntent(shortcutIntent)
                        .setShortLabel(getString(R.string.text_tamil_calendar_ezhuthani))
                        .setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.application_icon_calendar))
                        .build();

                if (shortcutManager != null) {
                    shortcutManager.requestPinShortcut(shortcut, null);
                }
            }

        } else {
            // Before API 26 the launcher broadcasts are used. The same extras go out first as an
            // uninstall, then, with the icon added, as an install under the same name.
            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.text_tamil_calendar_ezhuthani));

            addIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
            mContext.sendBroadcast(addIntent);

            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(mContext,
                            R.drawable.application_icon_calendar));
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            mContext.sendBroadcast(addIntent);
        }
    }

    /**
     * Returns the static flag boxed as Boolean; it reflects the last loadPreferences or setPremium
     * call.
     */
    public static Boolean getPremiumState() {
        return isPremium;
    }

    /**
     * On API 23 and above, asks for RECORD_AUDIO if it is not granted. ensureVoiceType runs right
     * after, without waiting, because requestPermissions returns before the user answers.
     */
    private void requestMicPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.RECORD_AUDIO},
                            EZHUTHANI_ACTION_REQUEST_MIC_RECORD_AUDIO_PERMISSION);

                }
            }
            ensureVoiceType();

        } catch (Exception ex) {
            Log.e(logTag, "====Error microphone permission====" + ex.getMessage());
        }
    }

    /**
     * Reads the persisted flag rather than the static one; handlePurchases uses it to tell whether
     * setPremium has already run.
     */
    private boolean readStoredPremium() {
        SharedPreferences prefs = getSharedPreferences("sp_ezhuthani", 0);
        return prefs.getBoolean("is_premium", false);
    }

    public static StickerPackLoader getStickerData() {
        return stickerData;
    }

    public static String getKeyboardTheme() {
        return keyboardTheme;
    }

    /**
     * Opens the voice picker while "voice_language_type" has never been saved; Cancel saves
     * nothing, so the picker returns on the next launch.
     */
    private void ensureVoiceType() {
        try {
            Log.e(logTag, "==getVoiceLanguageType()==");
            SharedPreferences prefs = getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
            if (!prefs.contains("voice_language_type")) {
                showVoiceTypePicker();
            }
        } catch (Exception ex) {
            Log.e(logTag, "==getVoiceLanguageType error===" + ex.getMessage());
        }
    }

    /**
     * Supplies the voice-language rows. Each row is inflated fresh and drawn in the mylai font
     * loaded from assets.
     */
    public class VoiceTypeAdapter extends BaseAdapter {
        CharSequence[] items;
        Context context;
        Typeface mylaiFont = null;

        public VoiceTypeAdapter(Context context, CharSequence[] keyOpts) {
            this.items = keyOpts;
            this.context = context;
            // The font is loaded once per adapter, not once per row.
            mylaiFont = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/mylai.ttf");
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int pos) {
            return items[pos];
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View item = inflater.inflate(R.layout.childview, null);
            TextView textParent = item.findViewById(R.id.textView_childview);

            // A label equal to the "add new" heading string is swapped for the "add new" title
            // string.
            String str = items[position].toString();
            if (str.equals((context.getResources().getString(R.string.user_template_add_new_title_heading)))) {
                str = context.getResources().getString(R.string.user_template_add_new_title);
            }

            textParent.setText(str);

            // Above API 20 the text is replaced by TamilUnicodeUtils.legacyToUnicode of the raw
            // item, which overrides the swap above; the swap therefore shows only on API 20 and
            // below.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                textParent.setText(TamilUnicodeUtils.legacyToUnicode(items[position].toString()));
            }
            textParent.setTypeface(mylaiFont);
            return item;
        }
    }

    /**
     * Defaults when keys are missing: not premium, "Classic" theme, "ta-IN" voice. The premium
     * flag and theme are also pushed into LatinIME statics; the voice type stays in this class.
     */
    public void loadPreferences() {
        SharedPreferences prefs = getSharedPreferences("sp_ezhuthani", 0);
        isPremium = prefs.getBoolean("is_premium", false);
        keyboardTheme = prefs.getString("KEYBOARD_THEME", "Classic");
        voiceLanguageType = prefs.getString("voice_language_type", "ta-IN");
        LatinIME.isPremium = isPremium;
        LatinIME.themeName = keyboardTheme;
    }

    /**
     * Clears LatinIME's popup, sticker, emoji and panel state and sets reloadKeyboard. If a
     * keyboard switcher exists, it closes the input view and rebuilds the keyboards, so a newly
     * chosen theme takes effect.
     */
    public void resetKeyboard() {
        LatinIME.isPopupShown = false;
        LatinIME.reloadKeyboard = true;
        LatinIME.isStickerShown = false;
        LatinIME.isEmojiShown = false;
        LatinIME.panelState = 0;
        System.gc();
        Runtime.getRuntime().gc();
        KeyboardSwitcher keyboard = LatinIME.keyboardSwitcher;
        if (keyboard != null) {
            LatinKeyboardBaseView inputView = keyboard.getInputView();
            if (inputView != null) {

                inputView.closing();
            }
            keyboard.resetKeyboards();
            keyboard.makeKeyboards(true);
        }
    }

    /**
     * Started from the "how to use" text and after an interstitial is dismissed; the "homenew"
     * extra marks where the launch came from.
     */
    public void openHomeScreen() {
        Intent i = new Intent(this, Home.class);
        i.putExtra("key", "homenew");
        startActivity(i);
    }

    /**
     * Persists the static isPremium with commit(), so the value is on disk before the caller goes
     * on (setPremium then recreate).
     */
    void savePremium() {
        SharedPreferences prefs = getSharedPreferences("sp_ezhuthani", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_premium", isPremium);
        editor.commit();
    }


    /**
     * Listener callback for this activity. On 0 with a non-null list, the purchases go to
     * handlePurchases. On 7, existing "inapp" purchases are queried and handled. On 1, a cancel
     * toast is shown. Every other value shows an error toast.
     */
    @Override
    public void a(g_2 billingResult, List<Purchase> purchases) {
        if (billingResult.c() == 0
                && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.c() == 7) {
            // response code 7: query the purchases already made
            com.android.billingclient.api.o.a queryBuilder = com.android.billingclient.api.o.a();
            queryBuilder.b("inapp");
            billingClient.g(
                    queryBuilder.a(),
                    new com.android.billingclient.api.k() {
                        @Override
                        public void a(g_2 billingResult, List<Purchase> list) {
                            // Reads the list's size without a null check; an empty list does
                            // nothing here, unlike the onCreate query, which revokes premium.
                            if (list.size() > 0) {
                                handlePurchases(list);
                            }
                        }
                    }
            );
        } else if (billingResult.c() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error " + billingResult.a(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the ad-free text only when not premium, and drops any loaded interstitial once premium
     * so it is not kept.
     */
    public void updateAdVisibility() {
        LatinIME.isPremium = isPremium;
        adFreeTextView.setVisibility(HomeNew.getPremiumState() ? View.GONE : View.VISIBLE);
        if (HomeNew.getPremiumState()) {
            if (adInterstitial != null) {
                adInterstitial = null;


            }
        }
    }

    /**
     * Stores the current static voiceLanguageType; once saved, ensureVoiceType stops showing the
     * picker on launch.
     */
    void saveVoiceType() {
        SharedPreferences prefs = getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
        SharedPreferences.Editor ezhuthaniEditor = prefs.edit();


        ezhuthaniEditor.putString("voice_language_type", voiceLanguageType);
        ezhuthaniEditor.commit();
    }

    /**
     * Only the overlay request code is handled. Polling stops, then requestOverlayPermission(true)
     * checks again; if the permission is still missing, the settings screen opens again with a new
     * watcher.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EZHUTHANI_ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST) {
            try {
                Log.e(logTag, "===EZHUTHANI_ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST===");
                waitingForOverlay = false;
                stopOverlayWatch();
                requestOverlayPermission(true);

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e(logTag, "==Error in onActivityResult()==");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or the window has already been
        // built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.home_new);
        // Must be set before SettingsStore, the sticker task and the mic permission check, all of
        // which use appContext.
        appContext = HomeNew.this;
        View ezhuthaniHomeNewScrollView = findViewById(R.id.sv_home_new);
        applyWindowInsets(ezhuthaniHomeNewScrollView);
        layoutPrefs = new SettingsStore(appContext);

        // Subscribes this device to the "all" messaging topic; the result is only logged.
        FirebaseMessaging.getInstance()
                .subscribeToTopic("all")
                .addOnCompleteListener(Executors.directExecutor, new app.tasks.internal.OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(app.tasks.internal.Task<Void> task) {
                        String msg = "Subscribed";
                        if (!task.isSuccessful()) {
                            msg = "Subscribe failed";
                        }
                        Log.v(logTag, msg);
                    }
                });
        // Read before the phonetic check below; that check compares this snapshot, not a fresh
        // read.
        String defaultLayout = layoutPrefs.getCurrentLayout();


        requestReview();
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        int orientation = getApplicationContext().getResources().getConfiguration().orientation;
        int keyBoardwidthLand = prefs.getInt("KEYBOARD_LAND_WIDTH_EZ", 0);
        int keyboardwidthPort = prefs.getInt("KEYBOARD_PORT_WIDTH_EZ", 0);
        // A size is recorded only when the key for the current orientation is 0. Portrait writes
        // heightPixels and landscape writes widthPixels, both under KEYBOARD_LAND_WIDTH_EZ; for
        // example, a 1080×2340 portrait screen stores 2340.
        if (orientation == Configuration.ORIENTATION_PORTRAIT && keyboardwidthPort == 0) {
            SharedPreferences prefss = getApplicationContext().getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefss.edit();
            editor.putInt("KEYBOARD_LAND_WIDTH_EZ", height);
            editor.commit();

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && keyBoardwidthLand == 0) {
            SharedPreferences prefss = getApplicationContext().getSharedPreferences("sp_ezhuthani", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefss.edit();
            editor.putInt("KEYBOARD_LAND_WIDTH_EZ", width);
            editor.commit();

        }

        // When the phonetic flag is off, a saved "-96" layout falls back to "1", matching the rule
        // in the picker and the toggle dialog.
        if (!((prefs.getBoolean("PHONETIC_OR_NOT", false)))) {
            if (defaultLayout != null && defaultLayout.equalsIgnoreCase("-96")) {
                layoutPrefs.setCurrentLayout("1");
            }
        }


        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/SanchezRegular.ttf");


        TextView englishText1 = findViewById(R.id.textView_home_eng_1);
        englishText1.setTypeface(typeface);

        TextView englishText2 = findViewById(R.id.textView_home_eng_2);
        englishText2.setTypeface(typeface);

        TextView howToUse = findViewById(R.id.tv_how_to_use);
        howToUse.setTypeface(typeface);
        TextView getStarted = findViewById(R.id.tv_get_started);
        getStarted.setTypeface(typeface);
        TextView calendar = findViewById(R.id.tv_calendar);
        calendar.setTypeface(typeface);
        TextView voiceLang = findViewById(R.id.tv_update_voice_language);
        voiceLang.setTypeface(typeface);

        TextView selectTheme = findViewById(R.id.tv_to_select_theme);
        selectTheme.setTypeface(typeface);

        TextView defaultLayoutText = findViewById(R.id.tv_default_layout);
        defaultLayoutText.setTypeface(typeface);

        TextView phoneticHelp = findViewById(R.id.tv_phonetic_help);
        phoneticHelp.setTypeface(typeface);

        TextView phoneticEnable = findViewById(R.id.tv_phonetic_enable);
        phoneticEnable.setTypeface(typeface);

        phoneticEnable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showPhoneticToggleDialog();
            }
        });

        TextView declaration = findViewById(R.id.input_declaration_home);
        declaration.setTypeface(typeface);
        // Sets the underline flag on the declaration text's paint.
        declaration.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);


        TextView declarationText = findViewById(R.id.input_declaration_text_home);
        declarationText.setTypeface(typeface);

        TextView shareText = findViewById(R.id.share_ezhuthani);
        shareText.setTypeface(typeface);

        shareText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Ezhuthani to Friends");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=and.mms.ezhuthani&hl=en_IN");

                startActivity(Intent.createChooser(shareIntent, "Share Ezhuthani to Friends"));
            }
        });

        TextView rating = findViewById(R.id.tv_rateing);
        rating.setTypeface(typeface);

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Opens the store app's page for this package through the market scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No store app: the store's web page opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });

        // Touch listeners fire on every touch event and return false, so the event is not
        // consumed.
        getStarted.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                Intent intent = new Intent(HomeNew.this, SettingUp.class);
                intent.putExtra("key", "homenew");
                startActivity(intent);

                return false;
            }
        });
        howToUse.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                openHomeScreen();
                return false;
            }
        });
        phoneticHelp.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                Log.e(logTag, "==tv_phonetic_help Touched...");
                openPhoneticHelp();
                return false;
            }
        });
        calendar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                Intent intent = new Intent(HomeNew.this, CalendarActivity.class);
                intent.putExtra("key", "homenew");
                startActivity(intent);
                return false;
            }
        });
        voiceLang.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                showVoiceTypePicker();
                return false;
            }
        });
        defaultLayoutText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showLayoutPicker();
            }
        });


        // Order matters: preferences set isPremium before initAds checks it, and the sticker load
        // needs appContext from above.
        loadPreferences();
        initAds();
        loadStickers();
        showCalendarShortcutDialog();

        // The phonetic install prompt runs only until "PHONETIC_INSTALL" has been written by
        // either of its buttons.
        if (!(prefs.getBoolean("PHONETIC_INSTALL", false))) {
            showPhoneticInstallDialog();
        }

        requestMicPermission();
        // Hands this activity to LatinIME after all statics have been loaded and published.
        LatinIME.attachActivity(this);

        selectTheme.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Keyboard state is reset before the theme screen opens, so the keyboard rebuilds
                // when it next shows.
                resetKeyboard();
                Intent intent = new Intent(HomeNew.this, SelectThemeTabActivity.class);
                intent.putExtra("key", "homenew");
                startActivity(intent);
                return false;
            }
        });
        // Called with auto false, so no earlier request is finished first; it only asks when the
        // permission is missing.
        requestOverlayPermission(false);

        // The same h setup is repeated in purchase() whenever the client is rebuilt.
        h.a pendingBuilder = h.c();
        pendingBuilder.b();
        h productDetailsParams = pendingBuilder.a();

        com.android.billingclient.api.c_2.a clientBuilder = com.android.billingclient.api.c_2.e(this);
        clientBuilder.b(productDetailsParams);
        // The activity, which implements l, is given to the builder alongside the h params.
        clientBuilder.c(this);
        billingClient = clientBuilder.a();
        // When the connection callback reports 0, existing "inapp" purchases are queried. A
        // non-empty list goes through handlePurchases; an empty one calls setPremium(false),
        // clearing a stored premium flag that has no purchase behind it.
        billingClient.h(new com.android.billingclient.api.e_2() {
            @Override
            public void a(g_2 billingResult) {
                if (billingResult.c() == 0) {
                    com.android.billingclient.api.o.a queryBuilder = com.android.billingclient.api.o.a();
                    queryBuilder.b("inapp");
                    billingClient.g(
                            queryBuilder.a(),
                            new com.android.billingclient.api.k() {
                                @Override
                                public void a(g_2 billingResult, List<Purchase> list) {
                                    if (list.size() > 0) {
                                        handlePurchases(list);
                                    } else {
                                        setPremium(false);
                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void b() {
            }
        });

        // This button shows the same confirmation as showCalendarShortcutDialog, regardless of
        // whether "isAppInstalled" is already set.
        TextView calendarShortcut = findViewById(R.id.calendar_sc);
        calendarShortcut.setTypeface(typeface);
        calendarShortcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeNew.this);
                builder.setTitle("Confirm Calendar Shortcut");
                builder.setMessage("Do you want to place Tamil Calendar Feature Shortcut in Home Screen?");

                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        addCalendarShortcut();
                        // Uses the prefs captured from onCreate; YES marks the key so the
                        // launch-time prompt stops appearing.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("isAppInstalled", true);
                        editor.commit();
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setCancelable(false);
                alert.setCanceledOnTouchOutside(false);
                alert.show();

                // The Xiaomi shortcut dialog is opened right after the confirmation is shown, not
                // after the user answers it.
                String manufacturer = android.os.Build.MANUFACTURER;
                if ("xiaomi".equals(manufacturer.toLowerCase(Locale.ROOT))) {
                    MiuiUtils.showShortcutDialog(HomeNew.this, getPackageName());
                }

            }
        });


        requestReview();

    }

    /**
     * Ends the billing connection, then stops the overlay watcher so its thread and handler are
     * not left running after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        try {
            if (billingClient != null) {
                billingClient.b();
            }
        } catch (Exception ex) {
            Log.e(logTag, "==Error in onDestroy()==");
        }
        super.onDestroy();
        stopOverlayWatch();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the microphone request is handled, and only by logging; an empty result array, as
        // well as a refusal, counts as denied.
        switch (requestCode) {
            case EZHUTHANI_ACTION_REQUEST_MIC_RECORD_AUDIO_PERMISSION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(logTag, "Permission has been granted by user");
                } else {
                    Log.i(logTag, "Permission has been denied by user");
                }
                return;
            }
        }
    }

    /**
     * Clearing waitingForOverlay first makes the loop exit even if the interrupt arrives between
     * sleeps. The fields are nulled in finally, so a second call finds no thread and does nothing.
     */
    private void stopOverlayWatch() {
        waitingForOverlay = false;
        if (overlayThread != null) {
            try {
                overlayThread.interrupt();
                overlayHandler.removeCallbacksAndMessages(null);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                overlayThread = null;
                overlayHandler = null;
            }
        }
    }
    /**
     * If the current client passes its c() check, the product query runs at once. Otherwise a new
     * client is built, connected, and queried only after a 0 connection result; any other result
     * shows an error toast.
     */
    public void purchase(View view) {

        if (billingClient.c()) {
            queryPurchaseDetails();
        } else {

            h.a pendingBuilder = h.c();
            pendingBuilder.b();
            h productDetailsParams = pendingBuilder.a();

            com.android.billingclient.api.c_2.a clientBuilder = com.android.billingclient.api.c_2.e(this);
            clientBuilder.b(productDetailsParams);
            clientBuilder.c(this);
            billingClient = clientBuilder.a();
            billingClient.h(new com.android.billingclient.api.e_2() {
                @Override
                public void a(g_2 billingResult) {
                    if (billingResult.c() == 0) {
                        queryPurchaseDetails();
                    } else {
                        Toast.makeText(getApplicationContext(), "Error " + billingResult.a(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void b() {
                }
            });
        }
    }


    /**
     * Only purchases whose e() contains the package id are handled; others are skipped. For these,
     * b() equal to 1 goes to verification, 2 shows a pending message and 0 revokes premium.
     */
    void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            //if item is purchased (state 1)
            if (purchase.e().contains("and.mms.ezhuthani")
                    && purchase.b() == 1) {
                // Verify the purchase here
                if (!verifySignature(purchase.a(), purchase.d())) {
                    // Returns instead of continuing, so later purchases in the same list are not
                    // handled after one fails verification.
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!purchase.f()) {
                    // Acknowledge the purchase if it hasn't already been acknowledged.
                    com.android.billingclient.api.a.a_2 acknowledgeBuilder = com.android.billingclient.api.a.b();
                    acknowledgeBuilder.b(purchase.c());
                    com.android.billingclient.api.a acknowledgePurchaseParams = acknowledgeBuilder.a();
                    // Once acknowledged, purchaseUpdateListener grants premium and recreates the
                    // activity.
                    billingClient.a(acknowledgePurchaseParams, purchaseUpdateListener);
                } else if (purchase.f()) {

                    // Guards against an endless loop: recreate() reruns onCreate, which queries
                    // purchases and comes back here. By then "is_premium" is already true, so no
                    // second recreate happens.
                    if (!readStoredPremium()) {
                        setPremium(true);
                        Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();

                        recreate();
                    }
                }

            } else if (purchase.e().contains("and.mms.ezhuthani")
                    && purchase.b() == 2) {
                // state 2: pending
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (purchase.e().contains("and.mms.ezhuthani")
                    && purchase.b() == 0) {
                // state 0: unspecified
                setPremium(false);
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
