package com.android.inputmethod.latin;

import android.inputmethodservice.Keyboard.Key;

/**
 * The mini keyboard's detector: the finger slides over from the key that was long pressed, so a
 * point belongs to the nearest key within the slide allowance (twice as far above the keys).
 */
class SlidingKeyDetector extends KeyDetector {
    private final int slideAllowanceSquare;
    private final int slideAllowanceSquareTop;

    SlidingKeyDetector(float slideAllowance) {
        // Truncated, so an allowance of 10.5 gives 110 and 220 at the top. Doubling the square
        // widens the distance by about 1.41 times.
        slideAllowanceSquare = (int) (slideAllowance * slideAllowance);
        slideAllowanceSquareTop = slideAllowanceSquare * 2;
    }

    @Override
    protected int getMaxNearbyKeys() {
        return 1;
    }

    @Override
    public int getKeyIndexAndNearbyCodes(int x, int y, int[] allKeys) {
        final Key[] keys = getKeys();
        final int touchX = getTouchX(x);
        final int touchY = getTouchY(y);
        int closestIndex = NOT_A_KEY;
        // The raw y, before getTouchY, decides whether the point is above the keys. A distance
        // equal to the allowance is excluded.
        int closestDist = (y < 0) ? slideAllowanceSquareTop : slideAllowanceSquare;
        for (int i = 0; i < keys.length; i++) {
            final int dist = squaredDistanceToEdge(keys[i], touchX, touchY);
            // Strict <, so on a tie the earlier key wins.
            if (dist < closestDist) {
                closestIndex = i;
                closestDist = dist;
            }
        }
        // Only slot 0 is written, and nothing is written when no key is close enough.
        if (allKeys != null && closestIndex != NOT_A_KEY) {
            allKeys[0] = keys[closestIndex].codes[0];
        }
        return closestIndex;
    }
}
