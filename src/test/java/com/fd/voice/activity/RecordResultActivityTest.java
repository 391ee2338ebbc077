/*
 * Tests the screen that turns a recording into a changed voice or mixes a background into it,
 * plays the result and saves it under a chosen name. Its static helpers are shared with other test
 * classes. tone makes real audio with an external ffmpeg binary, and await spins the main looper
 * until a condition holds. playing and assertNewAudio check the output, while click and typeName
 * drive the lists and the save dialog. setUp creates the input file, gives it a 62 s duration in
 * the metadata shadow and opens the activity on that path, so every test starts from the unchanged
 * input.
 */
package com.fd.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.voice.R;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.FileModel;
import com.fd.voice.view.RecordingBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.voice.ui.RecordAdapter;
import app.voice.ui.ThemeAdapter;

@RunWith(RobolectricTestRunner.class)
public class RecordResultActivityTest {

    /** A short real recording: one second of tone made by ffmpeg, in the app's recordings folder. */
    static File tone(String name) throws Exception {
        // The app's external files folder; mkdirs makes sure it exists before ffmpeg writes into
        // it.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        dir.mkdirs();
        File file = new File(dir, name);
        // ffmpeg must be on the PATH of the machine running the tests. -y overwrites a file left
        // by an earlier test, the lavfi sine source makes one second at 440 Hz, and the output
        // format follows the file's extension.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=1", file.getPath()).inheritIO().start();
        // A nonzero exit code fails the test here instead of leaving a bad input for later steps.
        assertEquals(0, ffmpeg.waitFor());
        return file;
    }

    /** Idles the main looper until done holds; ffmpeg and TTS work gets up to 30 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 100 ms, so about 30 s in all. After each sleep the main looper is
        // idled so that results posted back from worker threads are delivered. If the condition
        // never held, the final assert fails without a message.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** out is a new, non-empty file whose bytes differ from input. */
    static void assertNewAudio(File input, String out) throws Exception {
        File file = new File(out);
        assertNotEquals(input.getPath(), out);
        assertTrue(file.length() > 0);
        // Comparing bytes catches a step that merely copied the input under a new name.
        assertFalse(Arrays.equals(Files.readAllBytes(input.toPath()), Files.readAllBytes(file.toPath())));
    }

    static boolean playing(android.media.MediaPlayer player, String path) {
        // DataSource.toDataSource builds the same key the shadow player stored, so equality means
        // the player was given exactly this path.
        return player.isPlaying() && DataSource.toDataSource(path).equals(shadowOf(player).getDataSource());
    }

    static void click(RecyclerView list, int position) {
        // Theme rows and record rows expose their clickable background through different holder
        // classes; any other holder type fails on the cast.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (holder instanceof ThemeAdapter.ThemeViewHolder ? ((ThemeAdapter.ThemeViewHolder) holder).background
                : ((RecordAdapter.RecordViewHolder) holder).background).performClick();
    }

    /** The name dialog of a save: a name is typed and confirmed. */
    static Dialog typeName(String name) {
        // Takes the most recently shown dialog, so it must be called right after the action that
        // opens the name dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(name);
        dialog.findViewById(R.id.bt_ok).performClick();
        return dialog;
    }

    private File input;
    private RecordResultActivity activity;

    @Before
    public void setUp() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        input = tone("record.mp3");
        // The metadata reports 62000 ms even though the file lasts one second, which is what makes
        // the seek bar's maximum 62 below.
        ShadowMediaMetadataRetriever.addMetadata(input.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "62000");
        activity = Robolectric.buildActivity(RecordResultActivity.class,
                new Intent().putExtra("path", input.getPath())).setup().get();
    }

    @Test
    public void voiceRendersTheRecordingIntoANewFileOffTheMainThreadAndPlaysIt() throws Exception {
        RecyclerView voices = activity.findViewById(R.id.rv_whine);
        // 23 voice entries and 10 backgrounds are the list sizes the screen is expected to offer.
        assertEquals(23, voices.getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_back)).getAdapter().getItemCount());
        click(voices, 1); // 女生
        // rendered off the main thread: nothing has changed when the click returns
        assertEquals(input.getPath(), activity.filePath);
        await(() -> playing(activity.mediaPlayer, activity.filePath));
        assertNewAudio(input, activity.filePath);
        assertTrue(activity.findViewById(R.id.btn_play).isSelected());

        activity.findViewById(R.id.btn_play).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertFalse(activity.findViewById(R.id.btn_play).isSelected());
    }

    @Test
    public void playShowsProgressAndTimeUntilTheEnd() throws Exception {
        activity.findViewById(R.id.btn_play).performClick();
        assertTrue(playing(activity.mediaPlayer, input.getPath()));
        SeekBar progress = activity.findViewById(R.id.sb_volume);
        // a clip over a minute long counts all its seconds
        assertEquals(62, progress.getMax());
        // After about one second of playback, progress reaches 1 and the time label reads 00:01.
        await(() -> progress.getProgress() == 1);
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());

        // Fires the completion callback directly instead of waiting for the clip to end; both the
        // play button and the bar animation must reset.
        shadowOf(activity.mediaPlayer).invokeCompletionListener();
        assertFalse(activity.findViewById(R.id.btn_play).isSelected());
        assertFalse(((RecordingBarView) activity.findViewById(R.id.recordingView)).animating);
    }

    @Test
    public void backgroundIsMixedIntoANewFile() throws Exception {
        click(activity.findViewById(R.id.rv_back), 1); // 雷声
        // Waits for playback and a changed path together, since playback alone would also be true
        // for the input.
        await(() -> playing(activity.mediaPlayer, activity.filePath) && !activity.filePath.equals(input.getPath()));
        assertNewAudio(input, activity.filePath);
    }

    @Test
    public void failedFfmpegRunShowsItsError() throws Exception {
        // Overwriting the input with text makes the ffmpeg mix fail; the error toast starts with
        // ffmpeg and filePath stays on the input.
        Files.write(input.toPath(), "not audio".getBytes());
        click(activity.findViewById(R.id.rv_back), 1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ffmpeg"));
        assertEquals(input.getPath(), activity.filePath);
    }

    @Test
    public void saveRefusesAnEmptyNameThenStoresTheRenamedFile() throws Exception {
        activity.findViewById(R.id.bt_save).performClick();
        // An empty name gives a toast and keeps the dialog open, and the next typeName call reuses
        // that same dialog.
        Dialog dialog = typeName("");
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        typeName("我的录音");
        File saved = new File(input.getParent(), "我的录音.mp3");
        assertTrue(saved.exists());
        // Saving renames the input rather than copying it, so the original path no longer exists.
        assertFalse(input.exists());
        List<FileModel> rows = DaoUitls.getAllFiles(activity);
        assertEquals(saved.getPath(), rows.get(0).getPath());
        // A successful save starts home and finishes this screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
