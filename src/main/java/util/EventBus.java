package util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.adapter.MultiListener;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Pay helper: creates orders on the pay order server (WeChat in fen, Alipay in yuan). The order
 * server answers 2xx only for a paid order; results reach the callbacks on the main thread.
 */
public final class EventBus implements PayCallback, Callback {
    public static final String TAG = "PayUitls";
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The one shared instance holds registered and pendingOrder. Objects from createPay are
     * separate and reach it only through getInstance.
     */
    private static EventBus instance;

    public final Context context;
    public final double amount;
    public final int vipType;
    public PayCallback callback;
    // Kept on the shared instance: the callback register() was given, and the WeChat order this
    // app created and has not yet seen confirmed.
    public PayCallback registered;
    public String pendingOrder;

    private EventBus(Context context, double amount, int vipType) {
        this.context = context;
        this.amount = amount;
        this.vipType = vipType;
    }

    public static synchronized EventBus getInstance(Context context) {
        if (instance == null) {
            // The application context, so the shared instance never holds an activity.
            instance = new EventBus(context.getApplicationContext(), 0, 0);
        }
        return instance;
    }

    public static EventBus get(Context context) {
        return getInstance(context);
    }

    public static EventBus with(Context context) {
        return getInstance(context);
    }

    /** The page's callback, also told when a payment succeeds. */
    public void register(PayCallback callback) {
        this.registered = callback;
    }

    public void post(PayCallback callback) {
        register(callback);
    }

    public static EventBus createPay(Activity activity, double amount, int vipType) {
        // A new object per payment, not the shared instance. It holds the Activity until its
        // request ends.
        return new EventBus(activity, amount, vipType);
    }

    public static EventBus createPayment(Activity activity, double amount, int vipType) {
        return createPay(activity, amount, vipType);
    }

    public static EventBus pay(Activity activity, double amount, int vipType) {
        return createPay(activity, amount, vipType);
    }

    private Request orderRequest(String channel, String total) {
        FormBody body = new FormBody.Builder()
                .add("channel", channel)
                .add("amount", total)
                .add("vipType", String.valueOf(vipType))
                .build();
        return new Request.Builder().url(UserPrefs.getServerUrl(context) + "/pay/order").post(body).build();
    }

    /** WeChat: the order's prepay data goes to WeChat; its result comes back as WXPayEntryActivity's broadcast. */
    public void startWeixinPay() {
        // The amount is already in fen, and rounding drops any fraction: 2590.4 is sent as "2590".
        client.newCall(orderRequest("weixin", String.valueOf(Math.round(amount)))).enqueue(this);
    }

    public void start() {
        startWeixinPay();
    }

    /** Alipay: the order server's answer is the result. */
    public void startPay(PayCallback callback) {
        // Must be set before the request goes out, because onPaySuccess and onPayError both
        // dereference callback.
        this.callback = callback;
        // Yuan are sent as String.valueOf gives them: 25.9 as "25.9", 30 as "30.0".
        client.newCall(orderRequest("alipay", String.valueOf(amount))).enqueue(new MultiListener(16, this));
    }

    public void start(PayCallback callback) {
        startPay(callback);
    }

    public void withCallback(PayCallback callback) {
        startPay(callback);
    }

    /**
     * A WeChat result of success: only the order this app created counts, and only once the order
     * server says it is paid.
     */
    public void checkOrder(PayCallback callback) {
        String orderId = pendingOrder;
        // Cleared before the request, so each order is checked at most once; a repeated success
        // result checks nothing.
        pendingOrder = null;
        if (orderId == null) {
            return;
        }
        // A separate object carries this check's callback, so the shared instance's callback is
        // left unchanged.
        EventBus check = new EventBus(context, 0, 0);
        check.callback = callback;
        Request request = new Request.Builder().url(UserPrefs.getServerUrl(context) + "/pay/order?orderId=" + orderId).build();
        client.newCall(request).enqueue(new MultiListener(16, check));
    }

    @Override
    public void onPaySuccess(String message) {
        // Both callbacks run on the main thread. The registered page is also told, but not a
        // second time when it is the same callback.
        mainHandler.post(() -> {
            callback.onPaySuccess(message);
            // registered lives on the shared instance, not on this per-payment object.
            PayCallback registered = getInstance(context).registered;
            if (registered != null && registered != callback) {
                registered.onPaySuccess(message);
            }
        });
    }

    @Override
    public void onPayError(String message) {
        // Errors go only to this payment's callback; the registered page is not told.
        mainHandler.post(() -> callback.onPayError(message));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure shows a toast and calls neither callback.
        Log.e(TAG, e.toString());
        mainHandler.post(() -> MessageUtil.show(context, "网络错误"));
    }

    // The WeChat order: remembered as pending whether or not it is paid yet, then sent to WeChat.
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() consumes the body, so it is read exactly once.
        String body = response.body().string();
        try {
            JSONObject order = new JSONObject(body);
            // Stored on the shared instance before sendReq, so checkOrder finds it there when
            // WeChat's result comes back.
            getInstance(context).pendingOrder = order.getString("orderId");
            PayReq req = new PayReq();
            req.appId = order.getString("appid");
            req.partnerId = order.getString("partnerid");
            req.prepayId = order.getString("prepayid");
            req.nonceStr = order.getString("noncestr");
            req.timeStamp = order.getString("timestamp");
            req.packageValue = order.getString("package");
            req.sign = order.getString("sign");
            // false when WeChat is not installed: nothing would come back
            if (!WXAPIFactory.createWXAPI(context, req.appId).sendReq(req)) {
                mainHandler.post(() -> MessageUtil.show(context, "请先安装微信"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "order: " + body);
            mainHandler.post(() -> MessageUtil.show(context, "服务器错误"));
        }
    }
}
