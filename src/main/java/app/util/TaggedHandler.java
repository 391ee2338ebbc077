/*
 * One class serves as many unrelated callbacks, and each instance works according to the object in
 * `target` and, in some methods, the integer `tag`. The constructors fix both fields once. Each
 * callback method then casts `target` to the type it needs, such as a fragment, activity, stream,
 * buffer, pay callback or profile receiver, so an instance only works for the callbacks that match
 * its target. `getInstance` keeps one shared instance whose target is the app's SharedPreferences.
 * The share callbacks check VIP status and a boolean preference keyed by the share target's label
 * before they start ShareService.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.adapter.AudioFileUtils;
import app.adapter.MultiListener;
import app.adapter.ShareTarget;

import handler.AdapterClickHandler;


import app.dialog.ResultListener;

import callback.MusicListener;
import callback.OnItemSelectListener;

import model.MusicItem;
import model.MusicItem2;

import app.share.ShareAction;

import util.PayCallback;
import util.UserPrefs;

import app.voice.ui.SavedMusicAdapter;

import app.widget.DialogListener;
import app.widget.ShareGuideDialog;

import com.fd.uservip.activity.LanchVipActivity;
import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.voice.MyApplication;
import com.fd.voice.activity.HomeActivity;
import com.fd.voice.activity.RecordResultActivity;
import com.fd.voice.activity.TextToVoiceActivity;
import com.fd.voice.activity.VoicePackActivity;
import com.fd.voice.dao.DaoManager;
import com.fd.voice.dao.FileModel;
import com.fd.voice.fragment.HomeFragment;
import com.fd.voice.fragment.TabVocieFragment;
import com.fd.voice.service.FloatingService;
import com.fd.voice.service.ShareService;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TaggedHandler
        implements Callback, DialogListener, MusicListener, OnItemSelectListener, PayCallback, ResultListener {
    /**
     * Created lazily by getInstance and then reused; its target is the SharedPreferences opened by
     * the MyApplication constructor.
     */
    public static TaggedHandler instance;
    /**
     * Chooses the branch in onPaySuccess, showMessage, handleResult and the one-argument
     * constructor, so two instances with the same target type can behave differently.
     */
    public final int tag;
    /**
     * The object every callback casts and acts on; it is final, so an instance stays bound to one
     * collaborator.
     */
    public final Object target;

    /**
     * Drops the message without logging it.
     */
    private final void logWarning(String message) {
    }

    /**
     * Drops the message without logging it, like logWarning.
     */
    private final void logInfo(String message) {
    }

    /**
     * Builds tag 14 around a CollectionInfo; `obtain` takes the hierarchical flag before the
     * selection mode, so the last two parameters are passed in swapped order on purpose.
     */
    public static TaggedHandler ofCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean isHierachical) {
        return new TaggedHandler(14, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, isHierachical, selectionMode));
    }

    /**
     * The method lock and the inner block both use the class monitor, so two threads can't each
     * create an instance; after the first call the context argument is ignored.
     */
    public static synchronized TaggedHandler getInstance(MyApplication context) {
        TaggedHandler repository;
        synchronized (TaggedHandler.class) {
            if (instance == null) {
                instance = new TaggedHandler(context);
            }
            repository = instance;
        }
        return repository;
    }

    public void onStateChanged(int state) {
    }

    /**
     * Adds `bytes` to the digest and then the Integer value as four big-endian bytes, which is
     * ByteBuffer's default order; for example, 1 adds 00 00 00 01. A null value returns before
     * anything is added, even `bytes`. The target must be the 4-byte buffer from the tag-16
     * constructor. The position is reset to 0 under the buffer's lock so each putInt writes from
     * the start; without the reset a second call would overflow.
     */
    public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
        Integer num = (Integer) value;
        if (num == null) {
            return;
        }
        messageDigest.update(bytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(byteBuffer.putInt(num.intValue()).array());
        }
    }

    @Override
    public void onPlay(int position) {
        ((HomeFragment) this.target).playMusic(position);
    }

    /**
     * Looks up the row's name in the fragment's current page list and deletes the saved entry with
     * that name, so `position` must index that list.
     */
    @Override
    public void onDelete(int position) {
        SavedMusicAdapter.deleteSaveModel(((MusicItem2) HomeFragment.getVoicePageBean((HomeFragment) this.target).items.get(position)).name);
    }

    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Reports a fixed network-error message to the PayCallback target, if one is present, and logs
     * the exception.
     */
    @Override
    public void onFailure(Call call, IOException e2) {
        PayCallback callback = (PayCallback) this.target;
        if (callback != null) {
            callback.onPayError("网络错误");
        }
        Log.e("PayUitls", e2.toString());
    }

    /**
     * The body is read once, because an OkHttp body string can only be consumed a single time, and
     * it goes to onPaySuccess. A non-2xx response passes the response's text to onPayError. With a
     * null callback a success is still logged.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        boolean successful = response.isSuccessful();
        PayCallback callback = (PayCallback) this.target;
        if (successful) {
            String string = response.body().string();
            Log.e("PayUitls", "response ====" + string);
            if (callback != null) {
                callback.onPaySuccess(string);
                return;
            }
        } else if (callback != null) {
            callback.onPayError("服务器错误" + response);
        }
    }

    /**
     * Repeats InputStream.skip because one call may skip fewer bytes than asked. When skip makes
     * no progress, one byte is read to tell end-of-stream from a stall. For example, skip(10) with
     * 4 bytes left: skip returns 4, then 0, read gives -1, and the method returns 4. Negative
     * counts return 0 at once, and zero returns 0 without touching the stream.
     */
    public long skip(long byteCount) throws IOException {
        if (byteCount < 0) {
            return 0;
        }
        long bytesRemaining = byteCount;
        while (bytesRemaining > 0) {
            long skipped = ((InputStream) this.target).skip(bytesRemaining);
            if (skipped <= 0) {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                skipped = 1;
            }
            bytesRemaining -= skipped;
        }
        return byteCount - bytesRemaining;
    }

    /**
     * Turns the installer result code into its label; 9 and unknown codes get an empty label. Only
     * codes 6, 7 and 8 are logged as errors, with the serializable cast to Throwable. The rest are
     * logged at debug level. The code is then stored as the receiver's broadcast result.
     */
    public void onResultReceived(int resultCode, Serializable errorSerializable) {
        String errorMessage;
        switch (resultCode) {
            case 1:
                errorMessage = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                errorMessage = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                errorMessage = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                errorMessage = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                errorMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                errorMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                errorMessage = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                errorMessage = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                errorMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                errorMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                errorMessage = "";
                break;
        }
        if (resultCode == 7 || resultCode == 6 || resultCode == 8) {
            Log.e("ProfileInstaller", errorMessage, (Throwable) errorSerializable);
        } else {
            Log.d("ProfileInstaller", errorMessage);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    public Object a() {
        return this;
    }

    public void b() {
    }

    public Object getTarget() {
        return this.target;
    }

    public TaggedHandler(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Tag 0 with the app's "SharedPreferences" file opened in private mode (0); this is the target
     * of the shared getInstance instance.
     */
    public TaggedHandler(MyApplication myApplication) {
        this.tag = 0;
        this.target = myApplication.getSharedPreferences("SharedPreferencesUtils", 0);
    }

    /**
     * Uses the target view's window token to close the soft keyboard; a null target does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Tag 16 gets the 4-byte buffer that update needs; every other tag gets an empty deque.
     */
    public TaggedHandler(int tag) {
        this.tag = tag;
        switch (tag) {
            case 16:
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                this.target = new ArrayDeque<>();
                return;
        }
    }

    /**
     * On pages of type 1, non-VIP users get a toast and the VIP view instead. If the WeChat guide
     * preference is still false, the guide dialog is shown with a ShareAction for the row's
     * resource. Otherwise ShareService is started with the resource id as "path" and WeChat is
     * opened.
     */
    @Override
    public void onShareWeixin(int position) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        if (HomeFragment.getVoicePageBean(homeFragment).type == 1 && !UserPrefs.isVip(homeFragment.getActivity())) {
            AudioFileUtils.showToast(homeFragment.getActivity(), "该功能需要会员才可以使用");
            HomeFragment.callShowVipView(homeFragment);
            return;
        }
        MultiListener multiListener = MultiListener.getInstance(homeFragment.getActivity());
        ShareTarget shareTarget = ShareTarget.WEIXIN;
        String label = shareTarget.getLabel();
        if (!((SharedPreferences) multiListener.target).getBoolean(label, false)) {
            FragmentActivity activity = homeFragment.getActivity();
            int path = ((MusicItem2) HomeFragment.getVoicePageBean(homeFragment).items.get(position)).resId;
            ShareGuideDialog dialog = new ShareGuideDialog(activity, shareTarget, new ShareAction(activity, path));
            dialog.show();
            return;
        }
        Intent shareIntent = new Intent(homeFragment.getActivity(), ShareService.class);
        shareIntent.putExtra("path", ((MusicItem2) HomeFragment.getVoicePageBean(homeFragment).items.get(position)).resId);
        homeFragment.getActivity().startService(shareIntent);
        AudioFileUtils.openWeChat(homeFragment.getActivity());
    }

    /**
     * Same flow as onShareWeixin, but with the QQ preference key and launcher.
     */
    @Override
    public void onShareQq(int position) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        if (HomeFragment.getVoicePageBean(homeFragment).type == 1 && !UserPrefs.isVip(homeFragment.getActivity())) {
            AudioFileUtils.showToast(homeFragment.getActivity(), "该功能需要会员才可以使用");
            HomeFragment.callShowVipView(homeFragment);
            return;
        }
        MultiListener multiListener = MultiListener.getInstance(homeFragment.getActivity());
        ShareTarget shareTarget = ShareTarget.QQ;
        String label = shareTarget.getLabel();
        if (!((SharedPreferences) multiListener.target).getBoolean(label, false)) {
            FragmentActivity activity = homeFragment.getActivity();
            int path = ((MusicItem2) HomeFragment.getVoicePageBean(homeFragment).items.get(position)).resId;
            ShareGuideDialog dialog = new ShareGuideDialog(activity, shareTarget, new ShareAction(activity, path));
            dialog.show();
            return;
        }
        Intent shareIntent = new Intent(homeFragment.getActivity(), ShareService.class);
        shareIntent.putExtra("path", ((MusicItem2) HomeFragment.getVoicePageBean(homeFragment).items.get(position)).resId);
        homeFragment.getActivity().startService(shareIntent);
        AudioFileUtils.openQq(homeFragment.getActivity());
    }

    /**
     * VIP is needed here whatever the page type. The guide dialog is followed by a MultiListener
     * with tag 12 wrapping this handler, and once the guide flag is set the float view opens
     * directly.
     */
    @Override
    public void onShareXt(int position) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        if (!UserPrefs.isVip(homeFragment.getActivity())) {
            AudioFileUtils.showToast(homeFragment.getActivity(), "该功能需要会员才可以使用");
            HomeFragment.callShowVipView(homeFragment);
            return;
        }
        MultiListener multiListener = MultiListener.getInstance(homeFragment.getActivity());
        ShareTarget shareTarget = ShareTarget.GAME;
        String label = shareTarget.getLabel();
        if (!((SharedPreferences) multiListener.target).getBoolean(label, false)) {
            ShareGuideDialog dialog = new ShareGuideDialog(homeFragment.context, shareTarget, new MultiListener(12, this));
            dialog.show();
            return;
        }
        HomeFragment.callOpenFloatView(homeFragment);
    }

    @Override
    public void onPayError(String message) {
    }

    /**
     * Opens VoicePackActivity, passing the selected position as the "number" extra.
     */
    @Override
    public void onItemSelected(int position) {
        Fragment fragment = (TabVocieFragment) this.target;
        Intent intent = new Intent(fragment.getActivity(), VoicePackActivity.class);
        intent.putExtra("number", position);
        fragment.startActivity(intent);
    }

    @Override
    public void onStop() {
        HomeFragment.callStopMusic((HomeFragment) this.target);
    }

    // home rows have no rename button
    @Override
    public void onEdit(int position) {
    }

    /**
     * Tag 22 means the target is LanchVipActivity; any other tag is treated as LanchVipBvActivity.
     * Both update the purchase label to show membership is active.
     */
    @Override
    public void onPaySuccess(String message) {
        Object obj = this.target;
        switch (this.tag) {
            case 22: {
                ((LanchVipActivity) obj).binding.payLayout.vipBuyDetail.setText("已开通会员");
                return;
            }
            default: {
                ((TextView) ((LanchVipBvActivity) obj).binding.payLayout.vipBuyDetail).setText("已开通会员");
                return;
            }
        }
    }

    /**
     * Confirming selects the permanent plan card and clears the month and year cards. It sets
     * price 25.9 and option 3, shows the time field and then calls pay, so pay sees the new plan.
     * Declining closes the activity.
     */
    @Override
    public void onDialogResult(boolean confirmed) {
        VipBvActivity vipBvActivity = (VipBvActivity) this.target;
        if (confirmed) {
            vipBvActivity.binding.vipPermanent.card.setSelected(true);
            vipBvActivity.binding.vipMonth.card.setSelected(false);
            vipBvActivity.binding.vipYear.card.setSelected(false);
            vipBvActivity.price = 25.9;
            vipBvActivity.vipOption = 3;
            ((TextView) vipBvActivity.binding.payLayout.time).setVisibility(View.VISIBLE);
            ((TextView) vipBvActivity.binding.payLayout.vipBuyDetail).setText("终身使用");
            vipBvActivity.pay();
            return;
        }
        vipBvActivity.finish();
    }

    /**
     * An empty name only shows a toast and keeps the screen open. Otherwise the file is renamed
     * and its new path is stored as a FileModel. CLEAR_TOP with SINGLE_TOP reuses an existing
     * HomeActivity and drops the activities above it. Then this activity finishes and its player
     * is released.
     */
    @Override
    public void onNameEntered(String obj) {
        boolean isEmpty = obj.isEmpty();
        RecordResultActivity recordResultActivity = (RecordResultActivity) this.target;
        if (!isEmpty) {
            String newFile = AudioFileUtils.renameFile(recordResultActivity.filePath, obj);
            FileModel fileModel = new FileModel();
            fileModel.setPath(newFile);
            DaoManager.getInstance().getDaoSession().insert(fileModel);
            Intent intent = new Intent(recordResultActivity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            recordResultActivity.startActivity(intent);
            AudioFileUtils.showToast(recordResultActivity, "已保存到我的-我的语音中，请在我的文件中查看");
            recordResultActivity.finish();
            recordResultActivity.audioPlayerHelper.release();
            return;
        }
        AudioFileUtils.showToast(recordResultActivity, "名称不能为空");
    }

    /**
     * For tags 11 and 13 the target is an AdapterClickHandler whose host activity gets a
     * MessageRunnable posted through runOnUiThread. In the default case the target is
     * FloatingService, which shows a fixed network-error toast and does not use `message`.
     */
    public void showMessage(String message) {
        Object obj = this.target;
        switch (this.tag) {
            case 11: {
                RecordResultActivity recordResultActivity = (RecordResultActivity) ((AdapterClickHandler) obj).host;
                recordResultActivity.runOnUiThread(new MessageRunnable(3, recordResultActivity, message));
                return;
            }
            case 13: {
                TextToVoiceActivity textToVoiceActivity = (TextToVoiceActivity) ((AdapterClickHandler) obj).host;
                textToVoiceActivity.runOnUiThread(new MessageRunnable(4, textToVoiceActivity, message));
                return;
            }
            default: {
                FloatingService floatingService = (FloatingService) obj;
                AudioFileUtils.showToast(floatingService.getApplicationContext(), "网络错误");
                return;
            }
        }
    }

    /**
     * Tag 11 mixes the chosen track into the recording screen's audio, tag 13 into the
     * text-to-voice screen's, and any other tag plays the track's file path in the floating
     * service.
     */
    public void handleResult(MusicItem musicItem) {
        Object obj = this.target;
        switch (this.tag) {
            case 11:
                RecordResultActivity.mixWithBackground((RecordResultActivity) ((AdapterClickHandler) obj).host, musicItem);
                return;
            case 13:
                TextToVoiceActivity.mixBackgroundAudio((TextToVoiceActivity) ((AdapterClickHandler) obj).host, musicItem);
                return;
            default: {
                FloatingService floatingService = (FloatingService) obj;
                String filePath = musicItem.path;
                floatingService.playFile(filePath);
                return;
            }
        }
    }
}
