/*
 * Shows one calendar page per day, taken from bundled assets named by the date in ddMMyyyy form,
 * and lets the user step, swipe or jump to other days inside a fixed range. All navigation changes
 * dayOffset, a day count from today, then calls loadDateImage, which turns that offset into a date
 * string, loads the matching asset and sets the previous/next limits. The shown bitmap is also put
 * in BitmapHolder.sharedBitmap for the full-screen view. Sharing draws a watermark on a copy and
 * hands it to a chooser. Non-premium users get an interstitial load and a banner requested after a
 * background reachability check.
 */
package and.mms.ezhuthani;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CalendarActivity extends Activity {

    /**
     * startDate, endDate and currentDate all use the ddMMyyyy layout of dateFormat, so the range
     * limits can be compared to the current date as plain strings.
     */
    private String startDate,endDate,tag=CalendarActivity.class.getSimpleName(),currentDate,watermarkText;
    /**
     * dayOffset is the shown day relative to today: 0 is today, -1 yesterday, 2 the day after
     * tomorrow.
     */
    private int startDay,startMonth,startYear,endDay,endMonth,endYear,dayOffset;
    private ImageButton gotoDateButton,previousDateButton, nextDateButton,changeOrientationButton,todayButton,shareDateButton;
    private DatePickerDialog datePicker;
    private TouchImageView imageView;
    Button closeButton;
    private SimpleDateFormat dateFormat;
    /**
     * X positions of the last finger down and up, compared in onTouchEvent to detect a horizontal
     * swipe.
     */
    private float touchDownX,touchUpX;
    /**
     * Set by loadDateImage only when the current date equals a range limit; the buttons and swipes
     * check them before moving.
     */
    boolean nextDisabled,previousDisabled;
    Bitmap currentBitmap;
    public final static String PREFS_NAME = "sp_ezhuthani";
    public static final String IS_PREMIUM = "is_premium";
    Context context;
    private AdView bannerAdView;
    private InterstitialAd interstitialAd;
    /**
     * Static, so the value read by the last created instance is seen by every instance.
     */
    private static boolean isPremium;
    private AdRequest adRequest,bannerAdRequest;

    /**
     * Reads the stored premium flag; a missing key counts as not premium, and any failure leaves
     * the previous value in place.
     */
    private void loadPremiumStatus() {
        try {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            isPremium = settings.getBoolean(IS_PREMIUM, false);
        } catch (Exception e) {
            Log.e(tag, "====Error in loadData()====");
        }
    }

    /**
     * Rebuilds the shown page from dayOffset: the wait icon is set first, then the date is derived
     * and the real image replaces it. Callers must change dayOffset before calling, and dateFormat
     * and imageView must already be set.
     */
    private void loadDateImage() {
        try {
            if(imageView.isZoomed()){
                imageView.resetZoom(); //resets everything.
            }
            try (InputStream in = getAssets().open("calendar_images/calendar_wait_icon.png")) {
                currentBitmap = BitmapFactory.decodeStream(in);
            }
            imageView.setImageBitmap(currentBitmap);
            BitmapHolder.sharedBitmap = currentBitmap;
            Calendar c = Calendar.getInstance();
            // Adding the offset through Calendar rolls over month and year ends, so an offset of 1
            // on the last day of a month yields the first of the next.
            c.add(Calendar.DATE, dayOffset);
            currentDate = dateFormat.format(c.getTime());
            // Only an exact match on a limit disables a direction; a date outside the range
            // disables neither.
            if (currentDate.equals(startDate)) {
                previousDisabled = true;
                nextDisabled = false;
            } else if (currentDate.equals(endDate)) {
                previousDisabled = false;
                nextDisabled = true;
            } else {
                previousDisabled = false;
                nextDisabled = false;
            }

            // The asset folder listing decides whether a page exists for the date; dates without
            // one show the update icon instead.
            List<String> calendarImages = Arrays.asList(getResources().getAssets().list("calendar_images"));
            if(calendarImages.contains(currentDate+ ".png")){
                try (InputStream in = getAssets().open("calendar_images/"+currentDate+".png")) {
                    currentBitmap = BitmapFactory.decodeStream(in);
                }
            }else{
                try (InputStream in = getAssets().open("calendar_images/calendar_update_icon.png")) {
                    currentBitmap = BitmapFactory.decodeStream(in);
                }
            }
            imageView.setImageBitmap(currentBitmap);
            // Kept in step with currentBitmap so the full-screen view and the share button use the
            // same image as the screen.
            BitmapHolder.sharedBitmap = currentBitmap;
        } catch (IOException e) {
            Log.e(tag,"===Error in loadImage()=="+e);
        }
    }
    /**
     * Both the non-premium and premium paths end in finish(), so the close button always leaves
     * the activity.
     */
    private void closeActivity(){
        if (!isPremium) {
            try {
                finish();
                return;
            } catch (Exception e) {
                Log.e(tag,"====Error in adMobAdTask()====");
            }
        }
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Writes the bitmap as a PNG into a cache subfolder, then shares it through FileProvider,
     * whose content URI and read-grant flag let the chosen app read a file in this app's private
     * cache.
     */
    private void shareBitmap(Bitmap bitmap) {
        try {
            File file = new File(getCacheDir(), "date_images_shared");
            // Creates the folder on first use; the result is not checked, so a failure shows up as
            // an IOException when the stream opens.
            file.mkdirs();
            FileOutputStream stream = new FileOutputStream(file + "/date_image.png");
            // PNG data, as the file name and the declared type say.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), "date_images_shared");
        File newFile = new File(imagePath, "date_image.png");
        Log.e(tag, "====imagePath====" + imagePath.toString());
        Log.e(tag, "====newFile====" + newFile.toString() + "==" + newFile.exists());
        // The authority string must match a FileProvider declared for this package, otherwise
        // getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this, "and.mms.ezhuthani", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "Share Date"));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this precedes
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_calendar);
        applyInsetPadding(findViewById(R.id.rl_calendar_dialog));

        watermarkText = TamilUnicodeUtils.legacyToUnicode(getResources().getString(R.string.text_ezhuthani_calendar_watermark));
        Log.e(tag,"=====ezhuthaniWatermarkText====="+watermarkText);
        context = this;
        loadPremiumStatus();
        startDay = 1;
        startMonth = 10;
        startYear = 2024;
        // Each day and month below 10 gets a leading zero, so day 5 becomes "05" while 31 stays
        // "31", giving the same eight-character ddMMyyyy shape that dateFormat produces.
        startDate = (startDay < 10 ? "0" : "") +startDay+""+(startMonth < 10 ? "0" : "")+startMonth+""+startYear;
        endDay = 31;
        endMonth = 12;
        endYear = 2025;
        endDate = (endDay < 10 ? "0" : "") +endDay+""+(endMonth < 10 ? "0" : "")+endMonth+""+endYear;
        // Ads are set up only for non-premium users; premium users keep null ad fields, so the
        // lifecycle methods skip the banner.
        if (!isPremium) {
            adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getResources().getString(R.string.admob_ad_unit_id_interstitial), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i(tag, loadAdError.getMessage());
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // The loaded ad is kept in interstitialAd; the callbacks below clear
                            // it once shown and finish the activity once dismissed.
                            interstitialAd = ad;
                            Log.i(tag, "onAdLoaded");
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");
                                    finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    interstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }
                    });
            bannerAdView = findViewById(R.id.av_calendar_banner_ad);
            // Runs the reachability check off the main thread; the banner loads only if it
            // succeeds.
            checkConnectivity();
        } else {
            try {
                if (bannerAdRequest != null) {
                    bannerAdView.destroy();
                }
                if (adRequest != null) {
                    interstitialAd = null;
                }
            } catch (Exception ignored) {

            }
            bannerAdRequest = null;
            adRequest = null;
        }

        nextDisabled = false;
        previousDisabled = false;
        imageView = findViewById(R.id.iv_calendar_image);

        gotoDateButton = findViewById(R.id.ib_goto_date);
        gotoDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, then is limited to the range by the min and
                // max set below.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                datePicker = new DatePickerDialog(CalendarActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // DatePicker months are zero-based, so the pad check uses month <
                                // 9: month 8 becomes "09" and month 9 becomes "10". Stripping the
                                // slashes leaves ddMMyyyy text that dateFormat can parse.
                                String gotoDate = (day < 10 ? "0" : "") +day+"/"+(month < 9 ? "0" : "")+(month+1)+"/"+year;
                                gotoDate = gotoDate.replace("/","");
                                computeDayOffset(gotoDate);
                                loadDateImage();
                            }
                        }, year, month, day);
                // clear() zeroes the time fields, so the minimum is midnight at the start of the
                // first day.
                cal.clear();
                cal.set(startYear, startMonth-1, startDay);
                datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());

                //maximum date, at the end of the last day
                cal.clear();

                // Setting 23:59:59 keeps the whole last day selectable.
                cal.set(endYear,endMonth-1, endDay, 23, 59, 59);
                datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
                datePicker.show();
            }
        });

        previousDateButton = findViewById(R.id.ib_previous_date);
        previousDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!previousDisabled) {
                    dayOffset--;
                    loadDateImage();
                }
            }
        });

        todayButton = findViewById(R.id.ib_today_date);
        todayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayOffset = 0;
                loadDateImage();
            }
        });

        nextDateButton = findViewById(R.id.ib_next_date);
        nextDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!nextDisabled) {
                    dayOffset++;
                    loadDateImage();
                }
            }
        });


        changeOrientationButton = findViewById(R.id.ib_change_orientation);
        changeOrientationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshes the shared bitmap just before the full-screen activity reads it.
                BitmapHolder.sharedBitmap = currentBitmap;
                Intent intent = new Intent(context, CalendarFullScreenActivity.class);
                context.startActivity(intent);
            }
        });
        closeButton = findViewById(R.id.ib_calendar_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });

        dayOffset = 0;
        // Must be created before loadDateImage runs on the next line, since that method formats
        // with it.
        dateFormat = new SimpleDateFormat("ddMMyyyy");
        loadDateImage();
        shareDateButton = findViewById(R.id.ib_share_date);
        shareDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(tag,"============Share Date===");
                int watermarkTextColor = ContextCompat.getColor(context, R.color.date_watermark_text_color);
                // Draws on a copy of the current page; the passed values are the alpha, text size
                // and no underline.
                drawWatermark(currentBitmap, watermarkText, watermarkTextColor, 148, 15,false);
            }
        });
        Button menuButton = findViewById(R.id.ib_calendar_menu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CalendarActivity.this, CalendarMenuActivity.class);
                CalendarActivity.this.startActivity(intent);
            }
        });
    }
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
    /**
     * A horizontal move of more than 300 pixels between down and up counts as a swipe. Right (up X
     * greater than down X) goes back one day, left goes forward, each only if that direction is
     * not disabled. The page reloads after any swipe, even when the offset did not change.
     */
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        switch (touchEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchEvent.getX();
                break;
            case MotionEvent.ACTION_UP:
                touchUpX = touchEvent.getX();
                float swipeOffset = touchUpX - touchDownX;
                if (Math.abs(swipeOffset) > 300) {
                    if (touchUpX > touchDownX) {
                        if (!previousDisabled) {
                            dayOffset--;
                        }

                    } else {
                        if (!nextDisabled) {
                            dayOffset++;
                        }
                    }
                    loadDateImage();
                }
        }
        return super.onTouchEvent(touchEvent);
    }
    /**
     * Blocks for up to the connect timeout, so it must not run on the main thread;
     * ConnectivityCheckTask calls it from a background thread.
     */
    public boolean isOnline() {
        try {
            Socket sock = new Socket();
            // A socket connect to a public DNS host on port 53 (system properties calendar.probe.host/port
            // override both) with a 1500 ms timeout stands for internet reachability; any IOException
            // counts as offline.
            SocketAddress socketAddress = new InetSocketAddress(System.getProperty("calendar.probe.host", "8.8.8.8"), Integer.getInteger("calendar.probe.port", 53));

            sock.connect(socketAddress, 1500);
            sock.close();

            return true;
        } catch (IOException e) {
            return false;
        }
    }
    private void checkConnectivity() {//Calling Ad Task inside AsyncTask()
        new ConnectivityCheckTask().execute();
    }

    /**
     * Builds and loads a banner request only when online; offline, the banner view stays unloaded.
     */
    private void loadBannerAd(Boolean isOnline) {
        if (isOnline) {
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }
            });
            bannerAdRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(bannerAdRequest);
        }
    }
    /**
     * doInBackground runs the blocking check off the main thread; onPostExecute runs on the main
     * thread, where the banner view may be touched.
     */
    private class ConnectivityCheckTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            return isOnline();
        }

        @Override
        protected void onPostExecute(Boolean isOnline) {
            loadBannerAd(isOnline);
        }
    }
    /**
     * Copies the bitmap into a new one of the same size and config, draws the text on top, and
     * shares the copy, so the shown page stays unmarked.
     */
    private void drawWatermark(Bitmap bitmap, String watermarkText, int color, int alpha, int fontSize,boolean sertol) {
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setTextSize(fontSize);
        paint.setAntiAlias(true);
        paint.setUnderlineText(sertol);
        // The x position uses integer division: a width of 1080 gives (1080/10)*3 = 324. The
        // baseline y is fixed at 184 whatever the image height.
        canvas.drawText(watermarkText, (canvas.getWidth()/10)*3, 184, paint);
        shareBitmap(resultBitmap);
    }
    /**
     * Parses the picked ddMMyyyy text and today's date, formatted and parsed back so both fall at
     * midnight, then sets dayOffset to the whole days between them. A picked date two days ahead
     * gives 2. On a parse failure dayOffset is left as it was.
     */
    private void computeDayOffset(String gotoDateString){
        try {
            Date gotoDate = dateFormat.parse(gotoDateString);
            Date today = dateFormat.parse(dateFormat.format(new Date()));
            long diff = gotoDate.getTime() - today.getTime();
            // Rounded to whole days, so a day shortened or lengthened by a daylight-saving change
            // still counts as one.
            dayOffset = (int) Math.round((double) diff / TimeUnit.DAYS.toMillis(1));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Pads the root view by the system bar and display cutout insets so content is not drawn under
     * them in full-screen mode. Padding is applied only on Android Q and later, but the insets are
     * consumed on every version, so child views never receive them.
     */
    private void applyInsetPadding(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int type = WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout();
            Insets innerPadding = insets.getInsets(type);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                v.setPadding(
                        innerPadding.left,
                        innerPadding.top,
                        innerPadding.right,
                        innerPadding.bottom
                );
            }

            return WindowInsetsCompat.CONSUMED;
        });
    }
}
