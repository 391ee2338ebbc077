/*
 * Tests the voice pack screen, which pages through 14 packs with a ViewPager, a TabLayout and left
 * and right header arrows, and shows the current pack's title, detail text and image. Helpers
 * imported from HomeFragmentTest do several jobs. They reset statics before each test, lay out
 * RecyclerViews so rows exist, keep every MediaPlayer the app creates, and read the next activity
 * or share intent started. open builds the activity at the pack index given in the "number" extra
 * and idles the main looper so the pager's fragments attach. packPage then looks up a page
 * fragment by the tag the pager adapter gave it. Tests cover entry from the home screen, moving
 * between packs, playing and collecting on a pack page, and VIP gating of shares.
 */
package com.fd.voice.activity;

import static com.fd.voice.fragment.HomeFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fd.uservip.activity.VipActivity;
import com.fd.voice.R;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.SaveModel;
import com.fd.voice.service.ShareService;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import app.adapter.VoiceClipLists;
import model.MusicItem2;

@RunWith(RobolectricTestRunner.class)
public class VoicePackActivityTest {

    @Before
    public void before() throws Exception {
        // freshApp clears leftover statics and installs the create listener that fills the list
        // lastPlayer reads.
        freshApp();
    }

    private static VoicePackActivity open(int number) {
        VoicePackActivity activity = Robolectric.buildActivity(VoicePackActivity.class,
                new Intent().putExtra("number", number)).setup().get();
        // Lets posted work, such as the pager attaching its page fragments, finish before the test
        // looks for views.
        idle();
        return activity;
    }

    private static View packPage(VoicePackActivity activity, int i) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter assigns each
        // page, so this finds the fragment for pack i.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.voice_viewPager + ":" + i).getView();
    }

    /** The first clip row of pack i's page. */
    private static View clipRow(VoicePackActivity activity, int i) {
        return row(packPage(activity, i), R.id.rv_hot, 0);
    }

    private static void tap(VoicePackActivity activity, int id, int page, String title) {
        activity.findViewById(id).performClick();
        // Idling lets the page change settle before the header is read.
        idle();
        assertPack(activity, page, title);
    }

    private static void assertPack(VoicePackActivity activity, int page, String title) {
        assertEquals(page, ((ViewPager) activity.findViewById(R.id.voice_viewPager)).getCurrentItem());
        assertEquals(title, ((TextView) activity.findViewById(R.id.pack_name)).getText().toString());
    }

    @Test
    public void bannerAndCardsOpenTheirPack() {
        // Entry from the home screen goes through its second bottom tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_2).performClick();
        idle();
        View voicePage = home.voiceFragment.getView();
        // The card at position 3 launches the pack screen at pack 3.
        row(voicePage, R.id.rl_list, 3).performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(VoicePackActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(3, card.getIntExtra("number", -1));

        voicePage.findViewById(R.id.pack_banner).performClick();
        // The banner on the same page launches pack 4.
        assertEquals(4, shadowOf(home).getNextStartedActivity().getIntExtra("number", -1));
    }

    @Test
    public void headerArrowsAndTabsMoveBetweenPacks() {
        VoicePackActivity activity = open(4);
        TabLayout tabs = activity.findViewById(R.id.voice_tab);
        assertEquals(14, tabs.getTabCount());
        assertPack(activity, 4, "女神音");
        // The detail line shows the content of the activity's tabItems entry at the same index.
        assertEquals(activity.tabItems.get(4).content, ((TextView) activity.findViewById(R.id.pack_detail)).getText());
        // getCreatedFromResId reports which resource the header drawable was loaded from.
        assertEquals(R.mipmap.img_woman,
                shadowOf(((ImageView) activity.findViewById(R.id.pack_img)).getDrawable()).getCreatedFromResId());

        // Each arrow moves one pack and repaints the header.
        tap(activity, R.id.pack_right, 5, "男神音");
        tap(activity, R.id.pack_left, 4, "女神音");
        ((View) tabs.getTabAt(13).view).performClick();
        // From the last pack, index 13, the right arrow stays at 13.
        tap(activity, R.id.pack_right, 13, "动漫角色语音包");
        ((View) tabs.getTabAt(0).view).performClick();
        // From the first pack the left arrow stays at 0, so both arrows stop at the ends.
        tap(activity, R.id.pack_left, 0, "热门语音汇总");

        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void packPagePlaysStopsAndCollectsUnderThePack() {
        VoicePackActivity activity = open(4);
        View page = packPage(activity, 4);
        // The first clip of pack 4's list, against which the row's name and sound are checked.
        MusicItem2 item = (MusicItem2) VoiceClipLists.goddessClips().get(0);
        assertEquals(item.name, ((TextView) clipRow(activity, 4).findViewById(R.id.ex_tv_music_name)).getText().toString());

        // The play icon starts a new player loaded with the clip's resource id.
        clipRow(activity, 4).findViewById(R.id.ex_music_play).performClick();
        ShadowMediaPlayer player = lastPlayer();
        assertEquals(item.resId, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Only row 0 runs its play animation.
        assertEquals(Collections.singletonList(0), animating(page, R.id.rv_hot));
        // Tapping the playing row's name stops it and ends the animation.
        clipRow(activity, 4).findViewById(R.id.ex_tv_music_name).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
        assertEquals(Collections.emptyList(), animating(page, R.id.rv_hot));
        clipRow(activity, 4).findViewById(R.id.ex_tv_music_name).performClick();
        // Starts the clip again and finishes it as if it had played to the end.
        lastPlayer().invokeCompletionListener();
        assertEquals(Collections.emptyList(), animating(page, R.id.rv_hot));
        // finished: the next tap plays again rather than stopping
        clipRow(activity, 4).findViewById(R.id.ex_music_play).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        // Creating a new player released the earlier one.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        // The star toggles whether the clip is collected.
        View star = clipRow(activity, 4).findViewById(R.id.item_collect_false);
        star.performClick();
        List<SaveModel> saved = DaoUitls.getAllSaveModels(activity);
        assertEquals(1, saved.size());
        assertEquals(item.name, saved.get(0).getSaveName());
        // The saved record takes this pack's category label as its type.
        assertEquals("女神", saved.get(0).getSaveType());
        assertEquals(item.resId, saved.get(0).getResId());
        star.performClick();
        // A second tap removes the record again.
        assertTrue(DaoUitls.getAllSaveModels(activity).isEmpty());
        // the page frees its player as it goes
        activity.getSupportFragmentManager().beginTransaction().remove(activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.voice_viewPager + ":4")).commitNow();
        // Removing the page fragment releases the player it still held.
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
    }

    @Test
    public void sharesGoOutFromFreePacksAndNeedVipOnVipPacks() {
        VoicePackActivity activity = open(4);
        View row = clipRow(activity, 4);
        View sharePanel = row.findViewById(R.id.rv_share);
        // The share icon toggles the row's share panel.
        row.findViewById(R.id.item_collect_share).performClick();
        assertEquals(View.VISIBLE, sharePanel.getVisibility());
        row.findViewById(R.id.iv_share_weixin).performClick();
        // On pack 4 every share button is refused for a non-VIP user and opens the VIP page.
        assertEquals(NEEDS_VIP, ShadowToast.getTextOfLatestToast());
        assertStarted(activity, VipActivity.class);
        row.findViewById(R.id.iv_share_xt).performClick();
        assertStarted(activity, VipActivity.class);
        // No ShareService was started for the refused shares.
        assertNull(shadowOf(activity).getNextStartedService());
        row.findViewById(R.id.item_collect_share).performClick();
        assertEquals(View.GONE, sharePanel.getVisibility());

        // Pack 1 is opened next; its shares are not gated.
        activity = open(1);
        MusicItem2 item = (MusicItem2) VoiceClipLists.gameClips().get(0);
        row = clipRow(activity, 1);
        row.findViewById(R.id.iv_share_weixin).performClick();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ShareService.class.getName(), service.getComponent().getClassName());
        // ShareService receives the clip's resource id under the "path" extra.
        assertEquals(item.resId, service.getIntExtra("path", 0));
        // The toast asks for the target app to be installed, which comes after the service has
        // already started.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.iv_share_xt).performClick();
        // The third share goes through the system share sheet with a file named after the clip.
        assertTrue(sharedFile(activity).getPath().endsWith(item.name + ".mp3"));
    }
}
