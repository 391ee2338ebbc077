/*
 * Covers the agreement and privacy pages reached from the splash consent text and from the VIP
 * start page. Each link is followed by taking the intent its source activity started and passing
 * it to checkPage. checkPage builds the named activity by reflection and compares the HTML loaded
 * into the WebView with the asset file. It also checks that link clicks reload in the same WebView
 * and that the back icon finishes the page.
 */
package com.fd.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.fd.uservip.activity.LanchVipActivity;
import com.fd.voice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.adapter.MultiListener;

@RunWith(RobolectricTestRunner.class)
public class PolicyPagesTest {

    /** Opens the page, checks it shows its asset with links kept inside, and that back finishes it. */
    private static void checkPage(Intent intent, String asset) throws Exception {
        // Class.forName with asSubclass lets one helper build any of the page classes from the
        // intent's component name. A class that is not an Activity fails with a
        // ClassCastException.
        Activity page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(webView);
        String html;
        try (InputStream in = page.getAssets().open(asset)) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.length() > 0);
        // Carriage returns are removed and both sides trimmed, so an asset saved with CRLF line
        // endings still matches what was loaded.
        assertEquals(html.replace("\r", "").trim(), web.getLastLoadDataWithBaseURL().data.trim());

        // A true result means the client handled the URL itself, and the next assert shows it did
        // so by loading it in the same view.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/terms"));
        assertEquals("https://example.com/terms", web.getLastLoadedUrl());

        page.findViewById(R.id.icon_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void splashLinksOpenTheirPages() throws Exception {
        // Clears the prefs holder so consent state from an earlier test does not change what the
        // splash shows.
        MultiListener.instance = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView link = splash.findViewById(R.id.tv_link);
        Spanned text = (Spanned) link.getText();

        // In the link text, offsets 5 to 11 cover the first bracketed title and 12 to 18 the
        // second, so each query returns the span over one title.
        text.getSpans(5, 11, ClickableSpan.class)[0].onClick(link);      // 《服务协议》
        Intent user = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        checkPage(user, "agreent.html");

        text.getSpans(12, 18, ClickableSpan.class)[0].onClick(link);     // 《隐私条款》
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        checkPage(privacy, "privacy.html");
    }

    @Test
    public void vipPageLinkOpensTheVipAgreement() throws Exception {
        LanchVipActivity vip = Robolectric.buildActivity(LanchVipActivity.class).setup().get();
        vip.findViewById(com.fd.uservip.R.id.user_text).performClick();
        Intent agreement = shadowOf(vip).getNextStartedActivity();
        assertEquals(VipUserActivity.class.getName(), agreement.getComponent().getClassName());
        checkPage(agreement, "vipuser.html");
    }
}
