/*
 * Handles clicks for a LanchVipActivity through one listener class whose action code, fixed at
 * construction, picks the handler in onClick. Plan taps toggle two mutually exclusive option
 * views, show or hide the time view, and store the plan number and price on the activity. The
 * purchase handler reads those fields back to start a payment unless the user is already a member.
 * Remaining codes open other screens or a dialog, and unknown codes go to the home page and finish
 * this activity.
 */
package app.vip.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import util.EventBus;
import util.PayChannel;
import util.UserPrefs;

import com.fd.uservip.R;
import com.fd.uservip.activity.AnsActivity;
import com.fd.uservip.activity.LanchVipActivity;

import app.adapter.MultiListener;
import dialog.AppDialog;
import login.ActivityLauncher;

public final class LanchVipClickListener implements View.OnClickListener {

    public final LanchVipActivity activity;

    /**
     * Dispatch key for onClick: 0 to 5 select handlers, and anything else goes to the home page.
     */
    public final int action;

    public LanchVipClickListener(LanchVipActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                handleLifetimeSelection(activity);
                break;
            case 1:
                handleMonthSelection(activity);
                break;
            case 2:
                openVipUserPage(activity);
                break;
            case 3:
                showSelectDialog(activity);
                break;
            case 4:
                clickLanch(activity);
                break;
            case 5:
                openAnsPage(activity);
                break;
            default:
                openHomePage(activity);
                break;
        }
    }

    // 终身选项点击逻辑
    private static void handleLifetimeSelection(final LanchVipActivity activity) {
        // A second tap deselects the card and skips the block, leaving selectedPlan and price as
        // they were.
        activity.binding.firstPermanent.card.setSelected(!activity.binding.firstPermanent.card.isSelected());
        if (activity.binding.firstPermanent.card.isSelected()) {
            ((LinearLayout) activity.binding.bannerIndicator.owner).setSelected(false);
            // The time view is shown only for the lifetime plan. The other branch hides it with
            // INVISIBLE, which keeps its layout space.
            activity.binding.payLayout.time.setVisibility(View.VISIBLE);
            activity.binding.payLayout.vipBuyDetail.setText("终身使用(¥25.9)");
            activity.selectedPlan = 3;
            activity.price = 25.9;
        }
    }

    // 28.9 选项点击逻辑
    private static void handleMonthSelection(final LanchVipActivity activity) {
        View option = (LinearLayout) activity.binding.bannerIndicator.owner;
        option.setSelected(!option.isSelected());
        if (((LinearLayout) activity.binding.bannerIndicator.owner).isSelected()) {
            activity.binding.firstPermanent.card.setSelected(false);
            activity.binding.payLayout.time.setVisibility(View.INVISIBLE);
            // The label embeds the same 28.9 stored in price below, so both must be changed
            // together; the lifetime branch does the same with 25.9.
            activity.binding.payLayout.vipBuyDetail.setText("立即开通(¥28.9)");
            activity.selectedPlan = 2;
            activity.price = 28.9;
        }
    }

    // 打开用户界面
    private static void openVipUserPage(final LanchVipActivity activity) {
        ActivityLauncher.launchActivity(activity, activity.getString(R.string.pckName), ".activity.VipUserActivity");
    }

    // 打开首页
    private static void openHomePage(final LanchVipActivity activity) {
        ActivityLauncher.launchActivity(activity, activity.getString(R.string.pckName), ".activity.HomeActivity");
        // Finishing after the launch removes this screen from the back stack.
        activity.finish();
    }

    // 对话框展示
    private static void showSelectDialog(final LanchVipActivity activity) {
        AppDialog systemSelectDialog = new AppDialog(activity, R.style.AppDialog);
        systemSelectDialog.show();
    }

    // 点击购买：已是会员则提示，否则按支付渠道发起支付
    private static void clickLanch(final LanchVipActivity activity) {
        if (UserPrefs.isVip(activity)) {
            Toast.makeText(activity, "已经是会员了", Toast.LENGTH_SHORT).show();
            return;
        }

        if (activity.payChannel == PayChannel.WEIXIN) {
            // For WEIXIN the price is multiplied by 100 before being passed, so 25.9 arrives as
            // about 2590. Other channels get the plain price and a MultiListener tied to this
            // activity.
            EventBus.createPay(activity, activity.price * 100, activity.selectedPlan).startWeixinPay();
        } else {
            EventBus.createPay(activity, activity.price, activity.selectedPlan).startPay(new MultiListener(18, activity));
        }
    }

    // 打开 AnsActivity
    private static void openAnsPage(final LanchVipActivity activity) {
        Intent intent = new Intent(activity, AnsActivity.class);
        activity.startActivity(intent);
    }
}
