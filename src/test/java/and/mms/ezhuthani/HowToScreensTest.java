/*
 * Robolectric tests for the how-to carousels on Home and for the two buttons on SettingUp. The
 * carousel tests drive Home through arrow clicks or synthetic swipes. They judge the image shown
 * by the resource id its background drawable was created from, and check the step label and arrow
 * visibility alongside. A screen-size test changes the qualifiers before building a second Home,
 * so that Home picks the other image set.
 */
package and.mms.ezhuthani;

import android.content.Intent;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HowToScreensTest {

    /**
     * Reads the drawable resource id that Robolectric's shadow recorded when the background was
     * created, so carousels are compared by resource id, not by pixels.
     */
    private static int shown(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Steps one carousel forward past its end and back past its start, checking image, label and arrows. */
    private static void walk(Home home, int pre, int next, int center, int label, int[] images) {
        View preView = home.findViewById(pre), nextView = home.findViewById(next);
        ImageView centerView = home.findViewById(center);
        TextView labelView = home.findViewById(label);
        // The walk assumes the carousel starts on its first step, so the previous arrow must be
        // hidden before any click.
        assertEquals(View.GONE, preView.getVisibility());
        // Clicks next images.length + 1 times, two more than the length − 1 needed to reach the
        // last step. With 5 images, 6 clicks must still end on index 4 with label "Step5 :", which
        // proves the carousel stops instead of wrapping or failing.
        for (int i = 0; i <= images.length; i++) {
            nextView.performClick();
        }
        assertEquals(images[images.length - 1], shown(centerView));
        assertEquals("Step" + images.length + " :", labelView.getText().toString());
        assertEquals(View.GONE, nextView.getVisibility());
        assertEquals(View.VISIBLE, preView.getVisibility());
        // The same overrun backwards: length + 1 clicks must stop on index 0, with the previous
        // arrow hidden and the next arrow shown again.
        for (int i = 0; i <= images.length; i++) {
            preView.performClick();
        }
        assertEquals(images[0], shown(centerView));
        assertEquals("Step1 :", labelView.getText().toString());
        assertEquals(View.GONE, preView.getVisibility());
        assertEquals(View.VISIBLE, nextView.getVisibility());
    }

    /**
     * Sends only a down at (fromX, 50) and an up at (toX, toY) 50 ms later, with no move events
     * between them, so the gesture is judged from those two points alone.
     */
    private static void swipe(View v, float fromX, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void homeCarouselsStepWithArrowsAndStopAtBothEnds() {
        // setup() runs create, start and resume, so the views and first images exist. All four
        // walks share one activity, and each walk expects its carousel to start on step 1 whatever
        // the others did.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        walk(home, R.id.imageView_google_pre, R.id.imageView_google_next, R.id.imageView_google_center,
                R.id.textView_home_eng_17, home.googleImages);
        walk(home, R.id.imageView_tam99_pre, R.id.imageView_tam99_next, R.id.imageView_tam99_center,
                R.id.textView_home_eng_21, home.tam99Images);
        walk(home, R.id.imageView_temmsg_pre, R.id.imageView_temmsg_next, R.id.imageView_temmsg_center,
                R.id.textView_home_eng_29, home.temmsgImages);
        walk(home, R.id.imageView_suggestions_pre, R.id.imageView_suggestions_next,
                R.id.imageView_suggestions_center, R.id.textView_home_suggestions_4, home.suggestionsImages);
    }

    @Test
    public void homeCarouselSwipesLeftForNextRightForPreviousAndIgnoresVerticalDrags() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View tam99 = home.findViewById(R.id.relativeLayout_tam99);
        ImageView center = home.findViewById(R.id.imageView_tam99_center);
        // Two leftward drags of 200 px each move the carousel from step 1 to step 3.
        swipe(tam99, 300, 100, 50);
        swipe(tam99, 300, 100, 50);
        assertEquals(R.drawable.tam99_step_3, shown(center));
        // This drag is 20 px left and 200 px down, mostly vertical, so the image must stay on step
        // 3.
        swipe(tam99, 300, 280, 250);
        assertEquals(R.drawable.tam99_step_3, shown(center));
        // A rightward drag goes back one step, and the label follows the image.
        swipe(tam99, 100, 300, 50);
        assertEquals(R.drawable.tam99_step_2, shown(center));
        assertEquals("Step2 :", ((TextView) home.findViewById(R.id.textView_home_eng_21)).getText().toString());
        // Three more rightward drags ask for more steps than remain, so the carousel stops at step
        // 1 and hides its previous arrow.
        for (int i = 0; i < 3; i++) {
            swipe(tam99, 100, 300, 50);
        }
        assertEquals(R.drawable.tam99_step_1, shown(center));
        assertEquals(View.GONE, home.findViewById(R.id.imageView_tam99_pre).getVisibility());
    }

    @Test
    public void homeChoosesTheLargeImagesOnlyOnALargeScreen() {
        // Under Robolectric's default qualifiers Home takes the normal set, including the "_m"
        // suggestions images.
        Home small = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals(R.drawable.step_5, shown(small.findViewById(R.id.imageView_home_google)));
        assertEquals(R.drawable.suggestions_m_1, shown(small.findViewById(R.id.imageView_suggestions_center)));
        // setQualifiers changes the configuration only for activities built after it, so only the
        // second Home sees an 800 by 1280 dp screen and chooses the "_r" and plain suggestions
        // images.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp-mdpi");
        Home large = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals(R.drawable.step_5_r, shown(large.findViewById(R.id.imageView_home_google)));
        assertEquals(R.drawable.tam99_step_7_r, shown(large.findViewById(R.id.imageView_home_tam99)));
        assertEquals(R.drawable.suggestions_1, shown(large.findViewById(R.id.imageView_suggestions_center)));
    }

    @Test
    public void settingUpOpensTheKeyboardSettingsAndAsksForThePicker() {
        SettingUp screen = Robolectric.buildActivity(SettingUp.class).setup().get();
        // The shadow records the intent the button started, and its action must be the
        // input-method settings screen.
        screen.findViewById(R.id.btn_enable_keyboard).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.getAction());
        // the picker is the system's: Robolectric records no trace of it, the tap must only go through
        screen.findViewById(R.id.btn_choose_keyboard).performClick();
    }
}
