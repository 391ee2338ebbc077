/*
 * Tests the recording screen: the permission request through a dialog, starting and stopping the
 * recorder, the VIP gate on the complete button, failure on unmounted storage, and resetting a
 * finished take. start mounts external storage and optionally grants the microphone before
 * building the activity. Assertions read the activity's fields (binding, recorder, recordPath,
 * isRecording, recordStartTime, sentences) as well as the shadow MediaRecorder, toasts and started
 * intents. One test turns on paid mode in the local server for a purchase and turns it off again
 * in a finally block.
 */
package com.fd.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;

import com.fd.uservip.activity.VipActivity;
import com.fd.voice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import app.adapter.FileStorage;
import localserver.LocalServer;
import util.UserPrefs;
import app.ui.binding.RecordingBarBinding;

@RunWith(RobolectricTestRunner.class)
public class StartRecordActivityTest {

    private StartRecordActivity start(boolean micGranted) {
        // Robolectric's storage starts "removed"; the app records only to mounted storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Without the grant, the record button is expected to open the dialog instead of
        // recording.
        if (micGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        return Robolectric.buildActivity(StartRecordActivity.class).setup().get();
    }

    @Test
    public void recordWithoutMicrophoneAsksThroughTheDialog() {
        StartRecordActivity activity = start(false);
        activity.findViewById(R.id.tv_record).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isRecording);
        // Confirming closes the dialog and requests the record-audio permission, read as the first
        // entry of the last request.
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void recordStopsAndCompleteOpensTheResultForVipOnly() throws Exception {
        StartRecordActivity activity = start(true);
        RecordingBarBinding binding = activity.binding;
        activity.findViewById(R.id.tv_complete).performClick();
        // Complete pressed before any recording is refused with a toast.
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_record).performClick();
        ShadowMediaRecorder recorder = shadowOf(activity.recorder.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The recorder writes to the path FileStorage.createVoiceFile gives for "record". The
        // activity keeps the same path in recordPath, which is later handed to the result screen.
        assertEquals(FileStorage.createVoiceFile(activity, "record"), recorder.getOutputPath());
        assertEquals(activity.recordPath, recorder.getOutputPath());
        assertTrue(binding.waveLeft.animating);
        assertEquals(View.GONE, binding.durationText.getVisibility());

        activity.findViewById(R.id.tv_record).performClick();
        // The second tap stops and releases the recorder, so its field becomes null, and the
        // duration and hint come back.
        assertNull(activity.recorder.mediaRecorder);
        assertFalse(binding.waveLeft.animating);
        assertEquals(View.VISIBLE, binding.durationText.getVisibility());
        assertEquals(View.VISIBLE, binding.hintText.getVisibility());

        // unpaid: the VIP page, not the result screen
        activity.findViewById(R.id.tv_complete).performClick();
        assertEquals("该功能是会员功能，请先开通会员", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        // The screen stays open, so the take survives the trip to the VIP page.
        assertFalse(activity.isFinishing());

        // lifetime VIP bought with Alipay on that page; the stand-in server answers paid for this test only
        LocalServer.start(UserPrefs.getServerUrl(activity));
        // setPaid is reset in finally so that a failed purchase does not leave later tests running
        // against a paid server.
        LocalServer.setPaid(true);
        try {
            VipActivity vip = Robolectric.buildActivity(VipActivity.class, next).setup().get();
            ((RadioButton) vip.findViewById(com.fd.uservip.R.id.alipay)).setChecked(true);
            vip.findViewById(com.fd.uservip.R.id.vip_buy).performClick();
            // Keeps idling the looper until UserPrefs reports VIP, for up to about 30 s.
            RecordResultActivityTest.await(() -> UserPrefs.isVip(activity));
        } finally {
            LocalServer.setPaid(false);
        }
        activity.findViewById(R.id.tv_complete).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen receives recordPath through the path extra, and this screen finishes.
        assertEquals(activity.recordPath, next.getStringExtra("path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordOnUnmountedStorageIsUndone() {
        StartRecordActivity activity = start(true);
        // Storage is unmounted after the activity is built, so the failure comes at record time: a
        // toast appears and every recording state is rolled back.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        activity.findViewById(R.id.tv_record).performClick();
        assertEquals("录音失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isRecording);
        assertFalse(activity.binding.statusText.isSelected());
        assertFalse(activity.binding.waveLeft.animating);
        activity.findViewById(R.id.tv_complete).performClick();
        // No take was kept, so complete is still refused.
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetAllowsANewTakeAndSwapShowsAnotherSentence() {
        StartRecordActivity activity = start(true);
        activity.findViewById(R.id.tv_record).performClick();
        activity.findViewById(R.id.tv_record).performClick();
        // finished: record does nothing until reset
        activity.findViewById(R.id.tv_record).performClick();
        // The third tap leaves the recorder null, which shows a finished take blocks recording
        // until reset.
        assertNull(activity.recorder.mediaRecorder);
        activity.findViewById(R.id.tv_reset).performClick();
        // Reset clears the start time to 0, and the next tap records again.
        assertEquals(0L, activity.recordStartTime);
        activity.findViewById(R.id.tv_record).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(activity.recorder.mediaRecorder).getState());

        activity.findViewById(R.id.start_r_reset).performClick();
        // The swap button picks a sentence from the activity's list. Only membership is checked,
        // since the choice may differ between runs.
        assertTrue(activity.sentences.contains(activity.binding.subtitleText.getText().toString()));
    }
}
