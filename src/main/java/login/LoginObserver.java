package login;

import android.widget.Toast;

import cn.leancloud.LCObject;

import com.fd.uservip.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import util.UserPrefs;

/**
 * Mode 0: the user record found by phone (a new phone gets a new record with grade 0) goes to
 * LoginActivity.saveLoginInfo. Mode 1: the saved record signs the user in on this device.
 */
public final class LoginObserver implements Observer<Object> {
    public final LoginActivity activity;
    public final int mode;

    public LoginObserver(LoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        // The phone is read from the field when the result arrives, not when the request was made;
        // both modes use it.
        String phone = activity.binding.phoneInput.getText().toString().trim();
        if (mode == 0) {
            // Mode 0 gets the query's list of matches. With several records for one phone, only
            // the first is used.
            List<LCObject> users = (List<LCObject>) result;
            LCObject user;
            if (users.isEmpty()) {
                // Built here but not saved; it goes to saveLoginInfo as it is.
                user = new LCObject(UserPrefs.USER_CLASS);
                user.put("phone", phone);
                user.put("grade", 0);
                user.put("time", "");
            } else {
                user = users.get(0);
            }
            LoginActivity.saveLoginInfo(activity, user);
            return;
        }
        UserPrefs.setUserName(activity, phone);
        // Mode 1 gets the single saved record, and its object id becomes the stored user id.
        UserPrefs.setUserId(activity, ((LCObject) result).getObjectId());
        // The record's VIP is restored; a record without one takes the VIP this device holds.
        if (AppState.vipLevel > 0) {
            UserPrefs.saveVipLevel(activity, AppState.vipLevel);
            UserPrefs.saveExpiryDate(activity, AppState.expiryDate);
        } else {
            UserPrefs.update(activity);
        }
        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // Used by both modes; nothing is stored when a request fails.
        Toast.makeText(activity, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
