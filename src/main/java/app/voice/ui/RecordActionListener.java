/*
 * Handles taps on a record row's action icons by passing the row position to the adapter's
 * listener, with the call chosen by a mode fixed at construction. Edit and delete also redraw the
 * whole list. The share modes only forward the call.
 */
package app.voice.ui;

import android.view.View;

import com.fd.voice.base.BindingAdapter;

/**
 * Modes 0 to 4 assume the adapter is a RecordFileAdapter; any other mode assumes a FileAdapter, and a
 * mismatch fails with ClassCastException on the click.
 */
public final class RecordActionListener implements View.OnClickListener {
    public final int mode;
    public final BindingAdapter adapter;
    public final int position;

    public RecordActionListener(BindingAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Edit (0) sets editing before calling onEdit, so the refresh that follows makes bindItem
        // deselect every row's play icon. Delete (4) refreshes after onDelete returns, so the rows
        // rebind afterwards.
        switch (this.mode) {
            case 0:
                ((RecordFileAdapter) adapter).editing = true;
                ((RecordFileAdapter) adapter).itemListener.onEdit(position);
                ((RecordFileAdapter) adapter).notifyDataSetChanged();
                break;
            case 1:
                ((RecordFileAdapter) adapter).itemListener.onShareWeixin(position);
                break;
            case 2:
                ((RecordFileAdapter) adapter).itemListener.onShareQq(position);
                break;
            case 3:
                ((RecordFileAdapter) adapter).itemListener.onShareXt(position);
                break;
            case 4:
                ((RecordFileAdapter) adapter).itemListener.onDelete(position);
                ((RecordFileAdapter) adapter).notifyDataSetChanged();
                break;
            default:
                ((FileAdapter) adapter).listener.onItemSelected(position);
                break;
        }
    }
}
