package model;

/**
 * The audio a voice is applied to: a file path, and the text it was spoken from ("" for a recording).
 */
public class AudioSource {
    public String path;
    /**
     * The empty string, not null, marks a recording.
     */
    public String text;

    public AudioSource(String path, String text) {
        this.path = path;
        this.text = text;
    }
}
