package measurement;

import java.util.Map;

/**
 * Receives a log event: tag, code, throwable, raw bytes and extras.
 */
public interface LogListener {
    void onLog(String tag, int code, Throwable throwable, byte[] data, Map extras);
}
