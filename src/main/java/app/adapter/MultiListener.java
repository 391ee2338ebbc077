/*
 * Routes callbacks from several interfaces (network responses, payment results, list item actions,
 * dialog results, media item selection) to one host object, chosen by the integer kind set at
 * construction. Each callback casts target to the host type that kind implies and then edits that
 * host's lists, player, database rows or views. Kind 9 means a RecordFilesActivity and kind 13 a
 * SaveFragment; most list-action methods send any other kind to VoiceFragment. The payment methods
 * send kind 18 to LanchVipActivity and any other kind to LanchVipBvActivity. Kind 2 wraps a
 * ContentInfo, and kind 0 wraps a SharedPreferences file used by saveBoolean.
 */
package app.adapter;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import util.MessageUtil;
import util.PayCallback;
import util.UserPrefs;


import app.dialog.ResultListener;
import app.widget.DialogListener;
import dialog.RenameDialog;
import app.listener.CompletionListener;
import app.listener.RecordRenameListener;
import app.util.TaggedHandler;
import app.voice.ui.SavedMusicAdapter;

import com.fd.uservip.activity.LanchVipActivity;
import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.uservip.activity.VipActivity;
import com.fd.voice.activity.HomeActivity;
import com.fd.voice.activity.RecordFilesActivity;
import com.fd.voice.activity.RecordResultActivity;
import com.fd.voice.activity.TextToVoiceActivity;
import com.fd.voice.dao.DaoManager;
import com.fd.voice.dao.FileModel;
import com.fd.voice.fragment.HomeFragment;
import com.fd.voice.fragment.SaveFragment;
import com.fd.voice.fragment.VoiceFragment;
import com.fd.voice.service.ShareService;


import io.reactivex.FlowableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// 多个回调接口的合并实现，kind 决定当前生效的分支，target 为对应的宿主对象
public final class MultiListener
        implements
        Callback,
        callback.MusicListener,
        callback.OnItemSelectListener,
        dialog.ItemActionListener,
        ResultListener,
        PayCallback,
        DialogListener {
    /**
     * Host object for every callback; its runtime type must match what kind implies, or the casts
     * in the callbacks throw ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in each switch. Values with no case fall to the default host type, and
     * onDelete ignores them.
     */
    public final int kind;   // 保存具体分支

    /**
     * Shared kind-0 instance, created on the first getInstance call.
     */
    public static MultiListener instance;

    /**
     * Lazily builds the shared instance under the class lock. The Context from the first call
     * decides the preferences file, and later calls return that same object whatever context they
     * pass.
     */
    public static synchronized MultiListener getInstance(Context context) {
        if (instance == null) {
            instance = new MultiListener(context);
        }
        return instance;
    }

    /**
     * General constructor. The caller must pair a kind with a matching target, e.g. kind 9 with a
     * RecordFilesActivity.
     */
    public MultiListener(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public void onRequested(ShareTarget shareTarget) {
        // Target here is a TaggedHandler, and the HomeFragment sits in that handler's own target
        // field.
        HomeFragment.callOpenFloatView((HomeFragment)((TaggedHandler)target).target);
    }

    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    public void complete() {
        ((FlowableEmitter) target).onComplete();
    }

    /**
     * Wraps a ContentInfo as kind 2. A null argument fails at once, before any field is set.
     */
    public MultiListener(ContentInfo contentInfo) {
        kind = 2;
        Objects.requireNonNull(contentInfo);
        this.target = contentInfo;
    }

    @Override
    public void onDelete(int position) {
        // Only kinds 9 and 13 do anything; every other kind returns without deleting.
        switch (kind) {
            case 9 -> {
                RecordFilesActivity activity = (RecordFilesActivity) target;
                // The row id is read from the list before the list item is removed, so the
                // database row and the list entry are both taken from the same position.
                DaoManager.getInstance().getDaoSession().getFileModelDao()
                        .deleteByKey(((FileModel) activity.fileList.get(position)).getId());
                activity.fileList.remove(position);
                // The adapter is refreshed only after the list change, so the view shows the
                // shortened list.
                activity.adapter.notifyDataSetChanged();
            }
            case 13 -> {
                SaveFragment fragment = (SaveFragment) target;
                // The stored entity is deleted first, then removed from the fragment's list at the
                // same index, then the adapter is redrawn.
                DaoManager.getInstance().getDaoSession().getSaveModelDao()
                        .delete(SaveFragment.getSaveModelList(fragment).get(position));
                SaveFragment.getSaveModelList(fragment).remove(position);
                SaveFragment.getAdapter(fragment).notifyDataSetChanged();
            }
        }
    }

    public Uri getLinkUri() {
        return ((ContentInfo) target).getLinkUri();
    }

    @Override
    public void onDialogResult(boolean isVip) {
        // True selects the lifetime plan and starts payment right away. False closes the VIP
        // screen.
        VipActivity activity = (VipActivity) target;
        if (isVip) {
            // Exactly one plan card stays selected: lifetime on, yearly and monthly off.
            activity.binding.vipPermanent.card.setSelected(true);
            activity.binding.vipYear.card.setSelected(false);
            activity.binding.vipMonth.card.setSelected(false);

            // Price and vipType are set before startPay, which runs on the activity's current
            // fields.
            activity.price = 25.9;
            activity.vipType = 3;
            activity.binding.payLayout.time.setVisibility(View.VISIBLE);
            activity.binding.payLayout.vipBuyDetail
                    .setText("终身使用(¥25.9)");
            activity.startPay();
        } else {
            activity.finish();
        }
    }

    public Bundle getExtras() {
        return ((ContentInfo) target).getExtras();
    }

    @Override
    public void onShareQq(int position) {
        // Kind 9 shares a recording with no VIP check. Kind 13 always needs VIP. The default
        // branch needs VIP only when the voice page type is 1.
        switch (kind) {
            case 9 -> {
                RecordFilesActivity activity = (RecordFilesActivity) target;
                Intent intent = new Intent(activity, ShareService.class);
                // Recording shares pass the file path under "filepath" with share set to 1. The
                // other branches pass a resource id under "path".
                intent.putExtra("filepath", ((FileModel) activity.fileList.get(position)).getPath());
                intent.putExtra("share", 1);
                activity.startService(intent);
                // The service is started before QQ is opened.
                AudioFileUtils.openQq(activity);
            }
            case 13 -> {
                SaveFragment fragment = (SaveFragment) target;
                if (!UserPrefs.isVip(fragment.getActivity())) {
                    AudioFileUtils.showToast(fragment.getActivity(), "该功能需要会员才可以使用");
                    SaveFragment.callShowVipView(fragment);
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), ShareService.class);
                intent.putExtra("path", SaveFragment.getSaveModelList(fragment).get(position).getResId());
                fragment.getActivity().startService(intent);
                AudioFileUtils.openQq(fragment.getActivity());
            }
            default -> {
                VoiceFragment fragment = (VoiceFragment) target;
                if (VoiceFragment.getVoicePageBean(fragment).type == 1
                        && !UserPrefs.isVip(fragment.getActivity())) {
                    AudioFileUtils.showToast(fragment.getActivity(), "该功能需要会员才可以使用");
                    VoiceFragment.callShowVipView(fragment);
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), ShareService.class);
                intent.putExtra("path", VoiceFragment.getWhineBeanList(fragment).get(position).resId);
                fragment.getActivity().startService(intent);
                AudioFileUtils.openQq(fragment.getActivity());
            }
        }
    }

    @Override
    public void onPaySuccess(String message) {
        // The message argument is ignored in both branches. The host refreshes its VIP state and
        // shows a fixed success notice.
        switch (kind) {
            case 18 -> {
                LanchVipActivity activity = (LanchVipActivity) target;
                LanchVipActivity.refreshVipStatus(activity);
                MessageUtil.show(activity, "支付成功");
            }
            default -> {
                LanchVipBvActivity activity = (LanchVipBvActivity) target;
                LanchVipBvActivity.refreshVipStatus(activity);
                MessageUtil.show(activity, "支付成功");
            }
        }
    }

    public File getFile() {
        // Only valid when target is a path String. Each call builds a new File object.
        return new File((String) target);
    }

    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public void onEdit(int position) {
        switch (kind) {
            case 9 -> {
                // The rename listener gets this instance and the position, so the rename result
                // can return to the same row.
                RecordRenameListener rename = new RecordRenameListener(position, this);
                RecordFilesActivity activity = (RecordFilesActivity) target;
                // Takes the bare file name from the stored path and removes every ".mp3" in it,
                // e.g. "/rec/a.mp3" gives "a", and the dialog shows that as the current name.
                String oldName = new File(((FileModel) activity.fileList.get(position)).getPath()).getName();
                oldName = oldName.replace(".mp3", "");
                (new RenameDialog(activity, rename, oldName)).show();
            }
            case 13 -> {
            }
            default ->
                    SavedMusicAdapter.deleteSaveModel(VoiceFragment.getWhineBeanList((VoiceFragment) target).get(position).name);
        }
    }

    @Override
    public void onPayError(String message) {
        // Shows the failure message text as given, on the host that kind selects.
        switch (kind) {
            case 18 -> MessageUtil.show((LanchVipActivity) target, message);
            default  -> MessageUtil.show((LanchVipBvActivity)  target, message);
        }
    }

    @Override
    public void onShareWeixin(int position) {
        // Same branch and VIP rules as onShareQq, but it ends by opening WeChat.
        switch (kind) {
            case 9 -> {
                RecordFilesActivity activity = (RecordFilesActivity) target;
                Intent intent = new Intent(activity, ShareService.class);
                intent.putExtra("filepath", ((FileModel) activity.fileList.get(position)).getPath());
                intent.putExtra("share", 1);
                activity.startService(intent);
                AudioFileUtils.openWeChat(activity);
            }
            case 13 -> {
                SaveFragment fragment = (SaveFragment) target;
                if (!UserPrefs.isVip(fragment.getActivity())) {
                    AudioFileUtils.showToast(fragment.getActivity(), "该功能需要会员才可以使用");
                    SaveFragment.callShowVipView(fragment);
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), ShareService.class);
                intent.putExtra("path", SaveFragment.getSaveModelList(fragment).get(position).getResId());
                fragment.getActivity().startService(intent);
                AudioFileUtils.openWeChat(fragment.getActivity());
            }
            default -> {
                VoiceFragment fragment = (VoiceFragment) target;
                if (VoiceFragment.getVoicePageBean(fragment).type == 1
                        && !UserPrefs.isVip(fragment.getActivity())) {
                    AudioFileUtils.showToast(fragment.getActivity(), "该功能需要会员才可以使用");
                    VoiceFragment.callShowVipView(fragment);
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), ShareService.class);
                intent.putExtra("path", VoiceFragment.getWhineBeanList(fragment).get(position).resId);
                fragment.getActivity().startService(intent);
                AudioFileUtils.openWeChat(fragment.getActivity());
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The target is used as the payment listener. A network failure is reported as a fixed
        // network-error message, and the exception is only logged.
        PayCallback payCallback = (PayCallback)this.target;
        if (payCallback != null) {
            payCallback.onPayError("网络错误");
        }

        Log.e("PayUitls", e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // isSuccessful covers HTTP codes 200 to 299. Any other code is reported with the
        // response's text form added to the server-error message.
        if (response.isSuccessful()) {
            // An OkHttp response body can be read only once, so the string is kept and reused for
            // both the log and the callback.
            String body = response.body().string();
            Log.e("PayUitls", "response ====" + body);
            PayCallback payCallback = (PayCallback)this.target;
            if (payCallback != null) {
                payCallback.onPaySuccess(body);
            }
        } else {
            PayCallback payCallback = (PayCallback)this.target;
            if (payCallback != null) {
                payCallback.onPayError("服务器错误" + response);
            }
        }
    }

    @Override
    public void onPlay(int position) {
        switch (kind) {
            case 9 -> {
                RecordFilesActivity activity = (RecordFilesActivity) target;
                // reset returns the player to its idle state, which setDataSource needs. This lets
                // a new item be played after an earlier one.
                activity.mediaPlayer.reset();
                try {
                    activity.mediaPlayer.setDataSource(((FileModel) activity.fileList.get(position)).getPath());
                    MediaPlayer mp = activity.mediaPlayer;
                    // Prepare and start run only when the player is not already playing. A failed
                    // prepare is printed and the completion listener is still attached.
                    if (mp != null && !mp.isPlaying()) {
                        try {
                            activity.mediaPlayer.prepare();
                            activity.mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The listener is attached after start, with 0 as its second argument.
                        activity.mediaPlayer.setOnCompletionListener(new CompletionListener(activity, 0));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            case 13 -> ((SaveFragment)   target).playMusic(position);
            default  -> ((VoiceFragment) target).playMusic(position);
        }
    }

    public ContentInfo getContentInfo() {
        return (ContentInfo)target;
    }

    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public String toString() {
        // Kind 2 prints the wrapped ContentInfo. Every other kind uses Object's default text.
        switch (kind) {
            case 2:
                return "ContentInfoCompat{" + target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onItemSelected(int position) {
        RecordResultActivity activity = (RecordResultActivity) target;
        // The chosen effect is stored before the remix, because mixWithBackground is passed the
        // activity and its selected music.
        activity.selectedEffect = activity.effectItems.get(position);
        RecordResultActivity.mixWithBackground(activity, activity.selectedMusic);
    }

    @Override
    public void onShareXt(int position) {
        // Kind 9 shares the recording's own path. Kinds 13 and others first create a share file
        // named after the item plus ".mp3", then share the path that comes back. They use the same
        // VIP gates as onShareQq.
        switch (kind) {
            case 9 -> {
                RecordFilesActivity activity = (RecordFilesActivity) target;
                AudioFileUtils.shareAudio(activity, ((FileModel) activity.fileList.get(position)).getPath());
            }
            case 13 -> {
                SaveFragment fragment = (SaveFragment) target;
                if (!UserPrefs.isVip(fragment.getActivity())) {
                    AudioFileUtils.showToast(fragment.getActivity(), "该功能需要会员才可以使用");
                    SaveFragment.callShowVipView(fragment);
                    return;
                }
                String filepath = FileStorage.createShareFile(
                        fragment.getActivity(),
                        SaveFragment.getSaveModelList(fragment).get(position).getResId(),
                        SaveFragment.getSaveModelList(fragment).get(position).getSaveName() + ".mp3"
                );
                AudioFileUtils.shareAudio(fragment.getActivity(), filepath);
            }
            default -> {
                VoiceFragment fragment = (VoiceFragment) target;
                if (VoiceFragment.getVoicePageBean(fragment).type == 1
                        && !UserPrefs.isVip(fragment.getActivity())) {
                    AudioFileUtils.showToast(fragment.getActivity(), "该功能需要会员才可以使用");
                    VoiceFragment.callShowVipView(fragment);
                    return;
                }
                String filepath = FileStorage.createShareFile(
                        fragment.getActivity(),
                        VoiceFragment.getWhineBeanList(fragment).get(position).resId,
                        VoiceFragment.getWhineBeanList(fragment).get(position).name + ".mp3"
                );
                AudioFileUtils.shareAudio(fragment.getActivity(), filepath);
            }
        }
    }

    @Override
    public void onNameEntered(String name) {
        // An empty name shows an error and leaves the output file and database as they were.
        if (name.isEmpty()) {
            AudioFileUtils.showToast((TextToVoiceActivity) target, "名称不能为空");
            return;
        }

        TextToVoiceActivity activity = (TextToVoiceActivity) target;
        // The renamed path is the one stored. The new FileModel has only its path set before
        // insert.
        String path = AudioFileUtils.renameFile(activity.outputPath, name);
        FileModel model = new FileModel();
        model.setPath(path);
        DaoManager.getInstance().getDaoSession().insert(model);

        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity on the back stack and closes
        // the activities above it, instead of stacking a new home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        AudioFileUtils.showToast(activity, "已保存到我的-我的语音中，请在我的文件中查看");
        activity.finish();
        // The audio processor is released after finish is called. finish does not destroy the
        // activity at once, so the release still runs.
        activity.audioProcessor.release();
    }

    @Override
    public void onStop() {
        switch (kind) {
            case 9 -> {
                RecordFilesActivity activity = (RecordFilesActivity) target;
                MediaPlayer mp = activity.mediaPlayer;
                // Pauses and then stops the player if one exists. A stopped player has to be reset
                // before it plays again, which onPlay does.
                if (mp != null) {
                    mp.pause();
                    activity.mediaPlayer.stop();
                }
            }
            case 13 -> {
                SaveFragment.callStopMusic((SaveFragment) target);
            }
            default ->
                    VoiceFragment.callStopMusic((VoiceFragment) target);
        }
    }

    public void saveBoolean(String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without returning a result.
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Kind-0 constructor. It opens the private "SharedPreferencesUtils" preferences file through
     * the given context, and saveBoolean then writes to that file.
     */
    public MultiListener(Context context) {
        kind=0;
        this.target = context.getSharedPreferences("SharedPreferencesUtils", Context.MODE_PRIVATE);
    }
}
