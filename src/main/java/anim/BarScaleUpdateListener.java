/*
 * Writes each animation frame's value into one slot of a shared VoiceBarsView scale array and
 * invalidates the view, with one listener per bar index.
 */
package anim;

import android.animation.ValueAnimator;

import com.fd.voice.view.VoiceBarsView;

/**
 * Feeds one bar's animated scale to VoiceBarsView and redraws it.
 */
public final class BarScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final VoiceBarsView view;
    /**
     * The slot in view.barScales this listener writes; it must lie within that array's bounds.
     */
    public final int index;

    public BarScaleUpdateListener(VoiceBarsView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Float values; an animator of another type throws
        // ClassCastException here.
        view.barScales[index] = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
