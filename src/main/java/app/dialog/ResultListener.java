package app.dialog;

/**
 * Callback of the name-input dialog (RenameDialog): the text the user confirmed.
 */
public interface ResultListener {
    /**
     * name arrives as typed. RecordRenameListener appends ".mp3" to it.
     */
    void onNameEntered(String name);
}
