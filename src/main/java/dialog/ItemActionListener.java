package dialog;

import app.adapter.ShareTarget;

/**
 * Callback of the share guide dialog: the user went on to share with this target.
 */
public interface ItemActionListener {
    /**
     * Called with the target the user picked in the guide dialog.
     */
    void onRequested(ShareTarget shareTarget);
}
