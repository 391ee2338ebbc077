/*
 * A click handler whose target depends on the mode. Mode 0 expects a RecordItemBinding and toggles
 * its share panel; any other mode expects a RenameDialog and submits its entered name. A target of
 * the wrong type fails with ClassCastException on the click.
 */
package app.voice.ui;

import android.view.View;
import android.widget.EditText;

import app.adapter.AudioFileUtils;
import binding.RecordItemBinding;
import dialog.RenameDialog;

public final class TargetClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public TargetClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The clicked view's selected state records whether the panel is open, so the
                // first tap shows it and the next hides it. GONE also removes the panel from the
                // layout.
                view.setSelected(!view.isSelected());
                boolean selected = view.isSelected();
                RecordItemBinding binding = (RecordItemBinding) this.target;
                if (selected) {
                    binding.sharePanel.setVisibility(View.VISIBLE);
                } else {
                    binding.sharePanel.setVisibility(View.GONE);
                }
                break;
            default:
                RenameDialog dialog = (RenameDialog) this.target;
                // An empty name shows a toast and keeps the dialog open; only a non-empty name is
                // passed to onNameEntered before the dialog closes.
                if (((EditText) dialog.views.nameInput).getText().toString().equals("")) {
                    AudioFileUtils.showToast(dialog.context, "请输入文件名");
                } else {
                    dialog.listener.onNameEntered(((EditText) dialog.views.nameInput).getText()
                            .toString());

                    dialog.dismiss();
                }
                break;
        }

    }
}
