/*
 * Handles a click on the help screen by the kind fixed at construction: kind 0 finishes
 * HelpActivity, and any other kind starts HelpDetailActivity from it.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.fd.voice.activity.HelpActivity;
import com.fd.voice.activity.HelpDetailActivity;

/**
 * Click handler of the help screen: 0 back, 1 the picture opens the help detail.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final HelpActivity activity;
    public final int kind;

    public HelpClickListener(HelpActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Any kind other than 0 ends up here, so a new kind value would also open the detail page.
        activity.startActivity(new Intent(activity, HelpDetailActivity.class));
    }
}
