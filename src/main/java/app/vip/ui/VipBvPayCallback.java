/*
 * Receives payment results for a VipBvActivity, with an action code set at construction choosing
 * the reaction. Code 0 updates the expiry date and shows a success or error message. Any other
 * code only changes the buy label on success and drops errors.
 */
package app.vip.ui;

import android.widget.TextView;

import util.MessageUtil;
import util.PayCallback;

import com.fd.uservip.activity.VipBvActivity;

public final class VipBvPayCallback implements PayCallback {

    public final VipBvActivity activity;

    /**
     * 0 selects the full handling, and every other value gets the quiet handling.
     */
    public final int action;

    public VipBvPayCallback(VipBvActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onPaySuccess(String message) {
        switch (action) {
            case 0:
                VipBvActivity.updateExpireDate(activity);
                MessageUtil.show(activity, "支付成功");
                break;
            default:
                ((TextView) activity.binding.payLayout.vipBuyDetail).setText("已开通会员");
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
