package listener;

import android.view.View;

import app.adapter.AudioFileUtils;

import cn.leancloud.LCObject;

import com.fd.voice.activity.FeedBackActivity;

import util.UserPrefs;

/**
 * Click handler of the feedback / complaint screen: 0 back, 1 submit. A non-empty text is kept
 * in the cloud (LeanCloud class Feedback) and, once saved, acknowledged and the screen closes.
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
        String content = activity.binding.etContent.getText().toString();
        // Whitespace-only text counts as empty, but the untrimmed text is what gets saved.
        if (content.trim().isEmpty()) {
            AudioFileUtils.showToast(activity, "请输入内容");
            return;
        }
        // The cloud must be set up before the first LCObject is made.
        UserPrefs.initCloud(activity);
        LCObject feedback = new LCObject("Feedback");
        feedback.put("content", content);
        // The extra isTou marks a complaint; without it the entry is feedback.
        feedback.put("type", activity.getIntent().getBooleanExtra("isTou", false) ? "投诉" : "反馈");
        // On error the screen stays open with the text, so it can be sent again.
        feedback.saveInBackground().subscribe(saved -> {
            AudioFileUtils.showToast(activity, "提交成功，感谢您的反馈");
            activity.finish();
        }, e -> AudioFileUtils.showToast(activity, "网络错误"));
    }
}
