/*
 * Builds fixed, in-memory catalogs of voice clips, one static factory per category. Each entry
 * pairs a caption string with an Android raw audio resource id in a MusicItem2. The methods share
 * no state and can be called in any order. Every call constructs and fills a fresh ArrayList, so a
 * caller that sorts, removes or changes items on its copy does not affect the list a later call
 * returns. Every entry is created with both boolean arguments false, and the lists come back as
 * raw ArrayList, so callers cast elements to MusicItem2 themselves.
 */
package app.adapter;

import model.MusicItem2;
import com.fd.voice.R;

import java.util.ArrayList;

/**
 * The class has only static methods and no fields; the implicit public constructor still allows
 * instantiation, but an instance carries nothing the static calls do not.
 */
public class VoiceClipLists {

    /**
     * Returns 17 entries built from boy_1 through boy_17 in ascending order, so list position i
     * holds resource boy_(i+1); for example index 0 is boy_1 and index 16 is boy_17.
     */
    public static ArrayList boyClips(){
        // The local list is typed with MusicItem2, but the raw return type erases that for
        // callers. Reading get(0) through the returned reference yields Object and needs a cast.
        // Something other than a MusicItem2 added through that raw reference would compile, and
        // would only surface as a ClassCastException when it is later cast.
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        // The caption comes first, then the resource id. R.raw constants are generated from the
        // files in the app's res/raw folder, so renaming or deleting an audio file makes this line
        // fail to compile rather than fail at runtime.
        list.add(new MusicItem2("不开心就和我说，我哄你开心啊", R.raw.boy_1,false,false));
        list.add(new MusicItem2("明天早上还要上班", R.raw.boy_2,false,false));
        list.add(new MusicItem2("我觉得你的声音特别好听", R.raw.boy_3,false,false));
        list.add(new MusicItem2("我最近总是梦到你", R.raw.boy_4,false,false));
        list.add(new MusicItem2("小宝贝", R.raw.boy_5,false,false));
        list.add(new MusicItem2("可是我喜欢", R.raw.boy_6,false,false));
        list.add(new MusicItem2("你猜猜看", R.raw.boy_7,false,false));
        list.add(new MusicItem2("因为我对你没抵抗力啊", R.raw.boy_8,false,false));
        list.add(new MusicItem2("好想吃你做的饭", R.raw.boy_9,false,false));
        list.add(new MusicItem2("宝宝，别不理我呀", R.raw.boy_10,false,false));
        list.add(new MusicItem2("你在干嘛", R.raw.boy_11,false,false));
        list.add(new MusicItem2("我会心疼的", R.raw.boy_12,false,false));
        list.add(new MusicItem2("你说什么都对", R.raw.boy_13,false,false));
        list.add(new MusicItem2("你要不要做我女朋友", R.raw.boy_14,false,false));
        list.add(new MusicItem2("你好好吃饭了没有", R.raw.boy_15,false,false));
        list.add(new MusicItem2("你只能是我一个人的", R.raw.boy_16,false,false));
        list.add(new MusicItem2("你一定要照顾好自己啊", R.raw.boy_17,false,false));
        // The returned list is referenced nowhere else in this class, so the caller is its only
        // holder and may modify it freely.
        return list;
    }

    /**
     * Returns 19 entries, cj_1 through cj_19 in ascending order. The captions at cj_4 and cj_6
     * appear again in gameClips, backed by game_18 and game_19. A caption therefore does not
     * identify a clip across categories; only the resource id tells the two apart.
     */
    public static ArrayList cjClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("哎，我真的服了", R.raw.cj_1,false,false));
        list.add(new MusicItem2("哎呀，我累个去", R.raw.cj_2,false,false));
        list.add(new MusicItem2("不行啦，我没时间啦", R.raw.cj_3,false,false));
        list.add(new MusicItem2("大佬带带我", R.raw.cj_4,false,false));
        list.add(new MusicItem2("二号小哥哥，你打的好好啊", R.raw.cj_5,false,false));
        list.add(new MusicItem2("干得漂亮哦 兄dei", R.raw.cj_6,false,false));
        list.add(new MusicItem2("救救我，快点扶我", R.raw.cj_7,false,false));
        list.add(new MusicItem2("快点跑毒啊", R.raw.cj_8,false,false));
        list.add(new MusicItem2("快点寻找车辆啊", R.raw.cj_9,false,false));
        list.add(new MusicItem2("楼上有人，小心点", R.raw.cj_10,false,false));
        list.add(new MusicItem2("你猜啊", R.raw.cj_11,false,false));
        list.add(new MusicItem2("你带我吃鸡吧", R.raw.cj_12,false,false));
        list.add(new MusicItem2("你的麦没有声音啊", R.raw.cj_13,false,false));
        list.add(new MusicItem2("你们别来扶我了", R.raw.cj_14,false,false));
        list.add(new MusicItem2("你们谁来扶我一下", R.raw.cj_15,false,false));
        list.add(new MusicItem2("你们谁有8倍啊", R.raw.cj_16,false,false));
        list.add(new MusicItem2("你们谁有狙啊", R.raw.cj_17,false,false));
        list.add(new MusicItem2("你们有药没", R.raw.cj_18,false,false));
        list.add(new MusicItem2("你这是坑队友的表现", R.raw.cj_19,false,false));
        return list;
    }

    /**
     * Returns 19 entries, dm_1 through dm_19 in ascending order, with the same position-plus-one
     * mapping as boyClips. For example, index 7 holds dm_8 and index 18 holds dm_19.
     */
    public static ArrayList dmClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("啊，腿玩年", R.raw.dm_1,false,false));
        list.add(new MusicItem2("宝宝要走啦，撒由那拉", R.raw.dm_2,false,false));
        list.add(new MusicItem2("哥哥，你不喜欢我了吗", R.raw.dm_3,false,false));
        list.add(new MusicItem2("哥哥，你打游戏厉害吗", R.raw.dm_4,false,false));
        list.add(new MusicItem2("哥哥，你对二次元有什么误解吗", R.raw.dm_5,false,false));
        list.add(new MusicItem2("哥哥，你是个怎样的人呢", R.raw.dm_6,false,false));
        list.add(new MusicItem2("哥哥，你喜欢我吗", R.raw.dm_7,false,false));
        list.add(new MusicItem2("哼", R.raw.dm_8,false,false));
        list.add(new MusicItem2("卡酷一~", R.raw.dm_9,false,false));
        list.add(new MusicItem2("啦啦啦", R.raw.dm_10,false,false));
        list.add(new MusicItem2("你这是在恶意卖萌", R.raw.dm_11,false,false));
        list.add(new MusicItem2("你这样真的好吗", R.raw.dm_12,false,false));
        list.add(new MusicItem2("前方高能", R.raw.dm_13,false,false));
        list.add(new MusicItem2("少年和我签订锲约", R.raw.dm_14,false,false));
        list.add(new MusicItem2("听见我灵魂深处发出的呐喊了吗", R.raw.dm_15,false,false));
        list.add(new MusicItem2("哇，我也很喜欢呐", R.raw.dm_16,false,false));
        list.add(new MusicItem2("哇，小哥哥你厉害呀", R.raw.dm_17,false,false));
        list.add(new MusicItem2("喂，你这是在给自己立flag", R.raw.dm_18,false,false));
        list.add(new MusicItem2("喂，听得到吗", R.raw.dm_19,false,false));

        return list;
    }

    /**
     * Returns 12 entries, funny_1 through funny_12 in ascending order. The caption at funny_11 is
     * identical to the one at fy_8 in fyClips, while the audio resources differ.
     */
    public static ArrayList funnyClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("哇，这么牛P的吗", R.raw.funny_1,false,false));
        list.add(new MusicItem2("雨女无瓜", R.raw.funny_2,false,false));
        list.add(new MusicItem2("在不", R.raw.funny_3,false,false));
        list.add(new MusicItem2("在干啥子哎", R.raw.funny_4,false,false));
        list.add(new MusicItem2("小哥哥，吃饭没得", R.raw.funny_5,false,false));
        list.add(new MusicItem2("你个瓜娃子呦", R.raw.funny_6,false,false));
        list.add(new MusicItem2("干哈呀", R.raw.funny_7,false,false));
        list.add(new MusicItem2("等我一哈", R.raw.funny_8,false,false));
        list.add(new MusicItem2("蛇精病呐", R.raw.funny_9,false,false));
        list.add(new MusicItem2("你到底要做啥子吗", R.raw.funny_10,false,false));
        list.add(new MusicItem2("你瞅啥", R.raw.funny_11,false,false));
        list.add(new MusicItem2("Nice啊，兄die，66666", R.raw.funny_12,false,false));

        return list;
    }

    /**
     * Returns 19 entries, fy_1 through fy_19 in ascending order, so the last index, 18, holds
     * fy_19.
     */
    public static ArrayList fyClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("等我一下", R.raw.fy_1,false,false));
        list.add(new MusicItem2("在不？", R.raw.fy_2,false,false));
        list.add(new MusicItem2("你弄什么呐？", R.raw.fy_3,false,false));
        list.add(new MusicItem2("小哥哥，吃饭没有？", R.raw.fy_4,false,false));
        list.add(new MusicItem2("俺老稀罕你了", R.raw.fy_5,false,false));
        list.add(new MusicItem2("我妈喊我吃饭了", R.raw.fy_6,false,false));
        list.add(new MusicItem2("神经病", R.raw.fy_7,false,false));
        list.add(new MusicItem2("你瞅啥", R.raw.fy_8,false,false));
        list.add(new MusicItem2("瞅你咋地", R.raw.fy_9,false,false));
        list.add(new MusicItem2("你脑壳被门夹到了吗", R.raw.fy_10,false,false));
        list.add(new MusicItem2("那个说的，站出来", R.raw.fy_11,false,false));
        list.add(new MusicItem2("你刚刚说啥子呐", R.raw.fy_12,false,false));
        list.add(new MusicItem2("脑壳有屎啊你", R.raw.fy_13,false,false));
        list.add(new MusicItem2("你爱不爱我", R.raw.fy_14,false,false));
        list.add(new MusicItem2("你的耳朵是用来扇蚊子的吗", R.raw.fy_15,false,false));
        list.add(new MusicItem2("我真的服了你了", R.raw.fy_16,false,false));
        list.add(new MusicItem2("起床了", R.raw.fy_17,false,false));
        list.add(new MusicItem2("帅哥，打王者荣耀", R.raw.fy_18,false,false));
        list.add(new MusicItem2("我带你飞", R.raw.fy_19,false,false));


        return list;
    }

    /**
     * Returns 21 entries that use each of game_1 through game_21 exactly once, but not in numeric
     * order. Indices 0 to 4 are game_1 to game_5, then index 5 is game_13, 6 is game_14 and 7 is
     * game_15. Index 8 resumes at game_6 and index 14 reaches game_12. Index 15 is game_16 and
     * index 20 is game_21. Code that derives a resource from a list position by adding one picks
     * the wrong clip for indices 5 through 14.
     */
    public static ArrayList gameClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("哇，98K，有人要吗", R.raw.game_1,false,false));
        list.add(new MusicItem2("你打的很好，孩子", R.raw.game_2,false,false));
        list.add(new MusicItem2("到我这来恢复", R.raw.game_3,false,false));
        list.add(new MusicItem2("别急，我打个红", R.raw.game_4,false,false));
        list.add(new MusicItem2("敌人又回来了", R.raw.game_5,false,false));
        // This is the first out-of-sequence entry. The order of add calls is the order callers
        // see, and the numeric suffix only names the audio file, so moving these three lines
        // changes every later index in this list.
        list.add(new MusicItem2("这里有三级包", R.raw.game_13,false,false));
        list.add(new MusicItem2("兄弟们，稳住，我们能吃鸡", R.raw.game_14,false,false));
        list.add(new MusicItem2("上车上车，快一点", R.raw.game_15,false,false));
        // Numbering drops back to game_6 here, so from this point the suffix and the position
        // differ until index 15, where game_16 realigns them.
        list.add(new MusicItem2("你来带我打游戏吗", R.raw.game_6,false,false));
        list.add(new MusicItem2("缩圈啦，要不要先跑啊小哥哥", R.raw.game_7,false,false));
        list.add(new MusicItem2("我打游戏很菜的", R.raw.game_8,false,false));
        list.add(new MusicItem2("我的M呀，哪里打的我呀", R.raw.game_9,false,false));
        list.add(new MusicItem2("m4有人要吗", R.raw.game_10,false,false));
        list.add(new MusicItem2("兄die,有没有556的子弹呀", R.raw.game_11,false,false));
        list.add(new MusicItem2("有没有急救包，给我一个，兄弟", R.raw.game_12,false,false));
        // game_16 follows game_12 directly because game_13 to game_15 were already added near the
        // top. From here to the end, position plus one equals the suffix again.
        list.add(new MusicItem2("可以给点762吗", R.raw.game_16,false,false));
        list.add(new MusicItem2("吃完饭没有", R.raw.game_17,false,false));
        list.add(new MusicItem2("大佬带带我", R.raw.game_18,false,false));
        list.add(new MusicItem2("干得漂亮哦 兄dei", R.raw.game_19,false,false));
        list.add(new MusicItem2("可以给我一个蓝吗？", R.raw.game_20,false,false));
        list.add(new MusicItem2("哇塞 牛逼牛逼牛逼", R.raw.game_21,false,false));


        return list;
    }

    /**
     * Returns 15 entries, girl_1 through girl_15 in ascending order, with position i holding
     * girl_(i+1).
     */
    public static ArrayList girlClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("亲爱的你有没有喜欢我", R.raw.girl_1,false,false));
        list.add(new MusicItem2("亲爱的吃饭时间到了", R.raw.girl_2,false,false));
        list.add(new MusicItem2("亲爱的我想你了", R.raw.girl_3,false,false));
        list.add(new MusicItem2("你再不理我我就生气了", R.raw.girl_4,false,false));
        list.add(new MusicItem2("你在干什么", R.raw.girl_5,false,false));
        list.add(new MusicItem2("你是不是喜欢别人了", R.raw.girl_6,false,false));
        list.add(new MusicItem2("你还不睡觉啊", R.raw.girl_7,false,false));
        list.add(new MusicItem2("可以叫我亲爱的吗", R.raw.girl_8,false,false));
        list.add(new MusicItem2("宝贝起床了", R.raw.girl_9,false,false));
        list.add(new MusicItem2("小哥哥你听说过一见钟情吗", R.raw.girl_10,false,false));
        list.add(new MusicItem2("我做你女朋友好不好", R.raw.girl_11,false,false));
        list.add(new MusicItem2("我有点害怕", R.raw.girl_12,false,false));
        list.add(new MusicItem2("我生气了", R.raw.girl_13,false,false));
        list.add(new MusicItem2("等一下我在吃饭", R.raw.girl_14,false,false));
        list.add(new MusicItem2("起床了吗", R.raw.girl_15,false,false));

        return list;
    }

    /**
     * Returns 14 entries that use each of hot_1 through hot_14 once, in shuffled order. Indices 0
     * to 4 are hot_1 to hot_5, and index 5 is hot_12. Indices 6 to 8 are hot_6 to hot_8, then
     * index 9 is hot_13. Indices 10 to 12 are hot_9 to hot_11, and index 13 is hot_14. Only the
     * first five positions and the last one follow the suffix.
     */
    public static ArrayList hotClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("多喝热水，热水治百病", R.raw.hot_1,false,false));
        list.add(new MusicItem2("你有没有想我呀", R.raw.hot_2,false,false));
        list.add(new MusicItem2("那我去吃饭喽，拜拜", R.raw.hot_3,false,false));
        list.add(new MusicItem2("在吗", R.raw.hot_4,false,false));
        list.add(new MusicItem2("OK,OK", R.raw.hot_5,false,false));
        // Inserted out of numeric order, which shifts hot_6 to hot_11 one or two places later than
        // their suffixes suggest.
        list.add(new MusicItem2("东厂就需要你这样的人才", R.raw.hot_12,false,false));
        list.add(new MusicItem2("小哥哥，那你觉得我怎么样啊", R.raw.hot_6,false,false));
        list.add(new MusicItem2("牛皮啊，兄弟，可以的", R.raw.hot_7,false,false));
        list.add(new MusicItem2("em.....你喜欢我吗", R.raw.hot_8,false,false));
        // A second out-of-order insertion; after it, hot_9 sits at index 10 instead of 8.
        list.add(new MusicItem2("小仙女，昨晚睡得还好吗", R.raw.hot_13,false,false));
        list.add(new MusicItem2("喂喂喂，听的见吗", R.raw.hot_9,false,false));
        list.add(new MusicItem2("我才不是小姐姐，是小仙女", R.raw.hot_10,false,false));
        list.add(new MusicItem2("爱你，爱你呦", R.raw.hot_11,false,false));
        list.add(new MusicItem2("老公老公抱抱", R.raw.hot_14,false,false));

        return list;
    }

    /**
     * Returns 14 entries, lolita_1 through lolita_14 in ascending order. The caption at lolita_3
     * matches the one at game_8 in gameClips, each tied to its own audio file.
     */
    public static ArrayList lolitaClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("你好啊", R.raw.lolita_1,false,false));
        list.add(new MusicItem2("能否交个朋友啊", R.raw.lolita_2,false,false));
        list.add(new MusicItem2("我打游戏很菜的", R.raw.lolita_3,false,false));
        list.add(new MusicItem2("恶龙咆哮，嗷哦~", R.raw.lolita_4,false,false));
        list.add(new MusicItem2("我可以唱歌给你听，想听吗", R.raw.lolita_5,false,false));
        list.add(new MusicItem2("我去吃饭了，回头见", R.raw.lolita_6,false,false));
        list.add(new MusicItem2("我生气了，除非你亲我一下", R.raw.lolita_7,false,false));
        list.add(new MusicItem2("哇塞，你这声音也太好听了吧", R.raw.lolita_8,false,false));
        list.add(new MusicItem2("晚安喽，木啊", R.raw.lolita_9,false,false));
        list.add(new MusicItem2("你以后就是我的人喽", R.raw.lolita_10,false,false));
        list.add(new MusicItem2("你声音好好听啊", R.raw.lolita_11,false,false));
        list.add(new MusicItem2("小哥哥，你好厉害啊", R.raw.lolita_12,false,false));
        list.add(new MusicItem2("本宝宝生气了，哼", R.raw.lolita_13,false,false));
        list.add(new MusicItem2("你觉得我可爱吗", R.raw.lolita_14,false,false));

        return list;
    }

    /**
     * Returns 11 entries, mangod_1 through mangod_11 in ascending order. Several captions read as
     * a continuing exchange, and mangod_4 and mangod_5 each begin by answering the line before.
     * Reordering these entries changes how that sequence reads to a user stepping through the
     * list.
     */
    public static ArrayList mangodClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("你喜欢什么类型的男孩子，我想变成那样的", R.raw.mangod_1,false,false));
        list.add(new MusicItem2("你愿意跟我体验一下不单身的感觉吗", R.raw.mangod_2,false,false));
        list.add(new MusicItem2("你有男朋友吗", R.raw.mangod_3,false,false));
        list.add(new MusicItem2("有的话，要不要换一个", R.raw.mangod_4,false,false));
        list.add(new MusicItem2("不换的话，建不建议多一个", R.raw.mangod_5,false,false));
        list.add(new MusicItem2("你什么样子我都喜欢", R.raw.mangod_6,false,false));
        list.add(new MusicItem2("我对你的喜欢已经超过两分钟了", R.raw.mangod_7,false,false));
        list.add(new MusicItem2("我是真的....喜欢你", R.raw.mangod_8,false,false));
        list.add(new MusicItem2("你怕不是个妖怪吧", R.raw.mangod_9,false,false));
        list.add(new MusicItem2("那...宝贝晚安，爱你，木啊", R.raw.mangod_10,false,false));
        list.add(new MusicItem2("那你喜欢我吗", R.raw.mangod_11,false,false));

        return list;
    }

    /**
     * Returns 15 entries, new_1 through new_15 in ascending order, so index 14 holds new_15.
     */
    public static ArrayList newClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("一百多斤的人了，能不能沉稳点", R.raw.new_1,false,false));
        list.add(new MusicItem2("这两天很多人偷猪，我怕你出事", R.raw.new_2,false,false));
        list.add(new MusicItem2("你走开，我对弱智过敏", R.raw.new_3,false,false));
        list.add(new MusicItem2("猪肉涨价了，你更值钱了", R.raw.new_4,false,false));
        list.add(new MusicItem2("哇塞，你的自信是拼多多上买的吗", R.raw.new_5,false,false));
        list.add(new MusicItem2("天啦，太可怕了，吃过屎的人就是与众不同", R.raw.new_6,false,false));
        list.add(new MusicItem2("你要是真喜欢我，就给我发红包，废话那么多干什么呀", R.raw.new_7,false,false));
        list.add(new MusicItem2("你肺活量是多少啊？能把牛吹得这么大", R.raw.new_8,false,false));
        list.add(new MusicItem2("不不不，你没有什么，除了长得丑，脑子又笨点，别的也没有什么", R.raw.new_9,false,false));
        list.add(new MusicItem2("不要以为你丑就可以为所欲为", R.raw.new_10,false,false));
        list.add(new MusicItem2("不要以为你皮肤黑，就能掩盖你白痴的事实", R.raw.new_11,false,false));
        list.add(new MusicItem2("你骨子里透露着娘的气息", R.raw.new_12,false,false));
        list.add(new MusicItem2("看在你丑的份上就当你是对的吧", R.raw.new_13,false,false));
        list.add(new MusicItem2("如花是你什么人呀？长得这么像", R.raw.new_14,false,false));
        list.add(new MusicItem2("以你的智商，我很难跟你解释", R.raw.new_15,false,false));

        return list;
    }

    /**
     * Returns 19 entries, qp_1 through qp_19 in ascending order, following the same
     * position-plus-one mapping.
     */
    public static ArrayList qpClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("嘿嘿黑群里有人吗", R.raw.qp_1,false,false));
        list.add(new MusicItem2("今天过的怎么样开心吗", R.raw.qp_2,false,false));
        list.add(new MusicItem2("么么哒", R.raw.qp_3,false,false));
        list.add(new MusicItem2("难受四了", R.raw.qp_4,false,false));
        list.add(new MusicItem2("你猜猜我多大", R.raw.qp_5,false,false));
        list.add(new MusicItem2("你是小哥哥还是小姐姐啊", R.raw.qp_6,false,false));
        list.add(new MusicItem2("我才不行了 少来这套", R.raw.qp_7,false,false));
        list.add(new MusicItem2("我叫你起床是不是要给我发红包啊", R.raw.qp_8,false,false));
        list.add(new MusicItem2("我觉得自己就是一个无忧无虑的小仙女", R.raw.qp_9,false,false));
        list.add(new MusicItem2("我随便了什么位置都可以", R.raw.qp_10,false,false));
        list.add(new MusicItem2("我就那么好欺负吗", R.raw.qp_11,false,false));
        list.add(new MusicItem2("我也超喜欢她的", R.raw.qp_12,false,false));
        list.add(new MusicItem2("你是哪里了我猜对了告诉你", R.raw.qp_13,false,false));
        list.add(new MusicItem2("我在吃饭饭你要不要一起过来吃啊", R.raw.qp_14,false,false));
        list.add(new MusicItem2("我在床上躺着了很无聊", R.raw.qp_15,false,false));
        list.add(new MusicItem2("我在被我里睡觉了", R.raw.qp_16,false,false));
        list.add(new MusicItem2("想要我的自拍啊才不给你了", R.raw.qp_17,false,false));
        list.add(new MusicItem2("我爱你一如既往的", R.raw.qp_18,false,false));
        list.add(new MusicItem2("帅哥你好呀", R.raw.qp_19,false,false));

        return list;
    }

    /**
     * Returns 11 entries, goddess_1 through goddess_11 in ascending order, so index 10 holds
     * goddess_11.
     */
    public static ArrayList goddessClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("哈喽，这回能听见吗", R.raw.goddess_1,false,false));
        list.add(new MusicItem2("小哥哥，我觉得你得声音真的很好听呐", R.raw.goddess_2,false,false));
        list.add(new MusicItem2("吃饭了吗", R.raw.goddess_3,false,false));
        list.add(new MusicItem2("今晚你要几点睡啊", R.raw.goddess_4,false,false));
        list.add(new MusicItem2("妈妈说过，未满18岁得女孩子，不可以和男生接吻呐", R.raw.goddess_5,false,false));
        list.add(new MusicItem2("哇哦，你真得好温柔哦", R.raw.goddess_6,false,false));
        list.add(new MusicItem2("要一起打游戏吗", R.raw.goddess_7,false,false));
        list.add(new MusicItem2("我想听你唱歌哎", R.raw.goddess_8,false,false));
        list.add(new MusicItem2("你怎么可以这么小气的，不可以哦", R.raw.goddess_9,false,false));
        list.add(new MusicItem2("哇，你唱歌真的好棒哦", R.raw.goddess_10,false,false));
        list.add(new MusicItem2("打游戏吗", R.raw.goddess_11,false,false));

        return list;
    }

    /**
     * Returns 14 entries, zt_1 through zt_14 in ascending order. Like every other factory here, it
     * builds a new list on each call, so repeated calls cost 14 allocations each and never share
     * items.
     */
    public static ArrayList ztClips(){
        ArrayList<MusicItem2>list = new ArrayList<MusicItem2>();
        list.add(new MusicItem2("有人吗？", R.raw.zt_1,false,false));
        list.add(new MusicItem2("中午好", R.raw.zt_2,false,false));
        list.add(new MusicItem2("我在吃饭呐", R.raw.zt_3,false,false));
        list.add(new MusicItem2("这不是语音包", R.raw.zt_4,false,false));
        list.add(new MusicItem2("晚上好", R.raw.zt_5,false,false));
        list.add(new MusicItem2("跟我一起吧", R.raw.zt_6,false,false));
        list.add(new MusicItem2("你好可爱呀", R.raw.zt_7,false,false));
        list.add(new MusicItem2("不能说我可爱", R.raw.zt_8,false,false));
        list.add(new MusicItem2("我好喜欢你", R.raw.zt_9,false,false));
        list.add(new MusicItem2("我超级无敌爱你", R.raw.zt_10,false,false));
        list.add(new MusicItem2("我先下了", R.raw.zt_11,false,false));
        list.add(new MusicItem2("想做你的妲己", R.raw.zt_12,false,false));
        list.add(new MusicItem2("看这是我为你打下的江山", R.raw.zt_13,false,false));
        list.add(new MusicItem2("那边还没打下来", R.raw.zt_14,false,false));


        return list;
    }
}
