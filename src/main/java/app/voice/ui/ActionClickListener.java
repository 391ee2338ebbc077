/*
 * Forwards a tap on one of the three share targets of a MusicHomeAdapter row to that adapter's
 * listener, together with the row position that was captured when the row was bound.
 */
package app.voice.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    // selects which share action is forwarded to the listener
    public final int action;
    public final MusicHomeAdapter owner;
    public final int position;
    public ActionClickListener(MusicHomeAdapter adapter, int position, int action) {
        this.action = action;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 pick the first two share callbacks, and any other value, including the 2
        // passed for the third target, reaches onShareXt. The owner's listener is dereferenced at
        // click time without a check, so setOnItemClickListener must have run before a tap.
        switch (this.action) {
            case 0:
                this.owner.listener.onShareQq(this.position);
                break;

            case 1:
                this.owner.listener.onShareWeixin(this.position);
                break;
            default:
                this.owner.listener.onShareXt(this.position);
                break;
        }
    }
}
