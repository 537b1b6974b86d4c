/*
 * Holds one process-wide Bitmap in a mutable static field, which is null until something assigns
 * it.
 */
package and.mms.ezhuthani;

import android.graphics.Bitmap;

public class BitmapHolder {
    public static Bitmap sharedBitmap;
}
