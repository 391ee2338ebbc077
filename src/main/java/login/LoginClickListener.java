/*
 * Runs the login screen's SMS code flow in two separate steps. sendCode makes a code and posts it
 * with the phone to the server, and the reply and the code go to SendCodeTask on the UI thread.
 * login reads the stored code and its send time back from SharedPreferences, not from this object.
 * It checks them and passes a LeanCloud lookup by phone to LoginObserver in mode 0.
 */
package login;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.ui.FloatBinding;
import app.util.TaggedHandler;

import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;

import com.fd.uservip.LoginActivity;
import com.fd.uservip.SendCodeTask;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.UserPrefs;

/**
 * Login screen actions: 0 back, 1 send an SMS code, 2 log in with the code. The code is made here,
 * sent by the SMS gateway and kept by SendCodeTask for ten minutes.
 */
public final class LoginClickListener implements View.OnClickListener, Callback {
    private static final OkHttpClient client = new OkHttpClient();

    public final LoginActivity activity;
    public final int kind;
    /**
     * Written by sendCode and read by onResponse, so both must run on the same listener instance.
     */
    public String code;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                sendCode();
                break;
            default:
                login();
                break;
        }
    }

    private String phone() {
        return activity.binding.phoneInput.getText().toString().trim();
    }

    private void toast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private void sendCode() {
        String phone = phone();
        // A 1 followed by exactly ten digits; a +86 prefix or any separator fails.
        if (!phone.matches("1\\d{10}")) {
            toast("请输入正确的手机号");
            return;
        }
        // nextInt(900000) gives 0..899999, so the code is always six digits, 100000..999999.
        code = String.valueOf(100000 + new SecureRandom().nextInt(900000));
        FormBody body = new FormBody.Builder().add("phone", phone).add("code", code).build();
        String url = UserPrefs.getServerUrl(activity) + "/sms/send";
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(this);
    }

    private void login() {
        String phone = phone();
        if (!activity.binding.agreeBox.isChecked()) {
            toast("请先阅读并同意用户协议和隐私政策");
            return;
        }
        if (!phone.matches("1\\d{10}")) {
            toast("请输入正确的手机号");
            return;
        }
        // The code and its send time as SendCodeTask stored them.
        SharedPreferences prefs = (SharedPreferences) TaggedHandler.getInstance(AppState.app).target;
        String sentCode = prefs.getString("code", "");
        String input = activity.binding.nameInput.getText().toString().trim();
        // An empty stored code means none is on record, so even an empty input is refused.
        if (sentCode.isEmpty() || !sentCode.equals(input)) {
            toast("验证码错误");
            return;
        }
        try {
            // A missing or malformed time fails the parse and is reported as a wrong code.
            Date sent = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").parse(prefs.getString("time", ""));
            // Ten minutes is 600000 ms: a code sent at 10:00:00 is refused from 10:10:00.001 on.
            if (System.currentTimeMillis() - sent.getTime() > 10 * 60 * 1000L) {
                toast("验证码已过期，请重新获取");
                return;
            }
        } catch (ParseException e) {
            toast("验证码错误");
            return;
        }
        // LeanCloud must be initialised before the query runs; after the first call this returns
        // at once.
        UserPrefs.initCloud(activity);
        LCQuery<LCObject> query = new LCQuery<>(UserPrefs.USER_CLASS);
        query.whereEqualTo("phone", phone);
        query.findInBackground().subscribe(new LoginObserver(activity, 0));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> toast("网络错误"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here on the OkHttp thread, as it can be read only once.
        String body = response.body().string();
        activity.runOnUiThread(new SendCodeTask(new FloatBinding(1, activity, code), body));
    }
}
