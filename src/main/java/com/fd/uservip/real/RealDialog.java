/*
 * Shows a modal real-name form whose close button always dismisses it. Its confirm button
 * dismisses it only when both text fields hold non-blank input and otherwise shows a prompt toast.
 * The static handlers read the fields but store nothing.
 */
package com.fd.uservip.real;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fd.uservip.R;

/**
 * Real-name form (layout dialog_real): name and ID number, both required; close and confirm go
 * through ClickDispatcher kind 0 and SaveToggleListener kind 0.
 */
public final class RealDialog extends Dialog {
    public RealDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.dialog_real);
        findViewById(R.id.close).setOnClickListener(new ClickDispatcher(this, 0));
        // These lookups must follow setContentView; before it, findViewById returns null.
        findViewById(R.id.confirm).setOnClickListener(new SaveToggleListener(this, findViewById(R.id.user_name), findViewById(R.id.user_id), 0));
    }

    public static void handleClick(RealDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void handleInputClick(RealDialog dialog, EditText nameInput, EditText idInput, View view) {
        // trim() makes whitespace-only input count as empty, so a name of three spaces still shows
        // the toast and keeps the dialog open.
        if (nameInput.getText().toString().trim().isEmpty() || idInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(dialog.getContext(), "请输入姓名和身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
    }
}
