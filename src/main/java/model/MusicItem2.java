package model;

/**
 * One voice clip of a list: caption and raw resource. selected = saved to favourites,
 * playing = its row shows the play state.
 */
public class MusicItem2 {
    public String name;
    public int resId;
    /**
     * selected and playing are independent: a favourite need not be playing, and a playing clip
     * need not be a favourite.
     */
    public boolean selected;
    public boolean playing;

    public MusicItem2(String name, int resId, boolean selected, boolean playing) {
        this.name = name;
        this.resId = resId;
        this.selected = selected;
        this.playing = playing;
    }
}
