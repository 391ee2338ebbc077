package app.voice.ui;

import android.view.View;

import com.fd.voice.base.BindingAdapter;

/**
 * Modes 0 to 4 assume the adapter is a RecordAdapter2; any other mode assumes a FileAdapter, and a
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
        switch (this.mode) {
            // Edit and remove both refresh the list afterwards; the share actions leave the rows
            // as they are.
            case 0:
                ((RecordAdapter2) adapter).editing = true;
                ((RecordAdapter2) adapter).itemListener.onEdit(position);
                ((RecordAdapter2) adapter).notifyDataSetChanged();
                break;
            case 1:
                ((RecordAdapter2) adapter).itemListener.onShareWeixin(position);
                break;
            case 2:
                ((RecordAdapter2) adapter).itemListener.onShareQq(position);
                break;
            case 3:
                ((RecordAdapter2) adapter).itemListener.onShareXt(position);
                break;
            case 4:
                ((RecordAdapter2) adapter).itemListener.onDelete(position);
                ((RecordAdapter2) adapter).notifyDataSetChanged();
                break;
            default:
                ((FileAdapter) adapter).listener.onItemSelected(position);
                break;
        }
    }
}
