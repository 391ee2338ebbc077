/*
 * Runs a membership purchase screen. The binding is built by hand, and initViews registers a
 * receiver for the WX_PAY_RESULT broadcast. It also sets up a banner carousel, a scrolling marquee
 * of purchase notices, a pulsing buy button, plan and pay-channel listeners and a countdown
 * thread. The chosen plan and pay channel live in the public fields selectedPlan and payChannel,
 * and refreshVipStatus turns the chosen plan into a stored VIP level and expiry date. onDestroy
 * unregisters the receiver that initViews registered, so initViews must have run first.
 */
package com.fd.uservip.activity;

import androidx.viewbinding.ViewBinding;

import android.graphics.Paint;
import android.animation.ValueAnimator;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vip.ui.WxPayResultReceiver;
import app.binding.PayLayout2Binding;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.BannerImageAdapter;

import app.vip.ui.LanchVipClickListener;

import com.fd.uservip.BaseActivity;
import com.fd.uservip.R;
import com.fd.uservip.view.HorizontalMarqueeView;
import com.youth.banner.Banner;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.ui.FloatBinding;

import core.DateCalculator;
import core.DateUtil;
import util.EventBus;
import util.PayChannel;
import util.UserPrefs;

import app.binding.FirstPermanentBinding;
import app.binding.LanchVipBinding;

import views.ViewFinder;

import app.util.TaggedHandler;

import app.listener.PayChannelListener;

import login.ActivityLauncher;
import login.AppState;

import dialog.CountdownThread;
import ui.ScaleUpdateListener;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class LanchVipActivity extends BaseActivity<LanchVipBinding> {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public double price = 25.9;

    /**
     * Kept in a field so onDestroy can unregister the same instance that initViews registered.
     */
    public WxPayResultReceiver payResultReceiver;

    @Override
    public final void onBackPressed() {
        // Starts the home activity by package name and relative class name, then finishes so this
        // screen is not left on the back stack.
        ActivityLauncher.launch(this, getString(R.string.pckName), ".activity.HomeActivity");
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts a TaggedHandler tagged 22 on every resume; the sibling screen posts 23, so the tag
        // tells the two apart.
        EventBus.with(this).post(new TaggedHandler(22, this));
    }

    /**
     * Saves the selected plan as the VIP level, then derives an expiry date from it. Plan 1 calls
     * plusPeriod(now, 0, 1), plan 2 calls plusPeriod(now, 1, 0) and plan 3 calls plusPeriod(now,
     * 100, 0). Any other value, such as 0, keeps DateUtil.currentDate(). The date is then saved,
     * copied into AppState with the level, and synced, and the buy label is switched to the member
     * text.
     */
    public static void refreshVipStatus(LanchVipActivity ctx) {
        UserPrefs.saveVipLevel(ctx, ctx.selectedPlan);

        // Plans 1 to 3 move the expiry date forward; any other plan keeps the current date
        String newExp = DateUtil.currentDate();
        int plan = ctx.selectedPlan;
        if (plan == 1) {
            newExp = DateCalculator.plusPeriod(new Date(), 0, 1);
        } else if (plan == 2) {
            newExp = DateCalculator.plusPeriod(new Date(), 1, 0);
        } else if (plan == 3) {
            newExp = DateCalculator.plusPeriod(new Date(), 100, 0);
        }

        UserPrefs.saveExpiryDate(ctx, newExp);

        // AppState is set before syncVipState, so the sync sees the same level and date just
        // written to preferences.
        AppState.expiryDate = newExp;
        AppState.vipLevel = ctx.selectedPlan;

        UserPrefs.syncVipState(ctx);
        ctx.binding.payLayout.vipBuyDetail.setText("已开通会员");
    }

    @Override
    public final ViewBinding createBinding() {
        // Each lookup assigns i before its null check. When a check fails, i still names the first
        // missing view, and the error reports it. For example, if banner exists but first_month is
        // missing, i is R.id.first_month and the message names that id.
        View v = getLayoutInflater().inflate(R.layout.activity_lanch, null, false);
        int i = R.id.banner;
        Banner banner = (Banner) ViewFinder.findView(i, v);
        if (banner != null) {
            i = R.id.first_month;
            View monthView = ViewFinder.findView(i, v);
            if (monthView != null) {
                LinearLayout monthLayout = (LinearLayout) monthView;
                // The first_month layout is wrapped in a FloatBinding with tag 1, passing the same
                // layout as both arguments.
                FloatBinding monthBinding = new FloatBinding(1, monthLayout, monthLayout);
                i = R.id.first_permanent;
                View permanentView = ViewFinder.findView(i, v);
                if (permanentView != null) {
                    FirstPermanentBinding permanentBinding = FirstPermanentBinding.bind(permanentView);
                    // The inflated root must be a RelativeLayout or this cast throws.
                    RelativeLayout rootLayout = (RelativeLayout) v;
                    i = R.id.marqueeScroller;
                    HorizontalMarqueeView marqueeView = (HorizontalMarqueeView) ViewFinder.findView(i, v);
                    if (marqueeView != null) {
                        i = R.id.pay_layout;
                        View payLayoutView = ViewFinder.findView(i, v);
                        if (payLayoutView != null) {
                            PayLayout2Binding payBinding = PayLayout2Binding.bind(payLayoutView);
                            i = R.id.refund_text;
                            TextView refundText = (TextView) ViewFinder.findView(i, v);
                            if (refundText != null) {
                                i = R.id.vip_close;
                                ImageButton closeButton = (ImageButton) ViewFinder.findView(i, v);
                                if (closeButton != null) {
                                    i = R.id.vip_lanch_answer;
                                    ImageView answerImage = (ImageView) ViewFinder.findView(i, v);
                                    if (answerImage != null) {
                                        i = R.id.vip_table;
                                        View tableView = ViewFinder.findView(i, v);
                                        if (tableView != null) {
                                            ConstraintLayout tableLayout = (ConstraintLayout) tableView;
                                            i = R.id.vip_tip_title;
                                            TextView tipTitle = (TextView) ViewFinder.findView(i, v);
                                            if (tipTitle != null) {
                                                // vip_table and vip_tip_title must be present to get
                                                // here, but neither is passed into the binding.
                                                return new LanchVipBinding(rootLayout, banner, monthBinding, permanentBinding, marqueeView, payBinding, refundText, closeButton, answerImage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Relies on initViews having registered payResultReceiver.
        unregisterReceiver(payResultReceiver);
    }

    @Override
    public final void initViews() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();

        // The receiver gets this activity and selector 1; the sibling screen passes 2.
        this.payResultReceiver = new WxPayResultReceiver(1, this);
        IntentFilter payFilter = new IntentFilter("com.fd.voice.WX_PAY_RESULT");
        // From API 33 the flagged overload registers with RECEIVER_NOT_EXPORTED; older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.payResultReceiver, payFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.payResultReceiver, payFilter);
        }
        List<Integer> bannerImages = Arrays.asList(
                R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3,
                R.mipmap.banner4, R.mipmap.banner5, R.mipmap.banner6
        );

        // Rotates the six images every 3000 ms, with the banner bound to this activity's
        // lifecycle.
        binding.banner.setAdapter(new BannerImageAdapter(bannerImages))
                .addBannerLifecycleObserver(this)
                .setLoopTime(3000)
                .start();

        // The LanchVipClickListener selectors used on this screen run from 0 to 6; 6 belongs to
        // the close button.
        binding.closeButton.setOnClickListener(new LanchVipClickListener(this, 6));

        // A fixed list of fifteen HTML snippets, each a masked number, a time and a plan name,
        // scrolled in list order.
        List<String> marqueeItems = Arrays.asList(
                "<html>159*****180 2分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>155*****101 1分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>153*****204 5分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>139*****214 2分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>133*****512 4分钟前购买了<font color=\"#FF6121\">年度会员</font></html>",
                "<html>154*****502 15分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>157*****603 30分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>176*****970 40分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>166*****940 25分钟前购买了<font color=\"#FF6121\">月度会员</font></html>",
                "<html>135*****855 3分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>173*****732 1分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>172*****951 4分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>121*****203 6分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>147*****759 10分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>181*****920 14分钟前购买了<font color=\"#FF6121\">永久会员</font></html>"
        );
        // Texts, step, interval and padding are set before startScroll so the first pass uses
        // them.
        binding.marqueeScroller.setTexts(marqueeItems);
        binding.marqueeScroller.setScrollStep(2);
        binding.marqueeScroller.setInterval(30);
        binding.marqueeScroller.setTextPadding(15);
        binding.marqueeScroller.startScroll();

        RelativeLayout payBtn = binding.payLayout.vipBuy;
        // The scale value runs 0.9 to 1.0 over 800 ms, then reverses, so one grow-and-shrink cycle
        // takes 1600 ms and repeats forever. Each value goes to a ScaleUpdateListener built with
        // the buy button.
        ValueAnimator pulseAnimator = ValueAnimator.ofFloat(0.9f, 1.0f);
        pulseAnimator.setDuration(800);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.addUpdateListener(new ScaleUpdateListener(payBtn, 1));
        pulseAnimator.start();

        // Preselects the permanent card and sets plan 3, so a purchase with no tap uses plan 3.
        binding.firstPermanent.card.setSelected(true);
        selectedPlan = 3;

        binding.firstPermanent.originalPrice.getPaint().setAntiAlias(true);
        // Draws the permanent card's original price struck through.
        binding.firstPermanent.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.payLayout.tipImage.setVisibility(View.GONE);

        // Shows the member label at start-up when preferences already mark the user as VIP.
        if (UserPrefs.isVip(this)) {
            binding.payLayout.vipBuyDetail.setText("已开通会员");
        }

        // Selectors 0 to 4 go to the card, indicator layout, user text, title and buy button; the
        // pay group uses PayChannelListener with 2.
        binding.firstPermanent.card.setOnClickListener(new LanchVipClickListener(this, 0));
        ((LinearLayout) binding.bannerIndicator.owner).setOnClickListener(new LanchVipClickListener(this, 1));
        binding.payLayout.userText.setOnClickListener(new LanchVipClickListener(this, 2));
        binding.titleText.setOnClickListener(new LanchVipClickListener(this, 3));
        binding.payLayout.payGroup.setOnCheckedChangeListener(new PayChannelListener(this, 2));
        binding.payLayout.vipBuy.setOnClickListener(new LanchVipClickListener(this, 4));

        // The stored countdown value is handed to a CountdownThread, started with selector 1.
        long countdown = UserPrefs.getCountdown(this);
        new CountdownThread(this, countdown, 1).start();

        // The image view gets selector 5.
        binding.image.setOnClickListener(new LanchVipClickListener(this, 5));
    }

    /**
     * Defaults to WEIXIN until something assigns another PayChannel.
     */
    public PayChannel payChannel = PayChannel.WEIXIN;
    /**
     * Values 1 to 3 are the plans refreshVipStatus maps to new expiry dates.
     */
    public int selectedPlan = 3;
}
