/*
 * Builds a non-cancellable dialog entirely in code: a centred vertical layout with a spinner over
 * a message text, padded on every side. showLoading sets the text and then shows the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message that cannot be cancelled; shown while a voice is being made.
 */
public class LoadingDialog extends Dialog {
    public final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        // The back key and taps outside cannot close it, so whoever shows it must call dismiss.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24dp converted to pixels and truncated; for example, density 2.75 gives 66px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        layout.addView(message);
        setContentView(layout);
    }

    public void showLoading(String text) {
        message.setText(text);
        show();
    }
}
