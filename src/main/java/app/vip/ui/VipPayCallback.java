/*
 * Reacts to payment results for a VipActivity, with an action code set at construction choosing
 * the reaction. Code 0 applies the selected plan through VipActivity.applyVipSelection and shows a
 * success or error message. Any other code only relabels the buy label on success and discards
 * errors.
 */
package app.vip.ui;

import android.widget.TextView;

import util.MessageUtil;
import util.PayCallback;

import com.fd.uservip.activity.VipActivity;

public final class VipPayCallback implements PayCallback {

    public final VipActivity activity;

    /**
     * 0 selects the full handling, and any other value gets the quiet one.
     */
    public final int action;

    public VipPayCallback(VipActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onPaySuccess(String message) {
        switch (action) {
            case 0:
                VipActivity.applyVipSelection(activity);
                MessageUtil.show(activity, "支付成功");
                break;
            default:
                activity.binding.payLayout.vipBuyDetail.setText("已开通会员");
                break;
        }
    }

    @Override
    public void onPayError(String errorInfo) {
        switch (action) {
            case 0:
                MessageUtil.show(activity, errorInfo);
                break;
            default:
                ignoreMessage(errorInfo);
                break;
        }
    }

    // 不处理消息
    private void ignoreMessage(String message) {
    }
}
