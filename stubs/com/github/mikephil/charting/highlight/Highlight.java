// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.highlight.Highlight): a selected value; for a pie its
// x is the slice's index.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y;
    }
}
