/*
 * Second retention-offer dialog, built on layout dialog_vip2: bt_buy reports true and bt_shou
 * reports false to listener after dismissing, and listener has to be assigned before either is
 * tapped.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import app.widget.DialogListener;

import com.fd.uservip.R;

/**
 * VipBvActivity's retention offer (layout dialog_vip2): buy tells the listener true, leave false.
 */
public class ExitDialog extends Dialog {
    /**
     * The caller sets this after construction; the constructor leaves it unset.
     */
    public DialogListener listener;

    public ExitDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_vip2);
        findViewById(R.id.bt_buy).setOnClickListener(view -> answer(true));
        findViewById(R.id.bt_shou).setOnClickListener(view -> answer(false));
    }

    private void answer(boolean confirmed) {
        dismiss();
        listener.onDialogResult(confirmed);
    }
}
