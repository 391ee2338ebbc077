/*
 * Tests the "my" tab of HomeActivity. openMyTab builds the activity, switches to the fourth tab
 * and checks that myFragment is visible, and the helpers read that fragment's views and the next
 * activity a row starts. The tests cover a header that reflects login, VIP level, expiry and
 * version, the rows that open other screens, the contact dialog and cache clearing, logout and
 * account cancellation, and withdrawing privacy consent. backToTab pauses and resumes the activity
 * because the header repaints on resume, so changes made through UserPrefs only show after it.
 * After each test unpaid resets LocalServer so no later test sees paid orders.
 */
package com.fd.voice.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fd.uservip.LoginActivity;
import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.voice.R;
import com.fd.voice.activity.FeedBackActivity;
import com.fd.voice.activity.HomeActivity;
import com.fd.voice.activity.PrivacyActivity;
import com.fd.voice.activity.RecordFilesActivity;
import com.fd.voice.activity.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.adapter.MultiListener;
import dialog.AppDialog;
import localserver.LocalServer;
import util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class TabMyFragmentTest {

    /**
     * The current test's application, used for UserPrefs and preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a controller so tests can pause and resume the activity.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void openMyTab() {
        // The prefs singleton outlives Robolectric's per-test reset; this test's app gets its own.
        MultiListener.instance = null;
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.tab_4).performClick();
        // Idling lets the tab switch complete before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.get().myFragment.isVisible());
    }

    @After
    public void unpaid() {
        LocalServer.setPaid(false);
    }

    private View view(int id) {
        return home.get().myFragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The row's click and the screen it started. */
    private Intent open(int id) {
        view(id).performClick();
        // Null if the click started no activity.
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private int banner() {
        // The resource the VIP banner drawable was created from, which tells the VIP level shown.
        return shadowOf(((ImageView) view(R.id.vip_bg)).getDrawable()).getCreatedFromResId();
    }

    /** Back on the tab: the header repaints on resume. */
    private void backToTab() {
        home.pause().resume();
    }

    @Test
    public void headerShowsLoginVipLevelExpiryAndVersion() throws Exception {
        // Logged out: the header shows the login prompt, the no-VIP banner and the app version,
        // and the row opens login.
        assertEquals("登录/注册", text(R.id.tv_name));
        assertEquals(com.fd.uservip.R.mipmap.vip_no, banner());
        assertEquals("1.0.0", text(R.id.version_name));
        assertEquals(LoginActivity.class.getName(), target(open(R.id.login_rl)));

        UserPrefs.setUserName(app, "13800000000");
        backToTab();
        assertEquals("13800000000", text(R.id.tv_name));
        // Once logged in the row starts nothing and only shows a toast.
        assertNull(open(R.id.login_rl));
        assertEquals("已登录", ShadowToast.getTextOfLatestToast());

        // A paid year plan bought from the banner's VIP page shows its banner and expiry.
        Intent vipIntent = open(R.id.vip_bg);
        assertEquals(VipActivity.class.getName(), target(vipIntent));
        LocalServer.start(UserPrefs.getServerUrl(app));
        LocalServer.setPaid(true);
        // The VIP page is built from the banner's own intent, as if launched from it.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, vipIntent).setup().get();
        vip.findViewById(com.fd.uservip.R.id.vip_year).performClick();
        vip.findViewById(com.fd.uservip.R.id.alipay).performClick();
        vip.findViewById(com.fd.uservip.R.id.vip_buy).performClick();
        // Polls up to 600 times at 50 ms, about 30 seconds, idling the main looper so the purchase
        // callbacks run.
        for (int i = 0; i < 600 && !UserPrefs.isVip(app); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UserPrefs.isVip(app));
        backToTab();
        assertEquals(com.fd.uservip.R.mipmap.vip_year, banner());
        assertEquals("到期时间：" + UserPrefs.getExpireTime(app), text(R.id.tv_detail));
        // The expiry must be non-empty, so the header check above compares against real text.
        assertFalse(UserPrefs.getExpireTime(app).isEmpty());
    }

    @Test
    public void rowsOpenTheirScreens() {
        assertEquals(RecordFilesActivity.class.getName(), target(open(R.id.set_save)));
        Intent complaint = open(R.id.toTousu);
        assertEquals(FeedBackActivity.class.getName(), target(complaint));
        // Complaint and feedback open the same screen and differ only in the "isTou" extra.
        assertTrue(complaint.getBooleanExtra("isTou", false));
        Intent feedback = open(R.id.toFeed);
        assertEquals(FeedBackActivity.class.getName(), target(feedback));
        assertFalse(feedback.getBooleanExtra("isTou", false));
        assertEquals(PrivacyActivity.class.getName(), target(open(R.id.toPrivacy)));
        assertEquals(UserActivity.class.getName(), target(open(R.id.toAgreement)));

        Intent beian = open(R.id.toBeian);
        // The filing row opens a VIEW intent on a fixed web address.
        assertEquals(Intent.ACTION_VIEW, beian.getAction());
        assertEquals(Uri.parse("https://beian.miit.gov.cn/"), beian.getData());
        Intent settings = open(R.id.cancelPermission);
        // Permissions are managed in the system's detail page for this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());

        // The VIP banner opens the page of the user's A/B group.
        assertEquals(VipActivity.class.getName(), target(open(R.id.vip_bg)));
        // apply() updates the in-memory preferences at once, so the very next click already reads
        // the B flag.
        app.getSharedPreferences("ab_test_prefs", Context.MODE_PRIVATE).edit().putBoolean("is_b_version", true).apply();
        assertEquals(VipBvActivity.class.getName(), target(open(R.id.vip_bg)));
    }

    @Test
    public void contactDialogOpensAndClosesAndCacheIsCleared() throws Exception {
        view(R.id.toContact).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact instanceof AppDialog);
        // The contact row shows an AppDialog that its close button dismisses.
        assertTrue(contact.isShowing());
        contact.findViewById(com.fd.uservip.R.id.dialog_close).performClick();
        assertFalse(contact.isShowing());

        // A file inside a subdirectory of the cache dir, so clearing must remove nested content.
        File cached = new File(app.getCacheDir(), "clips/a.mp3");
        assertTrue(cached.getParentFile().mkdirs());
        new FileOutputStream(cached).close();
        view(R.id.toHuancun).performClick();
        // Clearing removes the whole subdirectory, not just the file.
        assertFalse(cached.getParentFile().exists());
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAndCancelAccountClearTheUser() {
        view(R.id.toQuite).performClick();
        // Without a login both logout and cancellation are refused with their own toasts.
        assertEquals("当前未登录，请先登录再退出", ShadowToast.getTextOfLatestToast());
        view(R.id.toExit).performClick();
        assertEquals("当前未登录，请先登录再注销", ShadowToast.getTextOfLatestToast());

        UserPrefs.setUserName(app, "13800000000");
        backToTab();
        view(R.id.toQuite).performClick();
        assertEquals("已退出账号", ShadowToast.getTextOfLatestToast());
        // Logout sets the user name to an empty string and the header returns to the login prompt.
        assertEquals("", UserPrefs.getUserName(app));
        assertEquals("登录/注册", text(R.id.tv_name));

        UserPrefs.setUserName(app, "13800000000");
        backToTab();
        view(R.id.toExit).performClick();
        assertEquals("已注销账号", ShadowToast.getTextOfLatestToast());
        // Cancelling the account clears the name in the same way.
        assertEquals("", UserPrefs.getUserName(app));
        assertEquals("登录/注册", text(R.id.tv_name));
    }

    @Test
    public void withdrawingConsentForgetsItAndCloses() {
        // Consent is stored first so its withdrawal can be seen.
        MultiListener.getInstance(app).saveBoolean("isPrivacyAgree", true);
        view(R.id.cancelAgree).performClick();
        // The default is true, so this passes only if false was written; a removed key would fail.
        assertFalse(((SharedPreferences) MultiListener.getInstance(app).target).getBoolean("isPrivacyAgree", true));
        assertEquals("即将退出应用", ShadowToast.getTextOfLatestToast());
        // Withdrawing consent finishes the activity.
        assertTrue(home.get().isFinishing());
    }
}
