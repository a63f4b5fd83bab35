// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.animation.Easing): the easing curves of chart
// animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad;

        /** Progress of the animation (0..1) at the given share of its time (0..1). */
        public float getInterpolation(float t) {
            return t < 0.5f ? 2f * t * t : 1f - (-2f * t + 2f) * (-2f * t + 2f) / 2f;
        }
    }
}
