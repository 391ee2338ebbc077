package com.fd.voice.dao;

/**
 * A recording the user saved ("我的语音"): the path of its audio file.
 */
public class FileModel {
    /**
     * Null until the row is inserted; the DAO then sets the generated row id.
     */
    private Long id;
    private String path;

    public FileModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
