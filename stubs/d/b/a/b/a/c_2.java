package d.b.a.b.a;

import android.app.PendingIntent;

/** Stand-in for Play In-App Review's ReviewInfo (a granted review prompt; never granted here). */
public abstract class c_2 {
    /** the prompt's intent */
    public abstract PendingIntent a();

    /** whether the prompt shows nothing */
    public abstract boolean b();
}
