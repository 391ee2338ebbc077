/*
 * Login screen that builds its view binding by hand and fails with a named error if any required
 * child view is missing. initViews styles the status bar, colors the two agreement titles in the
 * notice and makes them clickable, creates a 60-second countdown shown on the code text, and
 * attaches LoginClickListener instances to the close, code and submit views. The countdown is kept
 * in timer so onDestroy can cancel it. saveLoginInfo copies the time and grade fields of a
 * LeanCloud object into static AppState fields, then saves the object in the background with a
 * LoginObserver.
 */
package com.fd.uservip;

import app.binding.ActivityLoginBinding;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.leancloud.LCObject;

import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.listener.AgreementSpan;
import login.AppState;
import login.LoginClickListener;
import login.LoginObserver;

import support.ActivityHelper;

import views.ViewFinder;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    public static final int DEFAULT_STATE = 0;
    /**
     * Created in initViews and cancelled in onDestroy.
     */
    public CodeTimer timer;

    @Override
    public final ViewBinding createBinding(){
        // Inflated without a parent, so the root view itself becomes the binding root that
        // BaseActivity sets as the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // id always holds the ID of the lookup in progress, so when a lookup returns null, the
        // error at the end can name the view that was missing.
        int id = R.id.back;
        ImageButton backButton = (ImageButton) ViewFinder.findView(id, view);
        if (backButton != null) {
            id = R.id.detail_text;
            TextView agreementText = (TextView) ViewFinder.findView(id, view);
            if (agreementText != null) {
                id = R.id.et_password;
                EditText passwordInput = (EditText) ViewFinder.findView(id, view);
                if (passwordInput != null) {
                    id = R.id.et_phone;
                    EditText phoneInput = (EditText) ViewFinder.findView(id, view);
                    if (phoneInput != null) {
                        id = R.id.login_btn;
                        Button loginButton = (Button) ViewFinder.findView(id, view);
                        if (loginButton != null) {
                            id = R.id.login_check;
                            CheckBox loginCheck = (CheckBox) ViewFinder.findView(id, view);
                            if (loginCheck != null) {
                                // The inflated root is cast directly, so the layout's top view
                                // must be a LinearLayout or this throws ClassCastException.
                                LinearLayout root = (LinearLayout) view;
                                id = R.id.tv_code;
                                TextView codeText = (TextView) ViewFinder.findView(id, view);
                                if (codeText != null) {
                                    return new ActivityLoginBinding(root, backButton, agreementText, passwordInput, phoneInput, loginButton, loginCheck, codeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; for example, if et_phone is missing, id is still
        // R.id.et_phone and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void initViews() {
        // Lets content draw under the status bar (fitWindow false), colors it with the transplant
        // color and turns on light mode.
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();
        // The helper is built with this activity and not kept in any field.
        new ActivityHelper(this);
        ActivityLoginBinding loginBinding = binding;
        // This plain text is replaced further down by a styled copy of the same string.
        loginBinding.agreementText.setText("登录即代表同意《用户协议》和《隐私政策》");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("登录即代表同意《用户协议》和《隐私政策》");
        // Color and make clickable the two agreement titles
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5C60FE"));
        // Offsets count characters, and the end is exclusive: 《 sits at 7, so 7 to 13 covers
        // 《用户协议》 with both brackets; after 和 at 13, 14 to 20 covers 《隐私政策》.
        stringBuilder.setSpan(foregroundColorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The AgreementSpan index, 0 here and 1 for the second title, tells the two clickable
        // titles apart.
        stringBuilder.setSpan(new AgreementSpan(this, 0), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A span set again only moves, so the second title takes its own.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5C60FE")), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new AgreementSpan(this, 1), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the clickable spans; without it the titles would
        // only be colored.
        loginBinding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        loginBinding.agreementText.setText(stringBuilder);
        // 60000 ms in total with a tick every 1000 ms; it is only created here, and nothing in
        // initViews starts it.
        timer = new CodeTimer(loginBinding.codeText, 60000L, 1000L);

        // The integer tells LoginClickListener which view was clicked: 0 for close, 1 for the code
        // text, 2 for submit.
        loginBinding.closeButton.setOnClickListener(new LoginClickListener(this, 0));
        loginBinding.codeText.setOnClickListener(new LoginClickListener(this,1));
        loginBinding.submitButton.setOnClickListener(new LoginClickListener(this,2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on ticking into the code text of a closed page.
        timer.cancel();
    }

    /**
     * Drives the countdown on a single TextView, changing only its text and whether it can be
     * clicked.
     */
    public static class CodeTimer extends CountDownTimer {
        public final TextView textView;

        public CodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Each tick turns clicks off so the text can't be clicked while counting; onFinish
            // turns them back on.
            textView.setClickable(false);
            // Integer division drops the fraction, so 45500 ms left shows as 45s后重新获取.
            textView.setText(millisUntilFinished / 1000L + "s后重新获取");
        }

        @Override
        public final void onFinish() {
            textView.setText("重新获取");
            textView.setClickable(true);
        }
    }

    public static void saveLoginInfo(LoginActivity activity, LCObject login) {
        // Stored in static AppState fields before the save starts, so the values are visible
        // app-wide even if the save below fails.
        AppState.expiryDate = login.getString("time");
        AppState.vipLevel = login.getInt("grade");
        // The save result goes to a LoginObserver built with this activity and mode 1.
        login.saveInBackground().subscribe(new LoginObserver(activity, 1));
    }
}
