/*
 * Draws a row of sixteen bars of random height, each centred on the view's vertical middle. Each
 * constructor builds the paint, the height list, a main-looper handler and a UiRunnable given this
 * view, then calls initBars to set dp-based sizes and fill the heights. startAnimating posts that
 * runnable once and stopAnimating removes it, with the animating flag preventing a second post.
 * onMeasure asks for exactly enough width for sixteen bars and fifteen gaps.
 */
package com.fd.voice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.util.UiRunnable;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.ScreenUtils;

public class RecordingBarView extends View {
    /**
     * Pixel height of each bar, drawn left to right; initBars refills it with 16 values.
     */
    public final ArrayList barHeights;
    public final Paint barPaint;
    public int barSpacing;
    public int barWidth;
    /**
     * True from startAnimating until stopAnimating; keeps the runnable from being posted twice.
     */
    public boolean animating;
    public final Handler handler;
    public int maxBarHeight;
    public final UiRunnable updateRunnable;
    public final Context context;

    public RecordingBarView(Context context) {
        super(context);
        this.context = context;
        barPaint = new Paint(1);
        barHeights = new ArrayList();
        // These pixel sizes are overwritten in initBars by dp-converted values.
        barWidth = 3;
        barSpacing = 3;
        maxBarHeight = 23;
        handler = new Handler(Looper.getMainLooper());
        updateRunnable = new UiRunnable(15, this);
        initBars();
    }

    public final void initBars() {
        this.barPaint.setColor(Color.parseColor("#747BF8"));
        barWidth = ScreenUtils.dpToPx(this.context, 3.0f);
        barSpacing = ScreenUtils.dpToPx(this.context, 3.0f);
        maxBarHeight = ScreenUtils.dpToPx(this.context, 28.0f);
        ArrayList arrayList = this.barHeights;
        // Clearing first keeps the list at exactly 16 entries if initBars runs again.
        arrayList.clear();

        // 16 bars with random initial heights up to the maximum
        for (int index = 0; index < 16; index++) {
            // Math.random() lies in [0, 1), so after truncation each height runs from 0 to
            // maxBarHeight - 1; e.g. max 84 and random 0.5 give 42.
            arrayList.add((int) (Math.random() * (double) this.maxBarHeight));
        }
        // Requests a redraw so the new heights show.
        invalidate();
    }

    public final void startAnimating() {
        // Only the first call posts; later calls while animating do nothing.
        if (!this.animating) {
            this.animating = true;
            this.handler.post(this.updateRunnable);
        }
    }

    public final void stopAnimating() {
        this.animating = false;
        // Drops any pending post of the runnable, then redraws with the current heights.
        this.handler.removeCallbacks(this.updateRunnable);
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = this.getHeight();
        int startX = 0;
        Iterator iterator = this.barHeights.iterator();

        while (iterator.hasNext()) {
            int barH = (Integer) iterator.next();
            // Centres the bar; e.g. view height 84 and bar 30 give top 27 and bottom 57.
            int barY = (height - barH) / 2;

            int barBottom = barY + barH;
            canvas.drawRect((float) startX, (float) barY, (float) (startX + this.barWidth), (float) barBottom, this.barPaint);
            // Moves right by one bar plus one gap.
            startX += this.barWidth + this.barSpacing;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 dp at density 3, each bar and gap is 9 px, so 9 * 16 + 9 * 15 = 279 px.
        int desiredWidth = this.barWidth * 16 + this.barSpacing * 15;
        int desiredHeight = this.maxBarHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int finalWidth = desiredWidth;
        int finalHeight = desiredHeight;
        // EXACTLY takes the parent's size, AT_MOST caps the desired size at it, and UNSPECIFIED
        // keeps the desired size.
        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            finalWidth = Math.min(desiredWidth, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            finalHeight = Math.min(desiredHeight, heightSize);
        }

        this.setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated with XML
     * attributes.
     */
    public RecordingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        barPaint = new Paint(1);
        barHeights = new ArrayList();
        barWidth = 3;
        barSpacing = 3;
        maxBarHeight = 23;
        handler = new Handler(Looper.getMainLooper());
        updateRunnable = new UiRunnable(15, this);
        initBars();
    }

    public RecordingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        barPaint = new Paint(1);
        barHeights = new ArrayList();
        barWidth = 3;
        barSpacing = 3;
        maxBarHeight = 23;
        handler = new Handler(Looper.getMainLooper());
        updateRunnable = new UiRunnable(15, this);
        initBars();
    }
}
