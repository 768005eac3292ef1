package text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and text helpers shared by the screens.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Up to two decimals, without trailing zeros (12.0 gives "12", 2.775 gives "2.78"). */
    public static String formatDecimal(double value) {
        // valueOf goes through the double's shortest text, so 2.675 rounds to 2.68, not to the
        // 2.67 of its binary value.
        return java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatDate(String pattern, Date date) {
        // A new SimpleDateFormat on every call, since one instance is not thread-safe. The default
        // locale sets month names and digits.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(pattern, new Date(millis));
    }

    /** Null when the text does not parse. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // Text after a matching prefix is ignored rather than rejected.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the form history records keep. */
    public static String currentTime() {
        return formatDate("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String currentDate() {
        return formatDate("yyyy-MM-dd", new Date());
    }

    /** The key of today's entry in the start-count map: the same as currentDate(). */
    public static String todayKey() {
        return currentDate();
    }

    /** A plain id of this device: its maker and model. */
    public static String getDeviceId() {
        // Not unique: two devices of the same maker and model give the same id.
        return android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL;
    }

    public static String currentYear() {
        return formatDate("yyyy", new Date());
    }

    /**
     * Milliseconds from the start of today until the calendar's time (negative when it lies before
     * today), so that AppUtil.getDaysUntil counts calendar days: any time 10 days ahead gives 10.
     */
    public static long toMillis(Calendar calendar) {
        // Only today is moved to midnight; the calendar keeps its time of day. So 10 days ahead at
        // 15:00 is 10 days plus 15 hours.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() - today.getTimeInMillis();
    }

    /** True when any of the texts is null, empty or only whitespace. */
    public static boolean anyBlank(String[] texts) {
        // A null array throws, and an empty one gives false, unlike isAnyEmpty.
        for (String text : texts) {
            // trim removes only characters up to U+0020, so a non-breaking space still counts as
            // text.
            if (text == null || text.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** formatMillis with the arguments in the order TaggedWrapper passes them. */
    public static String formatDate(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /** className under the name MultiRoleHolder uses. */
    public static String getName(Object object) {
        return className(object);
    }

    /** The simple class name of an object, e.g. "AccountFragment". */
    public static String className(Object object) {
        // A null object throws NullPointerException.
        return object.getClass().getSimpleName();
    }

    /** True when there are no texts or any of them is null or empty. */
    public static boolean isAnyEmpty(CharSequence... texts) {
        // Passing no texts at all counts as empty.
        if (texts == null || texts.length == 0) {
            return true;
        }
        for (CharSequence text : texts) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    /** The key of today's submit count in the feedback "operator_log" map; a new day starts at 0. */
    public static String countKey() {
        // The date part changes at midnight, so each day's count has its own key.
        return "count" + currentDate();
    }


    /** The current year, as currentYear() (the ledger's pages use both names). */
    public static String currentYearString() {
        return currentYear();
    }

    /** The year a ledger page shows when none is chosen: the current one. */
    public static String defaultYear() {
        return currentYear();
    }

    /** formatDate with the date last, as the ledger calls it. */
    public static String format(String pattern, Date date) {
        return formatDate(pattern, date);
    }

    /** formatMillis, as the ledger calls it. */
    public static String formatTime(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /** The simple class name of a fragment, passed to the ledger's detail screen as "fragment". */
    public static String fragmentName(Object fragment) {
        return className(fragment);
    }

    public static String nameOf(Object object) {
        return className(object);
    }

    /** True when the text is null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        // Text of spaces only counts as blank here, unlike isEmpty.
        return text == null || text.toString().trim().isEmpty();
    }
}
