package text;

/**
 * Fills "{}" placeholders of a template with the arguments in order, e.g.
 * format("{}年结余", "2024") gives "2024年结余". Extra placeholders stay as they are.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * A null template yields "null". Arguments past the last "{}" are ignored, and a null argument
     * prints as "null".
     */
    public static String format(String template, Object... args) {
        if (template == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder(template.length() + 16);
        int from = 0;
        for (Object arg : args) {
            int at = template.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            out.append(template, from, at).append(arg);
            from = at + 2;
        }
        return out.append(template.substring(from)).toString();
    }
}
