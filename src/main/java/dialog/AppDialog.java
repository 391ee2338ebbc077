package dialog;

import android.app.Dialog;
import android.content.Context;

import com.fd.uservip.R;

/**
 * The contact dialog (refund / customer service); the close button dismisses it.
 */
public class AppDialog extends Dialog {
    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_contact);
        // The close button only dismisses the dialog; nothing is reported back.
        findViewById(R.id.dialog_close).setOnClickListener(view -> dismiss());
    }
}
