package bean;

import java.util.List;

import model.MusicItem2;

/**
 * A voice-pack card (voice tab) and, once the pack page fills musicItems, its clips.
 * name is also the favourites category of the pack's clips; type 1 = VIP pack.
 */
public class TabItem {
    public String name;
    public int type;
    public int iconRes;
    public String title;
    public String detail;
    public String content;
    public String count;
    public int detailIcon;
    /**
     * This is not a constructor argument. It stays null until VoicePackActivity assigns the clips
     * of the card at the same index.
     */
    public List<MusicItem2> musicItems;

    public TabItem(String name, int type, int iconRes, String title, String detail, String content,
                   String count, int detailIcon) {
        this.name = name;
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.detail = detail;
        this.content = content;
        this.count = count;
        this.detailIcon = detailIcon;
    }
}
