/*
 * Spells an amount string with exactly two fraction digits in Chinese uppercase numerals with
 * money units. Integer digits are read right to left into a builder that is reversed at the end;
 * the fraction digits then come from formatFractionalPart, or UNITS[3] when both are zero.
 */
package expression;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import solver.CategoryUtil;

public abstract class ChineseAmountFormatter {

    /**
     * At most twelve integer digits keeps position / 4 within GROUP_UNITS; amounts without a
     * two-digit fraction, such as 5, yield err.
     */
    public static final Pattern AMOUNT_PATTERN = Pattern.compile("^(0|[1-9]\\d{0,11})\\.(\\d\\d)$");

    public static final char[] DIGIT_CHARS = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};
    public static final String[] UNITS = {"元", "角", "分", "整"};
    public static final String[] TENS_UNITS = {"", "拾", "佰", "仟"};
    public static final String[] GROUP_UNITS = {"", "万", "亿"};

    public static String toChineseAmount(final String txt) {
        String chinese_output = "";
        String amount = txt.replace(" ", ""); // 需要转换（传递）的值

        if (amount.equals("0.00") || amount.equals("0") || amount.equals("0.0")) {
            return "零";
        }

        Matcher m = AMOUNT_PATTERN.matcher(amount);
        if (!m.find()) {
            return "err";
        }

        String integerPart = m.group(1);
        String fractionalPart = m.group(2);

        // 比如无角分的2,020.00非一般情况应转换为贰仟零贰拾元整，而不是贰仟零贰拾圆零零分
        if (!integerPart.equals("0")) {
            var element = "";
            // Units go in before their digit because of the final reverse: 2020 ends as
            // DIGIT_CHARS[2] TENS_UNITS[3] DIGIT_CHARS[0] DIGIT_CHARS[2] TENS_UNITS[1].
            var element1 = new StringBuilder();
            // position 为从右往左数的位数
            for (int i = integerPart.length() - 1, position = 0; i >= 0; i--, position++) {
                var ch = integerPart.charAt(i);
                if (ch == '0') {
                    // 注意此处子分组的第一位小于999时需要在中间添加字符 无 处理，即："一千零十"而非"一千十"，所有需要保留零。
                    if (i < integerPart.length() - 1 && integerPart.charAt(i + 1) != '0') {
                        // Only a zero whose lower neighbour is non-zero is written, so 1001 gets
                        // one zero char and 1000 none.
                        element1.append(DIGIT_CHARS[0]);
                    }

                    // 非"万"或"亿"位为0时不加element额外字符
                    if (position % 4 == 0
                        && ((i > 0 && integerPart.charAt(i - 1) != '0')
                        || (i > 1 && integerPart.charAt(i - 2) != '0')
                        || (i > 2 && integerPart.charAt(i - 3) != '0'))) {
                        // A zero group digit keeps its group unit if a higher digit of its group
                        // is non-zero, as at the fifth digit of 100000.
                        element1.append(GROUP_UNITS[position / 4]);
                    }
                } else {
                    // 子分组的第 1 位
                    if (position % 4 == 0) {
                        element1.append(GROUP_UNITS[position / 4]);
                    }
                    // 补权位 （在数字之后）。
                    element1.append(TENS_UNITS[position % 4]);

                    // 补数字
                    element1.append(DIGIT_CHARS[ch - '0']);
                }
            }
            // 常见补 元
            element += element1.reverse().toString() + UNITS[0];

            chinese_output = element;
        }

        var resultIntegerPart = chinese_output;

        if (fractionalPart.equals("00")) {
            return CategoryUtil.newBuilder(resultIntegerPart).append(UNITS[3]).toString();
        } else {
            // 整数部分为零且角为零时，去掉开头的"零"
            if (fractionalPart.startsWith("0") && integerPart.equals("0")) {
                // The leading DIGIT_CHARS[0] from a zero tenth digit is cut, so 0.05 starts with
                // DIGIT_CHARS[5].
                return CategoryUtil.newBuilder(resultIntegerPart).append(formatFractionalPart(fractionalPart).substring(1))
                        .toString();
            } else {
                return CategoryUtil.newBuilder(resultIntegerPart).append(formatFractionalPart(fractionalPart)).toString();
            }
        }
    }

    public static String formatFractionalPart(final String part) {
        var element = "";
        char ch0 = part.charAt(0); // 角
        char ch1 = part.charAt(1); // 分
        // The tenth digit is written even when zero, keeping a zero char in 10.05; units follow
        // only non-zero digits.
        element = new StringBuilder()
            .append(DIGIT_CHARS[ch0 - '0']).append(ch0 > '0' ? UNITS[1] : "")
            .append(ch1 > '0' ? DIGIT_CHARS[ch1 - '0'] + UNITS[2] : "")
            .toString();
        return element;
    }

}
