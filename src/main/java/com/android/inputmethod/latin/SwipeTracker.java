package com.android.inputmethod.latin;

import android.view.MotionEvent;

/**
 * Tracks the recent points of a touch so that the view can tell how fast the finger was moving
 * at the end of a fling: points older than {@link #LONGEST_PAST_TIME} ms are dropped.
 */
class SwipeTracker {
    private static final int NUM_PAST = 4;
    private static final int LONGEST_PAST_TIME = 200;

    private final float[] pastX = new float[NUM_PAST];
    private final float[] pastY = new float[NUM_PAST];
    private final long[] pastTime = new long[NUM_PAST];
    private int count;
    private float xVelocity;
    private float yVelocity;

    public void addMovement(MotionEvent ev) {
        // A down starts a new track, and its own point is not kept.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            count = 0;
            return;
        }
        // Historical points come first, oldest first, so the kept times increase.
        for (int i = 0; i < ev.getHistorySize(); i++) {
            addPoint(ev.getHistoricalX(i), ev.getHistoricalY(i), ev.getHistoricalEventTime(i));
        }
        addPoint(ev.getX(), ev.getY(), ev.getEventTime());
    }

    private void addPoint(float x, float y, long time) {
        int drop = 0;
        // Points more than 200 ms before the new one are dropped. At time 1000, points before 800
        // go.
        while (drop < count && pastTime[drop] < time - LONGEST_PAST_TIME) {
            drop++;
        }
        // A full buffer drops its oldest point, so at most four are kept.
        if (count - drop == NUM_PAST) {
            drop++;
        }
        count -= drop;
        System.arraycopy(pastX, drop, pastX, 0, count);
        System.arraycopy(pastY, drop, pastY, 0, count);
        System.arraycopy(pastTime, drop, pastTime, 0, count);
        pastX[count] = x;
        pastY[count] = y;
        pastTime[count] = time;
        count++;
    }

    /** Computes the velocity in pixels per units ms from the oldest kept point to each later one. */
    public void computeCurrentVelocity(int units) {
        float accumX = 0;
        float accumY = 0;
        // Each velocity is measured from the oldest kept point and averaged with the running
        // value, so later points weigh more. Points at the same time as the oldest are skipped.
        for (int i = 1; i < count; i++) {
            final long duration = pastTime[i] - pastTime[0];
            if (duration == 0) {
                continue;
            }
            // With units 1000, 50 px in 25 ms gives 2000 px per second.
            final float velX = (pastX[i] - pastX[0]) / duration * units;
            final float velY = (pastY[i] - pastY[0]) / duration * units;
            // A running value of exactly 0 is replaced, not averaged.
            accumX = accumX == 0 ? velX : (accumX + velX) / 2;
            accumY = accumY == 0 ? velY : (accumY + velY) / 2;
        }
        xVelocity = accumX;
        yVelocity = accumY;
    }

    public float getXVelocity() {
        return xVelocity;
    }

    public float getYVelocity() {
        return yVelocity;
    }
}
