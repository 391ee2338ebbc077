package io.microshow.rxffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for RxFFmpeg's RxFFmpegInvoke (its native ffmpeg is not served): runs the command line
 * with Debian's /usr/bin/ffmpeg in a subprocess on an io thread and reports finish or error.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * command[0] is the program name ("ffmpeg") as the app writes it; the rest are its arguments.
     * One progress item (100) is sent before completion; a non-zero exit is an error carrying
     * ffmpeg's last output line.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            List<String> args = new ArrayList<>(Arrays.asList(command));
            args.set(0, "/usr/bin/ffmpeg");
            args.add(1, "-nostdin");
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            String last = "";
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    last = line;
                    if (debug) {
                        Log.d("RxFFmpeg", line);
                    }
                }
            }
            int code = process.waitFor();
            if (code == 0) {
                emitter.onNext(new RxFFmpegProgress(100, 0L));
                emitter.onComplete();
            } else {
                emitter.tryOnError(new IOException("ffmpeg exit " + code + ": " + last));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }
}
