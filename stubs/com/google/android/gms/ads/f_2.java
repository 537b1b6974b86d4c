package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's AdRequest. */
public class f_2 {
    /** AdRequest.Builder */
    public static class a {
        /** build */
        public f_2 c() {
            return new f_2();
        }
    }
}
