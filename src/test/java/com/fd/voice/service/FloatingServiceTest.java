/*
 * Exercises FloatingService, the overlay window that HomeActivity's iv_switch controls, under
 * Robolectric. Tests either go through the switch (VIP check, overlay permission, then a started
 * service intent) or build the service directly with startOverlay. The overlay is found by
 * filtering the window manager's views for float_root, and panel rows by RecyclerView position
 * once idle() has laid them out. Playback is checked on service.mediaPlayer through
 * ShadowMediaPlayer states. The "isOpen" flag in MultiListener's preferences is the state the
 * switch and a relaunched activity share, which is why setUp clears it.
 */
package com.fd.voice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.uservip.activity.VipActivity;
import com.fd.voice.R;
import com.fd.voice.activity.HomeActivity;
import com.fd.voice.dao.DaoManager;
import com.fd.voice.dao.FileModel;
import com.fd.voice.dao.SaveModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.MultiListener;
import app.adapter.VoiceClipLists;
import localserver.LocalServer;
import model.MusicItem2;
import util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {

    /**
     * One application per test; the service, the preferences and the started-service queue are all
     * read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Robolectric's player knows no media by itself: every source counts as a 1 s clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // MultiListener's prefs singleton outlives a test's application; start each test switched off.
        MultiListener.getInstance(app).saveBoolean("isOpen", false);
    }

    private static void idle() {
        // Advances the main looper's clock by 50 ms, running tasks posted for that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 600 times, each with 50 ms of looper time and a 50 ms real sleep, so about
        // 30 s of wall time, for work done off the main thread that posts its result back.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // Asserted after the loop so a timeout fails with "timed out" rather than letting the test
        // carry on.
        assertTrue("timed out", done.getAsBoolean());
    }

    private int px(int dp) {
        // Rounds dp to the nearest pixel: at density 2.0, 230 dp gives 460 + 0.5 = 460.5, cast to
        // 460.
        return (int) (dp * app.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Lifetime VIP bought on the VIP page with Alipay; the stand-in server answers paid for this test only. */
    private void becomeVip() throws InterruptedException {
        // Points LocalServer at the app's server URL so the purchase request is answered
        // in-process.
        LocalServer.start(UserPrefs.getServerUrl(app));
        LocalServer.setPaid(true);
        try {
            VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
            ((RadioButton) vip.findViewById(com.fd.uservip.R.id.alipay)).setChecked(true);
            vip.findViewById(com.fd.uservip.R.id.vip_buy).performClick();
            // The purchase completes asynchronously, so the test waits until UserPrefs reports
            // VIP.
            waitFor(() -> UserPrefs.isVip(app));
        } finally {
            // Reset in finally so a timeout still leaves later tests unpaid.
            LocalServer.setPaid(false);
        }
    }

    private Intent nextStartedFloatingService() {
        Intent intent;
        // Drains the queue, skipping other services; each intent is consumed, so a second call
        // only sees later starts and returns null once the queue is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (FloatingService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** What ActivityManager reports, which ServiceChecker reads; Robolectric does not track it itself. */
    private void reportRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, FloatingService.class);
        // Only ActivityManager's running list changes; the service object is untouched.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    /** The windows of float_item_record among all the window manager holds (activities' windows too). */
    private static List<View> overlays(FloatingService service) {
        ShadowWindowManagerImpl wm = Shadow.extract(service.windowManager);
        List<View> views = new ArrayList<>(wm.getViews());
        views.removeIf(v -> v.getId() != R.id.float_root);
        return views;
    }

    private static boolean on(ActivityController<HomeActivity> home) {
        // The switch's selected state is how HomeActivity shows the overlay as on.
        return home.get().findViewById(R.id.iv_switch).isSelected();
    }

    private boolean isOpen() {
        // Casts MultiListener's target to SharedPreferences to read the stored flag directly.
        return ((SharedPreferences) MultiListener.getInstance(app).target).getBoolean("isOpen", false);
    }

    /** The overlay the service added to the window manager, laid out. */
    private static View startedOverlay(FloatingService service) {
        List<View> views = overlays(service);
        // Exactly one overlay: the test fails if the start added none or more than one.
        assertEquals(1, views.size());
        // Lets the added view lay out before callers measure or click it.
        idle();
        return views.get(0);
    }

    private static FloatingService startOverlay() {
        // Permission is granted before create so the start runs with overlay drawing allowed.
        ShadowSettings.setCanDrawOverlays(true);
        // Start id 1 here; a later onStartCommand with id 2 stands for a repeated start.
        return Robolectric.buildService(FloatingService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void switchOnIsBehindVipAndOverlayPermissionThenShowsNotificationAndIcon() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View switchView = home.get().findViewById(R.id.iv_switch);

        // As a non-VIP the click shows the members-only toast, opens the VIP page and starts no
        // service.
        switchView.performClick();
        assertEquals("该功能需要会员才可以使用", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName().contains("Vip"));
        assertNull(nextStartedFloatingService());

        becomeVip();
        // A VIP without permission is sent to the system overlay settings and the switch stays
        // off.
        ShadowSettings.setCanDrawOverlays(false);
        switchView.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home.get()).getNextStartedActivity().getAction());
        assertNull(nextStartedFloatingService());
        assertFalse(switchView.isSelected());

        ShadowSettings.setCanDrawOverlays(true);
        // With both, the click starts FloatingService and stores isOpen as true.
        switchView.performClick();
        Intent intent = nextStartedFloatingService();
        assertNotNull(intent);
        assertTrue(switchView.isSelected());
        assertTrue(isOpen());

        // The service is built from the exact intent the switch sent.
        FloatingService service = Robolectric.buildService(FloatingService.class, intent).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Foreground notification id 1 on channel floating_service, which the service also
        // registers with NotificationManager.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("floating_service", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("floating_service"));
        assertEquals("悬浮窗服务", notification.extras.getString(Notification.EXTRA_TITLE));

        View overlay = startedOverlay(service);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        // Collapsed, the overlay is a 50 dp icon and not focusable, so key input stays with the
        // app beneath.
        assertEquals(px(50), params.width);
        assertEquals(px(50), params.height);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.rl_record).getVisibility());
        assertEquals(View.GONE, overlay.findViewById(R.id.rl_record_list).getVisibility());
        // a second start keeps the one panel
        service.onStartCommand(intent, 0, 2);
        assertEquals(1, overlays(service).size());
    }

    @Test
    public void switchOffAfterRelaunchStopsItAndIsOpenBringsItBack() throws Exception {
        becomeVip();
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        first.get().findViewById(R.id.iv_switch).performClick();
        ServiceController<FloatingService> service =
                Robolectric.buildService(FloatingService.class, nextStartedFloatingService()).create().startCommand(0, 1);
        startedOverlay(service.get());
        // Lets ServiceChecker see the service as running, so the next HomeActivity shows it as on
        // without starting it again.
        reportRunning(true);
        first.pause().stop().destroy();

        // relaunched while the service lives on: the switch shows it, and off stops it
        ActivityController<HomeActivity> second = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(nextStartedFloatingService());
        assertTrue(on(second));
        second.get().findViewById(R.id.iv_switch).performClick();
        // Turning off stops the service and clears isOpen.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(FloatingService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(on(second));
        assertFalse(isOpen());
        service.destroy();
        reportRunning(false);
        // Destroying the service removes its overlay window.
        assertTrue(overlays(service.get()).isEmpty());

        // on again, then the service dies: the next launch starts it from "isOpen"
        second.get().findViewById(R.id.iv_switch).performClick();
        assertNotNull(nextStartedFloatingService());
        second.pause().stop().destroy();
        ActivityController<HomeActivity> third = Robolectric.buildActivity(HomeActivity.class).setup();
        // Not reported running but isOpen still true, so the third launch starts the service
        // again.
        assertNotNull(nextStartedFloatingService());
        assertTrue(on(third));
    }

    @Test
    public void overlayDragsTapsOpenTheMenuAndEachPanelAndClosesToTheIcon() {
        FloatingService service = startOverlay();
        View overlay = startedOverlay(service);
        View icon = overlay.findViewById(R.id.rl_record);

        // Drag from (10,10) to (40,50) then (45,45): summed step by step, (30,40) + (5,-5), or
        // taken from the down point, (45-10, 45-10), the window ends at (35,35); cancel ends the
        // drag without a click.
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 50, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 45, 45, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_CANCEL, 45, 45, 0));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(35, params.x);
        assertEquals(35, params.y);

        // A click with no drag swaps the icon for the menu at 230 x 120 dp.
        icon.performClick();
        View menu = overlay.findViewById(R.id.float_menu);
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(px(230), params.width);
        assertEquals(px(120), params.height);

        // Each menu button maps to its panel; opening one hides the menu and the other three at
        // 220 dp high, and back returns to the 120 dp menu.
        int[][] buttonPanel = {{R.id.float_text, R.id.float_textword}, {R.id.float_files, R.id.float_filesview},
                {R.id.float_save, R.id.float_saveview}, {R.id.float_hot, R.id.float_hotview}};
        for (int[] pair : buttonPanel) {
            overlay.findViewById(pair[0]).performClick();
            View panel = overlay.findViewById(pair[1]);
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals(View.GONE, menu.getVisibility());
            assertEquals(px(220), params.height);
            for (int[] other : buttonPanel) {
                if (other != pair) {
                    assertEquals(View.GONE, overlay.findViewById(other[1]).getVisibility());
                }
            }
            panel.findViewById(R.id.floating_back).performClick();
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(View.VISIBLE, menu.getVisibility());
            assertEquals(px(120), params.height);
        }

        // floating_clean collapses everything back to the 50 dp icon.
        overlay.findViewById(R.id.floating_clean).performClick();
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, overlay.findViewById(R.id.rl_record_list).getVisibility());
        assertEquals(px(50), params.width);
        assertEquals(px(50), params.height);
    }

    /**
     * The panel list fills when its button is clicked, so idle runs before asking for the view
     * holder, which is null for a position not yet bound.
     */
    private static View openPanelRow(View overlay, int button, int panel, int row) {
        overlay.findViewById(button).performClick();
        idle();
        RecyclerView list = overlay.findViewById(panel).findViewById(R.id.service_rv);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void panelsPlayARecordingAFavouriteAndAHotClipThroughTheService() throws Exception {
        // Content does not matter because setUp makes every source a 1 s clip; the file only needs
        // to exist.
        File recording = new File(app.getFilesDir(), "录音1.mp3");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[64]);
        }
        FileModel file = new FileModel();
        file.setPath(recording.getPath());
        // FileModel rows feed the recordings panel and SaveModel rows the favourites panel.
        DaoManager.getInstance().getDaoSession().getFileModelDao().insert(file);
        MusicItem2 saved = (MusicItem2) VoiceClipLists.hotClips().get(2);
        SaveModel favourite = new SaveModel();
        favourite.setSaveName(saved.name);
        favourite.setResId(saved.resId);
        DaoManager.getInstance().getDaoSession().getSaveModelDao().insert(favourite);

        FloatingService service = startOverlay();
        View overlay = startedOverlay(service);
        // Opens the menu, where the panel buttons live.
        overlay.findViewById(R.id.rl_record).performClick();

        View row = openPanelRow(overlay, R.id.float_files, R.id.float_filesview, 0);
        assertEquals("录音1.mp3", ((TextView) row.findViewById(R.id.ex_tv_music_name)).getText().toString());
        row.performClick();
        assertEquals(DataSource.toDataSource(recording.getPath()), shadowOf(service.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.mediaPlayer).getState());
        overlay.findViewById(R.id.float_filesview).findViewById(R.id.floating_back).performClick();

        // Kept to check that the next play releases this player, which then reaches END.
        MediaPlayer filePlayer = service.mediaPlayer;
        openPanelRow(overlay, R.id.float_save, R.id.float_saveview, 0).performClick();
        assertEquals(saved.resId, shadowOf(service.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.mediaPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(filePlayer).getState());
        overlay.findViewById(R.id.float_saveview).findViewById(R.id.floating_back).performClick();

        // Hot row 1 and the favourite, hot clip 2, use different resources, so the assertion tells
        // the two plays apart.
        MusicItem2 hot = (MusicItem2) VoiceClipLists.hotClips().get(1);
        openPanelRow(overlay, R.id.float_hot, R.id.float_hotview, 1).performClick();
        assertEquals(hot.resId, shadowOf(service.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.mediaPlayer).getState());
    }

    @Test
    public void textPanelSpeaksTheTextWithTheTappedVoiceAndTheFieldMakesTheWindowFocusable() throws Exception {
        FloatingService service = startOverlay();
        View overlay = startedOverlay(service);
        overlay.findViewById(R.id.rl_record).performClick();
        View panel = overlay.findViewById(R.id.float_textword);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();

        // Fetched before the panel opens; requestFocus only succeeds once the window has dropped
        // FLAG_NOT_FOCUSABLE.
        EditText edit = panel.findViewById(R.id.floating_edit);
        overlay.findViewById(R.id.float_text).performClick();
        idle();
        assertTrue(edit.requestFocus());
        assertEquals(0, params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        edit.setText("你好，一起开黑吧");

        RecyclerView voices = panel.findViewById(R.id.service_rv);
        // Thirteen voices; tapping ex_rv_back at position 4 speaks the typed text in that voice.
        assertEquals(13, voices.getAdapter().getItemCount());
        voices.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ex_rv_back).performClick();
        // Synthesis writes a file off the main thread; the test waits until the item's path is set
        // and the player has started on it.
        waitFor(() -> !service.musicItems.get(4).path.isEmpty()
                && shadowOf(service.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        File spoken = new File(service.musicItems.get(4).path);
        assertTrue(spoken.length() > 0);
        assertEquals(DataSource.toDataSource(spoken.getPath()), shadowOf(service.mediaPlayer).getDataSource());

        // closing the panel hands the keyboard back to the app below
        panel.findViewById(R.id.floating_back).performClick();
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
    }

    @Test
    public void textToSpeechFailureShowsItsMessage() throws Exception {
        FloatingService service = startOverlay();
        View overlay = startedOverlay(service);
        overlay.findViewById(R.id.rl_record).performClick();
        overlay.findViewById(R.id.float_text).performClick();
        idle();
        // the voice file cannot be written: the files directory is a plain file
        File dir = service.getFilesDir();
        // Files are deleted first because File.delete only removes an empty directory.
        for (File f : dir.listFiles()) {
            assertTrue(f.delete());
        }
        assertTrue(dir.delete() && dir.createNewFile());

        View panel = overlay.findViewById(R.id.float_textword);
        ((EditText) panel.findViewById(R.id.floating_edit)).setText("你好");
        RecyclerView voices = panel.findViewById(R.id.service_rv);
        voices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ex_rv_back).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // On failure the toast shows the error text and the player never gets a source, so it
        // stays IDLE.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(service.mediaPlayer).getState());
    }
}
