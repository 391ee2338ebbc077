package app.adapter;

import android.content.Context;

import java.io.File;

/**
 * Where audio files go: recordings in the app's external files folder, shared clips in the
 * external cache (both inside the FileProvider's paths).
 */
public final class FileStorage {

    /** Path of the recording file baseName + ".mp3"; the folder is created when recording starts. */
    public static String createVoiceFile(Context context, String baseName) {
        // Only builds the path; nothing is created here. For example, "rec1" becomes "rec1.mp3" in
        // the external files folder.
        return new File(context.getExternalFilesDir(null), baseName + ".mp3").getPath();
    }

    /** Copies a raw clip to a file named fileName that other apps can be given; its path. */
    public static String createShareFile(Context context, int resId, String fileName) {
        File file = new File(context.getExternalCacheDir(), fileName);
        // Copies on every call, replacing any file with the same name. This differs from
        // copyRawToCache, which reuses an existing file.
        AudioFileUtils.copyRaw(context, resId, file);
        return file.getPath();
    }
}
