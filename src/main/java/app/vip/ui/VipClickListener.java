/*
 * Handles clicks on a VipActivity through one listener whose action code, fixed at construction,
 * picks the handler. Three plan cards are kept mutually exclusive, and each selection stores
 * vipType and price on the activity, toggles the time view and writes a buy label that repeats the
 * price. A one-time claim action sets isPriceB, persists it in shared preferences and lowers the
 * lifetime price from 35.9 to 25.9. Codes 0 to 7 map to handlers, and any other code checks
 * membership before calling startPay().
 */
package app.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import util.UserPrefs;

import com.fd.uservip.LoginActivity;
import com.fd.uservip.R;
import com.fd.uservip.activity.VipActivity;

import dialog.AppDialog;
import login.ActivityLauncher;

public final class VipClickListener implements View.OnClickListener {

    public final VipActivity activity;

    /**
     * Selects the onClick branch; any value outside 0 to 7 takes the payment path.
     */
    public final int action;

    public VipClickListener(VipActivity activity, int action) {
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
    private static void tryGetPriceB(final VipActivity activity) {
        // Once isPriceB is true, later taps change nothing.
        if (!activity.isPriceB) {
            activity.isPriceB = true;
            activity.binding.vipReceive.setSelected(true);
            // Stores is_b_receive in ab_test_prefs via apply(), so the in-memory value changes at
            // once and the disk write happens asynchronously.
            activity.getSharedPreferences("ab_test_prefs", Context.MODE_PRIVATE).edit().putBoolean("is_b_receive", true).apply();
            // Only a lifetime card that is already selected is repriced here; otherwise
            // handleLifetimeSelection applies 25.9 the next time it runs.
            if (activity.binding.vipPermanent.card.isSelected()) {
                // isPriceB was just set to true, so each ternary below takes the 25.9 branch.
                boolean isPriceB = activity.isPriceB;
                activity.price = isPriceB ? 25.9 : 35.9;
                activity.binding.payLayout.vipBuyDetail.setText(isPriceB ? "终身使用(¥25.9)" : "终身使用(¥35.9)");
                activity.binding.vipPermanent.price.setText(activity.isPriceB ? "25.9" : "35.9");
            }
        }
    }

    // 终身选项点击逻辑
    private static void handleLifetimeSelection(final VipActivity activity) {
        View option = activity.binding.vipPermanent.card;
        // A second tap deselects the card and skips the block, keeping vipType and price from the
        // earlier choice.
        option.setSelected(!option.isSelected());
        if (activity.binding.vipPermanent.card.isSelected()) {
            activity.binding.vipMonth.card.setSelected(false);
            activity.binding.vipYear.card.setSelected(false);
            activity.vipType = 3;
            activity.price = activity.isPriceB ? 25.9 : 35.9;
            // The time view is visible only with the lifetime plan; the other two plans set it
            // INVISIBLE.
            activity.binding.payLayout.time.setVisibility(View.VISIBLE);
            activity.binding.payLayout.vipBuyDetail.setText(activity.isPriceB ? "终身使用(¥25.9)" : "终身使用(¥35.9)");
        }
    }

    // 9.9 选项点击逻辑
    private static void handleMonthSelection(final VipActivity activity) {
        activity.binding.vipMonth.card.setSelected(!activity.binding.vipMonth.card.isSelected());
        if (activity.binding.vipMonth.card.isSelected()) {
            activity.binding.vipPermanent.card.setSelected(false);
            activity.binding.vipYear.card.setSelected(false);
            activity.vipType = 1;
            activity.price = 9.9;
            activity.binding.payLayout.time.setVisibility(View.INVISIBLE);
            // Label text and price must agree, and here both carry 9.9.
            activity.binding.payLayout.vipBuyDetail.setText("立即开通(¥9.9)");
        }
    }

    // 28.9 选项点击逻辑
    private static void handleSeasonSelection(final VipActivity activity) {
        activity.binding.vipYear.card.setSelected(!activity.binding.vipYear.card.isSelected());
        if (activity.binding.vipYear.card.isSelected()) {
            activity.binding.vipPermanent.card.setSelected(false);
            activity.binding.vipMonth.card.setSelected(false);
            // The card named vipYear maps to vipType 2 at 28.9.
            activity.vipType = 2;
            activity.price = 28.9;
            activity.binding.payLayout.time.setVisibility(View.INVISIBLE);
            activity.binding.payLayout.vipBuyDetail.setText("立即开通(¥28.9)");
        }
    }

    // 对话框展示
    private static void showSelectDialog(final VipActivity activity) {
        final AppDialog systemSelectDialog = new AppDialog(activity, R.style.AppDialog);
        systemSelectDialog.show();
    }

    // 打开登录页面
    private static void handleLoginRequest(final VipActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    // 打开用户界面
    private static void openVipUserPage(final VipActivity activity) {
        ActivityLauncher.launchActivity(activity, activity.getString(R.string.pckName), ".activity.VipUserActivity");
    }

    // 已是会员则提示，否则发起支付
    private static void checkVipStatusAndPay(final VipActivity activity) {
        // Members get only a toast; everyone else goes on to startPay().
        if (UserPrefs.isVip(activity)) {
            Toast.makeText(activity, "已经是会员了", Toast.LENGTH_SHORT).show();
        } else {
            activity.startPay();
        }
    }
}
