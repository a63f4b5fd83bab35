/*
 * Holds a gravity and x/y offsets for placing a view, accepting only the single Gravity constants
 * TOP, BOTTOM, LEFT or RIGHT. The gravity field starts at 0, which matches none of these, so
 * setGravity must succeed before getGravity stops throwing.
 */
package com.util;

import android.view.Gravity;

public class GravityUtil {
    private int gravity;
    private int xOffset;
    private int yOffset;

    public int getGravity() throws IllegalAccessException {
        // Rechecking here makes an unset gravity raise an exception instead of returning 0.
        if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM || gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            return gravity;
        } else
            throw new IllegalAccessException("set this like Gravity top/bottom/left/right");
    }

    public void setGravity(int gravity) throws IllegalAccessException {
        // Combined flags such as TOP | LEFT fail every equality test and are rejected.
        if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM || gravity == Gravity.LEFT || gravity == Gravity.RIGHT)
            this.gravity = gravity;
        else
            throw new IllegalAccessException("set this like Gravity top/bottom/left/right");
    }

    public int getxOffset() {
        return xOffset;
    }

    /**
     * Offsets have no range check, so any int, negative included, is stored.
     */
    public void setxOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public int getyOffset() {
        return yOffset;
    }

    public void setyOffset(int yOffset) {
        this.yOffset = yOffset;
    }
}
