/*
 * Keeps a zoom factor between 1 and MAX_ZOOM and applies it by switching the view to a matrix
 * scale type, then back to the layout's scale type when the zoom returns to 1. Both gesture
 * detectors see every touch: pinch scales around the fingers' focus, and double tap doubles or
 * resets. One-finger gestures on the unzoomed image are passed on to the hosting activity.
 */
package and.mms.ezhuthani;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The calendar's image view: pinch or double tap zooms the image in, double tap again or
 * resetZoom() brings it back to the layout's fit.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    private final ScaleType fitType;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    /**
     * 1 means the layout's own fit. isZoomed compares against it exactly, which holds because
     * every return to 1 goes through resetZoom.
     */
    private float zoom = 1f;
    private boolean swipe;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read in the constructor, before any zoom, so resetZoom can restore the scale type the
        // layout gave.
        fitType = getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (isZoomed()) {
                    resetZoom();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public boolean isZoomed() {
        return zoom != 1f;
    }

    public void resetZoom() {
        zoom = 1f;
        setScaleType(fitType);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the product: at zoom 3 a pinch factor of 2 gives 4, not 6; at zoom 1.2 a factor
        // of 0.5 gives 1, which resets.
        float next = Math.max(1f, Math.min(zoom * factor, MAX_ZOOM));
        if (next == 1f) {
            resetZoom();
            return;
        }
        Matrix matrix = new Matrix(getImageMatrix());
        // Posts only the ratio of new to old zoom onto the current matrix, so pinches compound:
        // going from 2 to 3 scales by 1.5 about the focus point.
        matrix.postScale(next / zoom, next / zoom, focusX, focusY);
        zoom = next;
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // A one-finger touch on the unzoomed image also reaches the activity, whose swipe changes the day.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            swipe = true;
        }
        // A second finger or any zoom stops the forwarding until the next first-finger down.
        if (event.getPointerCount() > 1 || isZoomed()) {
            swipe = false;
        }
        if (swipe && getContext() instanceof Activity) {
            ((Activity) getContext()).onTouchEvent(event);
        }
        return true;
    }
}
