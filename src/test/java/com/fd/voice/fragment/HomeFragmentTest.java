/*
 * Tests the home tab of HomeActivity and supplies static helpers that other test classes import.
 * freshApp resets statics that outlive a Robolectric test and records every MediaPlayer created.
 * row and animating lay out a RecyclerView so its view holders exist, assertStarted and sharedFile
 * read what an activity launched, and becomeVip buys VIP through the app's purchase page against
 * LocalServer. The tests cover category tabs, clip playback, VIP gating, the share guide dialog,
 * ShareService reacting to microphone use, collecting, shortcuts and the floating-window switch.
 * The static players list is shared across tests, so freshApp must run before each one.
 */
package com.fd.voice.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.voice.R;
import com.fd.voice.activity.HelpActivity;
import com.fd.voice.activity.HomeActivity;
import com.fd.voice.activity.StartRecordActivity;
import com.fd.voice.activity.TextToVoiceActivity;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.SaveModel;
import com.fd.voice.service.FloatingService;
import com.fd.voice.service.ShareService;
import com.fd.voice.view.VoiceBarsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapter.MultiListener;
import app.adapter.VoiceClipLists;
import localserver.LocalServer;
import model.MusicItem2;
import util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** Every MediaPlayer the app makes, newest last. */
    public static final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Toast text expected whenever a non-VIP user reaches a VIP-only clip share or the floating
     * switch.
     */
    public static final String NEEDS_VIP = "该功能需要会员才可以使用";

    private HomeActivity activity;
    private View page;

    @Before
    public void before() throws Exception {
        freshApp();
    }

    /**
     * Statics that outlive a test's app are dropped (the app's preferences handle, FileProvider's
     * roots in the last test's temp dir); every clip "plays" for a second.
     */
    public static void freshApp() throws Exception {
        MultiListener.instance = null;
        // sCache is FileProvider's private static cache of path strategies; it is looked up by
        // reflection, so renaming the field breaks this with NoSuchFieldException.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        players.clear();
        // Each source reports 1000 ms and no preparation delay, so any clip can be prepared and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Runs once for each MediaPlayer constructed and appends its shadow, newest last.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    public static void idle() {
        // Runs every task now due on the main looper, such as posted UI updates and callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ShadowMediaPlayer lastPlayer() {
        // Throws IndexOutOfBoundsException if no player has been created in this test.
        return players.get(players.size() - 1);
    }

    /** The row at position of a list inside page, after a layout pass. */
    public static View row(View page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        // An exact 1080 by 4000 measure makes the row count independent of the default screen
        // size; layout then binds the visible view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so
        // asking for a row beyond what fits in 4000 px throws a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Positions of the list whose play animation runs. */
    public static List<Integer> animating(View page, int listId) {
        // Forces a layout pass so the children reflect the adapter's current state before they are
        // inspected.
        row(page, listId, 0);
        RecyclerView list = page.findViewById(listId);
        List<Integer> running = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A running first animator on the play icon marks a row as playing.
            if (((VoiceBarsView) child.findViewById(R.id.ex_music_play)).animators[0].isRunning()) {
                // Adapter position is recorded rather than child index, since the two can differ.
                running.add(list.getChildAdapterPosition(child));
            }
        }
        return running;
    }

    public static void assertStarted(Activity from, Class<?> page) {
        // getNextStartedActivity consumes the intent, so repeated calls check successive launches
        // in order.
        assertEquals(page.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** The file the system share sheet was given. */
    public static Uri sharedFile(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // holds the content URI.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority must be the app's own FileProvider.
        assertEquals("com.fd.voice.fileprovider", stream.getAuthority());
        return stream;
    }

    /** VIP the only way the app grants it: an order the stand-in server answers paid, bought on the VIP page. */
    public static void becomeVip() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The server is started at the URL the app itself reads from UserPrefs, so the purchase
        // page talks to it.
        LocalServer.start(UserPrefs.getServerUrl(app));
        LocalServer.setPaid(true);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        try {
            // A payment method is chosen before buying.
            vip.findViewById(com.fd.uservip.R.id.alipay).performClick();
            vip.findViewById(com.fd.uservip.R.id.vip_buy).performClick();
            // Polls up to 300 times at 100 ms, about 30 seconds, idling between sleeps so
            // callbacks from the purchase flow reach the main thread.
            for (int i = 0; i < 300 && !UserPrefs.isVip(app); i++) {
                Thread.sleep(100);
                idle();
            }
        } finally {
            // Reset in finally so a failed wait never leaves later tests with paid orders.
            LocalServer.setPaid(false);
            // its countdown thread runs until the page finishes
            vip.finish();
        }
        assertTrue(UserPrefs.isVip(app));
    }

    private void open() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home fragment's view, which the row helpers search.
        page = activity.homeFragment.getView();
    }

    private Intent startedService() {
        // Consumes the next started service intent, or returns null if none was started.
        return shadowOf(activity).getNextStartedService();
    }

    private View clipRow() {
        return row(page, R.id.rl_list, 0);
    }

    /**
     * The clip lists are taken as raw lists, so the first element is cast to MusicItem2.
     */
    private static MusicItem2 clip(List list) {
        return (MusicItem2) list.get(0);
    }

    @Test
    public void categoryTabShowsItsClips() {
        open();
        RecyclerView clips = page.findViewById(R.id.rl_list);
        // The list opens on the game category.
        assertEquals(VoiceClipLists.gameClips().size(), clips.getAdapter().getItemCount());

        // Tapping category position 1 swaps the list to the lolita clips and moves the selection.
        row(page, R.id.tab_list, 1).performClick();
        assertEquals(VoiceClipLists.lolitaClips().size(), clips.getAdapter().getItemCount());
        TextView name = clipRow().findViewById(R.id.ex_tv_music_name);
        assertEquals(clip(VoiceClipLists.lolitaClips()).name, name.getText().toString());
        assertTrue(row(page, R.id.tab_list, 1).isSelected());
        assertFalse(row(page, R.id.tab_list, 0).isSelected());
    }

    @Test
    public void clipPlaysStopsAndCompletionResetsTheRow() {
        open();
        // Tapping a row starts a player on that clip's resource.
        clipRow().performClick();
        ShadowMediaPlayer player = lastPlayer();
        assertEquals(clip(VoiceClipLists.gameClips()).resId, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        TextView name = clipRow().findViewById(R.id.ex_tv_music_name);
        // A playing row's name takes the highlight colour.
        assertEquals(Color.parseColor("#FF5735FF"), name.getCurrentTextColor());
        assertEquals(Collections.singletonList(0), animating(page, R.id.rl_list));

        // Tapping the playing row again stops it.
        clipRow().performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
        assertEquals(Collections.emptyList(), animating(page, R.id.rl_list));

        clipRow().performClick();
        // Starts the clip again and reports it finished.
        lastPlayer().invokeCompletionListener();
        name = clipRow().findViewById(R.id.ex_tv_music_name);
        // Completion restores the default name colour and stops the animation.
        assertEquals(Color.parseColor("#FF222222"), name.getCurrentTextColor());
        assertEquals(Collections.emptyList(), animating(page, R.id.rl_list));
        // finished: the next tap plays again rather than stopping
        clipRow().performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        // each play frees the player before it, and the fragment frees the last as it goes
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        // commitNow removes the fragment synchronously, so the release can be checked on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().remove(activity.homeFragment).commitNow();
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
    }

    @Test
    public void nonVipIsSentToTheVipPageByVipClipSharesTheFloatingSwitchAndTheThirdShare() {
        open();
        // Clips in category 1 need VIP to share.
        row(page, R.id.tab_list, 1).performClick();
        clipRow().findViewById(R.id.iv_share_weixin).performClick();
        assertEquals(NEEDS_VIP, ShadowToast.getTextOfLatestToast());
        assertStarted(activity, VipActivity.class);

        View floatSwitch = page.findViewById(R.id.iv_switch);
        floatSwitch.performClick();
        assertEquals(NEEDS_VIP, ShadowToast.getTextOfLatestToast());
        assertStarted(activity, VipActivity.class);
        // The refused switch does not turn on.
        assertFalse(floatSwitch.isSelected());

        // group B of the VIP page test gets the B page
        activity.getSharedPreferences("ab_test_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_b_version", true).commit();
        // With the flag set, the same refusal opens VipBvActivity instead.
        clipRow().findViewById(R.id.iv_share_qq).performClick();
        assertStarted(activity, VipBvActivity.class);
        clipRow().findViewById(R.id.iv_share_xt).performClick();
        assertStarted(activity, VipBvActivity.class);
        // None of the refused shares started ShareService.
        assertNull(startedService());
    }

    @Test
    public void shareShowsTheGuideUntilSeenThenStartsShareServiceAndOpensQq() {
        open();
        int resId = clip(VoiceClipLists.gameClips()).resId;
        View qq = clipRow().findViewById(R.id.iv_share_qq);
        qq.performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        // The first share shows the guide and holds the service back until it is confirmed.
        assertTrue(guide.isShowing());
        assertNull(startedService());
        // "不再提示" starts ticked, so the guide is recorded as seen unless the user unticks it
        ((CheckBox) guide.findViewById(R.id.help_checkbox)).setChecked(false);
        guide.findViewById(R.id.bt_sure).performClick();
        assertFalse(guide.isShowing());
        Intent service = startedService();
        assertEquals(ShareService.class.getName(), service.getComponent().getClassName());
        assertEquals(resId, service.getIntExtra("path", 0));
        // Confirming starts ShareService with the clip id, then the toast asks for the target app
        // to be installed.
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        // unticked: the guide comes again; left ticked, it is recorded as seen
        qq.performClick();
        guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.bt_sure).performClick();
        // Confirming with the box left ticked still starts the service.
        assertEquals(resId, startedService().getIntExtra("path", 0));

        qq.performClick();
        // assertSame shows no new dialog was created, so the guide was skipped and the service
        // started directly.
        assertSame(guide, ShadowDialog.getLatestDialog());
        assertEquals(resId, startedService().getIntExtra("path", 0));
    }

    @Test
    public void shareServicePlaysTheClipWhenAnotherAppTakesTheMicrophoneThenStops() {
        int resId = clip(VoiceClipLists.gameClips()).resId;
        // started twice, as a second share does while the first still waits
        ServiceController<ShareService> controller = Robolectric.buildService(ShareService.class,
                new Intent().putExtra("path", resId)).create().startCommand(0, 1).startCommand(0, 2);
        ShareService service = controller.get();
        AudioManager audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        // the alarm stream is not muted
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        ShadowAudioManager audio = shadowOf(audioManager);

        // A recording by another package with the VOICE_RECOGNITION source does not trigger the
        // service.
        audio.setActiveRecordingConfigurations(Collections.singletonList(audio.createActiveRecordingConfiguration(
                1, MediaRecorder.AudioSource.VOICE_RECOGNITION, "com.tencent.mm")), true);
        idle();
        assertFalse(shadowOf(service).isStoppedBySelf());

        // A MIC recording by that package makes the service play the clip and stop itself.
        audio.setActiveRecordingConfigurations(Collections.singletonList(audio.createActiveRecordingConfiguration(
                2, MediaRecorder.AudioSource.MIC, "com.tencent.mm")), true);
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("android.resource://" + service.getPackageName() + "/" + resId, lastPlayer().getSourceUri().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        // the second start replaced the first listener, so none outlives the service
        controller.destroy();
        // audioRecordingCallbacks is the shadow's private set of registered callbacks; empty means
        // every registration was removed on destroy.
        assertTrue(((Set<?>) ReflectionHelpers.getField(audio, "audioRecordingCallbacks")).isEmpty());
    }

    @Test
    public void starSavesAndRemovesTheClipUnderItsCategory() {
        open();
        MusicItem2 item = clip(VoiceClipLists.gameClips());
        View star = clipRow().findViewById(R.id.item_collect_false);
        // The star saves the clip under its category label and marks itself selected.
        star.performClick();
        List<SaveModel> saved = DaoUitls.getAllSaveModels(activity);
        assertEquals(1, saved.size());
        assertEquals(item.name, saved.get(0).getSaveName());
        assertEquals(item.resId, saved.get(0).getResId());
        assertEquals("游戏音", saved.get(0).getSaveType());
        assertTrue(star.isSelected());

        star.performClick();
        // A second tap deletes the record and clears the selection.
        assertTrue(DaoUitls.getAllSaveModels(activity).isEmpty());
        assertFalse(star.isSelected());
    }

    @Test
    public void shortcutsOpenRecordVipHelpAndCloseTheTip() {
        open();
        // The first shortcut opens recording.
        page.findViewById(R.id.h_tab_1).performClick();
        assertStarted(activity, StartRecordActivity.class);
        page.findViewById(R.id.h_tab_4).performClick();
        // The fourth shortcut is VIP-only, so a non-VIP user gets a toast and the VIP page.
        assertEquals("该功能是会员功能，请先开通会员", ShadowToast.getTextOfLatestToast());
        assertStarted(activity, VipActivity.class);
        page.findViewById(R.id.home_right_vip).performClick();
        assertStarted(activity, VipActivity.class);
        page.findViewById(R.id.home_left_tip).performClick();
        assertStarted(activity, HelpActivity.class);
        page.findViewById(R.id.h_text_close).performClick();
        // Closing the tip hides it.
        assertEquals(View.GONE, page.findViewById(R.id.h_text_tip).getVisibility());
    }

    @Test
    public void vipSharesVipClipsAndOpensTextToVoiceAndTheFloatingWindow() throws Exception {
        // VIP is bought before the home screen opens.
        becomeVip();
        open();
        row(page, R.id.tab_list, 1).performClick();
        clipRow().findViewById(R.id.iv_share_weixin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        assertEquals(clip(VoiceClipLists.lolitaClips()).resId, startedService().getIntExtra("path", 0));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.h_tab_4).performClick();
        // For a VIP user the fourth shortcut opens text-to-voice.
        assertStarted(activity, TextToVoiceActivity.class);

        View floatSwitch = page.findViewById(R.id.iv_switch);
        floatSwitch.performClick();
        // Without overlay permission the switch opens the system permission screen and starts
        // nothing.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(startedService());

        // Overlay permission is granted, so the next tap can start the service.
        ShadowSettings.setCanDrawOverlays(true);
        floatSwitch.performClick();
        assertEquals(FloatingService.class.getName(), startedService().getComponent().getClassName());
        assertTrue(floatSwitch.isSelected());
        // The switch's state is stored as "isOpen" in the "SharedPreferencesUtils" preferences.
        assertTrue(activity.getSharedPreferences("SharedPreferencesUtils", 0).getBoolean("isOpen", false));

        // off: the running service is stopped and the window is not restored next time
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, FloatingService.class);
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // ActivityManager is made to report FloatingService as running, so the switch takes the
        // stop path.
        shadowOf(manager).setServices(Collections.singletonList(running));
        floatSwitch.performClick();
        assertFalse(floatSwitch.isSelected());
        assertEquals(FloatingService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertFalse(activity.getSharedPreferences("SharedPreferencesUtils", 0).getBoolean("isOpen", false));
        // Cleared so the later third-share check does not see a running service.
        shadowOf(manager).setServices(Collections.emptyList());

        // the third share button: game guide first, then the floating window
        clipRow().findViewById(R.id.iv_share_xt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        // After the guide is confirmed the third share starts the floating window and turns the
        // switch on.
        assertEquals(FloatingService.class.getName(), startedService().getComponent().getClassName());
        assertTrue(floatSwitch.isSelected());
    }

    @Test
    public void floatingWindowLeftOpenComesBackAtLaunch() {
        // "isOpen" is set before launch, as if the window had been left on last time.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferencesUtils", 0).edit()
                .putBoolean("isOpen", true).commit();
        open();
        // At launch the home tab restarts the service and shows the switch as on.
        assertEquals(FloatingService.class.getName(), startedService().getComponent().getClassName());
        assertTrue(page.findViewById(R.id.iv_switch).isSelected());
    }
}
