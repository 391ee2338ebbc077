package app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import app.adapter.AudioFileUtils;
import app.listener.RecordResultCallback;
import app.listener.RecordResultTimerTask;
import app.listener.TextToVoiceCallback;
import app.ui.binding.ActivityRecordResultBinding;

import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.uservip.view.HorizontalMarqueeView;
import com.fd.voice.activity.RecordResultActivity;
import com.fd.voice.view.RecordingBarView;

/**
 * The app's own Runnables posted to the UI thread or a handler; kind picks the job:
 * 6 scroll step of the VIP marquee, 7/12/13 the policy pages' delayed task, 8 one-second tick of
 * the record-result progress, 9/10 play the record-result voice (unmixed / mixed file),
 * 11 play the text-to-voice result, 15 new bar heights of RecordingBarView,
 * 18/19/20 bounce the pay bar's tip on LanchVipBv / Vip / VipBv.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                HorizontalMarqueeView marquee = (HorizontalMarqueeView) target;
                // back to the start once the last label has scrolled in
                if (marquee.getScrollX() >= marquee.container.getWidth() - marquee.getWidth()) {
                    marquee.scrollTo(0, 0);
                } else {
                    marquee.scrollBy(marquee.scrollStep, 0);
                }
                // The runnable reposts itself, so scrolling goes on until it is removed from the
                // handler.
                marquee.handler.postDelayed(this, marquee.interval);
                return;
            }
            case 8: {
                RecordResultTimerTask task = (RecordResultTimerTask) target;
                RecordResultActivity activity = task.activity;
                // task.type is the clip length in seconds, the seek bar's max
                if (activity.playedSeconds < task.type) {
                    activity.playedSeconds++;
                    ActivityRecordResultBinding binding = activity.binding;
                    binding.sbVolume.setProgress(activity.playedSeconds);
                    // Seconds times 1000 as a long gives milliseconds, e.g. 65 s becomes 65000 ms
                    // for formatDuration.
                    binding.tvTime.setText(AudioFileUtils.formatDuration(activity.playedSeconds * 1000L));
                }
                return;
            }
            case 9:
                play((RecordResultActivity) target);
                return;
            case 10: {
                RecordResultCallback callback = (RecordResultCallback) target;
                // message is the mixed file's path
                callback.activity.filePath = callback.message;
                play(callback.activity);
                return;
            }
            case 11: {
                TextToVoiceCallback callback = (TextToVoiceCallback) target;
                callback.activity.loadingDialog.dismiss();
                callback.activity.playAudio(callback.activity.outputPath);
                return;
            }
            case 15: {
                RecordingBarView bars = (RecordingBarView) target;
                if (!bars.animating) {
                    return;
                }
                for (int i = 0; i < bars.barHeights.size(); i++) {
                    // Each bar gets a whole height in [0, maxBarHeight), e.g. 0 to 59 when the
                    // maximum is 60.
                    bars.barHeights.set(i, (int) (Math.random() * bars.maxBarHeight));
                }
                bars.invalidate();
                // Repeats every 100 ms. Once animating is false, the next run returns without
                // reposting and the loop ends.
                bars.handler.postDelayed(this, 100L);
                return;
            }
            case 18:
                bounce((View) ((LanchVipBvActivity) target).binding.payLayout.tipImage);
                return;
            case 19:
                bounce(((VipActivity) target).binding.payLayout.tipImage);
                return;
            case 20:
                bounce((View) ((VipBvActivity) target).binding.payLayout.tipImage);
                return;
            default:
                // 7/12/13: nothing is left to do 4 s after a policy page loads
        }
    }

    /** The new voice file replaces the one on screen and plays from the start. */
    private static void play(RecordResultActivity activity) {
        // The earlier timer is cancelled so it stops before the new file plays.
        if (activity.progressTimer != null) {
            activity.progressTimer.cancel();
        }
        activity.durationMs = AudioFileUtils.getAudioDuration(activity, activity.filePath);
        activity.binding.tvMusciDuration.setText(AudioFileUtils.formatDuration(activity.durationMs));
        activity.playRecording(activity.filePath);
    }

    /** Posted on the tip so its height is known; it hops up and back for as long as it is shown. */
    private static void bounce(View tip) {
        // Example: a 50 px tip rises 10 px and returns in each one-second cycle. It repeats
        // without end, so calling this twice stacks two animators on the tip.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tip, "translationY", 0f, -tip.getHeight() / 5f, 0f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
