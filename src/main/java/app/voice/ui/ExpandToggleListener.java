/*
 * Flips the selected state of a MusicItemBinding's share button on each tap, and shows the row's
 * share panel while the button is selected and hides it otherwise, so the button's selected flag
 * doubles as the panel's open state.
 */
package app.voice.ui;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.MusicItemBinding;

public final class ExpandToggleListener implements View.OnClickListener {
    // both variants toggle the share panel the same way
    public final int action;
    public final MusicItemBinding holder;

    public ExpandToggleListener(MusicItemBinding holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MusicItemBinding holder = this.holder;
                ImageView shareButton = holder.shareButton;
                // The flag is toggled first and then read back, so the panel always matches the
                // new state: a button that was selected before the tap ends up unselected, and the
                // panel becomes GONE.
                shareButton.setSelected(!shareButton.isSelected());
                if (holder.shareButton.isSelected()) {
                    holder.sharePanel.setVisibility(View.VISIBLE);
                }else {
                    // GONE, unlike INVISIBLE, takes the panel out of layout, so the row shrinks
                    // back to its height without the panel.
                    holder.sharePanel.setVisibility(View.GONE);
                }
                break;

            default:
                MusicItemBinding holder2 = this.holder;
                ImageView shareButton2 = holder2.shareButton;
                shareButton2.setSelected(!shareButton2.isSelected());
                if (holder2.shareButton.isSelected()) {
                    holder2.sharePanel.setVisibility(View.VISIBLE);
                }else {
                    holder2.sharePanel.setVisibility(View.GONE);
                }
                break;
        }
    }
}
