package feedback;

/**
 * Told how an export ended: the default (success) message, or a message text.
 */
public interface MessageCallback {
    /**
     * ExcelExporter calls exactly one of these per export, on the main thread.
     */
    void showDefaultMessage();

    void showMessage(String str);
}
