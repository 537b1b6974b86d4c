package d.b.a.d;

/** Stand-in for the User Messaging Platform's ConsentForm.OnConsentFormDismissedListener. */
public interface b_2 {
    /** onConsentFormDismissed; the error is null when the form closed without one */
    void a(e_2 formError);
}
