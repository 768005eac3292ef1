package expression;

import text.StringUtils;

/**
 * Parses amounts that may contain thousands separators.
 */
public final class NumberParser {
    public double value;

    // An empty input counts as zero
    public static double parseAmount(final String s) {
        String s2 = s;
        // Empty input becomes "0", so the result is 0.0.
        if (StringUtils.isEmpty(s)) s2 = "0";
        // Commas are dropped as thousands separators, so "1,234.5" parses as 1234.5; other
        // non-numeric text still makes parseDouble throw NumberFormatException.
        if(s2.contains(",")) s2 = s2.replaceAll(",","");
        return Double.parseDouble(s2);
    }

}
