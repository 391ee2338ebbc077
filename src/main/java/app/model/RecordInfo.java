/*
 * Mutable record of text fields and a timestamp, defaulting to empty and zero.
 */
package app.model;

public class RecordInfo{
    public String title = "";
    public String path = "";
    public String summary = "";
    public long lastModified = 0;
}
