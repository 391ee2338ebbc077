/*
 * Drives the text-to-speech screen under Robolectric. Each test types into the input and presses
 * the generate button, then waits with helpers shared from RecordResultActivityTest until the
 * activity's outputPath is set and its mediaPlayer is playing that file. The tests check that
 * empty input is refused and that unchanged text replays without a new synthesis. They also check
 * that a failed write leaves nothing to save, that voice and background choices each yield new
 * audio, and that saving names the file, records it and returns home.
 */
package com.fd.voice.activity;

import static com.fd.voice.activity.RecordResultActivityTest.assertNewAudio;
import static com.fd.voice.activity.RecordResultActivityTest.await;
import static com.fd.voice.activity.RecordResultActivityTest.click;
import static com.fd.voice.activity.RecordResultActivityTest.playing;
import static com.fd.voice.activity.RecordResultActivityTest.typeName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fd.voice.R;
import com.fd.voice.dao.DaoUitls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TextToVoiceActivityTest {

    private TextToVoiceActivity activity;

    @Before
    public void setUp() {
        // Every source reports a 1000 ms duration and no preparation delay, so the shadow player
        // can prepare and start whatever file the activity writes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() runs create, start and resume, so the views and the loadingDialog and
        // mediaPlayer fields exist before any test touches them.
        activity = Robolectric.buildActivity(TextToVoiceActivity.class).setup().get();
    }

    /** Types text, presses 生成 and waits until the spoken file plays. */
    private File speak(String text) throws Exception {
        ((EditText) activity.findViewById(R.id.et_char)).setText(text);
        activity.findViewById(R.id.btn_char).performClick();
        // Checked right after the click returns, so the dialog must already be showing while
        // synthesis is still under way.
        assertTrue(activity.loadingDialog.isShowing());
        // outputPath stays null until a synthesis succeeds, so the null check must come first; the
        // wait ends only when the player has that exact path loaded and started.
        await(() -> activity.outputPath != null && playing(activity.mediaPlayer, activity.outputPath));
        // By the time playback has begun the dialog has been dismissed.
        assertFalse(activity.loadingDialog.isShowing());
        return new File(activity.outputPath);
    }

    @Test
    public void emptyTextAndVoiceOrSaveBeforeSpeakingAreRefused() {
        // Generate is pressed with the text field still empty.
        activity.findViewById(R.id.btn_char).performClick();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        // Picking voice position 2 before any speech exists is refused with a toast and starts no
        // playback.
        click(activity.findViewById(R.id.rv_whines), 2);
        assertEquals("请先输入文字试听", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.mediaPlayer.isPlaying());
        // The save button shows the same toast text, so clearing first proves the next toast came
        // from that click.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_recordss).performClick();
        assertEquals("请先输入文字试听", ShadowToast.getTextOfLatestToast());
        assertNull(activity.outputPath);
    }

    @Test
    public void textIsSpokenIntoAFileAndTheSameTextReplays() throws Exception {
        File spoken = speak("你好，欢迎使用变声器");
        assertTrue(spoken.length() > 0);
        // Stopping first means only a replay can put the player back to playing this path.
        activity.mediaPlayer.stop();

        // Same text again: no loading dialog appears and the existing file plays, so no second
        // synthesis ran.
        activity.findViewById(R.id.btn_char).performClick();
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(playing(activity.mediaPlayer, spoken.getPath()));
    }

    @Test
    public void aFailedSynthesisIsNeitherSavedNorReplayed() throws Exception {
        // the files folder is a plain file, so the spoken file can't be written
        File files = activity.getFilesDir();
        // Both calls must succeed, or the failure path this test needs is never reached.
        assertTrue(files.delete() && files.createNewFile());
        ((EditText) activity.findViewById(R.id.et_char)).setText("你好");
        activity.findViewById(R.id.btn_char).performClick();
        // The dialog closing is the only visible end of the failed attempt.
        await(() -> !activity.loadingDialog.isShowing());
        ShadowToast.reset();
        activity.findViewById(R.id.btn_recordss).performClick();
        assertEquals("请先输入文字试听", ShadowToast.getTextOfLatestToast());

        // the same text is spoken again, not replayed
        assertTrue(files.delete() && files.mkdir());
        // The retry writes into the restored files directory, so the earlier failure was not kept
        // as the result for this text.
        assertEquals(files.getPath(), speak("你好").getParent());
    }

    @Test
    public void voiceAndBackgroundApplyToTheSpeech() throws Exception {
        File spoken = speak("你好，欢迎使用变声器");
        click(activity.findViewById(R.id.rv_whines), 2); // 情感女生, an AI voice
        // Waits for a path that differs from the plain speech, since the voice change writes a new
        // file.
        await(() -> playing(activity.mediaPlayer, activity.outputPath) && !activity.outputPath.equals(spoken.getPath()));
        File voiced = new File(activity.outputPath);
        assertNewAudio(spoken, voiced.getPath());

        click(activity.findViewById(R.id.rv_backs), 0); // 海边
        await(() -> playing(activity.mediaPlayer, activity.outputPath) && !activity.outputPath.equals(voiced.getPath()));
        // The background is compared against the voiced file, so it is layered on the voice rather
        // than on the plain speech.
        assertNewAudio(voiced, activity.outputPath);
    }

    @Test
    public void saveStoresTheSpeechUnderAName() throws Exception {
        File spoken = speak("保存这段话");
        activity.findViewById(R.id.btn_recordss).performClick();
        // typeName fills in and confirms the name dialog opened by the save button.
        typeName("问候");
        // The saved copy takes the typed name plus ".mp3", in the same directory as the spoken
        // file.
        File saved = new File(spoken.getParent(), "问候.mp3");
        assertTrue(saved.exists());
        // The new recording comes first in the list the DAO returns.
        assertEquals(saved.getPath(), DaoUitls.getAllFiles(activity).get(0).getPath());
        // After saving, the screen opens HomeActivity and finishes itself.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
