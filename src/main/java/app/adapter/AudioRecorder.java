package app.adapter;

import android.media.MediaRecorder;

/**
 * The recording of the record screen: its output file and the MediaRecorder, which
 * StartRecordClick sets up and starts.
 */
public class AudioRecorder {
    public final String outputPath;
    /**
     * Null until StartRecordClick sets it, and null again after stopAndRelease.
     */
    public MediaRecorder mediaRecorder;

    public AudioRecorder(String outputPath) {
        this.outputPath = outputPath;
    }

    /** Stops and frees the recorder; safe when it never started or was already released. */
    public void stopAndRelease() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop right after start (no data yet) throws; the file is then unusable anyway
            e.printStackTrace();
        }
        // Released even when stop threw, so the native recorder is always freed.
        mediaRecorder.release();
        // Clearing the field makes a second call return early.
        mediaRecorder = null;
    }
}
