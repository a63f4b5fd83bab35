// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.components.Legend): the list of the slices' colours
// and labels. The stand-in draws it in a column at the chart's top right, the place that the app's settings name.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendOrientation {
        VERTICAL
    }

    private boolean enabled = true;
    private float yEntrySpace = 0f;
    private float yOffset = 3f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    /** The stand-in draws the legend over the chart's corner either way. */
    public void setDrawInside(boolean drawInside) {
    }

    /** Space between entries side by side; the column has none. */
    public void setXEntrySpace(float space) {
    }

    /** Space in dp between two entries of the column. */
    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    /** Offset in dp from the chart's top. */
    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
