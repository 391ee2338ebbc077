/*
 * Drives a membership purchase screen. createBinding inflates the layout and gathers its required
 * views into a VipActivityBinding, throwing if any lookup fails. initViews registers a pay-result
 * broadcast receiver, reads an A/B flag to choose the permanent price, wires the click listeners,
 * starts the marquee and countdown, then calls updateVipState. The fields payType, vipType and
 * price are state shared by startPay and applyVipSelection. applyVipSelection stores the chosen
 * tier and its computed expiry, then refreshes the view. onDestroy undoes the receiver
 * registration and the marquee's scheduled runnable set up in initViews.
 */
package com.fd.uservip.activity;

import app.binding.FirstPermanentBinding;
import app.binding.VipActivityBinding;
import app.binding.VipPermanentBinding;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Paint;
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
import app.util.UiRunnable;

import app.adapter.MultiListener;
import app.listener.PayChannelListener;
import app.vip.ui.VipClickListener;
import app.vip.ui.VipPayCallback;

import androidx.viewbinding.ViewBinding;
import core.DateCalculator;
import core.DateUtil;
import util.PayChannel;
import util.EventBus;
import util.UserPrefs;

import com.fd.uservip.BaseActivity;
import com.fd.uservip.R;
import com.fd.uservip.view.HorizontalMarqueeView;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import dialog.ConfirmDialog;
import dialog.CountdownThread;

import login.AppState;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import views.ViewFinder;

public class VipActivity extends BaseActivity<VipActivityBinding> {
    /**
     * Created and registered in initViews and unregistered in onDestroy; unregisterReceiver throws
     * IllegalArgumentException if the receiver was never registered.
     */
    public WxPayResultReceiver payResultReceiver;

    /**
     * startPay branches on this value: WEIXIN passes price multiplied by 100, and every other
     * channel passes price unchanged.
     */
    public PayChannel payType = PayChannel.WEIXIN;
    /**
     * 会员类型：月度：1，年度：2，终身：3
     */
    public int vipType = 3;
    /**
     * Only a starting value: initViews overwrites it with 25.90 or 35.90 from the A/B flag, and
     * startPay reads it as the amount to charge.
     */
    public double price = 25.9;
    /**
     * Mirrors the stored "is_b_receive" preference and decides both the permanent price and the
     * selected state of vipReceive.
     */
    public boolean isPriceB = false;
    public static final int NO_FLAG = 0;

    @Override
    public final void onBackPressed() {
        // Members leave immediately; for non-members back does not finish here, and the decision
        // passes to the dialog, whose listener is a MultiListener holding this activity.
        if (UserPrefs.isVip(VipActivity.this)) {
            finish();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(VipActivity.this, R.style.AppDialog);
            confirmDialog.show();
            confirmDialog.listener = new MultiListener(20, VipActivity.this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the marquee's pending scrollTask from its handler so the repeating scroll stops
        // posting work after the activity is gone.
        HorizontalMarqueeView marquee = binding.marquee;
        UiRunnable scrollRunnable = marquee.scrollTask;
        marquee.handler.removeCallbacks(scrollRunnable);
        unregisterReceiver(payResultReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title is replaced only for a non-empty stored login name; otherwise the layout's own
        // text stays.
        if (!UserPrefs.getLoginName(this).isEmpty()) {
            binding.title.setText(UserPrefs.getLoginName(this));
        }
        // A VipPayCallback built with this activity is registered with EventBus on every resume.
        EventBus.get(this).register(new VipPayCallback(this, 1));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates with a null parent, then looks views up one by one; each null check must pass
        // for the next lookup to run.
        View view = getLayoutInflater().inflate(R.layout.activity_vip, null, false);
        int id = R.id.login_ll;
        // id is reassigned before each lookup, so when a check fails the throw at the end reports
        // the view that was missing first.
        LinearLayout loginLayout = (LinearLayout) ViewFinder.find(id, view);
        if (loginLayout != null) {
            id = R.id.login_name;
            TextView loginName = (TextView) ViewFinder.find(id, view);
            if (loginName != null) {
                // Cast without a check: changing the layout's root element type makes this throw
                // ClassCastException.
                RelativeLayout root = (RelativeLayout) view;
                id = R.id.marqueeScroller;
                HorizontalMarqueeView marquee = (HorizontalMarqueeView) ViewFinder.find(id, view);
                if (marquee != null) {
                    id = R.id.pay_layout;
                    View payLayoutView = ViewFinder.find(id, view);
                    if (payLayoutView != null) {
                        // The pay_layout view is wrapped by PayLayout2Binding rather than stored,
                        // exposing children such as vipBuy, payGroup and vipBuyDetail used later.
                        PayLayout2Binding payLayout = PayLayout2Binding.bind(payLayoutView);
                        id = R.id.refund_text;
                        TextView refundText = (TextView) ViewFinder.find(id, view);
                        if (refundText != null) {
                            id = R.id.tv_hour;
                            TextView tvHour = (TextView) ViewFinder.find(id, view);
                            if (tvHour != null) {
                                id = R.id.tv_hsec;
                                TextView tvHsec = (TextView) ViewFinder.find(id, view);
                                if (tvHsec != null) {
                                    id = R.id.tv_min;
                                    TextView tvMin = (TextView) ViewFinder.find(id, view);
                                    if (tvMin != null) {
                                        id = R.id.tv_sec;
                                        TextView tvSec = (TextView) ViewFinder.find(id, view);
                                        if (tvSec != null) {
                                            id = R.id.vip_bg;
                                            // Presence check only: vip_bg must exist, but it is
                                            // not passed into the binding.
                                            if ((ImageView) ViewFinder.find(id, view) != null) {
                                                id = R.id.vip_close;
                                                ImageButton vipClose = (ImageButton) ViewFinder.find(id, view);
                                                if (vipClose != null) {
                                                    id = R.id.vip_juan_bg_1;
                                                    LinearLayout vipJuanBg1 = (LinearLayout) ViewFinder.find(id, view);
                                                    if (vipJuanBg1 != null) {
                                                        id = R.id.vip_month;
                                                        View vipMonthView = ViewFinder.find(id, view);
                                                        if (vipMonthView != null) {
                                                            // vip_month and vip_year share FirstPermanentBinding
                                                            // but go through bindSecond and bindThird
                                                            // respectively, while vip_permanent uses its own
                                                            // VipPermanentBinding.
                                                            FirstPermanentBinding vipMonth = FirstPermanentBinding.bindSecond(vipMonthView);
                                                            id = R.id.vip_permanent;
                                                            View vipPermanentView = ViewFinder.find(id, view);
                                                            if (vipPermanentView != null) {
                                                                VipPermanentBinding vipPermanent = VipPermanentBinding.bind(vipPermanentView);
                                                                id = R.id.vip_receive;
                                                                ImageView vipReceive = (ImageView) ViewFinder.find(id, view);
                                                                if (vipReceive != null) {
                                                                    id = R.id.vip_table;
                                                                    View vipTableView = ViewFinder.find(id, view);
                                                                    if (vipTableView != null) {
                                                                        ConstraintLayout vipTable = (ConstraintLayout) vipTableView;
                                                                        id = R.id.vip_time;
                                                                        TextView vipTime = (TextView) ViewFinder.find(id, view);
                                                                        if (vipTime != null) {
                                                                            id = R.id.vip_tip_title;
                                                                            // Like vip_bg, vip_tip_title is required but not
                                                                            // kept.
                                                                            if ((TextView) ViewFinder.find(id, view) != null) {
                                                                                id = R.id.vip_year;
                                                                                View vipYearView = ViewFinder.find(id, view);
                                                                                if (vipYearView != null) {
                                                                                    FirstPermanentBinding vipYear = FirstPermanentBinding.bindThird(vipYearView);
                                                                                    // Reached only when every lookup above returned a
                                                                                    // view.
                                                                                    return new VipActivityBinding(root, loginLayout, loginName, marquee,
                                                                                            payLayout, refundText, tvHour, tvHsec, tvMin, tvSec,
                                                                                            vipClose, vipJuanBg1, vipMonth, vipPermanent, vipReceive, vipTime,
                                                                                            vipYear);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_min is absent, id still holds R.id.tv_min here and its resource name ends
        // up in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Configures only the status bar, with fitWindow(false) and the R.color.transplant colour,
        // before any content setup.
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();

        // From API 33 (TIRAMISU) the overload taking RECEIVER_NOT_EXPORTED is used, which keeps
        // broadcasts from other apps away from this receiver; older versions use the plain call.
        payResultReceiver = new WxPayResultReceiver(3, this);
        IntentFilter filter = new IntentFilter("com.fd.voice.WX_PAY_RESULT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }

        // A/B price test: group B gets the lower permanent price
        boolean isBVipType = getSharedPreferences("ab_test_prefs", Context.MODE_PRIVATE)
                .getBoolean("is_b_receive", false);
        // A missing preference reads as false, so users without the flag get 35.90; with the flag
        // true, price becomes 25.90 and both labels show 25.9.
        isPriceB = isBVipType;
        binding.vipReceive.setSelected(isBVipType);
        boolean isBPrice = isPriceB;
        // The charged price and the two displayed figures are derived from the same flag in three
        // separate expressions, so a price change must touch all three.
        price = isBPrice ? 25.90 : 35.90;
        binding.payLayout.vipBuyDetail.setText(isBPrice ? "终身使用(¥25.9)" : "终身使用(¥35.9)");
        binding.vipPermanent.price.setText(isPriceB ? "25.9" : "35.9");

        binding.vipReceive.setOnClickListener(new VipClickListener(this, 0));
        // Pre-selecting the permanent card matches the default vipType of 3.
        binding.vipPermanent.card.setSelected(true);

        binding.button.setOnClickListener(new VipClickListener(this, 1));
        binding.vipYear.originalPrice.getPaint().setAntiAlias(true);
        // Strikes through the original-price text on the month, year and permanent cards.
        binding.vipYear.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.vipMonth.originalPrice.getPaint().setAntiAlias(true);
        binding.vipMonth.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.vipPermanent.originalPrice.getPaint().setAntiAlias(true);
        binding.vipPermanent.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Each card, and each clickable control around it, gets a VipClickListener holding this
        // activity plus its own index, which the listener uses to tell them apart.
        binding.vipPermanent.card.setOnClickListener(new VipClickListener(this, 2));
        binding.vipMonth.card.setOnClickListener(new VipClickListener(this, 3));
        binding.vipYear.card.setOnClickListener(new VipClickListener(this, 4));

        binding.subtitle.setOnClickListener(new VipClickListener(this, 5));
        binding.topRow.setOnClickListener(new VipClickListener(this, 6));

        binding.payLayout.userText.setOnClickListener(new VipClickListener(this, 7));

        // Selection changes in payGroup are handed to PayChannelListener together with this
        // activity.
        binding.payLayout.payGroup.setOnCheckedChangeListener(new PayChannelListener(this, 4));
        binding.payLayout.vipBuy.setOnClickListener(new VipClickListener(this, 8));

        List<String> messages = Arrays.asList(
                "<html>100*****001 2分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****002 1分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****003 5分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****004 2分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****005 4分钟前购买了<font color=\"#FF6121\">年度会员</font></html>",
                "<html>100*****006 15分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****007 30分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****008 40分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****009 25分钟前购买了<font color=\"#FF6121\">月度会员</font></html>",
                "<html>100*****010 3分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****011 1分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****012 4分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****013 6分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****014 10分钟前购买了<font color=\"#FF6121\">永久会员</font></html>",
                "<html>100*****015 14分钟前购买了<font color=\"#FF6121\">永久会员</font></html>"
        );
        // The strings carry HTML tags; how they render is up to HorizontalMarqueeView.
        binding.marquee.setTexts(messages);
        binding.marquee.setScrollStep(2);
        binding.marquee.setInterval(30L);
        binding.marquee.setTextPadding(15);
        // Step, interval and padding are set before startScroll so scrolling begins with these
        // values.
        binding.marquee.startScroll();
        // Starts from the countdown start stored in UserPrefs; each initViews call starts a new
        // thread.
        CountdownThread countdownThread = new CountdownThread(this, UserPrefs.getCountdownStart(this), 3);
        countdownThread.start();
        // Runs last so that for members its "已开通会员" text replaces the vipBuyDetail price text set
        // above.
        updateVipState();
    }

    public final void updateVipState() {
        // For members it hides the buy row and tip, disables all three cards and marks the card
        // matching the stored level; selection is only ever set here, never cleared.
        if (UserPrefs.isVip(this)) {
            binding.actionRow.setVisibility(View.GONE);
            binding.payLayout.vipBuyDetail.setText("已开通会员");
            binding.payLayout.tipImage.setVisibility(View.GONE);
            binding.vipPermanent.card.setEnabled(false);
            binding.vipMonth.card.setEnabled(false);
            binding.vipYear.card.setEnabled(false);

            // Levels other than 1, 2 or 3 mark no card in this block.
            if(UserPrefs.getVipLevel(this) == 1){
                binding.vipMonth.card.setSelected(true);
            }
            if(UserPrefs.getVipLevel(this) == 2){
                binding.vipYear.card.setSelected(true);
            }
            if(UserPrefs.getVipLevel(this) == 3){
                binding.vipPermanent.card.setSelected(true);
            }

            // The expiry string from UserPrefs is appended as stored, with no formatting.
            binding.caption.setText("到期时间："+UserPrefs.getExpiryDate(this));
        } else {
            // Non-members get UiRunnable(19, this) posted to tipImage, so it runs later on the UI
            // thread rather than inline.
            binding.payLayout.tipImage.post(new UiRunnable(19, this));
        }
    }

    public static void applyVipSelection(VipActivity activity) {
        // Static so callers holding the activity can run it. vipType is stored before anything
        // else, and updateVipState runs last so it reads the values just written.
        UserPrefs.saveVipType(activity, activity.vipType);
        // Any vipType other than 1, 2 or 3 keeps this default date as the expiry.
        String expiry = DateUtil.getDefaultDate();
        if (activity.vipType == 1) {
            // Calls getExpiryDate with the current date and (0, 1) for type 1, (1, 0) for type 2
            // and (100, 0) for type 3.
            expiry = DateCalculator.getExpiryDate(new Date(), 0, 1);
        } else if (activity.vipType == 2) {
            expiry = DateCalculator.getExpiryDate(new Date(), 1, 0);
        } else if (activity.vipType == 3) {
            expiry = DateCalculator.getExpiryDate(new Date(), 100, 0);
        }
        UserPrefs.saveExpiryDate(activity, expiry);
        // The expiry and level are kept both in UserPrefs and in AppState's static fields, so both
        // stay in step.
        AppState.expiryDate = expiry;
        AppState.vipLevel = activity.vipType;
        UserPrefs.commitVip(activity);
        activity.updateVipState();
    }

    public final void startPay() {
        // Example: a price of 25.9 is sent as 2590.0 on WEIXIN. That branch calls start() with no
        // callback, while every other channel passes a VipPayCallback.
        if (payType == PayChannel.WEIXIN) {
            EventBus.pay(this, price * 100, vipType).start();
        } else {
            EventBus.pay(this, price, vipType).start(new VipPayCallback(this, 0));
        }
    }
}
