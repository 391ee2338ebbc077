/*
 * Shows the privacy policy, reading the text from the privacy.html asset and loading it into a
 * WebView as an HTML string. The back button closes the screen through the shared click dispatcher
 * with kind 3. A task of kind 7 is posted to run four seconds after initView.
 */
package com.fd.voice.activity;

import androidx.viewbinding.ViewBinding;

import android.content.res.AssetManager;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.PolicyWebViewClient;
import app.util.UiRunnable;
import app.ui.binding.WebPanelBinding;

import com.fd.uservip.real.ClickDispatcher;
import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import views.ViewFinder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PrivacyActivity extends BaseActivity<WebPanelBinding> {
    public static final int requestCode;

    /**
     * Requires icon_back, title, top_view and webview, in that order. If one is not found, the
     * method throws with its resource name.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_privacy, null, false);
        int viewId = R.id.icon_back;
        ImageButton backBtn = (ImageButton) ViewFinder.findChild(viewId, view);
        if (backBtn != null) {
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            LinearLayout baseView = (LinearLayout) view;
            viewId = R.id.title;
            TextView tvTitle = (TextView) ViewFinder.findChild(viewId, view);
            if (tvTitle != null) {
                viewId = R.id.top_view;
                RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChild(viewId, view);
                if (topLayout != null) {
                    viewId = R.id.webview;
                    WebView webView = (WebView) ViewFinder.findChild(viewId, view);
                    if (webView != null) {
                        WebPanelBinding webPanelBinding = new WebPanelBinding(baseView, backBtn, webView);
                        return webPanelBinding;
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initView() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();

        binding.iconBack.setOnClickListener(new ClickDispatcher(this, 3));

        WebView webView = binding.webView;
        AssetManager assetManager = getAssets();
        StringBuffer htmlBuffer = new StringBuffer();

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    assetManager.open("privacy.html")
            ));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips line endings, so a newline is added back to keep the file's line
                // breaks.
                htmlBuffer.append(line + "\n");
            }
            reader.close();
        } catch (IOException e) {
            // On a read failure the stack trace is printed, and whatever was read so far, possibly
            // nothing, is still loaded below.
            e.printStackTrace();
        }

        String htmlContent = htmlBuffer.toString();
        // With a null base URL and a null history URL, the page is built from the string alone as
        // UTF-8 HTML.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        binding.webView.setWebViewClient(new PolicyWebViewClient(0));
        // new Handler() binds to the looper of the calling thread, and the task runs after a delay
        // of 4000 ms.
        new Handler().postDelayed(new UiRunnable(7, this), 4000L);
    }

    static {
        requestCode = 0;
    }
}
