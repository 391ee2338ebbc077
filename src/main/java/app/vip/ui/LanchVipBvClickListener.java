/*
 * Routes clicks on a LanchVipBvActivity to one of several handlers, chosen by an action code fixed
 * when the listener is built, so one class can serve several buttons. The two plan handlers toggle
 * a pair of mutually exclusive option views. They also write the chosen plan number and price into
 * the activity's fields, which clickLanch later reads to start payment. Other codes open further
 * screens or a dialog. Any unrecognised code falls through to the home page, which also finishes
 * the activity.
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
import com.fd.uservip.activity.LanchVipBvActivity;

import app.adapter.MultiListener;
import dialog.AppDialog;
import login.ActivityLauncher;

public final class LanchVipBvClickListener implements View.OnClickListener {

    public final LanchVipBvActivity activity;

    /**
     * Selects the branch in onClick: codes 0 to 5 map to specific handlers, and every other value,
     * negatives included, opens the home page.
     */
    public final int action;

    public LanchVipBvClickListener(LanchVipBvActivity activity, int action) {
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
    private static void handleLifetimeSelection(final LanchVipBvActivity activity) {
        // Tapping toggles the card. When this tap deselects it, the block below is skipped, so
        // selectedPlan and price keep their previous values and a later purchase still uses them.
        activity.binding.firstPermanent.card.setSelected(!activity.binding.firstPermanent.card.isSelected());
        if (activity.binding.firstPermanent.card.isSelected()) {
            ((LinearLayout) activity.binding.bannerIndicator.owner).setSelected(false);
            ((TextView) activity.binding.payLayout.money).setText("0.1");
            ((TextView) activity.binding.payLayout.vipBuyDetail).setText("终身使用");
            // Plan 3 at 25.9 is what clickLanch hands to the payment call.
            activity.selectedPlan = 3;
            activity.price = 25.9;
        }
    }

    // 28.9 选项点击逻辑
    private static void handleMonthSelection(final LanchVipBvActivity activity) {
        View option = (LinearLayout) activity.binding.bannerIndicator.owner;
        option.setSelected(!option.isSelected());
        if (((LinearLayout) activity.binding.bannerIndicator.owner).isSelected()) {
            activity.binding.firstPermanent.card.setSelected(false);
            ((TextView) activity.binding.payLayout.vipBuyDetail).setText("立即开通");
            ((TextView) activity.binding.payLayout.money).setText("2.4");
            activity.selectedPlan = 2;
            activity.price = 28.9;
        }
    }

    // 打开用户界面
    private static void openVipUserPage(final LanchVipBvActivity activity) {
        ActivityLauncher.launchActivity(activity, activity.getString(R.string.pckName), ".activity.VipUserActivity");
    }

    // 打开首页
    private static void openHomePage(final LanchVipBvActivity activity) {
        ActivityLauncher.launchActivity(activity, activity.getString(R.string.pckName), ".activity.HomeActivity");
        activity.finish();
    }

    // 对话框展示
    private static void showSelectDialog(final LanchVipBvActivity activity) {
        AppDialog systemSelectDialog = new AppDialog(activity, R.style.AppDialog);
        systemSelectDialog.show();
    }

    // 点击购买：已是会员则提示，否则按支付渠道发起支付
    private static void clickLanch(final LanchVipBvActivity activity) {
        // Checked first, so an existing member never reaches either payment path.
        if (UserPrefs.isVip(activity)) {
            Toast.makeText(activity, "已经是会员了", Toast.LENGTH_SHORT).show();
            return;
        }

        if (activity.payChannel == PayChannel.WEIXIN) {
            // The WEIXIN path receives the price multiplied by 100 as a double, so 28.9 arrives as
            // about 2890. The other path receives the plain price and reports through a
            // MultiListener bound to this activity.
            EventBus.createPay(activity, activity.price * 100, activity.selectedPlan).startWeixinPay();
        } else {
            EventBus.createPay(activity, activity.price, activity.selectedPlan).startPay(new MultiListener(19, activity));
        }
    }

    // 打开 AnsActivity
    private static void openAnsPage(final LanchVipBvActivity activity) {
        Intent intent = new Intent(activity, AnsActivity.class);
        activity.startActivity(intent);
    }
}
