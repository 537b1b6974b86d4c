package d.b.a.b.a;

import android.content.Context;

/** Stand-in for Play In-App Review's ReviewManagerFactory. */
public class a {
    /** create */
    public static b_2 a(Context context) {
        return new b_2();
    }
}
