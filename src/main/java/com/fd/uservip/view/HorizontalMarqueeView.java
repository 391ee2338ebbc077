/*
 * Shows a single row of small, single-line text chips built from HTML strings, inside a horizontal
 * scroll view whose scroll bar is hidden. initView places one LinearLayout in the view and creates
 * the scroll task. setTexts rebuilds the row, and startScroll posts the task to a main-looper
 * handler. When the view is detached from the window, any pending run of the task is dropped.
 */
package com.fd.uservip.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.UiRunnable;

import com.fd.uservip.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalMarqueeView extends HorizontalScrollView {
    public LinearLayout container;
    public final ArrayList texts;
    public final Handler handler;
    public UiRunnable scrollTask;
    public long interval;

    public int scrollStep;
    /**
     * This is the right margin after each chip. The default of 30 is in raw pixels, while
     * setTextPadding takes dp and converts them, so the two paths differ by the screen density.
     */
    public int textPadding;

    public HorizontalMarqueeView(Context context) {
        super(context);
        this.texts = new ArrayList();
        this.handler = new Handler(Looper.getMainLooper());
        this.interval = 30L;
        this.scrollStep = 2;
        this.textPadding = 30;
        initView();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 11 dp at density 1.5 is 16.5,
     * which plus 0.5 gives 17.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final void initView() {
        setHorizontalScrollBarEnabled(false);

        this.container = new LinearLayout(getContext());

        this.container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The width wraps the chips, so the row can grow wider than the view and give the scroll
        // view something to scroll. The height fills the view.
        addView(this.container, params);

        this.scrollTask = new UiRunnable(6,this);
    }

    public final void startScroll() {
        // Removing the task first stops repeated calls to this method from queuing it more than
        // once.
        handler.removeCallbacks(scrollTask);
        handler.post(scrollTask);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending run, so the main-looper handler does not call the task after the
        // view has left the window.
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setScrollStep(int step) {
        this.scrollStep = step;
    }

    public void setTextPadding(int padding) {
        // Only chips built by a later setTexts call use the new value; existing chips keep their
        // margin.
        this.textPadding = dpToPx(getContext(), padding);
    }

    public void setTexts(List<String> newTexts) {
        // Null or empty input leaves both the stored list and the current chips as they were.
        if (newTexts == null || newTexts.isEmpty()) {
            return;
        }

        this.texts.clear();
        this.texts.addAll(newTexts);

        this.container.removeAllViews();

        for (String s : newTexts) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textView.setLayoutParams(params);
            // Each string is parsed as HTML, so its tags are rendered as styling rather than shown
            // as text.
            textView.setText(Html.fromHtml(s));
            textView.setPadding(dpToPx(getContext(), 11.0f), dpToPx(getContext(), 2.0f), dpToPx(getContext(), 11.0f), dpToPx(getContext(), 2.0f));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(12.0f);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackground(getContext().getDrawable(R.drawable.vip_textview_bg));

            ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(0, 0, this.textPadding, 0);

            container.addView(textView);
        }
    }

    public HorizontalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.texts = new ArrayList();
        this.handler = new Handler(Looper.getMainLooper());
        this.interval = 30L;
        this.scrollStep = 2;
        this.textPadding = 30;
        initView();
    }
}
