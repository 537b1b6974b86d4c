package com.android.inputmethod.latin;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;

import java.util.Arrays;
import java.util.List;

/**
 * Finds the key under a touch point. The view hands it the keyboard and the offset between its
 * own coordinates and the keyboard's; subclasses decide which key a point belongs to.
 */
abstract class KeyDetector {
    /**
     * Also the fill value of the arrays from newCodeArray().
     */
    static final int NOT_A_KEY = -1;

    protected Keyboard keyboard;
    private Key[] keys;
    private int correctionX;
    private int correctionY;
    protected boolean proximityCorrectOn;
    protected int proximityThresholdSquare;

    /** Sets the keyboard and the offset added to touch points; returns the keyboard's keys. */
    public Key[] setKeyboard(Keyboard keyboard, float correctionX, float correctionY) {
        this.keyboard = keyboard;
        // Offsets are truncated to whole pixels; for example, 2.7 becomes 2.
        this.correctionX = (int) correctionX;
        this.correctionY = (int) correctionY;
        List<Key> list = keyboard.getKeys();
        // Copied into an array once per keyboard; subclasses read it through getKeys().
        keys = list.toArray(new Key[list.size()]);
        return keys;
    }

    protected int getTouchX(int x) {
        return x + correctionX;
    }

    protected int getTouchY(int y) {
        return y + correctionY;
    }

    protected Key[] getKeys() {
        return keys;
    }

    public void setProximityCorrectionEnabled(boolean enabled) {
        proximityCorrectOn = enabled;
    }

    public void setProximityThreshold(int threshold) {
        // Kept squared so it can be compared with squaredDistanceToEdge without a square root. For
        // example, 10 pixels gives 100.
        proximityThresholdSquare = threshold * threshold;
    }

    /** An array for {@link #getKeyIndexAndNearbyCodes}, filled with NOT_A_KEY. */
    public int[] newCodeArray() {
        int[] codes = new int[getMaxNearbyKeys()];
        Arrays.fill(codes, NOT_A_KEY);
        return codes;
    }

    /** The squared distance from a point to the nearest edge of a key; 0 inside the key. */
    static int squaredDistanceToEdge(Key key, int x, int y) {
        // Each axis measures the gap beyond the nearer edge, and 0 inside the key. For example, a
        // key spanning x 10..50 and a point at x 60 give dx 10.
        int dx = Math.max(0, Math.max(key.x - x, x - (key.x + key.width)));
        int dy = Math.max(0, Math.max(key.y - y, y - (key.y + key.height)));
        return dx * dx + dy * dy;
    }

    protected abstract int getMaxNearbyKeys();

    /**
     * Returns the index of the key at the point, or NOT_A_KEY, and puts the codes the touch may
     * have meant into allKeys (which may be null).
     */
    public abstract int getKeyIndexAndNearbyCodes(int x, int y, int[] allKeys);
}
