/*
 * Handles a tap on a row by reporting the bound position to the listener, moving the highlight to
 * the holder's current adapter position, and redrawing the whole list. The redraw repaints both
 * the old and the new highlighted rows.
 */
package app.voice.ui;

import android.view.View;

public final class ServiceClickListener implements View.OnClickListener {
    public final ServiceAdapter adapter;
    public final int position;
    public final ServiceAdapter.ServiceViewHolder holder;

    public ServiceClickListener(ServiceAdapter adapter, int position, ServiceAdapter.ServiceViewHolder holder) {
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
