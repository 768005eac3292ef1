/*
 * Turns calculator key tokens into expression text, prepares that text for evaluation, and formats
 * results for display, digit grouping and Chinese readings. insertToken edits a plain
 * StringBuilder at its end. insertAt edits a G_2 buffer at a position counted from the right, and
 * its return value reports when a token was refused or a parenthesis closed. removeTrailingToken
 * undoes the last token across two G_2 buffers that are edited in step. formatWithScale rounds an
 * evaluated result and stores it in lastResult, which the insert methods read so that an operator
 * typed on an empty expression continues from that result. The percent, grouping, amount and
 * Chinese-number helpers are static and keep no state of their own, and the methods at the end
 * forward to the others.
 */
package expression;

import com.example.simplecalculate.app.AppLogger;

import android.content.Context;

import androidx.fragment.app.p_2;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.data.AppSettings;

import g.G_2;

import timber.log.Timber;


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The static helpers keep no state. The instance methods read and write the single lastResult
 * field, so edits and result formatting that go through the same instance see each other's last
 * result.
 */
public final class ExpressionFormatter {

    /**
     * lastResult stays null here. Only the no-argument constructor seeds it with "0", the value
     * that insertToken, insertAt and isSignContext compare against.
     */
    public ExpressionFormatter(int f) {

    }

    /**
     * Passes index straight to the G_2 buffer's deleteCharAt; deleteAt forwards here.
     */
    public static void deleteCharAt2(G_2 transition, int index) {
        transition.deleteCharAt(index);
    }


    /**
     * Removes the last token of expression and a matching stretch from the end of removed, working
     * on the StringBuilder held in each G_2's builder field. The number of characters removed from
     * each buffer differs per case, so the two stay aligned only while removed ends with the form
     * that matches expression's last token. An empty expression is left alone.
     */
    public static void removeTrailingToken(G_2 expression, G_2 removed) {
        StringBuilder eb = ((StringBuilder) expression.builder);
        StringBuilder rb = ((StringBuilder) removed.builder);
        if (eb.length() > 0) {
            // Trailing spaces are trimmed from expression only, so the switch sees the last
            // visible character.
            while (eb.toString().endsWith(" ")) {
                eb.delete(eb.length() - 1, eb.length());
            }
            // The switch key is that last character as a one-character string.
            // StringBuilder.delete with a negative start throws StringIndexOutOfBoundsException,
            // so removed must hold at least as many characters as the chosen case drops.
            switch (eb.substring(eb.length() - 1)) {
                case "e":
                case "π":
                    // A trailing e or π drops 22 characters from removed but only one from
                    // expression.
                    rb.delete(rb.length() - 22, rb.length());
                    eb.delete(eb.length() - 1, eb.length());
                    // If a digit or '.' now ends expression, one more character goes from removed,
                    // so "2π" leaves "2" in expression and 23 characters fewer in removed.
                    if (Pattern.matches(".*[.0-9]$", eb)) {
                        rb.delete(rb.length() - 1, rb.length());
                    }
                    break;
                case "%":
                    // A percent sign costs four characters in removed, plus a '/' if one is left
                    // just before them, and one character in expression.
                    rb.delete(rb.length() - 4, rb.length());
                    if (rb.toString().endsWith("/")) {
                        rb.delete(rb.length() - 1, rb.length());
                    }
                    eb.delete(eb.length() - 1, eb.length());
                    break;
                case "(":
                    //判断括号前函数
                    if (eb.toString().endsWith("lg(")) {
                        rb.delete(rb.length() - 6, rb.length());
                        eb.delete(eb.length() - 3, eb.length());
                    } else if (eb.toString().endsWith("acot(")) {
                        rb.delete(rb.length() - 7, rb.length());
                        eb.delete(eb.length() - 5, eb.length());
                    } else if (eb.toString().endsWith("cot(")) {
                        rb.delete(rb.length() - 6, rb.length());
                        eb.delete(eb.length() - 4, eb.length());
                        // As with e and π, a number before cot costs removed one extra character.
                        if (Pattern.matches(".*[.0-9]$", eb)) {
                            rb.delete(rb.length() - 1, rb.length());
                        }
                    } else if (eb.toString().endsWith("√(")) {
                        rb.delete(rb.length() - 5, rb.length());
                        eb.delete(eb.length() - 2, eb.length());
                    } else {
                        // Any other '(' is removed together with the letters directly before it in
                        // each buffer, so "2+sin(" becomes "2+", while a bare "(" after an
                        // operator loses only itself.
                        rb.delete(rb.length() - 1, rb.length());
                        eb.delete(eb.length() - 1, eb.length());
                        int paranLast = eb.length() - 1;
                        // paranLast tracks the current last index; the length check stops the loop
                        // on an emptied buffer.
                        while (eb.length() > 0 && paranLast >= 0 && Character.isLetter(eb.charAt(paranLast))) {
                            eb.delete(eb.length() - 1, eb.length());
                            paranLast--;
                        }
                        paranLast = rb.length() - 1;
                        while (rb.length() > 0 && paranLast >= 0 && Character.isLetter(rb.charAt(paranLast))) {
                            rb.delete(rb.length() - 1, rb.length());
                            paranLast--;
                        }
                    }
                    break;
                case "T":
                case "D":
                    // Endings in T or D, such as "NOT" and "AND", drop three characters from each
                    // buffer.
                    rb.delete(rb.length() - 3, rb.length());
                    eb.delete(eb.length() - 3, eb.length());
                    break;
                case "R":
                    //判断是XOR
                    if (eb.toString().endsWith("XOR")) {
                        rb.delete(rb.length() - 3, rb.length());
                        eb.delete(eb.length() - 4, eb.length());
                    } else {
                        rb.delete(rb.length() - 2, rb.length());
                        eb.delete(eb.length() - 3, eb.length());
                    }
                    break;
                case "<":
                case ">":
                    // Shift endings take three characters from expression and two from removed.
                    rb.delete(rb.length() - 2, rb.length());
                    eb.delete(eb.length() - 3, eb.length());
                    break;
                default:
                    // Any other single character is dropped from both buffers.
                    rb.delete(rb.length() - 1, rb.length());
                    eb.delete(eb.length() - 1, eb.length());
                    break;
            }
        }
    }

    /**
     * 数字转中文数字
     */
    public static String toChineseDigits(final String digits) {
        // Only strings made wholly of ASCII digits are mapped, one character at a time, so "305"
        // becomes 三零五. A number with a '.' or '-' is returned unchanged.
        if (!digits.matches("^[0-9]*$")) {
            return digits;
        }

        return digits
                .replace('0', '零')
                .replace('1', '一')
                .replace('2', '二')
                .replace('3', '三')
                .replace('4', '四')
                .replace('5', '五')
                .replace('6', '六')
                .replace('7', '七')
                .replace('8', '八')
                .replace('9', '九');
    }


    /**
     * 百分号转化
     * 把 % 转为 /100，并把 × ÷ 换成 * /
     */
    public static String convertPercentages(String input) {
        String percentPattern = "%";
        // An operator-and-'(' pair, and then a single trailing operator, are each passed through
        // p_2.p before the text is split.
        if (endsWithOpenOperator(input)) {
            input = p_2.p(input, 2, 0);
        }
        if (endsWithOperator(input)) {
            input = p_2.p(input, 1, 0);
        }
        // String.split drops trailing empty strings, so "12%" gives a single piece, and the loop
        // relies on input.endsWith("%") to put that last '%' back.
        String[] result = input.split(percentPattern);
        StringBuilder resultBuilder = new StringBuilder();
        // Each piece that was followed by '%' gets "(" before its trailing number via
        // insertOpenParen, and the later replacements turn '%' into "/100)", which closes it.
        // Example "50%+20": the pieces "50" and "+20" give "(50%+20", then "%+" becomes "/100)+",
        // yielding "(50/100)+20".
        for (int n = 0; n < result.length; n++) {
            if (result.length > 1 && n < result.length - 1) {
                resultBuilder.append(insertOpenParen(result[n]));
                resultBuilder.append("%");
            } else if (input.endsWith("%")) {
                resultBuilder.append(insertOpenParen(result[n]));
                resultBuilder.append("%");
            } else {
                // 最后一个不在中括号内
                resultBuilder.append(result[n]);
            }

        }
        //替换掉多余的空格
        String finalStr = resultBuilder
                .toString()
                .replace(" ", "");
        return finalStr.replace("%+", "/100)+")
                .replace("%-", "/100)-")
                .replace("%×", "/100)*")
                .replace("%÷", "/100)/")
                .replace("%)", "/100))")
                .replace("%", "/100)*")
                .replace("*/", "/")
                .replace("×", "*")
                .replace("÷", "/")
                ;
    }


    /**
     * 插入分组分隔符，按三位或四位一组
     */
    public static String addGroupSeparators(Context context, String input, String separator) {
        // An empty separator returns input untouched.
        if (separator.isEmpty()) return input;

        // The sign is stripped here and restored at the end, so the '-' is never counted into a
        // group.
        boolean isNegative = Pattern.matches("^-.*", input);
        if (isNegative) {
            input = input.substring(1);
        }
        // Grouping works on the reversed string, so groups are counted from the units digit, and
        // the final reverse restores the order. With groups of three, "1234567" reverses to
        // "7654321", becomes "765,432,1", and reverses back to "1,234,567".
        input = reverseRemovingSuffix(input, separator);


        String result;
        if (Pattern.matches(".*[.].*", input)) {
            // Split the digits before and after the decimal separator
            String[] parts = input.split("[.]", 2);
            // AppSettings.groupByThree wins. Otherwise d_2.L(context) selects groups of four, and
            // groups of three are the fallback.
            if(AppSettings.groupByThree){
                result = parts[0] + "." + parts[1].replaceAll("(.{3})", "$1" + separator);
            }else if(d_2.L(context)){
                result = parts[0] + "." + parts[1].replaceAll("(.{4})", "$1" + separator);
            }else{
                result = parts[0] + "." + parts[1].replaceAll("(.{3})", "$1" + separator);
            }
            result = reverseRemovingSuffix(result, separator);
        } else {
            if(AppSettings.groupByThree){
                result = input.replaceAll("(.{3})", "$1" + separator);
            } else if(d_2.L(context)){
                result = input.replaceAll("(.{4})", "$1" + separator);
            }else{
                result = input.replaceAll("(.{3})", "$1" + separator);
            }
            result = reverseRemovingSuffix(result, separator);
        }
        if (isNegative) {
            result = "-" + result;
        }
        return result;
    }

    /**
     * 插入分组分隔符，四位一组
     */
    public static String addGroupSeparatorsByFour(String input, String separator) {
        // Same steps as addGroupSeparators, but always in fours and without a Context: "123456789"
        // gives "1,2345,6789".
        if (separator.isEmpty()) return input;

        boolean isNegative = Pattern.matches("^-.*", input);
        if (isNegative) {
            input = input.substring(1);
        }
        input = reverseRemovingSuffix(input, separator);


        String result;
        if (Pattern.matches(".*[.].*", input)) {
            String[] parts = input.split("[.]", 2);
            result = parts[0] + "." + parts[1].replaceAll("(.{4})", "$1" + separator);
            result = reverseRemovingSuffix(result, separator);
        } else {
            result = input.replaceAll("(.{4})", "$1" + separator);
            result = reverseRemovingSuffix(result, separator);
        }
        if (isNegative) {
            result = "-" + result;
        }
        return result;
    }


    /**
     * 在结尾的数字前插入左括号
     */
    public static String insertOpenParen(String input) {
        // Walks left from the end over digits, '.', 'E' or 'e', and a '-' directly after E or e,
        // recording the leftmost such index, and inserts "(" there. Example: "3+1.5E-2" gives
        // "3+(1.5E-2".
        StringBuilder stringBuilder = new StringBuilder(input);
        int position = 0;
        for (int n = input.length() - 1; n >= 0; n--) {
            char thisChar = input.charAt(n);
            if (thisChar == '0'
                    || thisChar == '1'
                    || thisChar == '2'
                    || thisChar == '3'
                    || thisChar == '4'
                    || thisChar == '5'
                    || thisChar == '6'
                    || thisChar == '7'
                    || thisChar == '8'
                    || thisChar == '9'
                    || thisChar == '.'
                    || thisChar == 'E'
                    || thisChar == 'e'
            ) {
                position = n;
            } else if (input.charAt(n) == '-' && n - 1 >= 0 && (input.charAt(n - 1) == 'E' || input.charAt(n - 1) == 'e')) {
                position = n;
            } else {
                // If the last character is none of these, position stays 0 and "(" goes at the
                // front.
                break;
            }
        }
        stringBuilder.insert(position, "(");
        return stringBuilder.toString();
    }

    public static boolean endsWithOperator(String str) {
        // '(' and '=' count as operator endings too, so loops that trim trailing operators also
        // remove an open parenthesis. For example, insertToken turns "2×(" plus "+" into "2+".
        return str.endsWith("-") ||
                str.endsWith("+") ||
                str.endsWith("×") ||
                str.endsWith("÷") ||
                str.endsWith("*") ||
                str.endsWith("/") ||
                str.endsWith("(") ||
                str.endsWith("=");

    }

    /**
     * 判断结尾是不是的括号左边
     */
    public static boolean endsWithOpenOperator(String str) {
        // Matches an operator followed by '(' or the pair "()": two characters that the '='
        // handling deletes together.
        return str.endsWith("+(") ||
                str.endsWith("-(") ||
                str.endsWith("×(") ||
                str.endsWith("÷(") ||
                str.endsWith("*(") ||
                str.endsWith("/(") ||
                str.endsWith("()");
    }

    /**
     * 金额格式化
     *
     * @param money   要格式化的金额 可为正数或负数
     */
    public static String formatAmount(Context context, long money) {
        // money is in hundredths. 123456 formats as "1234.56" and, with groups of three, ends as
        // "1,234.56". stripTrailingZeros runs on the plain digits before grouping.
        DecimalFormat myFormatter = new DecimalFormat("#0.00");
        return addGroupSeparators(context, stripTrailingZeros(myFormatter.format(money / 100.0)), ",");
    }

    public static String formatSignedAmount(Context context, long money, boolean isExpense) {
        // Prefixes '-' for an expense and '+' otherwise.
        return (isExpense ? "-" : "+") + formatAmount(context, money);
    }



    /**
     * 反转并移除后缀
     */
    public static String reverseRemovingSuffix(String input, String suffix) {
        // Both branches reverse. The difference is that an input ending in suffix first goes
        // through p_2.p(input, 1, 0). In addGroupSeparators, a group boundary at the very end of
        // the reversed text leaves a separator there.
        if (input.endsWith(suffix)) {
            input = p_2.p(input, 1, 0);
            return new StringBuilder(input)
                    .reverse()
                    .toString();
        }
        return new StringBuilder(input)
                .reverse()
                .toString();
    }


    /**
     * 数字转文字
     */
    public static String toChineseNumber(String str) {
        try {
            // Exponent notation is returned unchanged. So are decimals whose integer part has more
            // than 15 digits or equals zero, and those keep their '-'.
            if (str.matches(".*[E].*")) {
                return str;
            }
            boolean isNegative = str.startsWith("-") ? true : false;
            if (isNegative) {
                str = str.substring(1);
            }
            String result;
            if (str.matches(".*[.].*")) {
                String[] parts = str.split("[.]", 2); // split on 1st '.' in the expression
                if (parts[0].length() > 15) return isNegative ? "-" + str : str; // break if too long
                if (Double.parseDouble(parts[0]) == 0) return isNegative ? "-" + str : str; // break if the integer part is zero
                // The integer part is read as an amount by appending ".00", with the last two
                // characters of that reading cut off. The fraction is read digit by digit through
                // toChineseDigits, so a fraction "05" reads 零五 after 点.
                String chineseLeft = ChineseAmountFormatter.toChineseAmount(parts[0] + ".00");
                chineseLeft = chineseLeft.substring(0, chineseLeft.length() - 2); // omit the 角、分
                result = chineseLeft + "点" + toChineseDigits(parts[1]);
            } else {
                // Whole numbers go through the same amount reader, and an "err" result falls back
                // to the digits unchanged.
                result = ChineseAmountFormatter.toChineseAmount(str + ".00");
                if ("err".equals(result)) {
                    result = str;
                } else {
                    result = result.substring(0, result.length() - 2); // omit the 角、分
                }
            }
            if (isNegative) {
                // The minus sign becomes 负 in front of the reading.
                result = "负" + result;
            }
            str = result;

        } catch (Exception e) {
            // Any exception is printed and logged, and the method returns str instead of throwing.
            e.printStackTrace();
            AppLogger.logger.error("数字转文字发送错误");
        }

        return str;
    }

    /**
     * 去除结尾0
     */
    public static String stripTrailingZeros(String str) {
        // null becomes "". Only strings containing '.' enter the trimming, so "100" keeps its
        // zeros. The loop runs while the text ends in '0', and a trailing '.' is handled after it.
        if (str == null) return "";
        if (str.matches(".*[.].*")) {
            while (str.endsWith("0")) {
                str = p_2.p(str, 1, 0);
            }
            if (str.endsWith(".")) {
                str = p_2.p(str, 1, 0);
            }
        }
        return str;
    }



    /**
     * 是否为符号情景
     * @return true 为符号，false 不是符号
     */
    public final boolean isSignContext(int start, String str) {
        AppLogger.logger.debug("符号判断字符串1：%s,位置:%s", str, start);
        // Returns true when start is at or beyond the end of str.
        if (start < str.length()) {
            String throughStart = p_2.p(str, start, 0);
            AppLogger.logger.debug("符号判断字符串2：%s", throughStart);

            // Otherwise true when throughStart ends in -, *, ×, /, ( or +, or is empty while
            // lastResult is "0"; "0".equals also copes with a null lastResult.
            if (throughStart.endsWith("-") ||
                    (throughStart.length() == 0 && "0".equals(lastResult)) ||
                    throughStart.endsWith("*") ||
                    throughStart.endsWith("×") ||
                    throughStart.endsWith("/") ||
                    throughStart.endsWith("(") ||
                    throughStart.endsWith("+")) {

                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * The last value returned by formatWithScale, or "0" when there is nothing to continue from.
     * Infinity, -Infinity and NaN reset it to "0".
     */
    public String lastResult;

    public ExpressionFormatter() {
        // With "0", an operator typed on an empty expression in insertToken gives "0+", while '-'
        // gives just "-".
        lastResult = "0";
    }

    /**
     * 不带索引插入token
     */
    public final void insertToken(StringBuilder expr, String token) {
        AppLogger.logger.debug("不带索引ExpressionTransition插入前stringReplace:%s", token);

        // A trailing '=' from the previous evaluation is dropped first, so every token continues
        // the expression instead of following '='.
        if (expr.toString().endsWith("=")) {
            expr.deleteCharAt(expr.length() - 1);
        }
        // chars is a snapshot taken after that removal. The '.' and "()" cases scan it rather than
        // the live builder.
        char[] chars = expr.toString().toCharArray();
        switch (token) {
            case ".":
                if (expr.toString().endsWith(")")) {
                    break;
                }
                // The scan leaves isDigitBehindDot true only when a '.' appears after the last
                // operator, '^', or '(' that follows a dot, that is, when the number being typed
                // already has a point. "1.5+2" resets at '+', so "." gives "1.5+2."; "3.1" gets
                // nothing.
                int dotPosition = 0;
                boolean isDigitBehindDot = false;
                for (int n = 0; n < chars.length; n++) {
                    if (chars[n] == '.') {
                        dotPosition = n;
                        isDigitBehindDot = true;
                    } else if (chars[n] == '+' ||
                            chars[n] == '-' ||
                            chars[n] == '*' ||    //判断左边是否有.
                            chars[n] == '/' ||
                            chars[n] == '÷' ||
                            chars[n] == '×' ||
                            (chars[n] == '(' && dotPosition < n) ||
                            chars[n] == '^') {
                        // 出现了非数字
                        isDigitBehindDot = false;
                    }
                }
                if (!isDigitBehindDot) {
                    expr.append(token);
                }

                break;
            case "-":
                // "5-" plus "-" stays "5-". An empty expression with lastResult "12" becomes
                // "12-".
                if (expr.toString().endsWith("-")) {
                    // Remove repeated signs
                    expr.deleteCharAt(expr.length() - 1);
                } else if (expr.length() == 0 && !lastResult.equals("0"))
                    expr.append(lastResult);
                expr.append(token);
                break;
            case "()":
                // On an empty expression or after an operator, the key opens "(". Otherwise it
                // closes only after a digit, e, π, ')' or '!' while opens outnumber closes, so
                // "(1+2" becomes "(1+2)". Any other ending leaves the expression as it is.
                if (expr.length() == 0 || endsWithOperator(expr.toString())) {
                    expr.append("(");
                } else {
                    char end = chars[chars.length - 1];
                    boolean endWithNu = Character.isDigit(end);
                    if (endWithNu || expr.toString().endsWith("e") || expr.toString().endsWith("π") || expr.toString().endsWith(")") || expr.toString().endsWith("!")) {
                        int lpn = 0;
                        for (char ch : chars) {
                            if (ch == '(') lpn++;
                            if (ch == ')') lpn--;
                        }
                        if (lpn > 0) {
                            expr.append(")");
                        }
                    }
                }
                break;
            case "=":
                // A trailing capital letter, '<', '>' or space gets "0" as its operand, so "5AND"
                // becomes "5AND0".
                if (Pattern.matches(".*[A-Z>< ]$", expr.toString())) {
                    expr.append("0");
                }
                // Next an operator-and-'(' pair goes, then one trailing operator, or a trailing
                // '.' gets "0". So "3+(" becomes "3" and "2." becomes "2.0".
                if (endsWithOpenOperator(expr.toString())) {
                    expr.delete(expr.length() - 2, expr.length());
                }
                if (endsWithOperator(expr.toString())) {
                    expr.delete(expr.length() - 1, expr.length());
                } else if (expr.toString().endsWith(".")) {
                    expr.append("0");
                }
                // The loop iterates over a copy taken before it starts. Each '(' appends ")" and
                // each ')' deletes the last character, so "(1+2" becomes "(1+2)" and "(1+2)" ends
                // unchanged.
                for (char ch : expr.toString().toCharArray()) {
                    if (ch == '(') {
                        expr.append(")");
                    }
                    if (ch == ')') {
                        expr.deleteCharAt(expr.length() - 1);
                    }
                }
                break;

            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "e":
            case "e^("://e.pow(x)
            case "π":
            case "lg(":
            case "ln(":
            case "log(":
            case "sqrt(":
            case "√(":
            case "Sin(":
            case "Cos(":
            case "Tan(":
            case "Cot(":
            case "Asin(":
            case "asin(":
            case "acos(":
            case "Acos(":
            case "acot(":
            case "atan(":
            case "Atan(":
            case "Atan(1/":
            case "atan(1/":
            case "cot(":
            case "tan(":
            case "sin(":
            case "cos(":
            case "log10(":

                // A digit, constant or function is refused right after ')', 'e', 'π' or '!', so
                // "2)" plus "3" stays "2)". This branch adds no '*'.
                if (!expr.toString().endsWith(")") && !expr.toString().endsWith("e") && !expr.toString().endsWith("π") && !expr.toString().endsWith("!")) {
                    expr.append(token);
                }
                break;
            case "+":
            case "!":
            case "^(":
            case "^(2)":
            case "^(-1)":
            case "^(1/":
            case "^(1÷"://x.pow(1/a)
            default:
                // Tokens ending in a digit are appended as they are. Any other operator replaces
                // all trailing operators. On an empty expression, it starts from lastResult.
                if (Pattern.matches(".*[0-9]$", token)) {
                    expr.append(token);
                } else {
                    if (expr.length() == 0) {
                        expr.append(lastResult);
                    } else {
                        while (endsWithOperator(expr.toString())) {
                            expr.delete(expr.length() - 1, expr.length());
                        }
                    }
                    expr.append(token);
                }
                break;
            case "NOT":
                // NOT 不能接在后面数字
                if (Pattern.matches(".*[0-9]$", expr.toString())) {
                    break;
                }
                if (expr.toString().endsWith("NOT")) {
                    expr.delete(expr.length() - 3, expr.length());
                }
                expr.append(token);
                break;
            case "XOR":
                // There is no break between these cases. XOR also runs the OR, AND and << checks
                // before reaching >>, so "5OR" plus "XOR" first loses "OR" and becomes "5XOR".
                if (expr.toString().endsWith("XOR")) {
                    expr.delete(expr.length() - 3, expr.length());
                }
            case "OR":
                if (expr.toString().endsWith("OR")) {
                    expr.delete(expr.length() - 2, expr.length());
                }
            case "AND":
                if (expr.toString().endsWith("AND")) {
                    expr.delete(expr.length() - 3, expr.length());
                }
            case "<<"://往左移位
                if (expr.toString().endsWith("<<")) {
                    expr.delete(expr.length() - 2, expr.length());
                }
            case ">>":
                // Every token that reaches this case seeds an empty expression with lastResult,
                // even "0", and then appends itself.
                if (expr.length() == 0) {
                    expr.append(lastResult);
                } else if (expr.toString().endsWith(">>")) {
                    expr.delete(expr.length() - 2, expr.length());
                }

                expr.append(token);
                break;
            case "3.14159265358979323846":
                // A '*' goes between a preceding value and the long decimal token, so "2" becomes
                // "2*" followed by the token. After an operator, or on an empty expression, the
                // token is appended alone.
                if (expr.length() > 0 && !endsWithOperator(expr.toString())) {
                    expr.append("*");
                }
                expr.append(token);
                break;
            case "2.71828182845904523536":
            case "2.71828182845904523536^("://2.71828182845904523536.pow(x)
                case "1/tan(":
                case "10^("://10.pow(x)
                    // The same '*' rule applies to this group, which also covers "1/tan(" and
                    // "10^(".
                    if (expr.length() > 0 && !endsWithOperator(expr.toString())) {
                        expr.append("*");
                    }
                expr.append(token);
                break;

        }
        String stringReplace = expr.toString();
        AppLogger.logger.debug("不带索引ExpressionTransition插入前stringReplace:%s", stringReplace);
    }


    /**
     * 字符串插入
     *
     * @return 返回是否需要回退操作
     */
    public final boolean insert(G_2 expr, String token) {
        return insertAt(expr, token, 0);
    }

    /**
     * 带切面索引的字符串插入
     *
     * @param rightIndex 从右边开始算起
     * @return 返回是否需要回退操作
     */
    public final boolean insertAt(G_2 expr, String token, final int rightIndex) {
        // needRollback is set only where a token is refused at the end, a digit or function is
        // refused, or "()" closes a parenthesis. Every other path returns false.
        boolean needRollback = false;
        Timber.tag("ExpressionTransition插入前").d("%s, 插入位置：%s,字符:%S ", expr, rightIndex, token);
        // As in insertToken, a trailing '=' is dropped through the underlying StringBuilder before
        // chars is taken.
        if (expr.toString().endsWith("=")) {
            ((StringBuilder) expr.builder).deleteCharAt(expr.length() - 1);
        }
        char[] chars = expr.toString().toCharArray();
        switch (token) {
            case ".":
                // At rightIndex 0, a '.' after ')' or after another '.' is refused and reported
                // through needRollback. With a nonzero rightIndex this test is skipped and the
                // validation below decides.
                if (expr.toString().endsWith(")") || expr.toString().endsWith(".")) {
                    if (rightIndex == 0) {
                        needRollback = true;
                        break;
                    }
                }
                // The dot is tried on a copy at length - rightIndex. The copy is split on + - * /
                // ÷ × and parentheses, and every nonempty piece must match the decimal pattern.
                // "12+34" with rightIndex 1 gives "12+3.4", which passes; "1.2+34" with rightIndex
                // 4 gives "1..2+34", which fails.
                if (rightIndex != 0) {
                    String str = expr.toString();
                    boolean isDigitBehindDot = true;//插入小数点后各项是否仍为数字
                    if (str != null && !str.isEmpty() && rightIndex >= 0 && rightIndex < str.length()) {
                        StringBuilder testToBeNu = new StringBuilder(str);
                        testToBeNu = testToBeNu.insert(testToBeNu.length() - rightIndex, '.');

                        String[] parts = testToBeNu.toString().split("[+\\-*/÷×()]"); // +, -, *, /, parentheses
                        // break the expression into its numeric terms
                        for (String part : parts) {
                            if (part.length() > 0) {
                                Pattern r = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?$");
                                Matcher m = r.matcher(part);
                                boolean founded = m.matches();
                                if (!founded) {
                                    isDigitBehindDot = false;
                                    break;
                                }
                            }
                        }
                    } else {
                        // An empty expression, or a rightIndex at or past its length, refuses the
                        // dot without setting needRollback.
                        isDigitBehindDot = false;
                    }
                    if (isDigitBehindDot) {
                        expr.insert(rightIndex, token);
                    }
                } else {
                    // At the end the same left-to-right scan as insertToken decides whether the
                    // current number already has a point.
                    int dotPosition = 0;
                    boolean isDigitBehindDot = false;//判断左边是否有.
                    for (int n = 0; n < chars.length; n++) {
                        if (chars[n] == '.') {
                            dotPosition = n;
                            isDigitBehindDot = true;
                        } else if (chars[n] == '+' ||
                                chars[n] == '-' ||
                                chars[n] == '*' ||
                                chars[n] == '/' ||
                                chars[n] == '÷' ||
                                chars[n] == '×' ||
                                (chars[n] == '(' && dotPosition < n) ||
                                chars[n] == '^') {
                            // 出现了非数字
                            isDigitBehindDot = false;
                        }
                    }
                    if (!isDigitBehindDot) {
                        expr.insert(rightIndex, token);
                    }

                }

                break;
            case "-":
                // When tokenAt(rightIndex) equals "-", deleteCharAt(rightIndex) runs before the
                // new sign is inserted, matching insertToken's repeated-sign handling.
                if (expr.tokenAt(rightIndex).equals("-")) {
                    // Remove repeated signs
                    expr.deleteCharAt(rightIndex);
                } else if (expr.length() == 0 && !lastResult.equals("0"))
                    expr.insert(rightIndex, lastResult);
                expr.insert(rightIndex, token);
                break;
            case "()":
                // The open test looks only at the text left of the cursor, substring(0, length -
                // rightIndex). The close test looks at the end of the whole expression, a trailing
                // '%' also permits closing here, and a close sets needRollback.
                if (expr.length() == 0 || endsWithOperator(expr.toString().substring(0, expr.toString().length() - rightIndex))) {

                    expr.insert(rightIndex, "(");
                } else {
                    char end = chars[chars.length - 1];
                    boolean endWithNu = Character.isDigit(end);
                    if (endWithNu || expr.toString().endsWith("e") || expr.toString().endsWith("π") || expr.toString().endsWith(")") || expr.toString().endsWith("!") || expr.toString().endsWith("%")) {
                        int lpn = 0;
                        for (char ch : chars) {
                            if (ch == '(') lpn++;
                            if (ch == ')') lpn--;
                        }
                        if (lpn > 0) {
                            expr.insert(rightIndex, ")");
                            needRollback = true;
                        }
                    }
                }
                break;
            case "=":
                // Follows the steps of insertToken's '=' case, with expr.insert(0, ...) in place
                // of append and the builder's deleteCharAt on the last character for each ')'.
                if (Pattern.matches(".*[A-Z>< ]$", expr.toString())) {
                    expr.insert(0, "0");
                }
                if (endsWithOpenOperator(expr.toString())) {
                    expr.delete(expr.length() - 2, expr.length());
                }
                if (endsWithOperator(expr.toString())) {
                    expr.delete(expr.length() - 1, expr.length());
                } else if (expr.toString().endsWith(".")) {
                    expr.insert(0, "0");
                }
                for (char ch : expr.toString().toCharArray()) {
                    if (ch == '(') {
                        expr.insert(0, ")");
                    }
                    if (ch == ')') {
                        ((StringBuilder) expr.builder).deleteCharAt(expr.length() - 1);
                    }
                }
                break;

            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "e":
            case "e^("://e.pow(x)
            case "π":
            case "Sin(":
            case "Cos(":
            case "Tan(":
            case "Cot(":
            case "Asin(":
            case "asin(":
            case "acos(":
            case "Acos(":
            case "acot(":
            case "atan(":
            case "Atan(":
            case "Atan(1/":
            case "atan(1/":
            case "cot(":
            case "tan(":
            case "sin(":
            case "cos(":
            case "√("://根号x扩号
            case "sqrt(":
                // The token is refused, with needRollback set, when tokenAt(rightIndex) ends in
                // ')' or the whole expression ends in 'e', 'π' or '!'.
                if (expr.tokenAt(rightIndex).endsWith(")") || expr.toString().endsWith("e") || expr.toString().endsWith("π") || expr.toString().endsWith("!")) {
                    needRollback = true;
                } else {
                    expr.insert(rightIndex, token);
                }
                break;

            case "lg("://log
            case "ln(":
            case "log(":
            case "log10("://10的对数。
                // The logarithm tokens get the same test as the group above, kept as a separate
                // case.
                if (expr.tokenAt(rightIndex).endsWith(")") || expr.toString().endsWith("e") || expr.toString().endsWith("π") || expr.toString().endsWith("!")) {
                    needRollback = true;
                } else {
                    expr.insert(rightIndex, token);
                }
                break;

            case "+":
            case "!":
            case "^("://x.pow(a)
            case "^(2)"://x的2次方
            case "^(-1)"://x的负1次方
            case "^(1/"://x.pow(1/a)
            case "^(1÷"://x.pow(1/a)
            default:
                if (Pattern.matches(".*[0-9]$", token)) {//数字
                    expr.insert(rightIndex, token);
                } else {
                    // An empty expression is first seeded with lastResult at index 0. Otherwise
                    // the text left of the cursor is trimmed while it ends in an operator, one
                    // deleteCharAt(rightIndex) per pass.
                    if (expr.length() == 0) {
                        expr.insert(0, lastResult);
                    } else {
                        while (endsWithOperator(expr.toString().substring(0, expr.toString().length() - rightIndex))) {
                            expr.deleteCharAt(rightIndex);
                        }
                    }
                    expr.insert(rightIndex, token);
                }
                break;
            case "NOT":
                // NOT 不能接在后面数字
                if (Pattern.matches(".*[0-9]$", expr.toString())) {
                    break;
                }
                if (expr.toString().endsWith("NOT")) {
                    expr.delete(expr.length() - 3, expr.length());
                }
                expr.insert(rightIndex, token);
                break;
            case "XOR":
                if (expr.toString().endsWith("XOR")) {
                    expr.delete(expr.length() - 3, expr.length());
                }
            case "OR":
                if (expr.toString().endsWith("OR")) {
                    expr.delete(expr.length() - 2, expr.length());
                }
            case "AND":
                if (expr.toString().endsWith("AND")) {
                    expr.delete(expr.length() - 3, expr.length());
                }
            case "<<"://往左移位
                if (expr.toString().endsWith("<<")) {
                    expr.delete(expr.length() - 2, expr.length());
                }
            case ">>":
                if (expr.length() == 0) {
                    expr.insert(0, lastResult);
                } else if (expr.toString().endsWith(">>")) {
                    expr.delete(expr.length() - 2, expr.length());
                }

                expr.insert(rightIndex, token);
                break;
            case "3.14159265358979323846":
                // Whether '*' goes in is decided by the text left of the cursor, not the end of
                // the expression.
                if (expr.length() > 0 && !endsWithOperator(expr.toString().substring(0, expr.length() - rightIndex))) {
                    expr.insert(rightIndex, "*");
                }
                expr.insert(rightIndex, token);
                break;
            case "2.71828182845904523536":
            case "2.71828182845904523536^("://2.71828182845904523536.pow(x)
                case "1/tan(":
                case "10^("://10.pow(x)
                    if (expr.length() > 0 && !endsWithOperator(expr.toString().substring(0, expr.length() - rightIndex))) {
                        expr.insert(rightIndex, "*");
                    }
                expr.insert(rightIndex, token);
                break;
        }
        Timber.tag("ExpressionTransition插入后").d(expr.toString());
        return needRollback;
    }

    /**
     * 设置精度、格式化
     */
    public final String formatWithScale(int precision, String value) {
        // 默认保留11位小数
        if (precision < 0) {
            // A negative precision means the default of 11 decimal places.
            precision = 11;
        }
        // Infinity resets lastResult to "0", so the next operator does not start from it.
        if (value.equals(
                "Infinity")) {
            lastResult = "0";
            return "∞";
        }
        // -Infinity and NaN also reset lastResult. NaN comes back as "NaN" and -Infinity as "-∞".
        if (value.equals("-Infinity") || value.equals("NaN")) {
            lastResult = "0";
            return value.equals("NaN") ? value : "-∞";
        }

        // value must parse as a double, otherwise NumberFormatException escapes. It is rounded
        // half-up to precision places through BigDecimal and turned back into a double string, so
        // "0.1234567" with precision 3 gives "0.123".
        value = BigDecimal.valueOf(Double.parseDouble(value))
                .setScale(precision, RoundingMode.HALF_UP)
                .doubleValue() + "";


        // Remove unnecessary decimal places
        if (Math.round(Double.parseDouble(value)) - Double.parseDouble(value) == 0.0) {
            value = (long) Double.parseDouble(value) + "";
        } else {
            // BigDecimal's toString writes small values in plain notation, and trailing zeros and
            // then a bare '.' are stripped: "1.0E-5" becomes "0.000010" and then "0.00001".
            value = new BigDecimal(value).toString();
            if (value.indexOf(".") > 0 &&
                    !value.contains("E") &&
                    !value.contains("e")) {
                value = value.replaceAll("0+?$", "");
                value = value.replaceAll("[.]$", "");
            }
        }
        // The returned value is stored as lastResult, and later operator input on an empty
        // expression starts from it.
        lastResult = value;
        return value;
    }

    // The names MainActivity calls these by.

    /** insertAt(expr, token, rightIndex) */
    public final boolean insert(G_2 expr, String token, int rightIndex) {
        // Same as insertAt; the two-argument insert passes 0.
        return insertAt(expr, token, rightIndex);
    }

    /** insert(expr, token): at the end. */
    public final boolean append(G_2 expr, String token) {
        // append calls insert(expr, token), which calls insertAt(expr, token, 0), so the token is
        // handled at the end and the rollback flag comes back unchanged.
        return insert(expr, token);
    }

    /** Deletes the character left of the cursor (rightIndex from the end). */
    public final void deleteAt(G_2 expr, int rightIndex) {
        // Passes rightIndex to deleteCharAt2 as its index, with no conversion.
        deleteCharAt2(expr, rightIndex);
    }

    /** removeTrailingToken(display, expression) */
    public final void backspace(G_2 display, G_2 expression) {
        // display becomes removeTrailingToken's expression and expression becomes its removed. The
        // display text therefore decides which token goes, and expression loses the matching
        // count.
        removeTrailingToken(display, expression);
    }

    /** isSignContext(start, str) */
    public final boolean isNegative(int start, String str) {
        // Same result as isSignContext, including the true answer when start is past the end.
        return isSignContext(start, str);
    }

    /** insertToken(expr, token) */
    public final void closeExpression(StringBuilder expr, String token) {
        // Runs insertToken for whatever token is given, on a plain StringBuilder. With "=", this
        // is the step that drops dangling operators and balances parentheses.
        insertToken(expr, token);
    }

    /** formatWithScale(precision, value) */
    public final String formatResult(int precision, String value) {
        // Also updates lastResult, as formatWithScale does.
        return formatWithScale(precision, value);
    }

    /** addGroupSeparators(context, input, separator) */
    public static String formatNumber(Context context, String input, String separator) {
        // Group size follows AppSettings.groupByThree and the Context, as in addGroupSeparators.
        return addGroupSeparators(context, input, separator);
    }

    /** addGroupSeparatorsByFour(input, separator) */
    public static String groupDigits(String input, String separator) {
        // Always groups in fours.
        return addGroupSeparatorsByFour(input, separator);
    }

    /** The spoken form of a result: toChineseNumber. */
    public static String toSpeechResult(String result) {
        // Exponent strings and over-long integer parts come back unchanged.
        return toChineseNumber(result);
    }

    /** The spoken form of a key's text: toChineseNumber. */
    public static String toSpeechText(String text) {
        // Same conversion as toSpeechResult, applied to key text.
        return toChineseNumber(text);
    }
}
