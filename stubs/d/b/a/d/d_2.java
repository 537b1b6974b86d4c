package d.b.a.d;

/** Stand-in for the User Messaging Platform's ConsentRequestParameters. */
public class d_2 {
    /** ConsentRequestParameters.Builder */
    public static class a {
        /** setTagForUnderAgeOfConsent */
        public a b(boolean underAgeOfConsent) {
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2();
        }
    }
}
