package ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Pulses a view: the animated value is its scale on both axes.
 */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final int kind;

    public ScaleUpdateListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The pulse repeats forever; it ends with its page.
        Context context = target.getContext();
        // A view whose context is not an Activity is never cancelled here.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            animation.cancel();
            return;
        }
        // Needs an animator of floats; an int animator's value fails this cast.
        float scale = (Float) animation.getAnimatedValue();
        target.setScaleX(scale);
        target.setScaleY(scale);
    }
}
