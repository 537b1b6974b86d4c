package d.b.a.d;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the User Messaging Platform's UserMessagingPlatform (ad consent). */
public class f_2 {
    /** getConsentInformation */
    public static c_2 a(Context context) {
        return new c_2();
    }

    /**
     * loadAndShowConsentFormIfRequired: no consent service is reachable here, so no form loads and
     * the listener hears of the error.
     */
    public static void b(Activity activity, b_2 listener) {
        listener.a(new e_2());
    }
}
