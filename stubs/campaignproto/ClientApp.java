// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// ClientAppInfo (app id, instance id and its token).
package campaignproto;

import proto.Message;
import proto.MessageBuilder;

public final class ClientApp extends Message {
    public static final ClientApp DEFAULT_INSTANCE = new ClientApp();
    public String appId = "";
    public String instanceIdToken = "";
    public String instanceId = "";

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return this;
            case 4:
                return new ClientAppBuilder();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
