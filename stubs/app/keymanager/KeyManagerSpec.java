// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (Tink's KeyTypeManager as merged: its key factory, type url, material kind and the primitive
// factories it supports.)
package app.keymanager;

import java.util.HashMap;
import java.util.Map;

import app.keydata.KeyMaterialKind;
import app.keyfactory.KeyFactoryHelper;

public class KeyManagerSpec {
    public final Map primitiveFactories = new HashMap();
    public String typeUrl = "";
    public KeyMaterialKind materialKind = new KeyMaterialKind();
    public KeyFactoryHelper factory = new KeyFactoryHelper();

    public KeyFactoryHelper keyFactory() {
        return factory;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public KeyMaterialKind getMaterialKind() {
        return materialKind;
    }
}
