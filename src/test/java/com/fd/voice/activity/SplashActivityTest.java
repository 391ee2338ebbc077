/*
 * Tests the splash screen's first-run consent panel and its delayed routing. Before each test,
 * freshPrefs clears the shared prefs holder and interrupts countdown threads left running by other
 * test classes. launch builds the splash, and after1500ms advances the main looper past the delay
 * and returns the intent that was started. The stored consent flag, the A/B prefs entry and the
 * saved user name decide whether the splash goes to one of two VIP start pages or to home.
 */
package com.fd.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fd.uservip.activity.LanchVipActivity;
import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.voice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.adapter.MultiListener;
import dialog.CountdownThread;
import util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() {
        // The prefs singleton outlives Robolectric's per-test reset; this test's app gets its own.
        MultiListener.instance = null;
        // VIP pages left open by other test classes keep their countdown threads posting to the main looper
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof CountdownThread) {
                thread.interrupt();
            }
        }
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the splash's 1.5 s delay and returns where it went (setup itself moves the clock a frame). */
    private Intent after1500ms(SplashActivity splash) {
        // Nothing may start at 1400 ms, and the next 100 ms must cross the delay, because setup
        // already moved the clock a frame. This pins the delay to a narrow window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheConsentPanel() {
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.first_privacy_layout).getVisibility());
        assertEquals("详情请查看《服务协议》与《隐私条款》", ((TextView) splash.findViewById(R.id.tv_link)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Until consent is given nothing is scheduled, even five seconds later.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        splash.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Cancel finishes the screen without writing the consent flag, which is read straight from
        // the holder's target cast to SharedPreferences.
        assertFalse(((SharedPreferences) MultiListener.getInstance(app).target).getBoolean("isPrivacyAgree", false));
    }

    @Test
    public void agreeRoutesANewUserToTheVipStartPageAndIsRemembered() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.tv_agree).performClick();
        assertEquals(View.GONE, splash.findViewById(R.id.first_privacy_layout).getVisibility());
        assertEquals(LanchVipActivity.class.getName(), after1500ms(splash).getComponent().getClassName());

        MultiListener.instance = null;     // read back from the store, as a new process would
        SplashActivity later = launch();
        assertEquals(View.GONE, later.findViewById(R.id.first_privacy_layout).getVisibility());
    }

    @Test
    public void laterLaunchGoesStraightOn() {
        // Writing the flag through the holder stands for an agreement given on an earlier launch.
        MultiListener.getInstance(app).saveBoolean("isPrivacyAgree", true);
        SplashActivity splash = launch();
        assertEquals(View.GONE, splash.findViewById(R.id.first_privacy_layout).getVisibility());
        assertEquals(LanchVipActivity.class.getName(), after1500ms(splash).getComponent().getClassName());

        // the B group gets the other VIP start page; a signed-in user goes home
        app.getSharedPreferences("ab_test_prefs", Context.MODE_PRIVATE).edit().putBoolean("is_b_version", true).apply();
        // Each launch re-reads the A/B flag. The B flag stays true when home is expected next, so
        // a saved user name takes priority over it.
        assertEquals(LanchVipBvActivity.class.getName(), after1500ms(launch()).getComponent().getClassName());
        UserPrefs.setUserName(app, "13800000000");
        assertEquals(HomeActivity.class.getName(), after1500ms(launch()).getComponent().getClassName());
    }
}
