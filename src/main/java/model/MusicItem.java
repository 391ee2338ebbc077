package model;

/**
 * One voice of the voice-change grids. type picks the effect (0 original, 1-7 the AiSound effects,
 * 8/9 other voices); voice is the speaker name of an AI voice ("" for none); path is the audio
 * file of this voice once it has been made.
 */
public class MusicItem {
    public int iconRes;
    public String title;
    /**
     * Values outside 0-9 match none of the effects listed above.
     */
    public int type;
    public String voice;
    /**
     * Holds what the constructor was given until this voice's audio exists.
     */
    public String path;
    public String extra;

    public MusicItem(int iconRes, String title, int type, String voice, String path, String extra) {
        this.iconRes = iconRes;
        this.title = title;
        this.type = type;
        this.voice = voice;
        this.path = path;
        this.extra = extra;
    }
}
