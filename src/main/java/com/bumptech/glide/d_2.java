package com.bumptech.glide;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowInsetsControllerCompat;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

/**
 * The app's small helpers (screen, colour, keyboard, locale, store and configuration), which the
 * shrinker merged into this library package.
 */
public final class d_2 {
    /** The packaged configuration: assets/config.properties, keys parameter1 ... parameterN. */
    private static Properties configuration;

    private d_2() {
    }

    /** A resource id by its type and name, 0 when there is none. */
    public static int B(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The screen height in pixels. */
    public static int C(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen width in pixels. */
    public static int D(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The app's version name, "" when it can't be read. */
    public static String F(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the app shows Chinese text. */
    public static boolean L(Context context) {
        // Only the first locale counts, and every Chinese region has the language "zh", e.g.
        // zh-TW.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage());
    }

    /** Whether the night theme is on. */
    public static boolean N(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Whether a package is installed. */
    public static boolean O(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the device is a tablet (a large screen), where any orientation is allowed. */
    public static boolean Q(Context context) {
        // Size values rise with the screen, so both LARGE and XLARGE count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Opens the app's page in an app market; an empty market package lets the system choose. */
    public static void R(Context context, String appPackage, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /** Mixes color with mix: ratio is the share of color (1.0 keeps color as it is). */
    public static int U(int color, int mix, double ratio) {
        // blendARGB weighs its second colour by the ratio, so color goes second: ratio 0.8 gives
        // 80% color and 20% mix.
        return ColorUtils.blendARGB(mix, color, (float) ratio);
    }

    /** Whether every text is non-null and non-empty (callers use it as "has content"). */
    public static boolean V(String... texts) {
        for (String text : texts) {
            // With no texts the loop never runs, and the result is true.
            if (text == null || text.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Whether a colour is light, so that dark text reads on it. */
    public static boolean Y(int color) {
        // Luminance runs from 0 to 1; white, at 1.0, counts as light.
        return ColorUtils.calculateLuminance(color) > 0.5d;
    }

    /** Pads a view's bottom by an inset. */
    public static void h0(int bottom, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    /** Pads a view's top by an inset. */
    public static void i0(int top, View view) {
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Colours the navigation bar with a colour resource. */
    public static void j0(Activity activity, int colorRes) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /** Colours the status bar, with dark icons on a light colour. */
    public static void k0(Activity activity, int color) {
        // A light colour gets dark icons, so lightText is the opposite of Y.
        l0(activity, color, !Y(color));
    }

    /** Hides the soft keyboard; with no view (e.g. an activity with nothing focused) there is none to hide. */
    public static void l(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from view, so with a null view there is no window to hide the
        // keyboard for.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Colours the status bar; lightText gives it light icons. */
    public static void l0(Activity activity, int color, boolean lightText) {
        Window window = activity.getWindow();
        // The status bar colour takes effect only while the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Light status bars mean dark icons, hence the negation.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(!lightText);
    }

    /** Shows a short message. */
    public static void m0(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Focuses an edit box of a dialog and shows the keyboard for it. */
    public static void o0(Dialog dialog, EditText editText) {
        editText.requestFocus();
        // The caret goes to the end, so typing adds to the current text.
        editText.setSelection(editText.getText().length());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /** A value of the packaged configuration, "" when it has none. */
    public static synchronized String t(Context context, String key) {
        // Loaded once and kept for the process; synchronized so two first callers don't both load
        // it.
        if (configuration == null) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open("config.properties")) {
                properties.load(in);
            } catch (IOException e) {
                // No configuration packaged: every value is empty.
            }
            // Kept even when loading failed, so a missing file is not looked for again.
            configuration = properties;
        }
        // A missing key gives "", never null.
        return configuration.getProperty(key, "");
    }

    /** Applies the language setting: 0 follows the system, 1 Chinese, 2 English. */
    public static void v0(Context context, int languageType) {
        Locale locale;
        switch (languageType) {
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.ENGLISH;
                break;
            default:
                // Resources.getSystem gives the device locale, not the app's overridden one.
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                break;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocales(new LocaleList(locale));
        // Affects only resources read after this call; views already built keep their text.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Density-independent pixels to pixels. */
    public static int w(Context context, int dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Three shades of a colour for gradients: lighter, slightly darker, darker. */
    public static int[] y(int color) {
        // With white at 0.8, 80% of color is kept and 20% white is added; the black shades keep
        // 90% and 75%.
        return new int[]{U(color, Color.WHITE, 0.8d), U(color, Color.BLACK, 0.9d), U(color, Color.BLACK, 0.75d)};
    }

    /** Today's date, as history rows and rate updates show it. */
    public static String z() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    // The SafeParcelReader methods of Play services (no registry serves it), which the shrinker
    // merged into this class; parcel/ParcelCreator reads id-tagged fields with them.

    /** readSize: the field's byte size, from the header's high half or the next int. */
    public static int d0(android.os.Parcel parcel, int header) {
        // A high half of all ones means the size is in the next int; otherwise the high half is
        // the size, e.g. header 0x00080003 gives 8.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** validateObjectHeader: checks the object header and returns the object's end position. */
    public static int w0(android.os.Parcel parcel) {
        int header = parcel.readInt();
        int size = d0(parcel, header);
        int start = parcel.dataPosition();
        // The low half must be the fixed object-header id, or the parcel is not read.
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a size that overflows int.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** skipUnknownField. */
    public static void r0(android.os.Parcel parcel, int header) {
        // Skips the field's payload without reading it.
        parcel.setDataPosition(parcel.dataPosition() + d0(parcel, header));
    }

    /** ensureAtEnd. */
    public static void x(android.os.Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    /** Checks that a field has the width its type needs. */
    public static void y0(android.os.Parcel parcel, int size, int required) {
        if (size != required) {
            throw new IllegalStateException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    /** readInt. */
    public static int b0(android.os.Parcel parcel, int header) {
        y0(parcel, d0(parcel, header), 4);
        return parcel.readInt();
    }

    /** readLong. */
    public static long c0(android.os.Parcel parcel, int header) {
        y0(parcel, d0(parcel, header), 8);
        return parcel.readLong();
    }

    /** readBoolean. */
    public static boolean Z(android.os.Parcel parcel, int header) {
        y0(parcel, d0(parcel, header), 4);
        // A boolean takes a 4-byte int, and any nonzero value is true.
        return parcel.readInt() != 0;
    }

    /** createString: null for an empty field. */
    public static String r(android.os.Parcel parcel, int header) {
        int size = d0(parcel, header);
        int position = parcel.dataPosition();
        // Size 0 means the field is absent: it returns null and reads nothing.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumps to the field's recorded end, so the next field starts in the right place however
        // much the reader consumed.
        parcel.setDataPosition(position + size);
        return value;
    }

    /** createBundle. */
    public static android.os.Bundle n(android.os.Parcel parcel, int header) {
        int size = d0(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        android.os.Bundle value = parcel.readBundle();
        // Same jump to the recorded end as for strings.
        parcel.setDataPosition(position + size);
        return value;
    }

    /** createParcelable. */
    public static Object p(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
        int size = d0(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value = creator.createFromParcel(parcel);
        // The creator may read less than the field holds; the jump keeps later fields aligned.
        parcel.setDataPosition(position + size);
        return value;
    }

    /** createTypedArray. */
    public static Object[] s(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
        int size = d0(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] value = parcel.createTypedArray(creator);
        // Same jump to the recorded end as above.
        parcel.setDataPosition(position + size);
        return value;
    }
}
