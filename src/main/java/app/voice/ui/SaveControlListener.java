/*
 * Forwards taps on a saved item's collect and share buttons to the adapter's MusicListener, using
 * the row position captured at bind time.
 */
package app.voice.ui;

import android.view.View;

/**
 * Mode 0 removes the item and modes 1 and 2 share it; any other mode falls through to onShareXt.
 */
public final class SaveControlListener implements View.OnClickListener {
    public final int mode;
    public final SaveListAdapter adapter;
    public final int position;

    public SaveControlListener(SaveListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is refreshed here; any list update after a delete or share is left to the
        // listener.
        switch (mode) {
            case 0:
                adapter.itemListener.onDelete(this.position);
                break;
            case 1:
                adapter.itemListener.onShareQq(this.position);
                break;
            case 2:
                adapter.itemListener.onShareWeixin(this.position);
                break;
            default:
                adapter.itemListener.onShareXt(this.position);
                break;
        }
    }
}
