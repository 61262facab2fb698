/* Stand-in for the com.komi.slider slide-to-close library (not served by any registry): where the swipe comes from. */
package com.komi.slider.position;

public enum SliderPosition {
    /** From the left edge to the right (the default). */
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    /** Up or down. */
    VERTICAL
}
