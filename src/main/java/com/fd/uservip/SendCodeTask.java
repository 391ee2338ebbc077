/*
 * Handles the server's JSON reply to a send-code request. When the reply's "Code" field is exactly
 * "OK", it stores the code carried by the binding and a timestamp in the shared preferences, shows
 * a toast saying the code was sent and is valid for ten minutes, and starts the login screen's
 * timer. Any other code shows the reply's "Message" text instead. A reply that fails to parse, or
 * lacks a field it reads, is only printed as a stack trace.
 */
package com.fd.uservip;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.ui.FloatBinding;

import app.util.TaggedHandler;
import app.util.TimestampUtil;

import org.json.JSONException;
import org.json.JSONObject;

import login.AppState;

public final class SendCodeTask implements Runnable {
    /**
     * Supplies the code as value and the LoginActivity as owner; both are cast unchecked in run,
     * so other types throw ClassCastException.
     */
    public final FloatBinding holder;
    public final String responseJson;

    public SendCodeTask(FloatBinding holder, String responseJson) {
        this.holder = holder;
        this.responseJson = responseJson;
    }

    @Override
    public final void run() {
        FloatBinding floatBinding = this.holder;
        try {
            JSONObject json = new JSONObject(responseJson);
            // A reply without "Code" throws JSONException into the catch, so no toast appears; the
            // comparison is case-sensitive.
            if (json.getString("Code").equals("OK")) {
                String code = (String) floatBinding.value;
                LoginActivity loginActivity = (LoginActivity) floatBinding.owner;
                // Remember the sent code and the time it was sent
                SharedPreferences.Editor editor = ((SharedPreferences) TaggedHandler.getInstance(AppState.app).target).edit();
                editor.putString("code", code);
                editor.apply();
                TaggedHandler prefsHandler = TaggedHandler.getInstance(AppState.app);
                String time = TimestampUtil.currentTimestamp();
                SharedPreferences.Editor timeEditor = ((SharedPreferences) prefsHandler.target).edit();
                timeEditor.putString("time", time);
                timeEditor.apply();
                Toast.makeText(loginActivity, "已发送验证码，十分钟内有效", Toast.LENGTH_SHORT).show();
                // The timer is started only on success, so a rejected request leaves it untouched.
                loginActivity.timer.start();
                return;
            }
            // A reply lacking "Message" also ends in the catch with no toast.
            Toast.makeText((LoginActivity) floatBinding.owner, json.getString("Message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
