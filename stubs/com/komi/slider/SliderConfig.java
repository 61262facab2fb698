/* Stand-in for the com.komi.slider slide-to-close library (not served by any registry): the slide settings. */
package com.komi.slider;

import android.graphics.Color;

import com.komi.slider.position.SliderPosition;

public class SliderConfig {
    final int secondaryColor;
    final SliderPosition position;
    /** Only a swipe that starts at the screen's edge closes it. */
    final boolean edge;

    private SliderConfig(Builder builder) {
        secondaryColor = builder.secondaryColor;
        position = builder.position;
        edge = builder.edge;
    }

    public static class Builder {
        private int secondaryColor = Color.TRANSPARENT;
        private SliderPosition position = SliderPosition.LEFT;
        private boolean edge = true;

        /** The colour seen behind the screen while it slides away. */
        public Builder secondaryColor(int color) {
            secondaryColor = color;
            return this;
        }

        public Builder position(SliderPosition position) {
            this.position = position;
            return this;
        }

        public Builder edge(boolean edge) {
            this.edge = edge;
            return this;
        }

        public SliderConfig build() {
            return new SliderConfig(this);
        }
    }
}
