// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// ClientSignalsProto.ClientSignals (SDK version, language, time zone, app version).
package signals;

import proto.Message;
import proto.MessageBuilder;

public final class ClientSignals extends Message {
    public static final ClientSignals DEFAULT_INSTANCE = new ClientSignals();
    public String sdkVersion = "";
    public String languageCode = "";
    public String timeZone = "";
    public String appVersion = "";

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return this;
            case 4:
                return new ClientSignalsBuilder();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
