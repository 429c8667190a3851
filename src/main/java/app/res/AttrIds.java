/*
 * Holds two fixed arrays of attribute resource ids: four entries in colorAttrs and one in
 * themeAttrs.
 */
package app.res;

public final class AttrIds {
    public final static int[] colorAttrs = {
            2130968577,
            2130968578,
            2130968579,
            2130968580
    };

    public final static int[] themeAttrs = {
            2130969174
    };
}
