package model;

/**
 * One background sound: icon, caption and the raw resource mixed under the voice.
 */
public class EffectItem {
    public int iconRes;
    public String name;
    /**
     * A raw resource id, mixed under the voice rather than replacing it.
     */
    public int rawRes;

    public EffectItem(int iconRes, String name, int rawRes) {
        this.iconRes = iconRes;
        this.name = name;
        this.rawRes = rawRes;
    }
}
