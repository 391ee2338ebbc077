package com.fd.voice.fragment;

import app.ui.FloatBinding;
import handler.AdapterClickHandler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AudioFileUtils;
import app.adapter.ChannelUtil;
import app.adapter.MultiListener;
import app.adapter.ServiceChecker;
import app.adapter.VoiceClipLists;
import app.ui.binding.ShareSheetBinding;
import app.util.TaggedHandler;
import app.voice.ui.MusicHomeAdapter;
import app.voice.ui.TabAdapter;

import util.UserPrefs;
import account.VipChecker;

import com.fd.uservip.LoginActivity;
import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.voice.R;
import com.fd.voice.activity.HelpActivity;
import com.fd.voice.activity.StartRecordActivity;
import com.fd.voice.activity.TextToVoiceActivity;
import com.fd.voice.base.BaseFragment;
import com.fd.voice.service.FloatingService;

import model.MusicItem2;
import model.TabItem;

import app.listener.CompletionListener;
import listener.HomeClickListener;

import callback.FragmentVisibilityListener;

import views.ViewFinder;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment<ShareSheetBinding> implements FragmentVisibilityListener {
    private MusicHomeAdapter homeMusicAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * The tab whose items playMusic and onMusicCompletion index into; initListView sets it to the
     * first tab and setVoicePageBean replaces it.
     */
    private TabItem voicePageBean;
    /**
     * Intent last used to start FloatingService; any held intent is stopped before a new one is
     * started.
     */
    private Intent intentService;

    @Override
    public ShareSheetBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Required children are looked up in a fixed order, and id always holds the one being
        // checked, so a failure names the first missing view. Any null makes the nested ifs fall
        // out of the labeled block to the throw at the end. For example, if h_tab_1 is found but
        // h_tab_4 is not, id is R.id.h_tab_4 when the exception is built.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        int id = R.id.h_tab_1;
        ImageView hTab1 = (ImageView) ViewFinder.findChildViewById(id, view);
        missingId: {
            if (hTab1 != null) {
                id = R.id.h_tab_4;
                ImageView hTab4 = (ImageView) ViewFinder.findChildViewById(id, view);
                if (hTab4 != null) {
                    id = R.id.h_text_close;
                    ImageView hTextClose = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (hTextClose != null) {
                        id = R.id.h_text_tip;
                        LinearLayout hTextTip = (LinearLayout) ViewFinder.findChildViewById(id, view);
                        if (hTextTip != null) {
                            id = R.id.home_left_tip;
                            TextView homeLeftTip = (TextView) ViewFinder.findChildViewById(id, view);
                            if (homeLeftTip != null) {
                                id = R.id.home_right_vip;
                                ImageButton homeRightVip = (ImageButton) ViewFinder.findChildViewById(id, view);
                                if (homeRightVip != null) {
                                    id = R.id.layout_float_view;
                                    View floatView = ViewFinder.findChildViewById(id, view);
                                    if (floatView != null) {
                                        // ids inside the included float layout are looked up in that layout
                                        int floatId = R.id.h_float_title;
                                        if ((ImageView) ViewFinder.findChildViewById(floatId, floatView) != null) {
                                            floatId = R.id.iv_switch;
                                            ImageView ivSwitch = (ImageView) ViewFinder.findChildViewById(floatId, floatView);
                                            if (ivSwitch != null) {
                                                // Wraps the float container and its switch; the rest
                                                // of this class casts layoutFloatView.value to
                                                // ImageView and treats it as the switch.
                                                FloatBinding layoutFloatView = new FloatBinding(18, (RelativeLayout) floatView, ivSwitch);
                                                id = R.id.rl_list;
                                                RecyclerView rlList = (RecyclerView) ViewFinder.findChildViewById(id, view);
                                                if (rlList != null) {
                                                    id = R.id.tab_list;
                                                    RecyclerView tabList = (RecyclerView) ViewFinder.findChildViewById(id, view);
                                                    if (tabList != null) {
                                                        return new ShareSheetBinding((RelativeLayout) view, hTab1, hTab4, hTextClose,
                                                                hTextTip, homeLeftTip, homeRightVip, layoutFloatView, rlList, tabList);
                                                    }
                                                }
                                                // Reached when rl_list or tab_list is missing. It
                                                // skips the float-layout throw below, so that id is
                                                // resolved against the root view instead.
                                                break missingId;
                                            }
                                        }
                                        // Reached only when h_float_title or iv_switch is missing
                                        // inside the float layout; floatId names whichever failed.
                                        String resourceName = floatView.getResources().getResourceName(floatId);
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(resourceName));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // Created here so that playMusic's first release call has a player to free.
        mediaPlayer = new MediaPlayer();
        // the index selects which click handler of this fragment runs
        binding.hTab1.setOnClickListener(new HomeClickListener(this, 0));
        // Indexes 0 to 5 are spread over the tabs, VIP button, tip label, switch and tip close
        // button.
        binding.hTab4.setOnClickListener(new HomeClickListener(this, 1));
        binding.homeRightVip.setOnClickListener(new HomeClickListener(this, 2));
        binding.homeLeftTip.setOnClickListener(new HomeClickListener(this, 3));


        ((ImageView) binding.layoutFloatView.value).setSelected(((SharedPreferences) MultiListener.getInstance(getActivity()).target).getBoolean("isOpen", false));
        ((ImageView) binding.layoutFloatView.value).setOnClickListener(new HomeClickListener(this, 4));
        binding.hTextClose.setOnClickListener(new HomeClickListener(this, 5));

        // If the preference says the overlay is on but the service is not running, the service is
        // started again so the screen matches the saved state. Any previously held intent is
        // stopped first.
        if (((SharedPreferences) MultiListener.getInstance(getActivity()).target).getBoolean("isOpen", false) && !ServiceChecker.isFloatingServiceRunning(getActivity())) {
            if (intentService != null) {
                getActivity().stopService(intentService);
            }
            intentService = new Intent(getActivity(), FloatingService.class);
            getActivity().startService(intentService);
        }
        initListView();
        // On the checked channel the VIP button is hidden; onVipClick is then unreachable from
        // this button.
        if (ChannelUtil.getChannel(context).equals("huawei")) {
            binding.homeRightVip.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads "isOpen" each time the fragment becomes visible, so the switch reflects the
     * preference without rebuilding the view.
     */
    @Override
    public void onFragmentVisible() {
        ((ImageView) binding.layoutFloatView.value).setSelected(((SharedPreferences) MultiListener.getInstance(getActivity()).target).getBoolean("isOpen", false));

    }

    /**
     * Builds thirteen TabItem entries, each with an icon, two strings and a clip list from
     * VoiceClipLists. These feed the horizontal tab strip, and the first entry's clips feed the
     * vertical clip list.
     */
    private void initListView() {
        ArrayList<TabItem> arrayList = new ArrayList<>();
        arrayList.add(new TabItem(0, R.mipmap.img_game, "\u6e38\u620f\u97f3", "\u5e26\u6e38\u620f\u6897\u97f3\u6548", VoiceClipLists.gameClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_loti, "\u841d\u8389\u97f3", "\u9ad8\u97f3\u751c\u840c\u55f2\u55f2", VoiceClipLists.lolitaClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_funny, "\u641e\u7b11\u97f3", "\u53cd\u5dee\u6897\u62c9\u6ee1", VoiceClipLists.funnyClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_woman, "\u5973\u795e\u97f3", "\u8ba9\u8033\u6735\u77ac\u95f4\u6ca6\u9677", VoiceClipLists.goddessClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_man, "\u7537\u795e\u97f3", "\u603b\u88c1\u78c1\u6027\u9738\u6c14", VoiceClipLists.mangodClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_new, "\u5fa1\u59d0\u97f3", "\u5fa1\u59d0\u78c1\u6027\u4f18\u96c5", VoiceClipLists.newClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_boyfr, "\u6e29\u67d4\u7537\u53cb\u97f3", "\u4f4e\u97f3\u6cbb\u6108\u966a\u4f34", VoiceClipLists.boyClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_girlfr, "\u6e29\u67d4\u5973\u53cb\u97f3", "\u751c\u67d4\u8f7b\u58f0\u7ec6\u8bed", VoiceClipLists.girlClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_boyfr, "\u5c0f\u6b63\u592a", "\u751c\u67d4\u6cbb\u6108\u97f3", VoiceClipLists.ztClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_boyfr, "\u6e38\u620f\u5403\u9e21", "\u5feb\u4e50\u5bf9\u6218", VoiceClipLists.cjClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_boyfr, "\u65b9\u8a00\u641e\u7b11\u97f3", "\u63a5\u5730\u6c14", VoiceClipLists.fyClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_boyfr, "\u4fcf\u76ae\u5c0f\u5b66\u751f", "\u6d3b\u6cfc\u53ef\u7231", VoiceClipLists.qpClips()));
        arrayList.add(new TabItem(1, R.mipmap.img_boyfr, "\u4e8c\u6b21\u5143", "\u6c14\u58f0\u5ba0\u6eba\u97f3", VoiceClipLists.dmClips()));

        // The clip adapter below is built from this tab's clips and title. Other code replaces the
        // tab later through setVoicePageBean.
        voicePageBean = arrayList.get(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.tabList.setLayoutManager(linearLayoutManager);
        // The click handler receives the same list the adapter shows, so a clicked position can be
        // matched to its TabItem.
        TabAdapter tabAdapter = new TabAdapter(arrayList, new AdapterClickHandler(this, arrayList, 19, false));
        binding.tabList.setAdapter(tabAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rlList.setLayoutManager(linearLayoutManager2);
        // The adapter is given the first tab's items and title now; swapping voicePageBean later
        // does not by itself change what this adapter holds.
        homeMusicAdapter = new MusicHomeAdapter(voicePageBean.items, voicePageBean.title);
        binding.rlList.setAdapter(homeMusicAdapter);

        // Clip-row clicks go to a TaggedHandler bound to this fragment.
        homeMusicAdapter.setOnItemClickListener(new TaggedHandler(17,this));
    }

    /**
     * Steps run in order, and each early return leaves the switch and the preference untouched. On
     * the checked channel, a missing user id sends the user to login. Without overlay permission,
     * the user goes to system settings. Only when the service is not already running is the switch
     * selected, the service started and "isOpen" saved as true.
     */
    private void openFloatView() {
        if (ChannelUtil.getChannel(context).equals("huawei")) {
            if (UserPrefs.getUserId(getActivity()).isEmpty()) {
                AudioFileUtils.showToast(getActivity(), "请先登录，再使用功能");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
        }

        if (!Settings.canDrawOverlays(getActivity())) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            return;
        }
        if (!ServiceChecker.isFloatingServiceRunning(getActivity())) {
            ((ImageView) binding.layoutFloatView.value).setSelected(true);

            if (intentService != null) {
                getActivity().stopService(intentService);
            }
            intentService = new Intent(getActivity(), FloatingService.class);
            getActivity().startService(intentService);
            MultiListener.getInstance(getActivity()).saveBoolean("isOpen", true);
        }
    }

    /**
     * Both branches open StartRecordActivity; only the checked channel requires a non-empty user
     * id first.
     */
    private void onRecordClick(View v) {
        if (ChannelUtil.getChannel(context).equals("huawei")) {
            if (UserPrefs.getUserId(getActivity()).isEmpty()) {
                AudioFileUtils.showToast(getActivity(), "请先登录，再使用功能");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            startActivity(new Intent(getActivity(), StartRecordActivity.class));

        } else {
            startActivity(new Intent(getActivity(), StartRecordActivity.class));
        }
    }

    private void onTextToVoiceClick(View v) {
        if (ChannelUtil.getChannel(context).equals("huawei")) {   //华为渠道没有会员相关逻辑，需要登录后才能使用
            if (UserPrefs.getUserId(getActivity()).isEmpty()) {
                AudioFileUtils.showToast(getActivity(), "请先登录，再使用功能");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            startActivity(new Intent(getActivity(), TextToVoiceActivity.class));
        } else {  //非华为渠道，有vip逻辑
            // The VIP screen is shown only when VIP gating is enabled and the user is not VIP. For
            // example, enabled true, isVip false and isBvVip true opens VipBvActivity; enabled
            // false goes straight to TextToVoiceActivity.
            if (VipChecker.isVipEnabled(getActivity()) && !UserPrefs.isVip(getActivity())) {
                AudioFileUtils.showToast(getActivity(), "该功能是会员功能，请先开通会员");
                if (VipChecker.isBvVip(getActivity())) {
                    startActivity(new Intent(getActivity(), VipBvActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), VipActivity.class));
                }
            } else {
                startActivity(new Intent(getActivity(), TextToVoiceActivity.class));
            }
        }
    }

    /**
     * Picks VipBvActivity when isBvVip is true, otherwise VipActivity. showVipView makes the same
     * choice.
     */
    private void onVipClick(View v) {
        if (VipChecker.isBvVip(getActivity())) {
            Intent intent = new Intent(getActivity(), VipBvActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), VipActivity.class);
            startActivity(intent);
        }
    }

    private void showVipView() {
        if (VipChecker.isBvVip(getActivity())) {
            Intent intent = new Intent(getActivity(), VipBvActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), VipActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Static forwarders reach private handlers and fields, with the fragment passed in explicitly.
     */
    public static void callOpenFloatView(HomeFragment fragment) {
        fragment.openFloatView();
    }

    public static void callShowVipView(HomeFragment fragment) {
        fragment.showVipView();
    }

    public static void callStopMusic(HomeFragment fragment) {
        fragment.stopMusic();
    }

    public static MusicHomeAdapter getHomeMusicAdapter(HomeFragment fragment) {
        return fragment.homeMusicAdapter;
    }

    public static TabItem getVoicePageBean(HomeFragment fragment) {
        return fragment.voicePageBean;
    }

    /**
     * Only replaces the field. Later playMusic and onMusicCompletion calls index the new tab's
     * items, while the adapter is not touched here.
     */
    public static void setVoicePageBean(HomeFragment fragment, TabItem voicePageBean) {
        fragment.voicePageBean = voicePageBean;
    }

    private void onHelpClick(View v) {
        startActivity(new Intent(getActivity(), HelpActivity.class));

    }

    /**
     * VIP users go on to openFloatView; everyone else gets a toast and the VIP screen, and the
     * switch stays off. Unlike onTextToVoiceClick, VipChecker.isVipEnabled is not consulted here.
     */
    private void requestOnclick() {
        if (UserPrefs.isVip(getActivity())) {
            openFloatView();
        } else {
            AudioFileUtils.showToast(getActivity(), "该功能需要会员才可以使用");
            showVipView();
        }
    }

    /**
     * Pauses and stops but keeps the player object; playMusic releases it before creating the next
     * one.
     */
    private void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player's native resources go with the fragment.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * index must be valid for voicePageBean.items, and initView must already have created
     * mediaPlayer. The new player is built from the item's resource id, and its completion
     * listener carries the same index so onMusicCompletion clears the matching item.
     */
    public void playMusic(int index) {
        // The old player is freed, since the field is about to take a new one.
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getActivity(), ((MusicItem2) voicePageBean.items.get(index)).resId);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CompletionListener(this, index, 0));
    }

    /**
     * The switch's selected state stands for "on", so clicking a selected switch asks to turn the
     * overlay off.
     */
    private void onSwitchClick(View v) {
        if (v.isSelected()) {
            SwitchAction(false);
        } else {
            SwitchAction(true);
        }
    }

    /**
     * The login check on the checked channel applies to both directions, so a logged-out user
     * there cannot turn the overlay off from this switch either.
     */
    private void SwitchAction(boolean isFlag) {
        //点击事件
        if (ChannelUtil.getChannel(context).equals("huawei")) { //如果是华为
            if (UserPrefs.getUserId(getActivity()).isEmpty()) {
                AudioFileUtils.showToast(getActivity(), "请先登录，再使用功能");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
        }

        if (isFlag) {  //执行
            // Turning on goes through the VIP check before openFloatView can select the switch.
            requestOnclick();   //判断是否会员
        } else {  //取消
            ((ImageView) binding.layoutFloatView.value).setSelected(false);
            // The service is stopped by its class, so one started by an earlier instance of this
            // fragment stops too; the flag is cleared only when the service was running.
            if (ServiceChecker.isFloatingServiceRunning(getActivity())) {
                getActivity().stopService(new Intent(getActivity(), FloatingService.class));
                MultiListener.getInstance(getActivity()).saveBoolean("isOpen", false);

            }
        }
    }

    /**
     * Hides the tip for this view only; nothing is saved, so a rebuilt view shows it again.
     */
    private void onTipCloseClick(View view) {
        binding.hTextTip.setVisibility(View.GONE);
    }

    /**
     * Clears the finished item's flag by index and refreshes the whole list so its row redraws.
     */
    private void onMusicCompletion(int index, MediaPlayer mp) {
        ((MusicItem2) voicePageBean.items.get(index)).playing = false;
        homeMusicAdapter.notifyDataSetChanged();
    }

    /**
     * Static entry points for the click and completion listeners, each forwarding to the matching
     * private handler.
     */
    public static void handleRecordClick(HomeFragment fragment, View view) {
        fragment.onRecordClick(view);
    }

    public static void handleTextToVoiceClick(HomeFragment fragment, View view) {
        fragment.onTextToVoiceClick(view);
    }

    public static void handleVipClick(HomeFragment fragment, View view) {
        fragment.onVipClick(view);
    }

    public static void handleHelpClick(HomeFragment fragment, View view) {
        fragment.onHelpClick(view);
    }

    public static void handleSwitchClick(HomeFragment fragment, View view) {
        fragment.onSwitchClick(view);
    }

    public static void handleTipCloseClick(HomeFragment fragment, View view) {
        fragment.onTipCloseClick(view);
    }

    public static void handleMusicCompletion(HomeFragment fragment, int index, MediaPlayer player) {
        fragment.onMusicCompletion(index, player);
    }
}
