// Stand-in for Tink's KeyTemplate proto as TypedHolder's key-template role writes it: type url,
// key value and output prefix type.
package keyset;

import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.y_2;

public class TemplateProto {
    public String typeUrl = "";
    public l_2 value;
    public PrefixType prefixType;

    public static y_2 newBuilder() {
        return new y_2(new TemplateProto());
    }

    public static void writeTypeUrl(TemplateProto proto, String typeUrl) {
        proto.typeUrl = typeUrl;
    }

    public static void writeValue(TemplateProto proto, l_2 value) {
        proto.value = value;
    }

    public static void writePrefixType(TemplateProto proto, PrefixType prefixType) {
        proto.prefixType = prefixType;
    }
}
