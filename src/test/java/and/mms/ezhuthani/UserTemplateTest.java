/*
 * Tests the add-template dialog of UserTemplate. The activity receives, as an extra, the list it
 * displays: two resource strings followed by one user entry. Its dialog opens during setup. An
 * empty positive tap sets an error and leaves the dialog open. A filled one appends the text to a
 * JSON file under the files directory and finishes the activity.
 */
package and.mms.ezhuthani;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserTemplateTest {

    @Test
    public void savesNewTemplateAfterTheStoredOnesAndRefusesEmptyText() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Only "old one" is expected back in the file, so the two resource entries at the front of
        // the list are not saved.
        CharSequence[] shown = {context.getString(R.string.user_template_add_new_title_heading),
                context.getString(R.string.user_custom_template_naalai_namathae), "old one"};
        Intent intent = new Intent(context, UserTemplate.class).putExtra("user_custom_template_key", shown);
        UserTemplate activity = Robolectric.buildActivity(UserTemplate.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_user_template);
        File json = new File(context.getFilesDir(), "user_custom_template_key/user_custom_template_key.json");

        // An empty field sets an error, writes no file and keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Text Required!", text.getError().toString());
        assertFalse(json.exists());
        assertTrue(dialog.isShowing());

        text.setText("new one");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new text is appended after the stored entry under the same key.
        assertEquals("{\"user_custom_template_key\":[\"old one\",\"new one\"]}",
                new String(Files.readAllBytes(json.toPath()), "UTF-8"));
        assertTrue(activity.isFinishing());
    }
}
