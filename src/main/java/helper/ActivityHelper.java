package helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.TaggedHandler;
import io.microshow.aisound.AiSound;
import model.AudioSource;
import model.MusicItem;
import tts.SpeechSynthesizer;

/**
 * Voice engine of the voice-change screens and the floating text panel. Each voice is made on one
 * worker thread, in the order asked; the result is handed over on the main thread.
 */
public class ActivityHelper {
    public final Context context;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Results are posted to the main thread so that callbacks can touch views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActivityHelper(Context context) {
        this.context = context;
    }

    /**
     * Makes the voice of item from source: the original (type 0) is the source file itself; an AI
     * voice of a text is spoken anew; any other voice is the source with the effect of its type.
     * The file goes to item.path and then to callback.handleResult, or the error to showMessage.
     */
    public void process(AudioSource source, MusicItem item, TaggedHandler callback) {
        worker.execute(() -> {
            if (item.type == 0) {
                // No processing is needed: the original voice reuses the source file.
                item.path = source.path;
                mainHandler.post(() -> callback.handleResult(item));
                return;
            }
            // Each result gets a new file, named by the current time in milliseconds.
            String out = context.getFilesDir().getPath() + "/" + System.currentTimeMillis() + ".mp3";
            try {
                // An AI voice is spoken only when both the voice name and the source text are
                // non-empty. Otherwise the recording gets the effect of item.type.
                if (!item.voice.isEmpty() && !source.text.isEmpty()) {
                    SpeechSynthesizer.synthesize(source.text, item.voice, out);
                } else if (AiSound.saveSound(source.path, out, item.type) != 0) {
                    throw new IOException("变声失败");
                }
                // Set only after the file has been written.
                item.path = out;
                mainHandler.post(() -> callback.handleResult(item));
            } catch (IOException | InterruptedException e) {
                mainHandler.post(() -> callback.showMessage(e.getMessage()));
            }
        });
    }

    public void release() {
        // Interrupts a running job and drops any jobs not yet started; those give no callback.
        worker.shutdownNow();
    }
}
