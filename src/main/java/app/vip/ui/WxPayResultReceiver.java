package app.vip.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.adapter.MultiListener;

import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;

import util.EventBus;
import util.MessageUtil;
import util.PayCallback;

/**
 * WeChat pay result ("com.fd.voice.WX_PAY_RESULT", extra errCode) of the four VIP pages: kind 1
 * LanchVipActivity, 2 LanchVipBvActivity, 3 VipActivity, 4 VipBvActivity.
 */
public final class WxPayResultReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object activity;

    public WxPayResultReceiver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1 and ends in the failure message.
        int errCode = intent.getIntExtra("errCode", -1);
        Activity host = (Activity) activity;
        if (errCode == 0) {
            // Anyone can send WXPayEntryActivity an errCode of 0, so the grant waits for the order
            // server to confirm the order this app created (the same callbacks as the Alipay path).
            EventBus.getInstance(host).checkOrder(grantCallback());
        } else if (errCode == -2) {
            // -2 is the user cancelling; no order check is made.
            MessageUtil.show(host, "取消支付");
        } else {
            MessageUtil.show(host, "支付失败");
        }
    }

    private PayCallback grantCallback() {
        switch (kind) {
            // Kinds 1 and 2 map to MultiListener kinds 18 and 19.
            case 1:
                return new MultiListener(18, activity);
            case 2:
                return new MultiListener(19, activity);
            case 3:
                return new VipPayCallback((VipActivity) activity, 0);
            // Any kind other than 1 to 3 is treated as VipBvActivity, and any other activity type
            // throws ClassCastException here.
            default:
                return new VipBvPayCallback((VipBvActivity) activity, 0);
        }
    }
}
