package util;

/**
 * Result of one payment: success with the order server's reply, or an error message to show.
 */
public interface PayCallback {
    void onPaySuccess(String message);

    void onPayError(String message);
}
