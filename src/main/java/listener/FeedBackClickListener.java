package listener;

import android.view.View;

import app.adapter.AudioFileUtils;
import app.ui.binding.FeedBackBinding;

import com.fd.voice.activity.FeedBackActivity;

/**
 * Click handler of the feedback / complaint screen: 0 back, 1 submit. There is no feedback
 * service, so a non-empty text is acknowledged and the screen closes.
 */
public final class FeedBackClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final int kind;

    public FeedBackClickListener(FeedBackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        if (((FeedBackBinding) activity.binding).etContent.getText().toString().trim().isEmpty()) {
            AudioFileUtils.showToast(activity, "请输入内容");
            return;
        }
        AudioFileUtils.showToast(activity, "提交成功，感谢您的反馈");
        activity.finish();
    }
}
