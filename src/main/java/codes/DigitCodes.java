package codes;

/**
 * The keys of the kinship keypad: code 1..10 is the digit '0'..'9' (0 husband, 1 father,
 * 2 elder brother, 3 younger brother, 4 son, 5 wife, 6 mother, 7 elder sister, 8 younger sister,
 * 9 daughter).
 */
public final class DigitCodes {
    private DigitCodes() {
    }

    public static char codeAt(int code) {
        // Code 1 gives '0' and code 10 gives '9'; codes outside 1..10 give characters that are not
        // digits.
        return (char) ('0' + code - 1);
    }
}
