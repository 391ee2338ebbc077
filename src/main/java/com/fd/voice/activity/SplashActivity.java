/*
 * Splash screen that first asks for privacy consent unless it was given before. initView builds
 * tappable links for the two agreement titles. If the stored "isPrivacyAgree" flag is true, it
 * hides the consent panel and runs SplashDelayTask after 1500 ms; otherwise it shows the panel and
 * leaves the decision to the agree and cancel handlers. navigateToNext picks the next screen from
 * login state and the B-version check, then finishes the splash. createBinding verifies the ad
 * container and the consent panel's three text views before building the binding.
 */
package com.fd.voice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.MultiListener;
import app.listener.AgreementSpan;
import app.listener.SplashClick;
import app.listener.SplashDelayTask;
import app.ui.binding.FrameContainerBinding;

import androidx.viewbinding.ViewBinding;
import util.UserPrefs;
import account.VipChecker;

import com.fd.uservip.activity.LanchVipActivity;
import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import views.ViewFinder;

public class SplashActivity extends BaseActivity<FrameContainerBinding> {

    public static final int DEFAULT_FLAG = 0;

    public LinearLayout privacyLayout;
    public TextView linkText;
    public MultiListener appPrefs;

    @Override public final void initView() {
        UltimateBarX.statusBarOnly(this).fitWindow(false).colorRes(R.color.transplant).light(true) .apply();
        // The instance's target is read as SharedPreferences below to check the stored consent
        // flag.
        appPrefs = MultiListener.getInstance(getApplicationContext());
        privacyLayout = findViewById(R.id.first_privacy_layout);
        linkText = findViewById(R.id.tv_link);
        String fullText = "详情请查看《服务协议》与《隐私条款》";
        linkText.setText(fullText);

        SpannableStringBuilder style = new SpannableStringBuilder(fullText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF846BFF"));

        // 高亮服务协议
        style.setSpan(colorSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AgreementSpan makes the range tappable; 0 and 1 tell the two titles apart.
        style.setSpan(new AgreementSpan(this, 0), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 高亮隐私条款
        // A span set again only moves, so the second range takes its own.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF846BFF")), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Indices 12 to 18 cover the second bracketed title and end at the text's length of 18.
        style.setSpan(new AgreementSpan(this, 1), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 启用链接点击
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        // The styled text replaces the plain text set earlier, so the spans only take effect from
        // this call.
        linkText.setText(style);
        if (((SharedPreferences) appPrefs.target).getBoolean("isPrivacyAgree",false)) {
            privacyLayout.setVisibility(View.GONE);
            // The Handler is tied to the main thread's looper here, so the delayed task runs on
            // the UI thread 1500 ms later.
            new Handler() .postDelayed(new SplashDelayTask(this,0),1500);
        } else {
            privacyLayout.setVisibility(View.VISIBLE);
        }

        // The agree and cancel buttons share one click class, told apart by the integer passed.
        findViewById(R.id.tv_agree).setOnClickListener(new SplashClick(this,0));
        findViewById(R.id.tv_cancel).setOnClickListener(new SplashClick(this,1));
    }

    public final void navigateToNext() {
        // A logged-in user goes straight to the home screen. Others see one of two VIP launch
        // screens, chosen by the B-version check.
        if (UserPrefs.isLoggedIn(this)) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            if (VipChecker.isBVersion(this)) {
                startActivity(new Intent(this, LanchVipBvActivity.class));
            } else {
                startActivity(new Intent(this, LanchVipActivity.class));
            }
        }
        // Finishing removes the splash, so Back from the next screen does not return to it.
        finish();
    }

    /**
     * Reads the A/B flag from its own preferences file, but either way the next screen comes from
     * navigateToNext.
     */
    public static void checkAbTestAndNavigate(SplashActivity context) {
        SharedPreferences sp = context.getSharedPreferences("ab_test_prefs", Context.MODE_PRIVATE);
        boolean bVersionShown = sp.getBoolean("is_b_show_sp", false);

        if (bVersionShown && !UserPrefs.isLoggedIn(context)) {
            FrameLayout adContainer = context.binding.adContainer;
            context.navigateToNext();
        } else {
            context.navigateToNext();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // every required child must be present, otherwise report the missing id
        int id = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewFinder.findChildView(id, view);
        if (adContainer != null) {
            id = R.id.first_privacy_layout;
            View privacyView = ViewFinder.findChildView(id, view);
            if (privacyView != null) {
                int childId = R.id.tv_agree;
                // The consent panel's children are looked up inside the panel itself, not from the
                // root.
                if ((TextView) ViewFinder.findChildView(childId, privacyView) != null) {
                    childId = R.id.tv_cancel;
                    if ((TextView) ViewFinder.findChildView(childId, privacyView) != null) {
                        childId = R.id.tv_link;
                        if ((TextView) ViewFinder.findChildView(childId, privacyView) != null) {
                            LinearLayout privacyRoot = (LinearLayout) privacyView;
                            RelativeLayout root = (RelativeLayout) view;
                            // Only the root and the ad container go into the binding; the consent
                            // views are found again with findViewById in initView.
                            return new FrameContainerBinding(root, adContainer);
                        }
                    }
                }
                // childId names the first missing child inside the consent panel; the outer throw
                // below covers the ad container and the panel itself.
                String resourceName = privacyView.getResources().getResourceName(childId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
