package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.adapter.MultiListener;
import app.adapter.ShareTarget;
import com.fd.voice.R;
import com.fd.voice.activity.HelpActivity;

import dialog.ItemActionListener;

/**
 * How to send a voice clip to WeChat / QQ / a game, shown before sharing until the user ticks
 * "don't show again". The OK button goes on with the share; the other opens the usage help.
 */
public class ShareGuideDialog extends Dialog {
    public final ShareTarget shareTarget;
    public final ItemActionListener listener;

    public ShareGuideDialog(Context context, ShareTarget shareTarget, ItemActionListener listener) {
        super(context);
        this.shareTarget = shareTarget;
        this.listener = listener;
        setContentView(R.layout.dialog_help);
        ImageView image = findViewById(R.id.help_image);
        // Any target other than WEIXIN and QQ gets the game picture.
        switch (shareTarget) {
            case WEIXIN:
                image.setImageResource(R.mipmap.help_weixin);
                break;
            case QQ:
                image.setImageResource(R.mipmap.help_qq);
                break;
            default:
                image.setImageResource(R.mipmap.help_game);
                break;
        }
        CheckBox checkBox = findViewById(R.id.help_checkbox);
        findViewById(R.id.bt_sure).setOnClickListener(view -> {
            // once "don't show again" is ticked the share buttons skip the guide (TaggedHandler reads the key)
            if (checkBox.isChecked()) {
                // The key is the target's label, so each target keeps its own "don't show again"
                // flag.
                MultiListener.getInstance(context).saveBoolean(shareTarget.getLabel(), true);
            }
            // The guide is dismissed before the listener runs, so whatever onRequested opens is
            // not covered by it.
            dismiss();
            listener.onRequested(shareTarget);
        });
        // The help button neither saves the flag nor calls the listener, so the share does not go
        // ahead.
        findViewById(R.id.btn_check_tool).setOnClickListener(view -> {
            dismiss();
            context.startActivity(new Intent(context, HelpActivity.class));
        });
    }
}
