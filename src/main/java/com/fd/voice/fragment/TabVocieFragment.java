/*
 * Shows a voice-category screen: a banner image above a vertical list of fourteen fixed
 * categories. inflateBinding resolves the two required child views into an ImageListBinding.
 * initView then reads the binding field, fills the list from voicePackList and makes the banner
 * open VoicePackActivity. List item clicks are routed through a TaggedHandler that holds this
 * fragment. openVoicePackActivity lets code outside the class reach the private launcher.
 */
package com.fd.voice.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TaggedHandler;
import app.voice.ui.VoiceTabAdapter;

import bean.TabItem;

import app.ui.binding.ImageListBinding;

import com.fd.voice.R;
import com.fd.voice.activity.VoicePackActivity;
import com.fd.voice.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

public class TabVocieFragment extends BaseFragment<ImageListBinding> {
    // 语音分类列表
    private List<TabItem> voicePageBeanList = new ArrayList<>();

    @Override
    public ImageListBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToParent false, so the container only supplies layout parameters;
        // the root is cast to LinearLayout when the binding is built.
        View view = inflater.inflate(R.layout.fragment_tab_vocie, container, false);
        // id is reassigned before each lookup so that the shared failure path below names the view
        // that was actually missing; for example, a missing list reports the resource name of
        // rl_list.
        int id = R.id.pack_banner;
        ImageView packBanner = (ImageView) ViewFinder.findChildViewById(id, view);
        if (packBanner != null) {
            id = R.id.rl_list;
            RecyclerView rlList = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (rlList != null) {
                return new ImageListBinding((LinearLayout) view, packBanner, rlList);
            }
        }
        // Reached only when one of the two required views is absent, so the fragment fails at once
        // with a NullPointerException naming the resource instead of returning a partial binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // Replaces the field's initial empty list with a fresh fourteen-entry list each time
        // initView runs.
        voicePageBeanList = voicePackList();

        // 2. 横幅点击跳转 VoicePackActivity
        binding.image.setOnClickListener(v -> startVoicePackActivity(v));

        // 3. 配置 RecyclerView + VoiceTabAdapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.list.setLayoutManager(layoutManager);
        // The adapter gets the same list object the field holds, not a copy made here.
        VoiceTabAdapter tabAdapter = new VoiceTabAdapter(voicePageBeanList);
        binding.list.setAdapter(tabAdapter);
        // 设置点击回调
        tabAdapter.listener = new TaggedHandler(18, this);
    }

    // 1. 初始化数据（14 条）; VoicePackActivity builds its pages from the same list, so a card's
    // position is its page's "number".
    public static ArrayList<TabItem> voicePackList() {
        // Each call builds a new list, so callers can change their own copy without affecting
        // other callers; insertion order here is the order the rows appear in. The second
        // constructor argument is 0 only for the game entry and 1 for every other entry.
        ArrayList<TabItem> list = new ArrayList<>();
        list.add(new TabItem("热门语音", 1, R.mipmap.img_hot, "热门语音汇总", "通话变声神器", "影视剧角色音、热门 IP 配音、电影台词变声、追剧互动音效", "52145人使用", R.mipmap.icon_hot));
        list.add(new TabItem("游戏", 0, R.mipmap.img_game, "游戏音", "组队互动音效", "适配游戏语音的实时变声效果，一秒切换 “大神御姐音”“搞怪正太音”，组队开", "45313人使用", R.mipmap.icon_game));
        list.add(new TabItem("萝莉", 1, R.mipmap.img_loti, "萝莉音", "甜妹撒娇音", "还原动漫经典角色声线（如萝莉萌妹、热血少年），搭配 Q 版音效，适合二次元聊天", "35451人使用", R.mipmap.icon_loti));
        list.add(new TabItem("搞笑", 1, R.mipmap.img_funny, "搞笑音", "网红热梗声", "魔性搞笑变声、鬼畜音效、沙雕整活音、方言搞笑音、", "28541人使用", R.mipmap.icon_funny));
        list.add(new TabItem("女神", 1, R.mipmap.img_woman, "女神音", "偶像剧女主音", "语速舒缓的磁性女声，声线温润如月光，咬字清晰带点书卷气", "25463人使用", R.mipmap.icon_woman));
        list.add(new TabItem("男神", 1, R.mipmap.img_man, "男神音", "偶像剧男主音", "清澈如汽水的男年音，声调轻快上扬，尾音带点自然的鼻腔共鸣，", "18523人使用", R.mipmap.icon_man));
        list.add(new TabItem("御姐", 1, R.mipmap.img_new, "御姐音", "气场女王音", "类似大提琴低音弦的余韵，喉结下方的振动透过麦克风传来，像有只无形的手轻轻叩击听者的耳膜。", "15341人使用", R.mipmap.icon_new));
        list.add(new TabItem("温柔男友", 1, R.mipmap.img_boyfr, "温柔男友", "气声宠溺音", "声线如温水般包裹耳膜，说话时自带轻微喉音震动", "10581人使用", R.mipmap.icon_boyfri));
        list.add(new TabItem("温柔女友", 1, R.mipmap.img_girlfr, "温柔女友", "甜柔治愈音", "说话时像含着薄荷糖，甜而不腻（甜度≈三分糖奶茶），偶尔带点自然的 “呼吸颤音”（如笑时的 “嘻嘻” 声），像猫咪蹭手心的轻痒感。", "8856人使用", R.mipmap.icon_girfri));
        list.add(new TabItem("小正太", 1, R.mipmap.img_zt, "小正太", "甜柔治愈音", "萌即正义！从乖巧弟弟到热血小英雄，一键切换超治愈声线", "7356人使用", R.mipmap.icon_zt));
        list.add(new TabItem("游戏吃鸡", 1, R.mipmap.img_cj, "游戏吃鸡", "快乐对战", "一秒穿越江湖宫廷，仙气御姐温婉佳人，任你声演千古风华", "7099人使用", R.mipmap.icon_cj));
        list.add(new TabItem("方言搞笑", 1, R.mipmap.img_fy, "方言搞笑音", "接地气", "魔性方言暴击笑点，东北川渝粤语狂飙，群聊秒变欢乐喜剧人", "6891人使用", R.mipmap.icon_fy));
        list.add(new TabItem("俏皮小学生", 1, R.mipmap.img_qp, "活泼可爱", "气声宠溺音", "网爆梗一键输出！YYDS栓Q绝绝子，聊天斗图永不掉线", "6143人使用", R.mipmap.icon_qp));
        list.add(new TabItem("二次元", 1, R.mipmap.img_ecy, "动漫角色语音包", "气声宠溺音", "神还原热门番剧名场面！傲娇女王热血少年，开口即燃中二之魂", "6568人使用", R.mipmap.icon_ecy));
        return list;
    }

    // 跳转到 VoicePackActivity
    private void startVoicePackActivity(View view) {
        // The banner always sends "number" as 4, whatever view was clicked.
        Intent intent = new Intent(getActivity(), VoicePackActivity.class);
        intent.putExtra("number",4);
        startActivity(intent);
    }

    /**
     * Static bridge so that code outside the class can trigger the private launcher for a given
     * fragment instance.
     */
    public static void openVoicePackActivity(TabVocieFragment fragment, View view) {
        fragment.startVoicePackActivity(view);
    }
}
