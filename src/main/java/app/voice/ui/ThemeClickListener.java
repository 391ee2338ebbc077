/*
 * Handles a tap on a row by passing the position captured at bind time to the listener. It then
 * sets selectedPosition from the holder's current adapter position, which is
 * RecyclerView.NO_POSITION (-1) if the holder is detached, and redraws all rows.
 */
package app.voice.ui;

import android.view.View;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final int position;
    public final ThemeAdapter.ThemeViewHolder holder;

    public ThemeClickListener(ThemeAdapter adapter, int position, ThemeAdapter.ThemeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemSelected(this.position);
        this.adapter.selectedPosition = this.holder.getAdapterPosition();
        this.adapter.notifyDataSetChanged();
    }
}
