package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Audio file helpers shared by the screens: toasts, opening QQ / WeChat, sharing, renaming,
 * durations and raw-resource copies for ffmpeg.
 */
public final class AudioFileUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Opens QQ so a clip the share service plays can go into a call. */
    public static void openQq(Context context) {
        openApp(context, "com.tencent.mobileqq", "请先安装QQ");
    }

    public static void openWeChat(Context context) {
        openApp(context, "com.tencent.mm", "请先安装微信");
    }

    private static void openApp(Context context, String packageName, String notInstalled) {
        // This is null when the app is not installed or not visible to this app. The toast below
        // covers that case.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            showToast(context, notInstalled);
            return;
        }
        // NEW_TASK lets a non-Activity context start the other app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** System share sheet for an audio file, handed out through the app's FileProvider. */
    public static void shareAudio(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)));
        // Without this grant the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        // The chooser needs its own NEW_TASK flag, because flags on the wrapped intent do not
        // carry over.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            showToast(context, "没有可分享的应用");
        }
    }

    /** Renames the file to name + ".mp3" in its folder; the new path, or the old one if it failed. */
    public static String renameFile(String path, String name) {
        File file = new File(path);
        // The name goes in without an extension. For example, "/a/rec.mp3" renamed to "song"
        // becomes "/a/song.mp3".
        File renamed = new File(file.getParentFile(), name + ".mp3");
        // If the rename fails (for example, the target exists), callers keep the old, still valid
        // path.
        return file.renameTo(renamed) ? renamed.getPath() : path;
    }

    /** Length in ms, 0 when it cannot be read. */
    public static int getAudioDuration(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path throws IllegalArgumentException, and a non-numeric duration throws
            // NumberFormatException. Both are caught below and yield 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // The retriever is released even after a failed read.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** "mm:ss". */
    public static String formatDuration(long ms) {
        // Partial seconds are dropped and minutes are not capped. For example, 125000 ms gives
        // "02:05" and 3600000 ms gives "60:00".
        long seconds = ms / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** ffmpeg needs a file, so a raw sound is copied into the cache once; its path. */
    public static String copyRawToCache(Context context, int rawRes) {
        // The file is named by the resource entry name. An existing file is reused as is, so the
        // copy happens once.
        File file = new File(context.getCacheDir(), context.getResources().getResourceEntryName(rawRes) + ".mp3");
        if (!file.exists()) {
            copyRaw(context, rawRes, file);
        }
        return file.getPath();
    }

    static void copyRaw(Context context, int rawRes, File file) {
        try (InputStream in = context.getResources().openRawResource(rawRes);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy is only logged. The caller still gets the path, and the file may be
            // missing or partial.
            e.printStackTrace();
        }
    }
}
