/*
 * Shows in landscape, full screen, the calendar page that the calling screen left in
 * BitmapHolder.sharedBitmap, with a close button that finishes the activity. It reads the bitmap
 * once in onCreate, so the caller must store it before starting this screen.
 */
package and.mms.ezhuthani;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class CalendarFullScreenActivity extends Activity {
    ImageView fullScreenImageView;
    private ImageButton closeButton;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_calendar_fullscreen);
        applyInsetPadding(findViewById(R.id.iv_calendar_image_view));
        closeButton = findViewById(R.id.ib_calendar_full_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fullScreenImageView = findViewById(R.id.iv_calendar_image);
        // The image is set once, so a later change to the shared bitmap does not update this
        // screen.
        fullScreenImageView.setImageBitmap(BitmapHolder.sharedBitmap);
    }
    /**
     * Pads the view by the system bar and cutout insets, only on Android Q and later, and consumes
     * the insets on every version.
     */
    private void applyInsetPadding(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int type = WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout();
            Insets innerPadding = insets.getInsets(type);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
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
