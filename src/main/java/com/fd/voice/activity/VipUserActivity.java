/*
 * Displays the bundled vipuser.html asset in a WebView. createBinding checks the back button,
 * title, top bar and WebView and builds a WebContentBinding from the root, button and WebView.
 * initView sets the status bar and routes back-button clicks to ClickDispatcher code 6. It then
 * reads the asset into one string, loads it as HTML and installs a PolicyWebViewClient. After four
 * seconds it posts UiRunnable code 13.
 */
package com.fd.voice.activity;

import android.content.res.AssetManager;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.uservip.real.ClickDispatcher;
import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.listener.PolicyWebViewClient;
import app.util.UiRunnable;

import app.ui.binding.WebContentBinding;

import androidx.viewbinding.ViewBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import views.ViewFinder;

/**
 * 用戶VIP協議
 */
public class VipUserActivity extends BaseActivity<WebContentBinding> {

    /**
     * 0 here; the PolicyWebViewClient below gets this plus 2, that is 2.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; the root must be a LinearLayout because it is cast to one
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_vip_user, null, false);
        // Reused to hold the id being looked up, so the exception can name the first view that is
        // missing.
        int icon_back = R.id.icon_back;
        ImageButton button = (ImageButton) ViewFinder.findView(icon_back, view);
        if (button != null) {
            LinearLayout layout1 = (LinearLayout) view;
            icon_back = R.id.title;
            // The title and top bar only need to exist; they are not passed to the binding.
            if ((TextView) ViewFinder.findView(icon_back, view) != null) {
                icon_back = R.id.top_view;
                if ((RelativeLayout) ViewFinder.findView(icon_back, view) != null) {
                    icon_back = R.id.webview;
                    WebView view1 = (WebView) ViewFinder.findView(icon_back, view);
                    if (view1 != null) {
                        return new WebContentBinding(layout1, button, view1);
                    }
                }
            }
        }
        // Runs only after a null lookup and reports the resource name of that id.
        String resourceName = view.getResources().getResourceName(icon_back);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        //状态栏
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)  //状态栏字体是深色
                .apply();


        // Code 6 selects this screen's back action in ClickDispatcher, distinct from the code 5
        // used by the other agreement page.
        binding.backButton.setOnClickListener(new ClickDispatcher(this,6));

        WebView webView = binding.webView;
        AssetManager assets = getAssets();
        // Lines are joined with "\n" because readLine drops the original line endings.
        StringBuffer buffer = new StringBuffer();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("vipuser.html")));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                buffer.append(line + "\n");
            }
            reader.close();
        } catch (IOException e) {
            // A read error is printed and the WebView is given whatever text was read before the
            // error.
            e.printStackTrace();
        }
        // Loads the collected text as an HTML page with no base URL.
        webView.loadDataWithBaseURL(null, buffer.toString(), "text/html", "utf-8", null);
        // The Handler created below binds to the current thread's Looper, so UiRunnable 13 runs
        // there after a 4000 ms delay.
        binding.webView.setWebViewClient(new PolicyWebViewClient(DEFAULT_FLAG+2));

        //延迟4秒执行
        new Handler().postDelayed(new UiRunnable(13,this), 4000L);
    }




}
