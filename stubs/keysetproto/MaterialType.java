// Stand-in for Tink's KeyData.KeyMaterialType proto enum as TaggedWrapper's keyset role compares it.
package keysetproto;

public enum MaterialType {
    UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE
}
