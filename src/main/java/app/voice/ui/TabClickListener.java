/*
 * Routes a tap back to the adapter that bound the view, identified by the code it was given: a tab
 * in the strip becomes the selected tab and its listener is told, while a voice card only reports
 * its position.
 */
package app.voice.ui;

import android.view.View;

import com.fd.voice.base.BindingAdapter;

import callback.OnItemSelectListener;

public final class TabClickListener implements View.OnClickListener {

    // 0: tab selection in TabAdapter, otherwise item click in VoiceTabAdapter
    public final int action;
    public final BindingAdapter adapter;
    public final int position;
    public TabClickListener(com.fd.voice.base.BindingAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // selectedPosition is updated and a redraw requested before the callback, so the
            // listener already sees the adapter pointing at the new tab.
            case 0:
                ((TabAdapter)this.adapter).selectedPosition = this.position;
                ((TabAdapter)this.adapter).notifyDataSetChanged();
                OnItemSelectListener onItemSelectListener = ((TabAdapter) this.adapter).listener;
                // The TabAdapter listener is optional; with null, the tap still moves the
                // highlight.
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(this.position);
                }
                break;

            default:
                ((VoiceTabAdapter)this.adapter).listener.onItemSelected(this.position);
                break;
        }
    }
}
