/*
 * Checks the two VIP pages' plan buttons, coupon, countdown, login link and the offer shown on
 * back. It also checks how both the offer pages and the VIP pages follow the VIP level and expiry
 * saved in UserPrefs. Plans are numbered 1 for month, 2 for year and 3 for lifetime, held in
 * vipType on page A and vipOption on page B, with the amount in price. The coupon is stored, so
 * once claimed it also lowers the price on a page opened later. The open and click helpers here
 * are shared with LoginActivityTest and PayTest.
 */
package com.fd.uservip;

import static com.fd.uservip.LanchVipActivityTest.assertStarted;
import static com.fd.uservip.LanchVipActivityTest.text;
import static com.fd.uservip.LanchVipActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fd.uservip.activity.LanchVipActivity;
import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import core.DateCalculator;
import dialog.ConfirmDialog;
import dialog.ExitDialog;
import localserver.LocalServer;
import util.PayChannel;
import util.UserPrefs;

/** VIP pages A and B (VipActivity, VipBvActivity), the pay channel choice and the VIP status they show. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        // Starts the server at the app's URL, so the buy clicks made from the retention offers
        // reach it.
        LocalServer.start(UserPrefs.getServerUrl(context));
    }

    /**
     * setup() runs create, start and resume, so views and listeners are ready.
     */
    static <T extends Activity> T open(Class<T> page) {
        return Robolectric.buildActivity(page).setup().get();
    }

    static void click(Activity page, int id) {
        // Calls the view's click listener directly, with no touch event; if the id is not in the
        // page's layout, findViewById returns null and this throws.
        page.findViewById(id).performClick();
    }

    /** The retention offer's buy answer charges the lifetime plan at 25.9 (unpaid here). */
    private static void waitForUnpaidAnswer() throws Exception {
        // String.valueOf keeps a missing toast from throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("服务器错误"));
    }

    @Test
    public void vipPageAPlansCouponLoginAndRetention() throws Exception {
        // A stored user name is shown in login_name.
        UserPrefs.setUserName(context, "13800138000");
        VipActivity page = open(VipActivity.class);
        assertEquals("13800138000", text(page, R.id.login_name));
        assertEquals("终身使用(¥35.9)", text(page, R.id.vip_buy_detial));
        assertEquals(35.9, page.price, 0);

        // Each plan button sets the plan and price: month is 1 at 9.9, year is 2 at 28.9 and
        // lifetime is 3 at 35.9. Month and year read 立即开通, while lifetime reads 终身使用.
        click(page, R.id.vip_month);
        assertEquals("立即开通(¥9.9)", text(page, R.id.vip_buy_detial));
        assertEquals(1, page.vipType);
        assertEquals(9.9, page.price, 0);
        click(page, R.id.vip_year);
        assertEquals("立即开通(¥28.9)", text(page, R.id.vip_buy_detial));
        assertEquals(2, page.vipType);
        assertEquals(28.9, page.price, 0);
        click(page, R.id.vip_permanent);
        assertEquals(3, page.vipType);
        assertEquals(35.9, page.price, 0);

        // the coupon lowers lifetime to 25.9 and is remembered for the next visit
        click(page, R.id.vip_receive);
        assertEquals("终身使用(¥25.9)", text(page, R.id.vip_buy_detial));
        assertEquals("25.9", text(page, R.id.tv_price));
        assertEquals(25.9, page.price, 0);
        // A page opened now starts at 25.9, because the coupon is read back from storage.
        assertEquals(25.9, open(VipActivity.class).price, 0);

        // Waits until the countdown shows two-digit hours and a tv_hsec value other than 0.
        waitUntil(() -> text(page, R.id.tv_hour).matches("\\d\\d") && !text(page, R.id.tv_hsec).equals("0"));

        // The login row opens LoginActivity.
        click(page, R.id.login_ll);
        assertStarted(page, LoginActivity.class);

        // back without VIP: the retention offer; buying takes the lifetime plan
        click(page, R.id.vip_year);
        // With year and Alipay chosen and no VIP, back opens a ConfirmDialog instead of closing.
        click(page, R.id.alipay);
        page.onBackPressed();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof ConfirmDialog && offer.isShowing());
        // vip_d_btn switches the page to lifetime at the coupon price of 25.9 and buys at once;
        // the unpaid server answers 服务器错误 and no VIP is granted.
        offer.findViewById(R.id.vip_d_btn).performClick();
        assertEquals(3, page.vipType);
        assertEquals(25.9, page.price, 0);
        assertEquals("终身使用(¥25.9)", text(page, R.id.vip_buy_detial));
        waitForUnpaidAnswer();
        assertFalse(UserPrefs.isVip(page));
        // leaving from the offer closes the page
        page.onBackPressed();
        // The offer's close button finishes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.vip_d_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void vipPageBPlansCouponLoginAndRetention() throws Exception {
        VipBvActivity page = open(VipBvActivity.class);
        assertEquals(35.9, page.price, 0);
        click(page, R.id.vip_month);
        // Page B shows a per-month cost in tv_money, while price keeps the full plan price: the
        // month plan shows 9.9, and the year plan shows 2.4 because 28.9 / 12 ≈ 2.41.
        assertEquals("9.9", text(page, R.id.tv_money));
        assertEquals(1, page.vipOption);
        assertEquals(9.9, page.price, 0);
        click(page, R.id.vip_year);
        assertEquals("2.4", text(page, R.id.tv_money));
        assertEquals(2, page.vipOption);
        assertEquals(28.9, page.price, 0);
        click(page, R.id.vip_permanent);
        assertEquals(3, page.vipOption);
        assertEquals(35.9, page.price, 0);

        // The coupon on page B lowers lifetime to 25.9 and is stored, just as on page A.
        click(page, R.id.vip_receive);
        assertEquals("25.9", text(page, R.id.tv_price));
        assertEquals(25.9, page.price, 0);
        assertEquals(25.9, open(VipBvActivity.class).price, 0);

        waitUntil(() -> text(page, R.id.tv_hour).matches("\\d\\d") && !text(page, R.id.tv_hsec).equals("0"));

        click(page, R.id.login_ll);
        assertStarted(page, LoginActivity.class);

        click(page, R.id.vip_month);
        click(page, R.id.alipay);
        page.onBackPressed();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Page B's offer on back is an ExitDialog; bt_buy switches to lifetime at 25.9 even though
        // month was chosen.
        assertTrue(offer instanceof ExitDialog && offer.isShowing());
        offer.findViewById(R.id.bt_buy).performClick();
        assertEquals(3, page.vipOption);
        assertEquals(25.9, page.price, 0);
        waitForUnpaidAnswer();
        assertFalse(UserPrefs.isVip(page));
        page.onBackPressed();
        // bt_shou in the offer closes page B.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_shou).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void payChannelRadioSetsEachPagesChannel() {
        LanchVipActivity lanch = open(LanchVipActivity.class);
        LanchVipBvActivity lanchBv = open(LanchVipBvActivity.class);
        VipActivity vip = open(VipActivity.class);
        VipBvActivity vipBv = open(VipBvActivity.class);
        for (Activity page : new Activity[]{lanch, lanchBv, vip, vipBv}) {
            click(page, R.id.alipay);
        }
        assertEquals(PayChannel.ALIPAY, lanch.payChannel);
        assertEquals(PayChannel.ALIPAY, lanchBv.payChannel);
        assertEquals(PayChannel.ALIPAY, vip.payType);
        assertEquals(PayChannel.ALIPAY, vipBv.payType);
        for (Activity page : new Activity[]{lanch, lanchBv, vip, vipBv}) {
            click(page, R.id.weixin);
        }
        assertEquals(PayChannel.WEIXIN, lanch.payChannel);
        assertEquals(PayChannel.WEIXIN, lanchBv.payChannel);
        assertEquals(PayChannel.WEIXIN, vip.payType);
        assertEquals(PayChannel.WEIXIN, vipBv.payType);
    }

    @Test
    public void storedLiveVipShowsOnBothPages() {
        // Level 2 with an expiry a year ahead counts as a live VIP.
        String expiry = DateCalculator.plusPeriod(new Date(), 1, 0);
        UserPrefs.saveVipLevel(context, 2);
        UserPrefs.saveExpiryDate(context, expiry);
        assertTrue(UserPrefs.isVip(context));

        VipActivity vip = open(VipActivity.class);
        VipBvActivity vipBv = open(VipBvActivity.class);
        for (Activity page : new Activity[]{vip, vipBv}) {
            // A live VIP shows the expiry, hides the coupon, selects the year plan and disables
            // lifetime. Buying again is refused with a toast, and back closes the page at once.
            assertEquals("已开通会员", text(page, R.id.vip_buy_detial));
            assertEquals("到期时间：" + expiry, text(page, R.id.vip_time));
            assertEquals(View.GONE, page.findViewById(R.id.vip_juan_bg_1).getVisibility());
            assertTrue(page.findViewById(R.id.vip_year).isSelected());
            assertFalse(page.findViewById(R.id.vip_permanent).isEnabled());
            click(page, R.id.vip_buy);
            assertEquals("已经是会员了", ShadowToast.getTextOfLatestToast());
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
        // Both offer pages also show the VIP as already active.
        assertEquals("已开通会员", text(open(LanchVipActivity.class), R.id.vip_buy_detial));
        assertEquals("已开通会员", text(open(LanchVipBvActivity.class), R.id.vip_buy_detial));
    }

    @Test
    public void expiredVipIsNotVip() {
        UserPrefs.saveVipLevel(context, 3);
        // Level 3 with an expiry one month in the past is not VIP: the expiry must still lie
        // ahead.
        UserPrefs.saveExpiryDate(context, DateCalculator.plusPeriod(new Date(), 0, -1));
        assertFalse(UserPrefs.isVip(context));

        VipActivity page = open(VipActivity.class);
        // The page then acts as for a non-VIP: full lifetime price, the coupon shown, and back
        // opens the retention ConfirmDialog instead of closing.
        assertEquals("终身使用(¥35.9)", text(page, R.id.vip_buy_detial));
        assertEquals(View.VISIBLE, page.findViewById(R.id.vip_juan_bg_1).getVisibility());
        page.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertFalse(page.isFinishing());
    }
}
