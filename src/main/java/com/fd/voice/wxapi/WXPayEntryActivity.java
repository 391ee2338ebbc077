/*
 * Receives WeChat SDK callbacks. On creation and on each new intent it passes the intent to an
 * IWXAPI instance, which calls back onReq or onResp on this activity. A payment response is
 * rebroadcast inside the app's own package with its error code. The activity finishes after any
 * response.
 */
package com.fd.voice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        this.wxApi = wxAPI;
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the latest intent before it is handled.
        setIntent(intent);
        IWXAPI wxAPI = this.wxApi;
        // Relies on onCreate having set wxApi first.
        wxAPI.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // Type 5 is a payment response; forward its result code to the app
        if (baseResp.getType() == 5) {
            Intent intent = new Intent("com.fd.voice.WX_PAY_RESULT");
            // errCode carries the SDK's result code for the payment.
            intent.putExtra("errCode", baseResp.errCode);
            // Limiting the broadcast to this package means only this app's receivers get the
            // result.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        finish();
    }
}
