package com.example.simplecalculate.data;

/**
 * A feedback or feature-request message as it is POSTed (as JSON) to the feedback server.
 */
public class FeedbackData {
    /** Settings.Secure.ANDROID_ID of the device. */
    public String androidID;
    /** Maker and model, e.g. "Google Pixel 7". */
    public String deviceModel;
    /**
     * Plain fields with no checks. On a fresh object every String is null until set.
     */
    public int sdkVersion;
    public boolean anonymous;
    /** The packaged configuration's version ("parameter5"). */
    public String configVersion;
    /** When it was sent, UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS". */
    public String timestamp;
    /** E-mail address or mobile number to answer to. */
    public String contact;
    /** The (filtered) text followed by the device information. */
    public String message;
    /** The last calculations as JSON when the user ticks them, else "". */
    public String operatorLog;
    /** The feedback category: 0, 1 or 2. */
    public int tabIndex;
}
