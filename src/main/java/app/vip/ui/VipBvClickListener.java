/*
 * Handles clicks on a VipBvActivity, with an action code fixed at construction choosing the
 * handler. Three plan cards (permanent, month and year) are kept mutually exclusive, and each
 * selection writes vipOption and price on the activity for its pay() call. A one-time claim action
 * switches the lifetime price from 35.9 to 25.9 through the isBReceive flag and persists that flag
 * in shared preferences. Codes 0 to 7 map to handlers, and any other code runs the membership
 * check and payment.
 */
package app.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import util.UserPrefs;

import com.fd.uservip.LoginActivity;
import com.fd.uservip.R;
import com.fd.uservip.activity.VipBvActivity;

import dialog.AppDialog;
import login.ActivityLauncher;

public final class VipBvClickListener implements View.OnClickListener {

    public final VipBvActivity activity;

    /**
     * Selects the onClick branch; values outside 0 to 7 take the payment path.
     */
    public final int action;

    public VipBvClickListener(VipBvActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 : tryGetPriceB(activity);
                break;
            case 1 : activity.onBackPressed();
                break;
            case 2 : handleLifetimeSelection(activity);
                break;
            case 3 : handleMonthSelection(activity);
                break;
            case 4: handleSeasonSelection(activity);
                break;
            case 5 : showSelectDialog(activity);
                break;
            case 6: handleLoginRequest(activity);
            break;
            case 7: openVipUserPage(activity);
                break;
            default:  checkVipStatusAndPay(activity);
                break;
        }
    }

    // 领取优惠：切换到 B 价格并记录到偏好设置
    private static void tryGetPriceB(final VipBvActivity activity) {
        // Once isBReceive is true, later taps return without changing anything.
        if (!activity.isBReceive) {
            activity.isBReceive = true;
            activity.binding.vipReceive.setSelected(true);
            // Writes is_b_receive to the ab_test_prefs file with apply(), which updates the
            // in-memory value at once and saves to disk asynchronously.
            activity.getSharedPreferences("ab_test_prefs", Context.MODE_PRIVATE).edit().putBoolean("is_b_receive", true).apply();
            // Only a lifetime card that is already selected is repriced now. If another card is
            // selected, the new price takes effect when the lifetime card is next chosen in
            // handleLifetimeSelection.
            if (activity.binding.vipPermanent.card.isSelected()) {
                // isBReceive was set just above, so this always yields 25.9.
                activity.price = activity.isBReceive ? 25.9 : 35.9;
                ((TextView) activity.binding.payLayout.vipBuyDetail).setText("终身使用");
                activity.binding.vipPermanent.price.setText(activity.isBReceive ? "25.9" : "35.9");
            }
        }
    }

    // 终身选项点击逻辑
    private static void handleLifetimeSelection(final VipBvActivity activity) {
        View option = activity.binding.vipPermanent.card;
        // Toggles the card; deselecting skips the block and leaves vipOption and price from the
        // previous choice.
        option.setSelected(!option.isSelected());
        if (activity.binding.vipPermanent.card.isSelected()) {
            activity.binding.vipMonth.card.setSelected(false);
            activity.binding.vipYear.card.setSelected(false);
            activity.vipOption = 3;
            // The price depends on the claim flag: 25.9 after tryGetPriceB has run, otherwise
            // 35.9.
            activity.price = activity.isBReceive ? 25.9 : 35.9;
            ((TextView) activity.binding.payLayout.money).setText("0.1");
            ((TextView) activity.binding.payLayout.vipBuyDetail).setText("终身使用");
        }
    }

    // 9.9 选项点击逻辑
    private static void handleMonthSelection(final VipBvActivity activity) {
        activity.binding.vipMonth.card.setSelected(!activity.binding.vipMonth.card.isSelected());
        if (activity.binding.vipMonth.card.isSelected()) {
            activity.binding.vipPermanent.card.setSelected(false);
            activity.binding.vipYear.card.setSelected(false);
            activity.vipOption = 1;
            activity.price = 9.9;
            ((TextView) activity.binding.payLayout.money).setText("9.9");
            ((TextView) activity.binding.payLayout.vipBuyDetail).setText("立即开通");
        }
    }

    // 28.9 选项点击逻辑
    private static void handleSeasonSelection(final VipBvActivity activity) {
        activity.binding.vipYear.card.setSelected(!activity.binding.vipYear.card.isSelected());
        if (activity.binding.vipYear.card.isSelected()) {
            activity.binding.vipPermanent.card.setSelected(false);
            activity.binding.vipMonth.card.setSelected(false);
            // The card named vipYear maps to option 2 at 28.9, while month is option 1 at 9.9 and
            // lifetime is option 3.
            activity.vipOption = 2;
            activity.price = 28.9;
            ((TextView) activity.binding.payLayout.money).setText("2.4");
            ((TextView) activity.binding.payLayout.vipBuyDetail).setText("立即开通");
        }
    }

    // 对话框展示
    private static void showSelectDialog(final VipBvActivity activity) {
        final AppDialog systemSelectDialog = new AppDialog(activity, R.style.AppDialog);
        systemSelectDialog.show();
    }

    // 打开登录页面
    private static void handleLoginRequest(final VipBvActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    // 打开用户界面
    private static void openVipUserPage(final VipBvActivity activity) {
        ActivityLauncher.launchActivity(activity, activity.getString(R.string.pckName), ".activity.VipUserActivity");
    }

    // 已是会员则提示，否则发起支付
    private static void checkVipStatusAndPay(final VipBvActivity activity) {
        // An existing member only gets a toast; otherwise payment is delegated to the activity's
        // pay().
        if (UserPrefs.isVip(activity)) {
            Toast.makeText(activity, "已经是会员了", Toast.LENGTH_SHORT).show();
        } else {
            activity.pay();
        }
    }
}
