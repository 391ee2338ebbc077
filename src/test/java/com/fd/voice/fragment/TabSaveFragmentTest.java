/*
 * Drives HomeActivity's favourites page under Robolectric: each test seeds saved clips through the
 * DAO session or the home list, opens the third bottom tab, and inspects the RecyclerView of a
 * ViewPager page held by saveFragment's child fragment manager. Pages are looked up by the
 * "android:switcher:<pager id>:<index>" tag, so a page can only be read once the pager has created
 * it, which is why tab clicks are followed by idle(). Helpers such as freshApp, row, lastPlayer,
 * animating and becomeVip come from the static import of HomeFragmentTest.
 */
package com.fd.voice.fragment;

import static com.fd.voice.fragment.HomeFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.uservip.activity.VipActivity;
import com.fd.voice.R;
import com.fd.voice.activity.HomeActivity;
import com.fd.voice.dao.DaoManager;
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

import app.adapter.VoiceClipLists;
import model.MusicItem2;

@RunWith(RobolectricTestRunner.class)
public class TabSaveFragmentTest {
    private HomeActivity activity;

    @Before
    public void before() throws Exception {
        freshApp();
    }

    private static MusicItem2 goddess() {
        // First entry of the goddess list; saveGoddessClip and the assertions both read its name
        // and resId, so they always agree.
        return (MusicItem2) VoiceClipLists.goddessClips().get(0);
    }

    /** One clip saved from the 女神 voice pack, as its star does. */
    private static void saveGoddessClip() {
        SaveModel model = new SaveModel();
        // The save type "女神" matches the label of tab index 5 asserted below, which is how this
        // one clip shows on that tab as well as on the all tab at index 0.
        model.setSaveType("女神");
        model.setSaveName(goddess().name);
        model.setResId(goddess().resId);
        model.setIsPlay(false);
        // Inserted before the activity is built so the page finds the record on its first load.
        DaoManager.getInstance().getDaoSession().insert(model);
    }

    private void openFavourites() {
        // setup() runs create, start, resume and visible, so the bottom tabs exist before tab_3 is
        // clicked.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.tab_3).performClick();
        idle();
    }

    private View savePage(int i) {
        // This is the tag FragmentPagerAdapter gives its pages; for a page not yet created
        // findFragmentByTag returns null and getView then throws.
        return activity.saveFragment.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.voice_viewPager + ":" + i).getView();
    }

    private int rows(int i) {
        // Counts adapter items, not laid-out children, so rows off screen count too.
        return ((RecyclerView) savePage(i).findViewById(R.id.rv_save)).getAdapter().getItemCount();
    }

    @Test
    public void oneTabPerCategoryPlusAll() {
        saveGoddessClip();
        openFavourites();
        TabLayout tabs = activity.saveFragment.getView().findViewById(R.id.voice_tab);
        // Ten tabs with all at index 0 and "女神" at 5: one goddess clip gives 1 row on tab 0, 1 on
        // tab 5 and 0 on tab 2.
        assertEquals(10, tabs.getTabCount());
        assertEquals("女神", tabs.getTabAt(5).getText().toString());
        assertEquals(1, rows(0));
        assertEquals(goddess().name,
                ((TextView) row(savePage(0), R.id.rv_save, 0).findViewById(R.id.ex_tv_music_name)).getText().toString());

        ((View) tabs.getTabAt(5).view).performClick();
        // Lets the pager create page 5 before rows(5) looks it up by tag.
        idle();
        assertEquals(1, rows(5));
        ((View) tabs.getTabAt(2).view).performClick();
        idle();
        assertEquals(0, rows(2));
    }

    @Test
    public void collectOnHomeShowsInFavouritesAndRemoveDeletesIt() {
        openFavourites();
        assertEquals(0, rows(0));
        // Switching to the home tab lays out homeFragment's list, whose first row is
        // gameClips().get(0).
        activity.findViewById(R.id.tab_1).performClick();
        idle();
        MusicItem2 item = (MusicItem2) VoiceClipLists.gameClips().get(0);
        row(activity.homeFragment.getView(), R.id.rl_list, 0).findViewById(R.id.item_collect_false).performClick();

        activity.findViewById(R.id.tab_3).performClick();
        idle();
        assertEquals(1, rows(0));
        View row = row(savePage(0), R.id.rv_save, 0);
        assertEquals(item.name, ((TextView) row.findViewById(R.id.ex_tv_music_name)).getText().toString());
        // The selected state of the collect view marks the row as saved.
        assertTrue(row.findViewById(R.id.item_collect_false).isSelected());

        // Tapping it again on the favourites page deletes both the record and the row with no
        // idle, so removal happens synchronously.
        row.findViewById(R.id.item_collect_false).performClick();
        assertTrue(DaoUitls.getAllSaveModels(activity).isEmpty());
        assertEquals(0, rows(0));
    }

    @Test
    public void savedClipPlaysStopsAndCompletionResets() {
        saveGoddessClip();
        openFavourites();
        row(savePage(0), R.id.rv_save, 0).findViewById(R.id.ex_music_play).performClick();
        ShadowMediaPlayer player = lastPlayer();
        assertEquals(goddess().resId, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Only position 0 animates while its clip plays.
        assertEquals(Collections.singletonList(0), animating(savePage(0), R.id.rv_save));
        // Tapping the name of the playing row stops it instead of restarting it.
        row(savePage(0), R.id.rv_save, 0).findViewById(R.id.ex_tv_music_name).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
        assertEquals(Collections.emptyList(), animating(savePage(0), R.id.rv_save));

        row(savePage(0), R.id.rv_save, 0).findViewById(R.id.ex_tv_music_name).performClick();
        // Simulates the clip finishing; completion alone clears the animation.
        lastPlayer().invokeCompletionListener();
        assertEquals(Collections.emptyList(), animating(savePage(0), R.id.rv_save));
        // finished: the next tap plays again rather than stopping
        row(savePage(0), R.id.rv_save, 0).findViewById(R.id.ex_music_play).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        // each play frees the player before it, and the page frees the last as it goes
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        // commitNow removes the fragment synchronously so the player can be checked right after.
        activity.getSupportFragmentManager().beginTransaction().remove(activity.saveFragment).commitNow();
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
    }

    @Test
    public void sharesNeedVip() {
        saveGoddessClip();
        openFavourites();
        View row = row(savePage(0), R.id.rv_save, 0);
        // All three share buttons pass the same gate: each shows NEEDS_VIP and opens VipActivity,
        // and none starts a service.
        for (int id : new int[]{R.id.iv_share_qq, R.id.iv_share_weixin, R.id.iv_share_xt}) {
            row.findViewById(id).performClick();
            assertEquals(NEEDS_VIP, ShadowToast.getTextOfLatestToast());
            assertStarted(activity, VipActivity.class);
        }
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void vipSharesToQqAndTheShareSheet() throws Exception {
        becomeVip();
        saveGoddessClip();
        openFavourites();
        View row = row(savePage(0), R.id.rv_save, 0);

        row.findViewById(R.id.iv_share_qq).performClick();
        // For a VIP the qq button starts ShareService with the clip's resId under "path"; the
        // "请先安装QQ" toast follows since no such app is installed in the test environment.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ShareService.class.getName(), service.getComponent().getClassName());
        assertEquals(goddess().resId, service.getIntExtra("path", 0));
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.iv_share_xt).performClick();
        // The share-sheet button shares a file whose name is the clip's name plus ".mp3".
        assertTrue(sharedFile(activity).getPath().endsWith(goddess().name + ".mp3"));
    }
}
