/*
 * Rename dialog: the constructor inflates dialog_save_file_name, fills the name field with oldName
 * and wires the buttons. The confirm handler is a TargetClickListener built with mode 1 and this
 * dialog, and cancel only dismisses.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.dialog.ResultListener;
import app.voice.ui.TargetClickListener;
import com.fd.voice.R;

/**
 * Asks for a file name, prefilled with the current one; the confirm button (TargetClickListener
 * mode 1) passes a non-empty name to the listener.
 */
public class RenameDialog extends Dialog {
    public final Context context;
    public final ResultListener listener;
    public final Views views;

    public RenameDialog(Context context, ResultListener listener, String oldName) {
        super(context);
        this.context = context;
        this.listener = listener;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_save_file_name, null, false);
        this.views = new Views(root);
        setContentView(root);
        ((EditText) views.nameInput).setText(oldName);
        views.confirmButton.setOnClickListener(new TargetClickListener(1, this));
        views.cancelButton.setOnClickListener(view -> dismiss());
    }

    /** The views of dialog_save_file_name. */
    public static final class Views {
        public final View nameInput;
        public final View confirmButton;
        public final View cancelButton;

        /**
         * The three views are looked up once in the inflated root; an id the layout lacks leaves
         * its field null.
         */
        Views(View root) {
            nameInput = root.findViewById(R.id.et_content);
            confirmButton = root.findViewById(R.id.bt_ok);
            cancelButton = root.findViewById(R.id.bt_cancel);
        }
    }
}
