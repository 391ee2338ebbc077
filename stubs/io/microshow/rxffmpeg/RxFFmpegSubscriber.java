package io.microshow.rxffmpeg;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Stand-in for RxFFmpeg's RxFFmpegSubscriber: turns the stream of one command run by
 * RxFFmpegInvoke into start / progress / error-message callbacks; onComplete is the finish.
 * They arrive on the io thread that ran ffmpeg.
 */
public abstract class RxFFmpegSubscriber implements Subscriber<RxFFmpegProgress> {

    public abstract void onStart();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onError(String message);

    @Override
    public final void onSubscribe(Subscription subscription) {
        onStart();
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public final void onNext(RxFFmpegProgress progress) {
        onProgress(progress.progress, progress.progressTime);
    }

    @Override
    public final void onError(Throwable throwable) {
        onError(throwable.getMessage());
    }
}
