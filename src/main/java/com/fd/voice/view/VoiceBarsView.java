/*
 * Draws four rounded, vertically centred bars whose heights pulse through looping animators. Each
 * bar's height is the view height times a fixed ratio times a live scale. initAnimators creates
 * one reversing, endlessly repeating animator per bar and gives each a BarScaleUpdateListener with
 * this view and the bar's index. startAnimators and stopAnimators start or cancel those animators,
 * and detaching from the window cancels them all.
 */
package com.fd.voice.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import anim.BarScaleUpdateListener;

public class VoiceBarsView extends View {
    public static final int DEFAULT_STATE = 0;
    public final Paint paint;
    /**
     * Live multiplier per bar, starting at 1; onDraw multiplies it into the bar height.
     */
    public final float[] barScales;
    public final ValueAnimator[] animators;
    /**
     * Fraction of the view height each bar takes at scale 1.
     */
    public final float[] barHeightRatios;
    public final int[] barColors;

    public VoiceBarsView(Context context) {
        super(context);
        this.paint = new Paint(1);
        this.barScales = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
        this.animators = new ValueAnimator[4];
        this.barHeightRatios = new float[]{0.4F, 0.7F, 0.9F, 0.3F};
        this.barColors = new int[]{Color.parseColor("#FF747BF8"), Color.parseColor("#FF9352EC"), Color.parseColor("#FFA773EF"), Color.parseColor("#CC9352EC")};
        this.initAnimators();
    }

    public final void initAnimators() {
        int i = 0;

        for (int count = 4; i < count; ++i) {
            this.barScales[i] = 1.0F;
            // With scale running from 0.6 to 1.2, a bar with ratio 0.9 ranges from 0.54 to 1.08
            // times the view height.
            ValueAnimator animator = ValueAnimator.ofFloat(0.6F, 1.2F);
            this.animators[i] = animator;
            // Each bar pulses at a slightly different speed
            animator.setDuration(600L + (long) i * 100L);
            // Repeat mode 2 is REVERSE and count -1 is INFINITE, so each bar runs 0.6 to 1.2 and
            // back without end; durations are 600, 700, 800 and 900 ms for bars 0 to 3.
            animator.setRepeatMode(2);
            animator.setRepeatCount(-1);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new BarScaleUpdateListener(this, i));
        }
    }

    public final void startAnimators() {
        ValueAnimator[] all = this.animators;
        int count = all.length;

        for (int index = 0; index < count; ++index) {
            ValueAnimator animator = all[index];
            // Running animators are skipped, so repeated calls do not restart them.
            if (animator != null && !animator.isRunning()) {
                animator.start();
            }
        }
    }

    public final void stopAnimators() {
        ValueAnimator[] all = this.animators;
        int count = all.length;

        for (int index = 0; index < count; ++index) {
            ValueAnimator animator = all[index];
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator[] all = this.animators;
        int count = all.length;

        for (int index = 0; index < count; ++index) {
            ValueAnimator animator = all[index];
            // Cancels every animator so none keeps running after the view leaves the window.
            if (animator != null) {
                animator.cancel();
            }
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = (float) this.getWidth();
        float height = (float) this.getHeight();
        // Bars and gaps are each 15% of the width, so four bars plus three gaps take 105%; e.g.
        // width 200 gives 30 px bars, a total of 210 and startX -5.
        float barWidth = width * 0.15F;
        float spacing = barWidth;
        float totalWidth = barWidth * 4.0F + spacing * 3.0F;
        float startX = (width - totalWidth) / 2.0F;
        float centerY = height / 2.0F;

        for (int i = 0; i < 4; ++i) {
            float left = startX + (float) i * (barWidth + spacing);
            // E.g. height 100, ratio 0.7 and scale 1.2 give 84 px, spanning 8 to 92 around centre
            // 50.
            float barHeight = height * this.barHeightRatios[i] * this.barScales[i];
            float top = centerY - barHeight / 2.0F;
            float bottom = centerY + barHeight / 2.0F;
            this.paint.setColor(this.barColors[i]);
            RectF rect = new RectF(left, top, left + barWidth, bottom);
            // A radius of half the bar width makes both ends fully rounded.
            canvas.drawRoundRect(rect, barWidth / 2.0F, barWidth / 2.0F, this.paint);
        }

    }

    /**
     * Same setup as the one-argument constructor, used for XML inflation.
     */
    public VoiceBarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(1);
        this.barScales = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
        this.animators = new ValueAnimator[4];
        this.barHeightRatios = new float[]{0.4F, 0.7F, 0.9F, 0.3F};
        this.barColors = new int[]{Color.parseColor("#FF747BF8"), Color.parseColor("#FF9352EC"), Color.parseColor("#FFA773EF"), Color.parseColor("#CC9352EC")};
        this.initAnimators();
    }
}
