/*
 * Renders one app screen, or a keyboard scene, to a PNG so it can be looked at outside a device.
 * launch resolves the screen property to an activity class or to showKeyboard, and drains the main
 * looper so posted work has run. It then hands the window's decor view to write. write measures
 * and lays out that view at the configured display size, draws it into a bitmap and compresses the
 * bitmap to a file.
 */
package and.mms.ezhuthani;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts one screen in Robolectric and writes a PNG of it to target/.
 * -Dscreen=HomeNew (default) or any activity class name of the app; -Dscreen=keyboard shows the
 * keyboard under a text field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Launcher {

    @Test
    public void launch() throws Exception {
        // The property comes from the JVM command line; with none set, HomeNew is shown.
        String screen = System.getProperty("screen", "HomeNew");
        View root;
        if (screen.equals("keyboard")) {
            root = showKeyboard();
        } else {
            // A dotted name is used as given. Otherwise the app package is prefixed, so
            // "SettingUp" becomes "and.mms.ezhuthani.SettingUp". The cast is unchecked, so a
            // non-activity class fails only when Robolectric tries to build it.
            String name = screen.contains(".") ? screen : "and.mms.ezhuthani." + screen;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(c).setup().get();
            // Idling runs messages posted during setup before the view is captured.
            shadowOf(Looper.getMainLooper()).idle();
            root = activity.getWindow().getDecorView();
        }
        // The file is named after the last dotted segment, so "and.mms.ezhuthani.Home" and "Home"
        // both write target/Home.png, and "keyboard" writes target/keyboard.png.
        File out = new File("target", screen.substring(screen.lastIndexOf('.') + 1) + ".png");
        write(root, out);
        System.out.println("Launcher wrote " + out.getAbsolutePath());
    }

    /** Lays out a text field with the keyboard's input view under it, as the system shows them. */
    private View showKeyboard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        EditText editor = new EditText(activity);
        editor.setHint("Type here");
        column.addView(editor);
        // The input method is found by name and built as a Robolectric service. Its
        // onCreateInputView is then called through reflection, so the view is made as it would be
        // for the system.
        Class<?> ime = Class.forName("com.android.inputmethod.latin.LatinIME");
        Object service = Robolectric.buildService(ime.asSubclass(android.app.Service.class)).create().get();
        View input = (View) ime.getMethod("onCreateInputView").invoke(service);
        // A view that already has a parent cannot be added to another, so it is detached first.
        // The cast expects that parent to be a FrameLayout.
        if (input.getParent() != null) {
            ((FrameLayout) input.getParent()).removeView(input);
        }
        column.addView(input);
        activity.setContentView(column);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView();
    }

    private static void write(View root, File out) throws Exception {
        Context context = root.getContext();
        // Under the class's qualifiers the display is 411 by 891 dp at xxhdpi (3x), so the bitmap
        // is 1233 by 2673 pixels.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the root to the full display whatever its layout params say. Measure
        // and layout must both come before draw, or the views would draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates target/ when it is absent. The quality argument of 100 has no effect for
        // PNG, which is lossless.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
