/*
 * Exposes one static array of thirteen attribute resource ids. The class is abstract, has no other
 * members and cannot be instantiated directly.
 */
package app.theme;

public abstract class ThemeAttrs {

    public static final int[] themeAttrIds = {
            16843071,
            16843072,
            2130968729,
            2130968730,
            2130968731,
            2130968733,
            2130968734,
            2130968735,
            2130968838,
            2130968839,
            2130968841,
            2130968842,
            2130968844
    };
}
