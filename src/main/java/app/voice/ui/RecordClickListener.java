/*
 * Handles taps on a record row's content area (mode 0) or its play icon (any other mode). It flips
 * the play icon's selected state, then calls onPlay with the row position if the icon ends up
 * selected and onStop if not, and finally refreshes the whole list.
 */
package app.voice.ui;

import android.view.View;
import android.widget.ImageView;

import binding.RecordItemBinding;

public final class RecordClickListener implements View.OnClickListener {
    public final int mode;
    public final RecordFileAdapter adapter;
    public final RecordItemBinding holder;
    public final int position;

    public RecordClickListener(RecordFileAdapter adapter, RecordItemBinding holder, int
            position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Leaving edit mode first keeps bindItem from clearing the play icon
                // during the refresh below.
                this.adapter.editing = false;
                ImageView playIcon = this.holder.musicPlayIcon;
                boolean selected = playIcon.isSelected();
                playIcon.setSelected(!selected);
                if (this.holder.musicPlayIcon.isSelected())
                    adapter.itemListener.onPlay(position);
                else
                    adapter.itemListener.onStop();

                this.adapter.notifyDataSetChanged();
                break;
            default:
                this.adapter.editing = false;
                ImageView icon = this.holder.musicPlayIcon;
                boolean isSelected = icon.isSelected();
                icon.setSelected(!isSelected);

                // This branch is attached to the play icon itself, so view is the icon that was
                // just toggled and its selected state is already the new one. A tap that turns it
                // on calls onPlay, and a tap that turns it off calls onStop.
                if (view.isSelected())
                    this.adapter.itemListener.onPlay(this.position);
                else
                    this.adapter.itemListener.onStop();

                this.adapter.notifyDataSetChanged();
                break;
        }

    }
}
