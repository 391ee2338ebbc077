/*
 * Draws a short rounded bar under the selected tab, on top of what the base tab layout paints. The
 * constructors set the bar's paint and its dp-based width, height and corner radius once. onDraw
 * reads those values on every draw and centres the bar on the selected tab's view bounds.
 */
package com.fd.voice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public final Paint indicatorPaint;
    public final int indicatorWidth;
    public final int indicatorHeight;
    public final int cornerRadius;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Scales dp by screen density and adds 0.5 before truncating, so the result rounds half up;
     * e.g. 6 dp at density 2.625 gives 15.75 + 0.5 = 16.25, so 16 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int selectedTabPosition = getSelectedTabPosition();
        // A negative position means no tab is selected, so no indicator is drawn.
        if (selectedTabPosition < 0) {
            return;
        }
        Tab tabAt = getTabAt(selectedTabPosition);
        View view = tabAt.view;
        int left = view.getLeft();
        int right = view.getRight();
        // Integer midpoint of the tab's edges; e.g. a tab from 100 to 300 gives 200, and a 77 px
        // bar (77 / 2 = 38) spans 162 to 238.
        int centerX = (right + left) / 2;
        // Rounded indicator centred under the selected tab, anchored to the bottom edge
        RectF rect = new RectF(centerX - (indicatorWidth / 2), getHeight() - indicatorHeight, (indicatorWidth / 2) + centerX, getHeight());
        int radius = cornerRadius;
        canvas.drawRoundRect(rect, radius, radius, indicatorPaint);
    }

    public CustomTabLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Flag 1 turns on anti-aliasing so the rounded corners draw smoothly.
        Paint paint = new Paint(1);
        indicatorPaint = paint;
        paint.setColor(Color.parseColor("#846BFF"));
        // Sizes are converted here through getResources(), after super has run.
        this.indicatorWidth = dpToPx(28);
        this.indicatorHeight = dpToPx(6);
        this.cornerRadius = dpToPx(10);
    }
}
