package callback;

/**
 * Row actions of the clip / recording lists. Each list adapter calls these with the row position;
 * the implementer (MultiListener, TaggedHandler) decides what the action does for its screen.
 */
public interface MusicListener {
    void onPlay(int position);

    /**
     * Takes no position: it stops whatever is playing, not one row.
     */
    void onStop();

    // 重命名（我的录音）；收藏列表里是取消收藏
    void onEdit(int position);

    void onShareWeixin(int position);

    void onShareQq(int position);

    // 第三个分享按钮：系统分享或悬浮窗
    void onShareXt(int position);

    void onDelete(int position);
}
