package androidx.activity;

import android.os.Handler;
import android.os.Message;

import app.calc.ui.KinshipFragment;

import com.example.simplecalculate.data.AppSettings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's small tasks, merged into one Runnable; kind picks the task.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kinds other than 7 and 8 do nothing.
        switch (kind) {
            case 7: {
                // Currency rates: fetches the rates JSON from AppSettings.ratesUrl and hands it to
                // the handler as message 1. Nothing is sent when the server can't be reached.
                Handler handler = (Handler) target;
                try {
                    // This blocks on the network, so it must run off the main thread, where
                    // Android refuses network calls.
                    HttpURLConnection connection = (HttpURLConnection) new URL(AppSettings.ratesUrl).openConnection();
                    // Five seconds to connect and five per read. A timeout lands in the catch, and
                    // nothing is sent.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        // read returns -1 at the end and never 0 for a non-empty buffer, so the
                        // loop stops only at end of stream.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                        // getInputStream already throws for error statuses. This check also drops
                        // any success status other than 200.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            // The body is decoded as UTF-8 and travels as the message's obj.
                            handler.sendMessage(Message.obtain(handler, 1, out.toString(StandardCharsets.UTF_8.name())));
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 8: {
                // Kinship: looks up the titles of the keyed chain and hands them to the
                // fragment's handler as message 1 (null when none is known).
                KinshipFragment fragment = (KinshipFragment) target;
                // With no keyed chain nothing is sent, so the handler keeps whatever it showed
                // last.
                if (fragment.digits == null) {
                    break;
                }
                StringBuilder titles = new StringBuilder();
                for (Object code : KinshipFragment.expandRelations(fragment.digits.toString())) {
                    Object title = fragment.relationTable.get(code);
                    // The substring check keeps a repeated title once. It also skips a title that
                    // appears inside one already added. For example, codes titled A, B, A give
                    // "A/B".
                    if (title != null && titles.indexOf(title.toString()) < 0) {
                        if (titles.length() > 0) {
                            titles.append('/');
                        }
                        titles.append(title);
                    }
                }
                // The handler gets null, never an empty string, when no code had a title.
                fragment.uiHandler.sendMessage(Message.obtain(fragment.uiHandler, 1,
                        titles.length() == 0 ? null : titles.toString()));
                break;
            }
            default:
                break;
        }
    }
}
