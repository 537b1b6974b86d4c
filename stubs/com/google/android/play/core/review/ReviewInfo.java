package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Stand-in for Play In-App Review's ReviewInfo (a granted review prompt; never granted here). Its
 * two accessors carry the library's own short names.
 */
public abstract class ReviewInfo {
    /** the prompt's intent */
    public abstract PendingIntent a();

    /** whether the prompt shows nothing */
    public abstract boolean b();
}
