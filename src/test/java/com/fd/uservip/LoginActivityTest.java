/*
 * Drives LoginActivity under Robolectric against LocalServer, which is started before each test. A
 * test types a phone number and clicks for a code, then reads the code the server recorded for
 * that number. It then types the code with the agreement box ticked or not, and checks the toast,
 * the stored login state and whether the page finishes. The helpers open, sendCode and logIn run
 * in that order on one page, because logIn relies on the code and send time that sendCode's click
 * stored. The record helper reads and writes the server's UserInfo records directly, so a test can
 * change a user between two logins; PayTest reuses it.
 */
package com.fd.uservip;

import static com.fd.uservip.LanchVipActivityTest.assertStarted;
import static com.fd.uservip.LanchVipActivityTest.text;
import static com.fd.uservip.LanchVipActivityTest.waitUntil;
import static com.fd.uservip.VipActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fd.voice.activity.PrivacyActivity;
import com.fd.voice.activity.UserActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.util.TaggedHandler;
import core.DateCalculator;
import localserver.LocalServer;
import login.AppState;
import util.UserPrefs;

/** Login by phone and SMS code (LoginActivity) through the stand-in SMS gateway and user records. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The Robolectric application; UserPrefs reads the login state through it after each flow.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        // Starts the local server at the same URL the app reads from UserPrefs, so the page's
        // requests reach it.
        LocalServer.start(UserPrefs.getServerUrl(context));
        // Clears the static TaggedHandler instance, which would otherwise outlive the test, so
        // tests do not share one and the code and time it holds.
        TaggedHandler.instance = null;
    }

    /** Asks the stand-in's records directly (what the LeanCloud server holds); path starts with the class. */
    public static JSONObject record(Context context, String method, String path, String body) throws Exception {
        // Builds <serverUrl>/1.1/classes/<path>; for example "UserInfo/abc" reaches one record.
        // GET with a null body reads it, POST to "UserInfo" creates one and PUT to "UserInfo/<id>"
        // changes the fields given.
        HttpURLConnection http = (HttpURLConnection) new URL(UserPrefs.getServerUrl(context) + "/1.1/classes/" + path).openConnection();
        http.setRequestMethod(method);
        // Output is turned on only when there is a body; GET calls pass null, so nothing is
        // written.
        if (body != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an HTTP error status, so a failed request fails the test
        // instead of returning a record; the reply must parse as a JSON object.
        try (InputStream in = http.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * setup() runs create, start and resume, so the page's views and click listeners are ready
     * when this returns.
     */
    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the phone and asks for a code; returns the code the gateway got. */
    private static String sendCode(LoginActivity page, String phone) throws Exception {
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        click(page, R.id.tv_code);
        // Waits for the success toast; after it the server holds the code for this phone, and
        // reading lastCode earlier could return null.
        waitUntil(() -> "已发送验证码，十分钟内有效".equals(ShadowToast.getTextOfLatestToast()));
        return LocalServer.lastCode(phone);
    }

    /**
     * agreed sets the agreement checkbox; the page checks it before the code, as the first refusal
     * in loginRefusesUntickedWrongAndStaleCodes shows.
     */
    private static void logIn(LoginActivity page, String code, boolean agreed) {
        ((EditText) page.findViewById(R.id.et_password)).setText(code);
        ((CheckBox) page.findViewById(R.id.login_check)).setChecked(agreed);
        click(page, R.id.login_btn);
    }

    @Test
    public void sendCodeStartsTheTimer() throws Exception {
        LoginActivity page = open();
        ((EditText) page.findViewById(R.id.et_phone)).setText("1380013");
        // Seven digits is not a valid phone number: the page refuses with a toast and no code is
        // ever sent, so lastCode stays null.
        click(page, R.id.tv_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(LocalServer.lastCode("1380013"));

        String code = sendCode(page, "13800138001");
        // The sent code and its send time are kept in the SharedPreferences held as
        // TaggedHandler's target; the time has the yyyy-MM-dd_HH:mm:ss form, the same form the
        // stale-code test writes.
        SharedPreferences kept = (SharedPreferences) TaggedHandler.getInstance(AppState.app).target;
        assertEquals(code, kept.getString("code", ""));
        assertTrue(kept.getString("time", "").matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d:\\d\\d:\\d\\d"));
        TextView codeText = page.findViewById(R.id.tv_code);
        // While counting down, the button reads <n>s后重新获取 and ignores clicks.
        assertTrue(codeText.getText().toString().endsWith("s后重新获取"));
        assertFalse(codeText.isClickable());
        // Sixty-one seconds of main-looper time run the countdown out, and the button becomes
        // clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", codeText.getText().toString());
        assertTrue(codeText.isClickable());
    }

    @Test
    public void loginRefusesUntickedWrongAndStaleCodes() throws Exception {
        LoginActivity page = open();
        String code = sendCode(page, "13800138002");

        // With the box unticked, login is refused with the agreement toast even though the code is
        // right.
        logIn(page, code, false);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // Sends a code that differs from the real one: 654321 only when the real code is 123456,
        // otherwise 123456.
        logIn(page, code.equals("123456") ? "654321" : "123456", true);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // the code was sent eleven minutes ago
        String stale = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date(System.currentTimeMillis() - 11 * 60_000));
        ((SharedPreferences) TaggedHandler.getInstance(AppState.app).target).edit().putString("time", stale).commit();
        // The stored send time is now eleven minutes old, so the right code fails as expired; the
        // expiry check reads the stored time rather than one kept in memory.
        logIn(page, code, true);
        assertEquals("验证码已过期，请重新获取", ShadowToast.getTextOfLatestToast());

        // Lets pending main-thread work run before checking that none of the three refusals logged
        // the user in or closed the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(UserPrefs.isLoggedIn(context));
        assertFalse(page.isFinishing());
    }

    @Test
    public void loginCreatesThenFetchesTheUserRecord() throws Exception {
        String phone = "13800138003";
        LoginActivity page = open();
        // First login with a new phone: a UserInfo record is created and its id is stored, and the
        // user starts at VIP level 0.
        logIn(page, sendCode(page, phone), true);
        // Success finishes the page; waiting on isFinishing covers the server round trip.
        waitUntil(page::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, UserPrefs.getUserName(context));
        String id = UserPrefs.getUserId(context);
        assertFalse(id.isEmpty());
        assertEquals(0, UserPrefs.getVipLevel(context));
        assertFalse(UserPrefs.isVip(context));

        // the record now holds a year's VIP (bought elsewhere); logging in again restores it
        String expiry = DateCalculator.plusPeriod(new Date(), 1, 0);
        // Writes grade 2 and an expiry a year ahead straight into the user's record; the app's
        // prefs still hold level 0 until the next login reads the record.
        record(context, "PUT", "UserInfo/" + id, "{\"grade\":2,\"time\":\"" + expiry + "\"}");

        // A second login with the same phone finds the existing record instead of creating
        // another: the stored id is unchanged, and the grade and expiry come from the record.
        LoginActivity again = open();
        logIn(again, sendCode(again, phone), true);
        waitUntil(again::isFinishing);
        assertEquals(id, UserPrefs.getUserId(context));
        assertEquals(2, UserPrefs.getVipLevel(context));
        assertEquals(expiry, UserPrefs.getExpiryDate(context));
        assertTrue(UserPrefs.isVip(context));
    }

    @Test
    public void agreementLinksAndBack() {
        LoginActivity page = open();
        TextView link = page.findViewById(R.id.detail_text);
        Spanned spanned = (Spanned) link.getText();
        assertEquals("登录即代表同意《用户协议》和《隐私政策》", text(page, R.id.detail_text));
        // In the text, 《用户协议》 sits at characters 7 to 12 and 《隐私政策》 at 14 to 19, so getSpans over
        // 7–13 and 14–20 picks the clickable span of each; calling onClick acts as a tap on that
        // part.
        spanned.getSpans(7, 13, ClickableSpan.class)[0].onClick(link);
        assertStarted(page, UserActivity.class);
        spanned.getSpans(14, 20, ClickableSpan.class)[0].onClick(link);
        assertStarted(page, PrivacyActivity.class);

        // The back button closes the login page.
        click(page, R.id.back);
        assertTrue(page.isFinishing());
    }
}
