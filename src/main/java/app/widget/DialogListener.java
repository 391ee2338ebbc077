package app.widget;

/**
 * Callback of the yes/no dialogs (ConfirmDialog, ExitDialog): true when the user confirmed.
 */
public interface DialogListener {
    /**
     * Implementations get false for any choice other than confirming.
     */
    void onDialogResult(boolean confirmed);
}
