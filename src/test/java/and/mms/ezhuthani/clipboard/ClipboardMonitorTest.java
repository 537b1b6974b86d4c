/*
 * Starts ClipboardMonitor as a Robolectric service, then sets clips on the system clipboard and
 * reads the recorded history back through SettingsStore. The test expects clips to be ignored
 * while recording is off and a repeat of the newest clip to be dropped. The history is kept as a
 * JSON array, newest first, and clearing the clipboard must leave it unchanged.
 */
package and.mms.ezhuthani.clipboard;

import and.mms.ezhuthani.SettingsStore;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClipboardMonitorTest {

    @Test
    public void recordsNewClipsNewestFirstOnlyWhileEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ClipboardMonitor.class).create().startCommand(0, 1);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        SettingsStore store = new SettingsStore(context);

        clipboard.setPrimaryClip(ClipData.newPlainText("", "while off"));
        // While recording is off, the stored value stays the empty string.
        assertEquals("", store.getClipboardValue());

        store.setClipboardEnabled(true);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "first"));
        // The same text set twice in a row is recorded once.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "first"));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "second"));
        assertEquals("[\"second\",\"first\"]", store.getClipboardValue());

        clipboard.clearPrimaryClip(); // no primary clip: nothing recorded, nothing thrown
        assertEquals("[\"second\",\"first\"]", store.getClipboardValue());
    }
}
