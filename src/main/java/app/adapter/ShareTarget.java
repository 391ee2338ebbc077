package app.adapter;

/**
 * Where a clip is sent from the home list. The label is the preferences key that records the
 * target's share guide as seen.
 */
public enum ShareTarget {
    WEIXIN("guide_weixin"),
    QQ("guide_qq"),
    GAME("guide_game");

    /**
     * This label is a stored preferences key. Changing it makes already seen guides show again.
     */
    private final String label;

    ShareTarget(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
