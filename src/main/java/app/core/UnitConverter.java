package app.core;

import com.example.simplecalculate.app.AppLogger;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.example.simplecalculate.data.AppSettings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.ProtocolException;
import java.net.ProxySelector;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.apache.commons.math3.stat.descriptive.UnivariateStatistic;
import org.apache.commons.math3.stat.descriptive.moment.GeometricMean;
import org.apache.commons.math3.stat.descriptive.moment.Mean;
import org.apache.commons.math3.stat.descriptive.moment.StandardDeviation;
import org.apache.commons.math3.stat.descriptive.moment.Variance;
import org.apache.commons.math3.stat.descriptive.rank.Max;
import org.apache.commons.math3.stat.descriptive.rank.Median;
import org.apache.commons.math3.stat.descriptive.rank.Min;
import org.apache.commons.math3.stat.descriptive.summary.Sum;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

/**
 * The calculator's helpers: radix conversion, operator tables, statistics, the settings save,
 * the amount in Chinese capital numerals. mode is kept from the constructors.
 */
public final class UnitConverter {
    public int mode;

    /**
     * The default mode is 18.
     */
    public UnitConverter() {
        this(18);
    }

    public UnitConverter(int mode) {
        this.mode = mode;
    }

    /**
     * A higher value binds tighter. All binary bitwise operators share 0, below + and -. Any other
     * text, including "NOT", gives -1, and a null expr throws NullPointerException.
     */
    public static int operatorPrecedence(String expr) {
        switch (expr) {
            case "*":
            case "/":
                return 2;
            case "+":
            case "-":
                return 1;
            case "<<":
            case ">>":
            case "OR":
            case "AND":
            case "XOR":
                return 0;
            default:
                return -1;
        }
    }

    public static boolean isBitwiseOperator(String expr) {
        return "NOT".equals(expr) || "AND".equals(expr) || "OR".equals(expr) || "XOR".equals(expr) || ">>".equals(expr) || "<<".equals(expr);
    }

    /**
     * Matching is case-sensitive, so "and" is not an operator. Null throws NullPointerException
     * here, although isBitwiseOperator accepts it.
     */
    public static boolean isOperator(String expr) {
        return expr.equals("-") || expr.equals("+") || expr.equals("*") || expr.equals("/") || isBitwiseOperator(expr);
    }

    /**
     * Example: length 10 with flag 0x8 leaves 9. Padding 4 then returns 5, padding 9 returns 0,
     * and padding 10 throws.
     */
    public static int remainingLength(int length, int flags, int padding) throws IOException {
        // Flag 0x8 means a padding length byte is present
        int remaining = (flags & 8) != 0 ? length - 1 : length;
        if (padding <= remaining) {
            return remaining - padding;
        }
        throw new IOException(androidx.fragment.app.p_2.q("PROTOCOL_ERROR padding ", padding, " > remaining length ", remaining));
    }

    /**
     * Left-pads with '0' to a multiple of four characters: "101" becomes "0101" and hex "1F"
     * becomes "001F". A lone "0" is kept as is, and an empty string is returned unchanged.
     */
    public static String padBinary(String binary) {
        while (true) {
            if (binary.length() % 4 == 0 || (binary.length() == 1 && binary.endsWith("0"))) {
                break;
            }
            binary = new StringBuilder(binary).insert(0, "0").toString();
        }
        return binary;
    }

    /**
     * The second argument is unused. For example, 30 becomes 0, which makes create return
     * Z_2(true).
     */
    public UnitConverter(int mode, int ignored) {
        // Only modes 1..29 are kept, anything else falls back to 0
        this.mode = mode >= 1 && mode <= 29 ? mode : 0;
    }

    /**
     * mode keeps Java's default of 0.
     */
    public UnitConverter(int mode, int ignored, int ignoredToo) {
    }

    /**
     * Computes the statistic chosen by statisticIndex, rounds it HALF_UP to scale decimals, and
     * prints whole numbers without a fraction. With scale 2, 2.345 gives "2.35" and 4.0004 gives
     * "4".
     */
    public static String formatCalculation(double[] values, int statisticIndex, int scale) {
        AppLogger.logger.debug("输出历史弹窗选择后的列表%s", Arrays.toString(values));
        double result;
        switch (statisticIndex) {
            case 0: {
                UnivariateStatistic min = new Min();
                AppLogger.logger.debug("最小值计算结果:%s", min.evaluate(values));
                result = min.evaluate(values);
                break;
            }
            case 1: {
                UnivariateStatistic max = new Max();
                AppLogger.logger.debug("最大值计算结果:%s", max.evaluate(values));
                result = max.evaluate(values);
                break;
            }
            case 2: {
                UnivariateStatistic mean = new Mean();
                AppLogger.logger.debug("平均计算结果:%s", mean.evaluate(values));
                result = mean.evaluate(values);
                break;
            }
            case 3: {
                UnivariateStatistic sum = new Sum();
                AppLogger.logger.debug("求和计算结果:%s", sum.evaluate(values));
                result = sum.evaluate(values);
                break;
            }
            case 4:
                AppLogger.logger.debug("标准差计算结果:%s", new StandardDeviation().evaluate(values));
                result = new StandardDeviation().evaluate(values);
                break;
            case 5: {
                UnivariateStatistic variance = new Variance();
                AppLogger.logger.debug("方差算结果:%s", variance.evaluate(values));
                result = variance.evaluate(values);
                break;
            }
            case 6: {
                UnivariateStatistic geometricMean = new GeometricMean();
                AppLogger.logger.debug("几何平均计算结果:%s", geometricMean.evaluate(values));
                result = geometricMean.evaluate(values);
                break;
            }
            case 7: {
                Median median = new Median();
                AppLogger.logger.debug("中位数计算结果:%s", median.evaluate(values, 0, values.length));
                Median median2 = new Median();
                result = median2.evaluate(values, 0, values.length);
                break;
            }
            default:
                // An index that maps to no case yields "0".
                result = 0.0d;
                break;
        }
        // A NaN or infinite result makes BigDecimal.valueOf throw NumberFormatException.
        double doubleValue = BigDecimal.valueOf(result).setScale(scale, RoundingMode.HALF_UP).doubleValue();
        // Whole values beyond the long range fail this test and are printed in double form, for
        // example "1.0E20".
        if (Math.round(doubleValue) - doubleValue == 0.0d) {
            return String.valueOf((long) doubleValue);
        }
        return String.valueOf(doubleValue);
    }

    /**
     * Rewrites every key of "main_parameter" (private mode) from PermutationState plus the two
     * arguments. apply() writes in the background and reports no failure.
     */
    public static void saveParameters(int historyId, int pager, Context context) {
        AppLogger.logger.debug("ParameterShare动作执行save()", new Object[0]);
        SharedPreferences sharedPreferences = context.getSharedPreferences("main_parameter", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("mdC", AppSettings.mdC);
        edit.putInt("msdC", AppSettings.msdC);
        // Values below 500 are stored as 800, so 300 becomes 800 while 600 stays 600.
        edit.putInt("maxPromotion", AppSettings.maxPromotion < 500 ? 800 : AppSettings.maxPromotion);
        edit.putBoolean("deg", AppSettings.enabled);
        edit.putBoolean("x64", AppSettings.x64);
        edit.putInt("autoHeight1", AppSettings.autoHeight);
        edit.putInt("themeMode", AppSettings.themeMode);
        edit.putInt("historyID", historyId);
        edit.putInt("pager", pager);
        edit.putBoolean("guideEnable4", AppSettings.guideEnable);
        edit.putBoolean("intervalEnable", AppSettings.intervalEnable);
        edit.putBoolean("inverseEnable", AppSettings.inverseEnable);
        edit.putBoolean("longShortcutEnable", AppSettings.longShortcutEnable);
        edit.putInt("convertAreaIndexL", AppSettings.convertAreaIndexL);
        edit.putInt("convertAreaIndexR", AppSettings.convertAreaIndexR);
        edit.putInt("convertSpeedIndexL", AppSettings.convertSpeedIndexL);
        edit.putInt("convertSpeedIndexR", AppSettings.convertSpeedIndexR);
        edit.putInt("convertLengthIndexL", AppSettings.convertLengthIndexL);
        edit.putInt("convertLengthIndexR", AppSettings.convertLengthIndexR);
        edit.putInt("convertTempIndexL", AppSettings.convertTempIndexL);
        edit.putInt("convertTempIndexR", AppSettings.convertTempIndexR);
        edit.putInt("convertMemoryIndexL", AppSettings.convertMemoryIndexL);
        edit.putInt("convertMemoryIndexR", AppSettings.convertMemoryIndexR);
        edit.putInt("convertPowerIndexL", AppSettings.convertPowerIndexL);
        edit.putInt("convertPowerIndexR", AppSettings.convertPowerIndexR);
        edit.putInt("convertVolumeIndexL", AppSettings.convertVolumeIndexL);
        edit.putInt("convertVolumeIndexR", AppSettings.convertVolumeIndexR);
        edit.putInt("convertMoneyIndexL", AppSettings.convertMoneyIndexL);
        edit.putInt("convertMoneyIndexR", AppSettings.convertMoneyIndexR);
        edit.putInt("convertHeatIndexL", AppSettings.convertHeatIndexL);
        edit.putInt("convertHeatIndexR", AppSettings.convertHeatIndexR);
        edit.putInt("convertAngleIndexL", AppSettings.convertAngleIndexL);
        edit.putInt("convertAngleIndexR", AppSettings.convertAngleIndexR);
        edit.putInt("convertResistanceIndexL", AppSettings.convertResistanceIndexL);
        edit.putInt("convertResistanceIndexR", AppSettings.convertResistanceIndexR);
        edit.putInt("scale", AppSettings.scale);
        edit.putBoolean("voice", AppSettings.voiceEnable);
        edit.putBoolean("vibrator", AppSettings.vibratorEnable);
        edit.putBoolean("pTag", AppSettings.pTag);
        edit.putBoolean("enableTag", AppSettings.enableTag);
        edit.putBoolean("statistic", AppSettings.statistic);
        edit.putBoolean("moreStatistic", AppSettings.moreStatistic);
        edit.putInt("themeType", AppSettings.themeType);
        edit.putInt("customColor", AppSettings.customColor);
        edit.putBoolean("fillThemeEnable", AppSettings.fillThemeEnable);
        edit.putBoolean("waveThemeEnable", AppSettings.waveThemeEnable);
        edit.putInt("languageType", AppSettings.languageType);
        edit.putBoolean("historyShortcutEnable", AppSettings.historyShortcutEnable);
        edit.putBoolean("forceUpdateEnable", AppSettings.forceUpdateEnable);
        edit.putInt("startupCount", AppSettings.startupCount);
        edit.putBoolean("memoryFunEnable", AppSettings.memoryFunEnable);
        // Stored as the bracketed, comma-separated text of Arrays.toString, so readers must parse
        // that form under this exact key.
        edit.putString("menuOder", Arrays.toString(AppSettings.getMenuOrder()));
        edit.putBoolean("moreFunLayoutMode", AppSettings.moreFunLayoutMode);
        edit.putBoolean("moreDateLayoutMode", AppSettings.moreDateLayoutMode);
        edit.putBoolean("wallpaperEnable", AppSettings.wallpaperEnable);
        edit.putInt("wallpaperIndex", AppSettings.wallpaperIndex);
        edit.putInt("fontSizeStandard", AppSettings.fontSizeStandard);
        edit.putBoolean("fractionDialogEnable", AppSettings.fractionDialogEnable);
        edit.apply();
    }

    /**
     * Divides through decimal text so inputs like 0.1 are taken as written. The quotient is
     * rounded to 15 places with rounding mode 4 (HALF_UP), so 1 / 3 gives 0.333333333333333. A
     * zero divisor throws ArithmeticException, and NaN or infinite input throws
     * NumberFormatException.
     */
    public static double divideExact(double d, double d4) {
        return new BigDecimal(Double.toString(d)).divide(new BigDecimal(Double.toString(d4)), 15, 4).doubleValue();
    }

    /**
     * Converts a decimal string to radix 2, 8, 10 or 16. Input with any character other than
     * digits, '.' and '-' yields "err", and an unsupported radix yields "-1". use64Bit must be
     * non-null because it is unboxed.
     */
    public static String convertRadix(String str, int radix, Boolean use64Bit) {
        if (!Pattern.matches("^[0-9.-]*$", str)) {
            AppLogger.logger.debug("concertEErr", new Object[0]);
            return "err";
        }
        if (!use64Bit) {
            try {
                // Fractional values are converted through their float bit pattern
                String floatBits = String.valueOf(Float.floatToIntBits(Float.parseFloat(str)));
                if (radix == 2) {
                    String converted;
                    if (Pattern.matches(".*[.].*", str)) {
                        // Example: "1.5" gives float bits 1069547520 (0x3FC00000), which recurses
                        // as an integer and prints "3FC00000" in radix 16.
                        converted = convertRadix(floatBits, 2, Boolean.FALSE);
                    } else {
                        // Example: "5" becomes "101", padded to "0101". In radix 16, "-1" becomes
                        // "FFFFFFFF".
                        converted = Integer.toBinaryString(Integer.parseInt(str));
                    }
                    return padBinary(converted);
                } else if (radix == 8) {
                    String converted;
                    if (Pattern.matches(".*[.].*", str)) {
                        converted = convertRadix(floatBits, 8, Boolean.FALSE);
                    } else {
                        converted = Integer.toOctalString(Integer.parseInt(str));
                    }
                    return padBinary(converted);
                } else if (radix == 10) {
                    // Leading zeros are dropped but one digit is kept: "007" becomes "7" and "000"
                    // becomes "0". "00.5" becomes ".5" and then "0.5".
                    while (str.startsWith("0") && str.length() > 1) {
                        str = str.substring(1);
                    }
                    if (str.startsWith(".") & (str.length() > 1)) {
                        str = new StringBuilder(str).insert(0, "0").toString();
                    }
                    return str;
                } else if (radix != 16) {
                    return "-1";
                } else {
                    String converted;
                    if (Pattern.matches(".*[.].*", str)) {
                        converted = convertRadix(floatBits, 16, Boolean.FALSE);
                    } else {
                        converted = Integer.toHexString(Integer.parseInt(str)).toUpperCase();
                    }
                    return padBinary(converted);
                }
            } catch (Exception unused) {
                // Value does not fit into 32 bits, fall back to 64-bit conversion
                AppLogger.logger.debug("concertOver32Err", new Object[0]);
                // Reached for integers outside the int range. For example, "3000000000" in radix
                // 16 gives "B2D05E00".
                String converted;
                if (radix == 2) {
                    if (Pattern.matches(".*[.].*", str)) {
                        converted = convertRadix(String.valueOf(Double.doubleToLongBits(Double.parseDouble(str))), 2, Boolean.FALSE);
                    } else {
                        converted = Long.toBinaryString(Long.parseLong(str));
                    }
                } else if (radix == 8) {
                    if (Pattern.matches(".*[.].*", str)) {
                        converted = convertRadix(String.valueOf(Double.doubleToLongBits(Double.parseDouble(str))), 8, Boolean.FALSE);
                    } else {
                        converted = Long.toOctalString(Long.parseLong(str));
                    }
                } else if (radix == 16) {
                    if (Pattern.matches(".*[.].*", str)) {
                        converted = convertRadix(String.valueOf(Double.doubleToLongBits(Double.parseDouble(str))), 16, Boolean.FALSE);
                    } else {
                        converted = Long.toHexString(Long.parseLong(str)).toUpperCase();
                    }
                } else {
                    return "-1";
                }
                return padBinary(converted);
            }
        } else if (radix == 2) {
            if (Pattern.matches(".*[.].*", str)) {
                // In 64-bit mode, fractions use the double's bit pattern. "1.5" becomes
                // 4609434218613702656, printed in radix 16 as "3FF8000000000000".
                str = convertRadix(String.valueOf(Double.doubleToLongBits(Double.parseDouble(str))), 2, Boolean.TRUE);
            } else {
                str = Long.toBinaryString(Long.parseLong(str));
            }
            return padBinary(str);
        } else if (radix == 8) {
            if (Pattern.matches(".*[.].*", str)) {
                str = convertRadix(String.valueOf(Double.doubleToLongBits(Double.parseDouble(str))), 8, Boolean.TRUE);
            } else {
                str = Long.toOctalString(Long.parseLong(str));
            }
            return padBinary(str);
        } else if (radix == 10) {
            while (str.startsWith("0") && str.length() > 1) {
                str = str.substring(1);
            }
            return str.startsWith(".") & (str.length() > 1) ? new StringBuilder(str).insert(0, "0").toString() : str;
        } else if (radix != 16) {
            return "-1";
        } else {
            if (Pattern.matches(".*[.].*", str)) {
                str = convertRadix(String.valueOf(Double.doubleToLongBits(Double.parseDouble(str))), 16, Boolean.TRUE);
            } else {
                str = Long.toHexString(Long.parseLong(str)).toUpperCase();
            }
            return padBinary(str);
        }
    }

    /**
     * Rounds to whole cents first, and more than 999999999999999 cents gives "err". A negative
     * amount is formatted from the text after its first character and prefixed with "负", so
     * negative input must start with '-'. Non-numeric text throws NumberFormatException.
     */
    public static String formatCurrency(String str) {
        NumberFormat format = new DecimalFormat("0.00");
        long cents = Math.round(Double.parseDouble(str) * 100.0d);
        if (cents > 999999999999999L) {
            return "err";
        }
        if (cents < 0L) {
            return "负" + expression.ChineseAmountFormatter.toChineseAmount(format.format(Double.parseDouble(str.substring(1))));
        }
        return expression.ChineseAmountFormatter.toChineseAmount(format.format(Double.parseDouble(str)));
    }

    // The names the calculator screens call these by.

    /** saveParameters(historyId, pager, context) */
    public static void saveState(int historyId, int pager, Context context) {
        saveParameters(historyId, pager, context);
    }

    /** saveParameters(historyId, pager, context) */
    public static void update(int historyId, int pager, Context context) {
        saveParameters(historyId, pager, context);
    }

    /** operatorPrecedence(expr) */
    public static int priority(String expr) {
        return operatorPrecedence(expr);
    }

    /** isBitwiseOperator(expr) */
    public static boolean isBitOperator(String expr) {
        return isBitwiseOperator(expr);
    }

    /** convertRadix(str, radix, use64Bit) */
    public String toRadix(String str, int radix, Boolean use64Bit) {
        return convertRadix(str, radix, use64Bit);
    }

    /** formatCurrency(str): the amount in Chinese capital numerals. */
    public String toChineseUppercase(String str) {
        return formatCurrency(str);
    }
}
