/*
 * Retention-offer dialog whose two buttons each dismiss it and report true (buy) or false (close)
 * to listener, which has to be set before either button is tapped.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import app.widget.DialogListener;

import com.fd.uservip.R;

/**
 * VipActivity's retention offer (layout dialog_vip): buy tells the listener true, close false.
 */
public class ConfirmDialog extends Dialog {
    public DialogListener listener;

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_vip);
        findViewById(R.id.vip_d_btn).setOnClickListener(view -> answer(true));
        findViewById(R.id.vip_d_close).setOnClickListener(view -> answer(false));
    }

    private void answer(boolean confirmed) {
        // The dialog is dismissed before the callback, so it is already closed when the listener
        // acts.
        dismiss();
        listener.onDialogResult(confirmed);
    }
}
