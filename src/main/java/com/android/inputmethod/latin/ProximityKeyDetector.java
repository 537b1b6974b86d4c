package com.android.inputmethod.latin;

import android.inputmethodservice.Keyboard.Key;

import java.util.Arrays;

/**
 * The main keyboard's detector: the key that holds the point, or with proximity correction on, the
 * nearest key within the proximity threshold. Nearby codes are those of the keys within the
 * threshold, nearest first. A point above the keyboard (the vertical correction moves touches on the
 * top row up) counts as on its top edge.
 */
class ProximityKeyDetector extends KeyDetector {
    private static final int MAX_NEARBY_KEYS = 12;

    private final int[] distances = new int[MAX_NEARBY_KEYS];

    @Override
    protected int getMaxNearbyKeys() {
        return MAX_NEARBY_KEYS;
    }

    @Override
    public int getKeyIndexAndNearbyCodes(int x, int y, int[] allKeys) {
        final Key[] keys = getKeys();
        final int touchX = getTouchX(x);
        // Points above the keyboard are clamped to y = 0, the top edge.
        final int touchY = Math.max(0, getTouchY(y));
        int primaryIndex = NOT_A_KEY;
        int closestIndex = NOT_A_KEY;
        // This starts just above the threshold, so any key accepted below it can become the
        // closest.
        int closestDist = proximityThresholdSquare + 1;
        // distances runs in parallel with allKeys and holds state shared between calls.
        // Integer.MAX_VALUE marks an empty slot.
        Arrays.fill(distances, Integer.MAX_VALUE);
        for (int index : keyboard.getNearestKeys(touchX, touchY)) {
            final Key key = keys[index];
            final boolean inside = key.isInside(touchX, touchY);
            if (inside) {
                primaryIndex = index;
            }
            final int dist = squaredDistanceToEdge(key, touchX, touchY);
            if (inside || (proximityCorrectOn && dist < proximityThresholdSquare)) {
                if (allKeys != null) {
                    insertCode(allKeys, key.codes[0], dist);
                }
                if (dist < closestDist) {
                    closestDist = dist;
                    closestIndex = index;
                }
            }
        }
        // A key holding the point wins over a nearer one. With proximity correction off, a miss
        // gives NOT_A_KEY.
        return primaryIndex != NOT_A_KEY ? primaryIndex : closestIndex;
    }

    /** Keeps allKeys sorted by distance. */
    private void insertCode(int[] allKeys, int code, int dist) {
        for (int j = 0; j < allKeys.length; j++) {
            // Strict >, so a key at an equal distance goes after the earlier one. The shift drops
            // the last entry. Distances [4, 9, MAX] with 6 inserted become [4, 6, 9].
            if (distances[j] > dist) {
                System.arraycopy(distances, j, distances, j + 1, distances.length - j - 1);
                System.arraycopy(allKeys, j, allKeys, j + 1, allKeys.length - j - 1);
                distances[j] = dist;
                allKeys[j] = code;
                return;
            }
        }
    }
}
