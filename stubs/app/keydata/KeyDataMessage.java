// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Tink's KeyData proto: type url, value and key material type.)
package app.keydata;

import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.y_2;

public class KeyDataMessage {
    public String typeUrl = "";
    public l_2 value;
    public KeyMaterialKind materialKind;

    public static y_2 newBuilder() {
        return new y_2(new KeyDataMessage());
    }

    public static void setTypeUrl(KeyDataMessage message, String typeUrl) {
        message.typeUrl = typeUrl;
    }

    public static void setValue(KeyDataMessage message, l_2 value) {
        message.value = value;
    }

    public static void setMaterialKind(KeyDataMessage message, KeyMaterialKind kind) {
        message.materialKind = kind;
    }
}
