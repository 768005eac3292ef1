/*
 * Static int arrays named for UI components, each listing its values in ascending order. Several
 * overlap: checkBoxPreferenceAttrs is the first four entries of switchPreferenceAttrs, and
 * preferenceIconAttrs holds that array's last entry.
 */
package app.ui2;

public abstract class StyleableAttrs {
    public static final int[] preferenceThemeAttrs = {16843247, 16843248, 16843249, 2130968903, 2130969515, 2130969516};
    public static final int[] switchCompatAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968896, 2130968897, 2130968898, 2130968902, 2130969328, 2130969385};
    public static final int[] preferenceIconAttrs = {2130969699};
    public static final int[] switchPreferenceAttrs = {16842930, 16843256, 2130968952, 2130968953, 2130969699};
    public static final int[] checkBoxPreferenceAttrs = {16842930, 16843256, 2130968952, 2130968953};
    public static final int[] chipAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968628, 2130968630, 2130968889, 2130968892, 2130968939, 2130968941, 2130969041, 2130969068, 2130969073, 2130969095, 2130969127, 2130969137, 2130969342, 2130969370, 2130969432, 2130969447, 2130969465, 2130969514, 2130969613, 2130969719};
    public static final int[] chipGroupAttrs = {16843239, 2130969090, 2130969343};
    public static final int[] listPreferenceAttrs = {16843039, 16843040, 2130969269, 2130969275};
    public static final int[] spinnerAttrs = {16842994, 16843062, 2130968621, 2130969281, 2130969429, 2130969458, 2130969695};
    public static final int[] materialCheckableAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968903, 2130969515, 2130969516, 2130969524, 2130969525};
    /**
     * Holds the same ten values in the same order as materialCheckableAttrs, but as a separate
     * array, so writing to one leaves the other unchanged.
     */
    public static final int[] materialCheckableAltAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968903, 2130969515, 2130969516, 2130969524, 2130969525};
}
