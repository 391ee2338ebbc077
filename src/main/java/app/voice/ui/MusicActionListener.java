package app.voice.ui;

import android.view.View;

/**
 * Forwards a share tap from SavedMusicAdapter to its listener, which must be set before clicking.
 */
public final class MusicActionListener implements View.OnClickListener {

    // selects which share action is forwarded to the listener
    public final int action;
    public final SavedMusicAdapter owner;
    public final int position;
    public MusicActionListener(SavedMusicAdapter adapter, int position, int action) {
        this.action = action;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.listener.onShareQq(this.position);
                break;

            case 1:
                this.owner.listener.onShareWeixin(this.position);
                break;
            // Any action other than 0 or 1 goes to onShareXt; the adapter passes 2.
            default:
                this.owner.listener.onShareXt(this.position);
                break;
        }
    }
}
