package com.fd.voice.dao;

/**
 * A favourite clip: its caption, the category (tab) it was saved from and its raw resource.
 * isPlay is the row's play state in the favourites lists.
 */
public class SaveModel {
    /**
     * Null until the row is inserted; the DAO then sets the generated row id.
     */
    private Long id;
    private String saveName;
    private String saveType;
    /**
     * Primitive, so it is stored as NOT NULL and an unset value is saved as 0.
     */
    private int resId;
    /**
     * Stored as 1 or 0 in IS_PLAY.
     */
    private boolean isPlay;

    public SaveModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public String getSaveType() {
        return saveType;
    }

    public void setSaveType(String saveType) {
        this.saveType = saveType;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
