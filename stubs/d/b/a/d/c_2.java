package d.b.a.d;

import android.app.Activity;

/**
 * Stand-in for the User Messaging Platform's ConsentInformation. No consent service is reachable
 * here (no network), so an update request fails and consent stays unknown: ads may not be
 * requested.
 */
public class c_2 {
    c_2() {
    }

    /** requestConsentInfoUpdate */
    public void a(Activity activity, d_2 params, b success, a failure) {
        failure.a(new e_2());
    }

    /** canRequestAds */
    public boolean b() {
        return false;
    }

    /** OnConsentInfoUpdateFailureListener */
    public interface a {
        void a(e_2 formError);
    }

    /** OnConsentInfoUpdateSuccessListener */
    public interface b {
        void a();
    }
}
