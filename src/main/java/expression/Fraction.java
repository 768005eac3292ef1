package expression;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Stack;

import org.apache.commons.math3.fraction.BigFraction;

/**
 * Fraction with a numerator and a denominator, plus helpers to rewrite
 * expressions with fractions and to convert them to postfix notation.
 */
public final class Fraction {

    public Long numerator;
    public Long denominator;

    public Fraction(Long numerator, Long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Counts the digits after the decimal point in the string form of the
     * value, not counting trailing zeros.
     */
    public static int countDecimalPlaces(double decimal) {
        String decimalString = BigDecimal.valueOf(decimal).toPlainString();
        int decimalPointIndex = decimalString.indexOf('.');

        // no decimal point in the string, so there are no decimal places
        if (decimalPointIndex == -1) {
            return 0;
        }

        // subtract 1 to exclude the decimal point itself
        int decimalPlaces = decimalString.length() - decimalPointIndex - 1;

        // skip over trailing zeros
        while (decimalPlaces > 0 && decimalString.charAt(decimalPointIndex + decimalPlaces) == '0') {
            decimalPlaces--;
        }

        return decimalPlaces;
    }


    public static int precedence(String operator) {
        return switch (operator) {
            case "+", "-" -> 1;
            case "*", "/" -> 2;
            // Callers reach this only after isOperator or the "(" check, so the throw marks a
            // caller error.
            default -> throw new IllegalArgumentException("Invalid operator: " + operator);
        };
    }

    /**
     * Returns whether the token is one of the four arithmetic operators.
     */
    public static boolean isOperator(String s) {
        return "+".equals(s) || "-".equals(s) || "*".equals(s) || "/".equals(s);
    }

    /**
     * Rewrites the expression so that every decimal number becomes a
     * parenthesised fraction. A trailing operator is dropped and parentheses
     * are balanced first.
     */
    public static String toFractionExpression(
        String viewExpression) {
        if (viewExpression.startsWith(".")) {
            viewExpression = "0" + viewExpression;
        }
        // The buffer holds the percentage-converted text; its parentheses are balanced after a
        // trailing operator is dropped, so a "(" that was cut off gets no ")".
        StringBuilder buffer = new StringBuilder(ExpressionFormatter.convertPercentages(viewExpression));
        String currentExpression = buffer.toString();
        if (currentExpression.endsWith("-") || currentExpression.endsWith("+") || currentExpression.endsWith("*")
                || currentExpression.endsWith("/") || currentExpression.endsWith("(")
                || currentExpression.endsWith("=")) {
            // Only one trailing character is removed, e.g. "3+" becomes "3".
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        char[] charArray = buffer.toString().toCharArray();
        // Each "(" appends ")" and each ")" removes the last character, so one ")" is added per
        // unmatched "(". Example: "(2+(3" becomes "(2+(3))"; "(2)" is unchanged.
        for (char ch : charArray) {
            if (ch == '(')
                {
                    buffer.append(')');
                }
            if (ch == ')') {
                buffer.deleteCharAt(buffer.length() - 1);
            }
        }
        currentExpression = buffer.toString();

        // Split into numbers and operators, keeping operators and parentheses as elements
        String[] digits = currentExpression.split("(?=[-+*/()])|(?<=[-+*/()])");
        buffer.setLength(0);

        // write each decimal number as "(numerator/denominator)"
        for (String el : digits) {
            if (el.contains(".")) {
                buffer.append("("); // Start with an opening parenthesis

                // Convert the number to a fraction
                double decimal = Double.parseDouble(el);
                int decimalPlaces = Fraction.countDecimalPlaces(decimal);

                String fractionExpression;
                // Past ten places the power-of-ten denominator and the product with decimal
                // approach the long range.
                if (decimalPlaces > 10) {
                    // Too many digits for a power-of-ten denominator; use an exact fraction
                    BigFraction c = new BigFraction(decimal);
                    fractionExpression = c.getNumerator().longValue() + "/" + c.getDenominator().longValue();
                } else {
                    long denominator = Fraction.powerOfTen(decimalPlaces);
                    // Rounding instead of truncating matters because the binary product can land
                    // just below the whole number. Example: 0.25 gives round(25.0) = 25, written
                    // "(25/100)" without reducing.
                    long numerator = Math.round(decimal * denominator);
                    fractionExpression = numerator + "/" + denominator;
                }

                buffer.append(fractionExpression);
                buffer.append(")"); // Close the parenthesis
            } else {
                buffer.append(el); // Append the element as is
            }
        }

        return buffer.toString();
    }

    // Helper method to calculate 10 raised to the power of exponent
    public static long powerOfTen(int exponent) {
        // The only caller here passes at most 10, so the result stays at or below 10^10, well
        // inside a long.
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result *= 10;
        }
        return result;
    }

    /**
     * key function to convert infix to postfix for Evaluation.
     */
    public static ArrayList<String> toPostfix(String fraction) {
        ArrayList<String> tokens = new ArrayList<>();
        String[] strArray = fraction.split("(?=[-+*/()])|(?<=[-+*/()])");
        Stack<String> operators = new Stack<>();
        for (String str : strArray) {
            if (!Fraction.isOperator(str) && !"(".equals(str) && !")".equals(str)) {
                // If token is a number, then add it to postfix expression
                tokens.add(str);
            } // If token is "(", then push it to operator stack
            else if ("(".equals(str)) {
                operators.push(str);
            } // If token is an operator (+, -, *, /)
            else if (Fraction.isOperator(str)) {
                while (Fraction.isOperator(str)) {
                    // If the operator stack is empty or the top of the stack has a "(",
                    // push the operator onto the stack
                    if (operators.empty() || "(".equals(operators.peek())) {
                        operators.push(str);
                        break;
                    } // If the current operator has a higher precedence than the top operator, push it to stack
                    else if (Fraction.precedence(str) > Fraction.precedence(operators.peek())) {
                        operators.push(str);
                        break;
                    } // Otherwise, pop the top operator and add it to the result
                    else {
                        tokens.add(operators.pop());
                    }
                }
            } // If token is ")", then pop from stack until "(" is encountered
            else if (")".equals(str)) {
                // A ")" without a matching "(" empties the stack, and Stack.peek then throws
                // EmptyStackException.
                while (!"(".equals(operators.peek())) {
                    tokens.add(operators.pop());
                }
                operators.pop();
            }
        }
        // Add any remaining operators to the postfix expression
        while (!operators.empty()) {
            if ("(".equals(operators.peek())) {
                throw new IllegalArgumentException("Unmatched left parenthesis");
            }
            tokens.add(operators.pop());
        }
        return tokens;
    }

    /**
     * @return the fraction as "numerator/denominator"
     */
    @Override
    public String toString() {
        return String.format("%d/%d", numerator, denominator);
    }

    public Fraction() {}
}
