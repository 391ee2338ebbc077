/*
 * Builds and runs a VIP purchase screen: it binds the layout, shows plan cards and prices chosen
 * by a stored A/B flag, and takes payment through a WeChat-style path or an alternative channel. A
 * broadcast receiver and an EventBus callback report payment results back to this activity.
 * updateExpireDate then stores the bought level and expiry and redraws the screen through
 * refreshVipState. The fields vipOption, payType and price are shared state: the click and channel
 * listeners write them, and pay and updateExpireDate read them. initViews must run before the
 * other methods touch the receiver or the marquee.
 */
package com.fd.uservip.activity;

import app.binding.PayLayoutBinding;
import app.binding.VipBvBinding;
import app.binding.VipPermanentBinding;
import app.binding.FirstPermanentBinding;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vip.ui.WxPayResultReceiver;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.util.UiRunnable;

import androidx.viewbinding.ViewBinding;

import app.util.TaggedHandler;

import app.listener.PayChannelListener;

import core.DateCalculator;
import core.DateUtil;
import util.EventBus;
import util.PayChannel;
import util.UserPrefs;

import com.fd.uservip.BaseActivity;
import com.fd.uservip.R;
import com.fd.uservip.view.HorizontalMarqueeView;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import dialog.CountdownThread;
import dialog.ExitDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import login.AppState;

import views.ViewFinder;

import app.vip.ui.VipBvClickListener;
import app.vip.ui.VipBvPayCallback;

/**
 * Screen for buying a VIP plan, built on a BaseActivity that is parameterised with its generated
 * VipBvBinding.
 */
public class VipBvActivity extends BaseActivity<VipBvBinding> {

    public static final int REQUEST_CODE_DEFAULT = 0;
    // 1.按月 2.按年 3.永久
    public int vipOption = 3;

    /**
     * Created and registered in initViews and unregistered in onDestroy, so it is null before
     * initViews runs.
     */
    public WxPayResultReceiver payResultReceiver;

    /**
     * Set by the PayChannelListener on the pay radio group, and pay branches on it.
     */
    public PayChannel payType = PayChannel.WEIXIN;

    /**
     * A/B flag read from preferences in initViews. It picks the displayed and charged permanent
     * price and the selected state of the receive image.
     */
    public boolean isBReceive = false;

    /**
     * Starts at 25.9 but initViews always overwrites it, giving 25.9 when isBReceive is true and
     * 35.9 otherwise.
     */
    public double price = 25.9;

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent, so the root is later cast to RelativeLayout and
        // becomes the binding's root.
        View root = getLayoutInflater().inflate(R.layout.activity_vip_bv, null, false);
        // id always holds the last looked-up view ID. When a lookup returns null, the nesting
        // falls through and the exception below names that first missing view.
        int id = R.id.login_ll;
        LinearLayout loginLl = (LinearLayout) ViewFinder.findView(id, root);
        if (loginLl != null) {
            id = R.id.login_name;
            TextView loginName = (TextView) ViewFinder.findView(id, root);
            if (loginName != null) {
                RelativeLayout rootLayout = (RelativeLayout) root;
                id = R.id.marqueeScroller;
                HorizontalMarqueeView marqueeScroller = (HorizontalMarqueeView) ViewFinder.findView(id, root);
                if (marqueeScroller != null) {
                    id = R.id.pay_layout;
                    View payLayoutView = ViewFinder.findView(id, root);
                    if (payLayoutView != null) {
                        PayLayoutBinding payLayout = PayLayoutBinding.bind(payLayoutView);
                        id = R.id.refund_text;
                        TextView refundText = (TextView) ViewFinder.findView(id, root);
                        if (refundText != null) {
                            id = R.id.tv_hour;
                            TextView tvHour = (TextView) ViewFinder.findView(id, root);
                            if (tvHour != null) {
                                id = R.id.tv_hsec;
                                TextView tvHsec = (TextView) ViewFinder.findView(id, root);
                                if (tvHsec != null) {
                                    id = R.id.tv_min;
                                    TextView tvMin = (TextView) ViewFinder.findView(id, root);
                                    if (tvMin != null) {
                                        id = R.id.tv_sec;
                                        TextView tvSec = (TextView) ViewFinder.findView(id, root);
                                        if (tvSec != null) {
                                            id = R.id.vip_bg;
                                            // vip_bg and vip_tip_title are only checked for
                                            // presence and are not passed into the binding.
                                            if ((ImageView) ViewFinder.findView(id, root) != null) {
                                                id = R.id.vip_close;
                                                ImageButton vipClose = (ImageButton) ViewFinder.findView(id, root);
                                                if (vipClose != null) {
                                                    id = R.id.vip_juan_bg_1;
                                                    LinearLayout vipJuanBg1 = (LinearLayout) ViewFinder.findView(id, root);
                                                    if (vipJuanBg1 != null) {
                                                        id = R.id.vip_month;
                                                        View vipMonthView = ViewFinder.findView(id, root);
                                                        if (vipMonthView != null) {
                                                            // The vip_month and vip_year includes share one
                                                            // binding class but use different bind entry points
                                                            // (bindSecond, bindThird).
                                                            FirstPermanentBinding vipMonth = FirstPermanentBinding.bindSecond(vipMonthView);
                                                            id = R.id.vip_permanent;
                                                            View vipPermanentView = ViewFinder.findView(id, root);
                                                            if (vipPermanentView != null) {
                                                                VipPermanentBinding vipPermanent = VipPermanentBinding.bind(vipPermanentView);
                                                                id = R.id.vip_receive;
                                                                ImageView vipReceive = (ImageView) ViewFinder.findView(id, root);
                                                                if (vipReceive != null) {
                                                                    id = R.id.vip_table;
                                                                    View vipTableView = ViewFinder.findView(id, root);
                                                                    if (vipTableView != null) {
                                                                        ConstraintLayout vipTable = (ConstraintLayout) vipTableView;
                                                                        id = R.id.vip_time;
                                                                        TextView vipTime = (TextView) ViewFinder.findView(id, root);
                                                                        if (vipTime != null) {
                                                                            id = R.id.vip_tip_title;
                                                                            if ((TextView) ViewFinder.findView(id, root) != null) {
                                                                                id = R.id.vip_year;
                                                                                View vipYearView = ViewFinder.findView(id, root);
                                                                                if (vipYearView != null) {
                                                                                    FirstPermanentBinding vipYear = FirstPermanentBinding.bindThird(vipYearView);
                                                                                    // This is reached only when every required view is
                                                                                    // present, which makes it the sole successful
                                                                                    // return.
                                                                                    return new VipBvBinding(rootLayout, loginLl, loginName,
                                                                                            marqueeScroller, payLayout, refundText, tvHour,
                                                                                            tvHsec, tvMin, tvSec, vipClose, vipJuanBg1,
                                                                                            vipMonth, vipPermanent, vipReceive, vipTime,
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
        // When any lookup fails, getResourceName turns the failing id into its resource name for
        // the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)//true:状态栏字体及图标颜色为深色
                .apply();

        // The receiver is built with tag 4 and this activity, and it listens only for the custom
        // WX_PAY_RESULT action.
        payResultReceiver = new WxPayResultReceiver(4, this);
        IntentFilter intentFilter = new IntentFilter("com.fd.voice.WX_PAY_RESULT");
        // The RECEIVER_NOT_EXPORTED flag overload exists from API 33 (TIRAMISU), so older releases
        // use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }

        // 初始化AB测试
        SharedPreferences prefs = getSharedPreferences("ab_test_prefs", MODE_PRIVATE);
        // The flag defaults to false when it has never been stored. For example, on a fresh
        // install the price becomes 35.9 and the permanent card shows "35.9".
        isBReceive = prefs.getBoolean("is_b_receive", false);
        binding.vipReceive.setSelected(isBReceive);
        price = isBReceive ? 25.9 : 35.9;
        ((TextView) binding.payLayout.vipBuyDetail).setText("终身使用");
        // The shown permanent price uses the same condition as price above, so the label and the
        // charged amount stay in step.
        binding.vipPermanent.price.setText(isBReceive ? "25.9" : "35.9");

        // Each control gets its own VipBvClickListener with a distinct integer, so one listener
        // class serves every click target here.
        binding.vipReceive.setOnClickListener(new VipBvClickListener(this, 0));
        // The permanent card starts selected, which matches the default vipOption of 3.
        binding.vipPermanent.card.setSelected(true);
        binding.button.setOnClickListener(new VipBvClickListener(this, 1));
        binding.vipYear.originalPrice.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's flag set rather than adding to it, so these original-price
        // labels end up with only the strike-through flag after this call.
        binding.vipYear.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.vipMonth.originalPrice.getPaint().setAntiAlias(true);
        binding.vipMonth.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.vipPermanent.originalPrice.getPaint().setAntiAlias(true);
        binding.vipPermanent.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) binding.payLayout.originalPrice).getPaint().setAntiAlias(true);
        ((TextView) binding.payLayout.originalPrice).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.vipPermanent.card.setOnClickListener(new VipBvClickListener(this, 2));
        binding.vipMonth.card.setOnClickListener(new VipBvClickListener(this, 3));
        binding.vipYear.card.setOnClickListener(new VipBvClickListener(this, 4));
        binding.subtitle.setOnClickListener(new VipBvClickListener(this, 5));
        binding.topRow.setOnClickListener(new VipBvClickListener(this, 6));
        ((TextView) binding.payLayout.userText).setOnClickListener(new VipBvClickListener(this, 7));
        ((RadioGroup) binding.payLayout.payGroup).setOnCheckedChangeListener(new PayChannelListener(this, 5));
        ((LinearLayout) binding.payLayout.vipBuy).setOnClickListener(new VipBvClickListener(this, 8));

        // A fixed list of HTML strings is handed to the marquee as its scrolling texts.
        List<String> hitList = Arrays.asList(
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
        binding.marqueeScroller.setTexts(hitList);
        // The marquee advances in steps of 2 at an interval of 30, with padding 15 between texts;
        // startScroll must come after these setters.
        binding.marqueeScroller.setScrollStep(2);
        binding.marqueeScroller.setInterval(30L);
        binding.marqueeScroller.setTextPadding(15);
        binding.marqueeScroller.startScroll();

        // The thread resumes from the remaining time stored in UserPrefs instead of restarting
        // from a fixed length.
        long countdownMillis = UserPrefs.getCountdownMillis(this);
        new CountdownThread(this, countdownMillis, 4).start();

        // Called last so the VIP-state changes override the defaults set above, such as the "终身使用"
        // detail text.
        refreshVipState();
    }

    /**
     * Charges the current price for the current vipOption through EventBus.createPayment.
     */
    public final void pay() {
        // The WEIXIN path scales the price by 100, so 35.9 is passed as about 3590 and started at
        // once. Other channels get the unscaled price with a VipBvPayCallback attached.
        if (payType == PayChannel.WEIXIN) {
            EventBus.createPayment(this, price * 100.0, vipOption).start();
        } else {
            EventBus.createPayment(this, price, vipOption).withCallback(new VipBvPayCallback(this, 0));
        }
    }

    /**
     * Redraws the screen from stored VIP state. It is called at the end of initViews and again
     * after a purchase in updateExpireDate.
     */
    public final void refreshVipState() {
        if (UserPrefs.isVip(this)) {
            // For a VIP, buying is shut off: the action row and tip image are hidden and all three
            // cards are disabled.
            binding.actionRow.setVisibility(View.GONE);
            ((TextView) binding.payLayout.vipBuyDetail).setText("已开通会员");
            ((ImageView) binding.payLayout.tipImage).setVisibility(View.GONE);
            binding.vipPermanent.card.setEnabled(false);
            binding.vipMonth.card.setEnabled(false);
            binding.vipYear.card.setEnabled(false);
            // Levels 1, 2 and 3 select the month, year and permanent card. These match the
            // vipOption values written by updateExpireDate.
            if (UserPrefs.getVipLevel(this) == 1) {
                binding.vipMonth.card.setSelected(true);
            }
            if (UserPrefs.getVipLevel(this) == 2) {
                binding.vipYear.card.setSelected(true);
            }
            if (UserPrefs.getVipLevel(this) == 3) {
                binding.vipPermanent.card.setSelected(true);
            }
            // The caption shows the stored expiry string that updateExpireDate saved.
            binding.caption.setText("到期时间：" + UserPrefs.getExpiryDate(this));
        } else {
            ((ImageView) binding.payLayout.tipImage).post(new UiRunnable(20, this));
        }
    }

    /**
     * Static, taking the activity explicitly, so the payment callbacks can call it with their held
     * activity. It turns the chosen vipOption into a stored level and expiry date.
     */
    public static void updateExpireDate(VipBvActivity activity) {
        UserPrefs.saveVipLevel(activity, activity.vipOption);
        // Falls back to the current date when vipOption is not 1, 2 or 3.
        String expiryDate = DateUtil.formatNow();
        // Going by the branch comments, the second argument of addToDate counts years and the
        // third counts months. For example, vipOption 2 adds 1 year and vipOption 3 adds 100
        // years.
        if (activity.vipOption == 1) {
            // 月度
            expiryDate = DateCalculator.addToDate(new Date(), 0, 1);
        } else if (activity.vipOption == 2) {
            // 年度
            expiryDate = DateCalculator.addToDate(new Date(), 1, 0);
        } else if (activity.vipOption == 3) {
            // 永久
            expiryDate = DateCalculator.addToDate(new Date(), 100, 0);
        }
        // The expiry and level are written both to preferences and to the in-memory AppState.
        UserPrefs.saveExpiryDate(activity, expiryDate);
        AppState.expiryDate = expiryDate;
        AppState.vipLevel = activity.vipOption;
        UserPrefs.saveVipState(activity);
        // refreshVipState reads UserPrefs, so every save above must happen before this call for
        // the screen to show the new level.
        activity.refreshVipState();
    }

    @Override
    public final void onBackPressed() {
        // A VIP leaves directly. A non-VIP gets the ExitDialog instead of the default back
        // behaviour.
        if (UserPrefs.isVip(this)) {
            finish();
        } else {
            ExitDialog exitDialog = new ExitDialog(this, R.style.AppDialog);
            exitDialog.show();
            // The dialog's listener is a TaggedHandler with tag 24 and this activity.
            exitDialog.listener = new TaggedHandler(24, this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing scrollTask from the marquee's handler stops the scrolling that startScroll
        // began, so it does not keep running against a destroyed view.
        HorizontalMarqueeView marquee = binding.marqueeScroller;
        marquee.handler.removeCallbacks(marquee.scrollTask);
        // This pairs with the registerReceiver call in initViews.
        unregisterReceiver(payResultReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title keeps its layout text unless a non-empty login name is stored.
        if (!UserPrefs.getLoginName(this).isEmpty()) {
            binding.title.setText(UserPrefs.getLoginName(this));
        }
        // A new VipBvPayCallback with tag 1 is registered with EventBus on every resume.
        EventBus.getInstance(this).register(new VipBvPayCallback(this, 1));
    }
}
