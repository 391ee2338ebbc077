/*
 * Drives the account tab: inflateBinding resolves every required child view into a
 * FragmentTabMyBinding, initView wires each clickable row to its handler and shows the app
 * version, and onResume redraws the account area each time the fragment resumes. Login state is
 * read from UserPrefs, and the static AppState fields hold expiry and level as well. Logout and
 * account cancel both clear that state through loginOut, which redraws at once. The other rows
 * only launch activities, a dialog, system settings or a browser, reset a stored flag, or delete
 * the cache directory.
 */
package com.fd.voice.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import account.VipChecker;
import util.MessageUtil;
import util.UserPrefs;

import com.fd.uservip.LoginActivity;
import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.voice.R;
import com.fd.voice.activity.FeedBackActivity;
import com.fd.voice.activity.PrivacyActivity;
import com.fd.voice.activity.RecordFilesActivity;
import com.fd.voice.activity.UserActivity;
import com.fd.voice.base.BaseFragment;

import dialog.AppDialog;

import app.ui.binding.FragmentTabMyBinding;

import login.AppState;

import app.adapter.ChannelUtil;
import app.adapter.CacheUtils;
import app.adapter.MultiListener;

import views.ViewFinder;

public class TabMyFragment extends BaseFragment<FragmentTabMyBinding> {

    /**
     * Redraws name, expiry text and VIP badge from UserPrefs. When ChannelUtil reports the one
     * channel checked here, the badge and detail are hidden, but their text and image are still
     * set below, so only their visibility differs. The badge follows the vip type: 3 gives
     * permanent, 2 year, 1 month, and any other value (0, or 4) falls to vip_no. A non-VIP user
     * also gets vip_no and a blank detail line.
     */
    private void   initRefreshLoginData(){
        if( ChannelUtil.getChannel(context).equals("huawei"))
        {
            binding.vipBg.setVisibility(View.GONE);
            binding.tvDetail.setVisibility(View.GONE);
        }
        // An empty stored user name counts as logged out and shows the fixed login prompt instead
        // of a name.
        if(!UserPrefs.getUserName(getActivity()).isEmpty()){
            binding.tvName.setText(UserPrefs.getUserName(getActivity()));
        }else{
            binding.tvName.setText("登录/注册");
        }
        if(UserPrefs.isVip(getActivity())){
            int level=UserPrefs.getVipType(getActivity());
            binding.tvDetail.setText("到期时间："+UserPrefs.getExpireTime(getActivity()));
            if(level==3){
                binding.vipBg.setImageDrawable(getActivity().getDrawable(com.fd.uservip.R.mipmap.vip_permanent));
            }else if(level==2){
                binding.vipBg.setImageDrawable(getActivity().getDrawable(com.fd.uservip.R.mipmap.vip_year));
            }else if(level==1){
                binding.vipBg.setImageDrawable(getActivity().getDrawable(com.fd.uservip.R.mipmap.vip_month));
            }else{
                binding.vipBg.setImageDrawable(getActivity().getDrawable(com.fd.uservip.R.mipmap.vip_no));
            }
        }else{
            binding.tvDetail.setText("");
            binding.vipBg.setImageDrawable(getActivity().getDrawable(com.fd.uservip.R.mipmap.vip_no));
        }
    }

    /**
     * Reads versionName of this app's own package. A NameNotFoundException is only logged, which
     * leaves the version label as the layout defined it.
     */
    private void initVesion(){
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getActivity().getPackageName(),0);
            String versionName = info.versionName;
            binding.versionName.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void openBeian(View v){
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://beian.miit.gov.cn/"));
        startActivity(browserIntent);
    }

    /**
     * Opens the system app-details screen for this package, where the user can change its
     * permissions. The data uri is built as package:<package name>.
     */
    private void openAppSettings(View v){

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);

    }
    /**
     * VipChecker.isBvVersion decides which of the two purchase screens opens.
     */
    private void openVip(View v) {
        if(VipChecker.isBvVersion(getActivity())){
            startActivity(new Intent(getActivity(), VipBvActivity.class));
        }else{
            startActivity(new Intent(getActivity(), VipActivity.class));
        }

    }
    /**
     * logoutAccount and cancelAccount differ only in their messages. With no stored user name they
     * show a prompt and change nothing. Otherwise they show a confirmation and clear local state
     * through loginOut.
     */
    private void logoutAccount(View v) {
        if(UserPrefs.getUserName(getActivity()).isEmpty()){
            MessageUtil.showMessage(getActivity(),"当前未登录，请先登录再退出");
        }else{
            MessageUtil.showMessage(getActivity(),"已退出账号");
            loginOut();
        }
    }
    private void cancelAccount(View v) {
        if(UserPrefs.getUserName(getActivity()).isEmpty()){
            MessageUtil.showMessage(getActivity(),"当前未登录，请先登录再注销");
        }else{
            MessageUtil.showMessage(getActivity(),"已注销账号");
            loginOut();
        }
    }
    /**
     * LoginActivity opens only when no user name is stored. A logged-in user just gets a message
     * and no screen change.
     */
    private void checkLoginAndOpenUser(View v) {
        if(UserPrefs.getUserName(context).isEmpty()){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else{
            MessageUtil.showMessage(getActivity(),"已登录");
        }
    }
    /**
     * Stores isPrivacyAgree as false through MultiListener before finishing the host activity, so
     * the saved agreement flag is reset.
     */
    private void exitApp(View v) {
        MultiListener.getInstance(getContext()).saveBoolean("isPrivacyAgree",false);
        Toast.makeText(getContext(),"即将退出应用",Toast.LENGTH_LONG).show();
        getActivity().finish();
    }
    /**
     * Any exception from deleteDir is swallowed. The confirmation toast still shows whether or not
     * the deletion succeeded.
     */
    private void clearCache(View v) {
        Context context = getActivity();
        try {
            CacheUtils.deleteDir(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context,"已清除缓存",Toast.LENGTH_LONG).show();
    }
    private void showAppDialog(View v) {
        AppDialog  dialog=new AppDialog(getActivity(), R.style.AppDialog);
        dialog.show();
    }
    private void openRecordFiles(View v) {
        startActivity(new Intent(getActivity(), RecordFilesActivity.class));
    }
    /**
     * Opens the same FeedBackActivity as openFeedBack, but with the isTou extra set to true.
     */
    private void openFeedBackTousu(View v) {
        Intent intent=new Intent(getActivity(), FeedBackActivity.class);
        intent.putExtra("isTou",true);
        startActivity(intent);
    }
    private void openPrivacy(View v) {
        startActivity(new Intent(getActivity(), PrivacyActivity.class));
    }
    private void openUser(View v) {
        startActivity(new Intent(getActivity(), UserActivity.class));
    }
    private void openFeedBack(View v) {
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }
    /**
     * Clears the stored user name and the static AppState expiry and level, then redraws right
     * away. onResume does not run again while the user stays on this tab, so without this call the
     * old name would stay visible.
     */
    private void  loginOut(){
         UserPrefs.setUserName(getActivity(),"");
         AppState.expiryDate="";
         AppState.vipLevel=0;
         initRefreshLoginData();
    }
    @Override
    public void initView() {

        // Only wires listeners and sets the version once. Account data is drawn in onResume
        // instead, so it also updates after returning from the login or VIP screens.
        binding.toBeian.setOnClickListener(this::openBeian);
        initVesion();
        binding.cancelPermission.setOnClickListener(this::openAppSettings);
        binding.cancelAgree.setOnClickListener(this::exitApp);
        binding.toHuancun.setOnClickListener(this::clearCache);
        binding.toContact.setOnClickListener(this::showAppDialog);
        binding.setSave.setOnClickListener(this::openRecordFiles);

        binding.toTousu.setOnClickListener(this::openFeedBackTousu);
        binding.toPrivacy.setOnClickListener(this::openPrivacy);
        binding.toAgreement.setOnClickListener(this::openUser);
        binding.toFeed.setOnClickListener(this::openFeedBack);
        binding.vipBg.setOnClickListener(this::openVip);
        binding.toQuite.setOnClickListener(this::logoutAccount);
        binding.toExit.setOnClickListener(this::cancelAccount);
        binding.loginRl.setOnClickListener(this::checkLoginAndOpenUser);

    }



    @Override
    public void onResume() {
        super.onResume();
        // Skips the redraw when the fragment has no context. initRefreshLoginData needs the
        // activity for prefs and drawables.
        if (getContext() != null) {
            initRefreshLoginData();
        }
    }

    @Override
    public FragmentTabMyBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        // attachToRoot is false, so the returned root is this layout's own top view. It is later
        // cast to LinearLayout for the binding.
        View view = inflater.inflate(R.layout.fragment_tab_my, group, false);
        // id always holds the last id looked up, so after a break it names the view that was
        // missing. For example, if tv_name is absent, the block exits at that check with id equal
        // to R.id.tv_name, and the exception below carries that resource name.
        int id;
        // Every required child view must exist; otherwise the missing id is reported below
        missingId: {
            id = R.id.cancelAgree;
            LinearLayout cancelAgree = (LinearLayout) ViewFinder.findView(id, view);
            if (cancelAgree == null) break missingId;
            id = R.id.cancelPermission;
            LinearLayout cancelPermission = (LinearLayout) ViewFinder.findView(id, view);
            if (cancelPermission == null) break missingId;
            id = R.id.login_rl;
            LinearLayout loginRl = (LinearLayout) ViewFinder.findView(id, view);
            if (loginRl == null) break missingId;
            id = R.id.set_save;
            TextView setSave = (TextView) ViewFinder.findView(id, view);
            if (setSave == null) break missingId;
            id = R.id.set_top1;
            // set_top1 is checked for presence only and is not passed to the binding.
            if ((LinearLayout) ViewFinder.findView(id, view) == null) break missingId;
            id = R.id.toAgreement;
            LinearLayout toAgreement = (LinearLayout) ViewFinder.findView(id, view);
            if (toAgreement == null) break missingId;
            id = R.id.toBeian;
            LinearLayout toBeian = (LinearLayout) ViewFinder.findView(id, view);
            if (toBeian == null) break missingId;
            id = R.id.toContact;
            TextView toContact = (TextView) ViewFinder.findView(id, view);
            if (toContact == null) break missingId;
            id = R.id.toExit;
            LinearLayout toExit = (LinearLayout) ViewFinder.findView(id, view);
            if (toExit == null) break missingId;
            id = R.id.toFeed;
            LinearLayout toFeed = (LinearLayout) ViewFinder.findView(id, view);
            if (toFeed == null) break missingId;
            id = R.id.toHuancun;
            TextView toHuancun = (TextView) ViewFinder.findView(id, view);
            if (toHuancun == null) break missingId;
            id = R.id.toPrivacy;
            LinearLayout toPrivacy = (LinearLayout) ViewFinder.findView(id, view);
            if (toPrivacy == null) break missingId;
            id = R.id.toQuite;
            LinearLayout toQuite = (LinearLayout) ViewFinder.findView(id, view);
            if (toQuite == null) break missingId;
            id = R.id.toTousu;
            TextView toTousu = (TextView) ViewFinder.findView(id, view);
            if (toTousu == null) break missingId;
            id = R.id.tv_detail;
            TextView tvDetail = (TextView) ViewFinder.findView(id, view);
            if (tvDetail == null) break missingId;
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findView(id, view);
            if (tvName == null) break missingId;
            id = R.id.version_name;
            TextView versionName = (TextView) ViewFinder.findView(id, view);
            if (versionName == null) break missingId;
            id = R.id.vip_bg;
            ImageView vipBg = (ImageView) ViewFinder.findView(id, view);
            if (vipBg == null) break missingId;
            // The constructor arguments are positional, so this order must follow the
            // FragmentTabMyBinding constructor exactly.
            return new FragmentTabMyBinding((LinearLayout) view, cancelAgree, cancelPermission, loginRl,
                    setSave, toAgreement, toBeian, toContact, toExit, toFeed, toHuancun, toPrivacy,
                    toQuite, toTousu, tvDetail, tvName, versionName, vipBg);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
