package model;

import java.util.List;

/**
 * A category tab of the home page and its clips (MusicItem2). type 1 = the clips need VIP.
 */
public class TabItem {
    public int type;
    public int iconRes;
    public String title;
    public String desc;
    /**
     * A raw List, so callers cast its elements to MusicItem2.
     */
    public List items;

    public TabItem(int type, int iconRes, String title, String desc, List items) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.desc = desc;
        this.items = items;
    }
}
