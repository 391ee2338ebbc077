/*
 * Robolectric tests of the two launch offer pages, with the main looper idled by hand. Both page
 * tests check the switch between plan 2 at 28.9 and plan 3 at 25.9. checkCommonParts then waits
 * for the countdown, checks the banner and marquee, opens and closes the contact dialog, follows
 * the FAQ and user links and closes the page last. assertStarted takes started intents in order,
 * so its calls must follow the order of the clicks.
 */
package com.fd.uservip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fd.uservip.activity.AnsActivity;
import com.fd.uservip.activity.LanchVipActivity;
import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.uservip.view.HorizontalMarqueeView;
import com.fd.voice.activity.HomeActivity;
import com.fd.voice.activity.VipUserActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import dialog.AppDialog;

/** Offer pages A and B shown at launch (LanchVipActivity, LanchVipBvActivity). */
@RunWith(RobolectricTestRunner.class)
public class LanchVipActivityTest {

    /** Waits up to 30 s for a background job, running the main looper meanwhile. */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        // The condition is checked before each sleep, so one that is already true returns without
        // waiting.
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A last idle runs callbacks posted during the final sleep; the assert then fails the test
        // after 300 rounds without success.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.call());
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static void assertStarted(Activity from, Class<?> target) {
        // Each call consumes one recorded start; with none left it returns null and the next line
        // throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
    }

    /** Banner, marquee, pulse and countdown run; contact dialog, FAQ and close work. */
    private static void checkCommonParts(Activity page) throws Exception {
        Banner banner = page.findViewById(R.id.banner);
        // getRealCount leaves out any loop padding the banner adds, so 6 is the number of pages
        // supplied.
        assertEquals(6, ((BannerAdapter) banner.getAdapter()).getRealCount());
        // The time depends on the clock, so only the HH:MM:SS shape is checked, e.g. 00:59:59.
        waitUntil(() -> text(page, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        // Advancing the looper 500 ms gives the marquee time to scroll away from 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        HorizontalMarqueeView marquee = page.findViewById(R.id.marqueeScroller);
        assertTrue(marquee.getScrollX() > 0);

        page.findViewById(R.id.refund_text).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact instanceof AppDialog && contact.isShowing());
        contact.findViewById(R.id.dialog_close).performClick();
        assertFalse(contact.isShowing());

        page.findViewById(R.id.vip_lanch_answer).performClick();
        Intent faq = shadowOf(page).getNextStartedActivity();
        assertEquals(AnsActivity.class.getName(), faq.getComponent().getClassName());
        // Robolectric records starts without launching them, so the FAQ page is built from the
        // captured intent.
        AnsActivity ans = Robolectric.buildActivity(AnsActivity.class, faq).setup().get();
        ans.findViewById(R.id.back).performClick();
        assertTrue(ans.isFinishing());

        page.findViewById(R.id.user_text).performClick();
        assertStarted(page, VipUserActivity.class);

        // Closing comes last because it finishes the page that the earlier clicks need.
        page.findViewById(R.id.vip_close).performClick();
        assertStarted(page, HomeActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void offerPageA() throws Exception {
        LanchVipActivity page = Robolectric.buildActivity(LanchVipActivity.class).setup().get();
        View buy = page.findViewById(R.id.vip_buy);
        // Plan 3 at 25.9 is the state before any click.
        assertEquals(3, page.selectedPlan);
        assertEquals(25.9, page.price, 0);

        page.findViewById(R.id.first_month).performClick();
        assertEquals("立即开通(¥28.9)", text(page, R.id.vip_buy_detial));
        assertEquals(2, page.selectedPlan);
        assertEquals(28.9, page.price, 0);
        // Clicking back to lifetime proves the switch works both ways, not only away from the
        // default.
        page.findViewById(R.id.first_permanent).performClick();
        assertEquals("终身使用(¥25.9)", text(page, R.id.vip_buy_detial));
        assertEquals(3, page.selectedPlan);
        assertEquals(25.9, page.price, 0);

        checkCommonParts(page);
        // the buy button pulses between 0.9 and 1.0
        assertTrue(buy.getScaleX() >= 0.9f && buy.getScaleX() < 1f);
    }

    @Test
    public void offerPageB() throws Exception {
        LanchVipBvActivity page = Robolectric.buildActivity(LanchVipBvActivity.class).setup().get();
        assertEquals(3, page.selectedPlan);

        // Page B reports the choice in tv_money instead of the caption that page A updates.
        page.findViewById(R.id.first_month).performClick();
        assertEquals("2.4", text(page, R.id.tv_money));
        assertEquals(2, page.selectedPlan);
        assertEquals(28.9, page.price, 0);
        page.findViewById(R.id.first_permanent).performClick();
        assertEquals("0.1", text(page, R.id.tv_money));
        assertEquals(3, page.selectedPlan);
        assertEquals(25.9, page.price, 0);

        checkCommonParts(page);
    }

    @Test
    public void backGoesHome() {
        LanchVipActivity page = Robolectric.buildActivity(LanchVipActivity.class).setup().get();
        // Back acts like the close button: HomeActivity is started and the page finishes.
        page.onBackPressed();
        assertStarted(page, HomeActivity.class);
        assertTrue(page.isFinishing());
    }
}
