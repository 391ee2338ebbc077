/*
 * Handles a tap on a RecordAdapter row: it reports the bound position to the adapter's listener,
 * stores the holder's current adapter position as the highlighted row, and redraws the whole list
 * so that both the old highlight and the new one are repainted.
 */
package app.voice.ui;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    public final RecordAdapter owner;
    public final int position;
    public final RecordAdapter.RecordViewHolder holder;
    public HolderClickListener(RecordAdapter adapter, int position, RecordAdapter.RecordViewHolder holder) {
        this.owner = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onItemSelected(this.position);
        this.owner.selectedPosition = this.holder.getAdapterPosition();
        this.owner.notifyDataSetChanged();
    }

}
