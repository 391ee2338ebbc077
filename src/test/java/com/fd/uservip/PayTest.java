/*
 * Runs each VIP page's buy flow end to end against LocalServer. A click on vip_buy with Alipay or
 * WeChat chosen places an order, WeChat's reply is fed in through WXPayEntryActivity.onResp, and
 * the test checks the toast, the stored VIP level and expiry, and the page text. The server's paid
 * flag decides whether an order counts as paid; it is set per test and cleared after each one.
 * EventBus's pendingOrder is shared state: it is cleared before each test, and waited on so a
 * WeChat reply is only sent once an order exists.
 */
package com.fd.uservip;

import static com.fd.uservip.LanchVipActivityTest.text;
import static com.fd.uservip.LanchVipActivityTest.waitUntil;
import static com.fd.uservip.LoginActivityTest.record;
import static com.fd.uservip.VipActivityTest.click;
import static com.fd.uservip.VipActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fd.uservip.activity.LanchVipActivity;
import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.voice.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import core.DateUtil;
import localserver.LocalServer;
import util.EventBus;
import util.UserPrefs;

/**
 * Buying VIP: the stand-in order server answers unpaid unless the test sets it paid; WeChat's answer
 * comes through WXPayEntryActivity and the pages' receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        // Starts the server at the URL the app uses, so the pages' order requests reach it.
        LocalServer.start(UserPrefs.getServerUrl(context));
        // a fresh start of the app has no WeChat order waiting
        EventBus.getInstance(context).pendingOrder = null;
    }

    @After
    public void unpaid() {
        // The paid flag is static server state, so clearing it here keeps the tests that expect
        // unpaid answers independent of the order the tests run in.
        LocalServer.setPaid(false);
    }

    /** WeChat hands its answer to the app's entry activity, as its SDK does after a PayReq. */
    private static void wechatAnswers(BaseResp resp) {
        // Builds the entry activity as WeChat's SDK would launch it, then hands it the reply
        // directly.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        // Runs the main-thread work queued by onResp, such as the broadcast and toast the later
        // assertions read, before checking that the entry activity closed itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
    }

    /**
     * errCode 0 means success; the other values used here are ERR_USER_CANCEL (-2) and ERR_COMM.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    private void waitForWechatOrder() throws Exception {
        // Polls until the page has stored a WeChat order that is waiting for its reply.
        waitUntil(() -> EventBus.getInstance(context).pendingOrder != null);
    }

    private static void waitForToast(String start) throws Exception {
        // String.valueOf turns a missing toast into "null", so startsWith returns false instead of
        // throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(start));
    }

    /**
     * Compares the stored expiry with now plus the given years and months, to within a minute. For
     * example, (1, 0, 1) expects about one month ahead and (3, 100, 0) a hundred years; the minute
     * covers the time between the grant and this check.
     */
    private void assertVip(int level, int years, int months) throws Exception {
        assertTrue(UserPrefs.isVip(context));
        assertEquals(level, UserPrefs.getVipLevel(context));
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.YEAR, years);
        expected.add(Calendar.MONTH, months);
        // Parses with the same DateUtil.PATTERN and Locale.CHINA the app's expiry text is written
        // in.
        long stored = new SimpleDateFormat(DateUtil.PATTERN, Locale.CHINA).parse(UserPrefs.getExpiryDate(context)).getTime();
        assertEquals(expected.getTimeInMillis(), stored, 60_000);
    }

    @Test
    public void unpaidOrdersGrantNothing() throws Exception {
        VipActivity page = open(VipActivity.class);
        click(page, R.id.alipay);
        click(page, R.id.vip_buy);
        // Alipay with an unpaid server: checking the order ends in a toast starting with 服务器错误.
        waitForToast("服务器错误");

        ShadowToast.reset();
        click(page, R.id.weixin);
        click(page, R.id.vip_buy);
        waitForWechatOrder();
        // Robolectric has no WeChat app, so the page shows this toast, but the order is already
        // pending and a reply can still arrive.
        waitForToast("请先安装微信");
        // A success reply from WeChat is not enough on its own: the server still says unpaid, so
        // the page shows 服务器错误.
        wechatAnswers(payResp(0));
        waitForToast("服务器错误");

        assertFalse(UserPrefs.isVip(context));
        assertEquals(0, UserPrefs.getVipLevel(context));
        // The page still offers lifetime at full price.
        assertEquals("终身使用(¥35.9)", text(page, R.id.vip_buy_detial));
    }

    @Test
    public void forgedWechatSuccessGrantsNothing() {
        // The server would confirm payment, but pendingOrder is null from the @Before step and no
        // order was placed, so a bare success reply grants nothing.
        LocalServer.setPaid(true);
        VipActivity page = open(VipActivity.class);
        wechatAnswers(payResp(0));
        // Two seconds of main-looper time let any check started by the reply finish before the
        // test asserts that nothing changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(UserPrefs.isVip(context));
        assertEquals("终身使用(¥35.9)", text(page, R.id.vip_buy_detial));
    }

    @Test
    public void wechatEntryPassesTheResultOnAndFinishes() {
        open(VipActivity.class);
        // User cancel: the entry activity broadcasts WX_PAY_RESULT, limited to this app's package
        // and carrying errCode -2, and shows 取消支付.
        wechatAnswers(payResp(BaseResp.ErrCode.ERR_USER_CANCEL));
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.fd.voice.WX_PAY_RESULT", sent.get(0).getAction());
        assertEquals(context.getPackageName(), sent.get(0).getPackage());
        assertEquals(-2, sent.get(0).getIntExtra("errCode", 0));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        // A communication error makes a second broadcast and shows 支付失败.
        wechatAnswers(payResp(BaseResp.ErrCode.ERR_COMM));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // not a pay answer: nothing passed on
        wechatAnswers(new SendAuth.Resp());
        // A SendAuth reply is not a pay reply, so the broadcast count stays at the two from
        // before.
        assertEquals(2, shadowOf(context).getBroadcastIntents().size());
    }

    @Test
    public void paidWechatMonthOnVipPage() throws Exception {
        VipActivity page = open(VipActivity.class);
        click(page, R.id.vip_month);
        click(page, R.id.vip_buy);
        waitForWechatOrder();
        // The order exists first; the server is then set to paid, so the check made after the
        // success reply confirms it.
        LocalServer.setPaid(true);
        wechatAnswers(payResp(0));
        waitForToast("支付成功");
        // The month plan is level 1, with an expiry one month ahead.
        assertVip(1, 0, 1);
        assertEquals("已开通会员", text(page, R.id.vip_buy_detial));
        assertEquals("到期时间：" + UserPrefs.getExpiryDate(context), text(page, R.id.vip_time));
    }

    @Test
    public void paidAlipayYearOnVipPageB() throws Exception {
        // signed in: the grant also reaches the user's record
        String id = record(context, "POST", "UserInfo", "{\"phone\":\"13800138009\",\"grade\":0,\"time\":\"\"}").getString("objectId");
        // Signs in by hand: stores the name and the id of the record just created, as a login
        // would.
        UserPrefs.setUserName(context, "13800138009");
        UserPrefs.setUserId(context, id);
        VipBvActivity page = open(VipBvActivity.class);
        click(page, R.id.vip_year);
        click(page, R.id.alipay);
        // Alipay's result follows the buy click itself with no WeChat reply, so the server must be
        // paid before the click.
        LocalServer.setPaid(true);
        click(page, R.id.vip_buy);
        waitForToast("支付成功");
        // The year plan is level 2, with an expiry one year ahead.
        assertVip(2, 1, 0);
        assertEquals("已开通会员", text(page, R.id.vip_buy_detial));
        assertEquals("到期时间：" + UserPrefs.getExpiryDate(context), text(page, R.id.vip_time));
        // The record may be updated later than the local prefs, so the test polls the server until
        // grade is 2 before comparing the expiry text.
        waitUntil(() -> record(context, "GET", "UserInfo/" + id, null).optInt("grade") == 2);
        assertEquals(UserPrefs.getExpiryDate(context), record(context, "GET", "UserInfo/" + id, null).getString("time"));
    }

    @Test
    public void paidWechatLifetimeOnOfferPageA() throws Exception {
        LanchVipActivity page = open(LanchVipActivity.class);
        // No plan or channel is clicked: the page's starting choice leads to a WeChat order, as
        // waitForWechatOrder shows.
        click(page, R.id.vip_buy);
        waitForWechatOrder();
        LocalServer.setPaid(true);
        wechatAnswers(payResp(0));
        waitForToast("支付成功");
        // Lifetime is level 3, with an expiry a hundred years ahead.
        assertVip(3, 100, 0);
        assertEquals("已开通会员", text(page, R.id.vip_buy_detial));
    }

    @Test
    public void paidAlipayYearOnOfferPageB() throws Exception {
        LanchVipBvActivity page = open(LanchVipBvActivity.class);
        // On offer page B, first_month still ends in a grant of level 2 for one year.
        click(page, R.id.first_month);
        click(page, R.id.alipay);
        LocalServer.setPaid(true);
        click(page, R.id.vip_buy);
        waitForToast("支付成功");
        assertVip(2, 1, 0);
        assertEquals("已开通会员", text(page, R.id.vip_buy_detial));
    }
}
