// Stand-in for the RangeSeekBar library (com.jaygoo.widget; not served by Maven Central): a two-thumb range
// control with the members the advanced search calls. Drawn as a plain bar; the thumbs move by code or by setValue.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class RangeSeekBar extends View {
    private float min, max = 100f;
    private OnRangeChangedListener listener;
    private final SeekBar leftSeekBar = new SeekBar(), rightSeekBar = new SeekBar();

    public RangeSeekBar(Context context) {
        super(context);
        setMinimumHeight(48);
        setBackgroundColor(Color.LTGRAY);
    }

    /** One thumb: its value, and the text shown over it. */
    public static class SeekBar {
        float progress;
        String indicatorText = "";

        public float getProgress() { return progress; }

        public void setIndicatorText(String text) { indicatorText = text; }

        public String getIndicatorText() { return indicatorText; }
    }

    public SeekBar getLeftSeekBar() { return leftSeekBar; }

    public SeekBar getRightSeekBar() { return rightSeekBar; }

    public float getMinProgress() { return min; }

    public float getMaxProgress() { return max; }

    /**
     * A max not above min is kept as given here, unlike RangeSeekBar, which throws
     * IllegalArgumentException; each thumb then clamps to min.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(min, max);
    }

    public void setProgress(float left, float right) {
        leftSeekBar.progress = Math.max(min, Math.min(max, left));
        rightSeekBar.progress = Math.max(min, Math.min(max, right));
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) { this.listener = listener; }
}
