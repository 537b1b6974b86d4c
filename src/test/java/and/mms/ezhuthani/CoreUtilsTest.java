/*
 * Checks static helpers and small classes against the Robolectric application. It covers Tamil
 * Unicode/legacy conversion, license signature checks with a freshly generated RSA key, key-code
 * mapping and labels, the keyboard theme stored in sp_ezhuthani and mirrored into
 * LatinIME.themeName, SettingsStore persistence, EventBroadcaster broadcasts, blank-text helpers
 * and the MIUI version lookup. Some tests write LatinIME static fields; the numerals flags are
 * switched back off inside their test.
 */
package and.mms.ezhuthani;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.android.inputmethod.latin.LatinIME;

import ime.events.EventBroadcaster;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import and.mms.ezhuthani.miui.MiuiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
    /**
     * The empty-default assertions below rely on preferences starting empty in each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tamilTextConvertsBothWays() {
        String text = "கோ கொ ஜௌ கா abc";
        // The legacy form is checked only by prefix and suffix, the ASCII tail passes through
        // unchanged, and converting back must give the exact input.
        String legacy = TamilUnicodeUtils.unicodeToLegacy(text);
        assertTrue(legacy.startsWith("§¸¡ ¦¸¡ ¦ƒª ¸¡"));
        assertTrue(legacy.endsWith(" abc"));
        assertEquals(text, TamilUnicodeUtils.legacyToUnicode(legacy));
        assertEquals("௧", TamilUnicodeUtils.tamilGlyphForCode(3047));
        // tamilGlyphForCode returns a string, so a single code such as 300031 can give a
        // multi-character sequence.
        assertEquals("ஸ்ரீ", TamilUnicodeUtils.tamilGlyphForCode(300031));
        assertEquals("அ", TamilUnicodeUtils.tamilGlyphForCode(2949));
    }

    @Test
    public void licenseVerifierRejectsWhatItCannotProve() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // getEncoded on a public key gives its X.509 encoding; Base64 of that is the key format
        // verifyLicense accepts.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        // The signature covers exactly the bytes of "purchase", so any other data must fail
        // verification.
        signer.update("purchase".getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

        assertTrue(LicenseVerifier.verifyLicense(key, "purchase", signature));
        assertFalse(LicenseVerifier.verifyLicense(key, "other purchase", signature));
        // An empty key, an empty signature or a non-Base64 signature each return false rather than
        // throwing.
        assertFalse(LicenseVerifier.verifyLicense("", "purchase", signature));
        assertFalse(LicenseVerifier.verifyLicense(key, "purchase", ""));
        assertFalse(LicenseVerifier.verifyLicense(key, "purchase", "!!not base64!!"));
        try {
            // A key that decodes as Base64 but cannot be parsed as a key throws IOException
            // instead of returning false.
            LicenseVerifier.verifyLicense("bm90IGEga2V5", "purchase", signature);
            fail("a key that cannot be parsed throws");
        } catch (IOException expected) {
        }
    }

    @Test
    public void keyboardUtilsMapsKeysAndStoresTheme() {
        assertEquals(3021, KeyboardUtils.mapKeyCode(2947));
        assertEquals(3006, KeyboardUtils.mapKeyCode(2950));
        // 2949 maps to 0, the value the mapping returns when it has no pair.
        assertEquals(0, KeyboardUtils.mapKeyCode(2949));
        assertEquals("B", KeyboardUtils.keyCodeToLabel(2969));
        // An ASCII code such as 65 gets an empty label.
        assertEquals("", KeyboardUtils.keyCodeToLabel(65));
        LatinIME.numeralsEnabled = LatinIME.numeralsActive = true;
        // Only with both numerals flags on does 2965 label as "Y"; the next line switches them off
        // again so other tests are unaffected.
        assertEquals("Y", KeyboardUtils.keyCodeToLabel(2965));
        LatinIME.numeralsEnabled = LatinIME.numeralsActive = false;

        // With no stored value the theme defaults to "Classic"; a stored value is returned and
        // also copied into LatinIME.themeName.
        assertEquals("Classic", KeyboardUtils.loadSavedTheme(context));
        context.getSharedPreferences("sp_ezhuthani", 0).edit().putString("KEYBOARD_THEME", "Dark").commit();
        assertEquals("Dark", KeyboardUtils.loadSavedTheme(context));
        assertEquals("Dark", LatinIME.themeName);
        KeyboardUtils.setClassicTheme(context);
        assertEquals("Classic", context.getSharedPreferences("sp_ezhuthani", 0).getString("KEYBOARD_THEME", ""));
        assertEquals("Classic", LatinIME.themeName);
    }

    @Test
    public void settingsStoreKeepsLayoutAndClipboard() {
        SettingsStore store = new SettingsStore(context);
        // A fresh store reports an empty layout and clipboard off.
        assertEquals("", store.getCurrentLayout());
        assertFalse(store.isClipboardEnabled());
        store.setCurrentLayout("-99");
        store.setClipboardEnabled(true);
        store.setClipboardValue("copied");
        // A second instance reads back the values, which shows they are kept in storage rather
        // than only in the first object.
        SettingsStore again = new SettingsStore(context);
        assertEquals("-99", again.getCurrentLayout());
        assertTrue(again.isClipboardEnabled());
        assertEquals("copied", again.getClipboardValue());
    }

    @Test
    public void eventBroadcasterSendsEventsAndFlushesOnce() {
        EventBroadcaster events = new EventBroadcaster(context);
        // Of the three flush calls, only one broadcasts: the first comes before any event, and
        // after notifyError only one flush intent follows. That gives two broadcasts in total.
        events.flush();
        events.notifyError(7);
        events.flush();
        events.flush();
        List<Intent> sent = shadowOf((android.app.Application) context).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("com.android.common.speech.LOG_EVENT", sent.get(0).getAction());
        // The error travels as event 13 with the given code 7 under app_name voiceime.
        assertEquals(13, sent.get(0).getIntExtra("extra_event", -1));
        assertEquals(7, sent.get(0).getIntExtra("code", -1));
        assertEquals("voiceime", sent.get(0).getStringExtra("app_name"));
        assertTrue(sent.get(1).getBooleanExtra("flush", false));
        // The flush intent carries only the flush flag, with no event extra.
        assertFalse(sent.get(1).hasExtra("extra_event"));
    }

    @Test
    public void blankTextAndMissingMiuiVersion() {
        assertTrue(StringUtils.isBlankText(null));
        assertTrue(StringUtils.isBlankText("  "));
        // The literal text "null" is not treated as blank.
        assertFalse(StringUtils.isBlankText("null"));
        assertFalse(StringUtils.isBlankText(" a "));
        assertEquals("a", StringUtils.trimOrEmpty(" a "));
        // Under Robolectric no MIUI version is found, so the lookup returns -1.
        assertEquals(-1, MiuiUtils.getMiuiVersion());
    }
}
