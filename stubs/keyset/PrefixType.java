// Stand-in for Tink's OutputPrefixType (proto enum) as TypedHolder's key-template role uses it.
package keyset;

public enum PrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
