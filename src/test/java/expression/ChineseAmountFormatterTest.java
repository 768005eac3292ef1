/*
 * Checks toChineseAmount on a two-decimal amount, a plain zero, and a one-decimal input that
 * yields "err".
 */
package expression;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChineseAmountFormatterTest {
    @Test
    public void writesAmountsInChineseCapitals() {
        assertEquals("贰仟零贰拾元整", ChineseAmountFormatter.toChineseAmount("2020.00"));
        assertEquals("零", ChineseAmountFormatter.toChineseAmount("0"));
        assertEquals("err", ChineseAmountFormatter.toChineseAmount("1.5"));
    }
}
