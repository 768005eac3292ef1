package app.core;

// Library roles that the shrinker merged into UnitConverter (Glide loaders, encoders and pools,
// Play services module versions, OkHttp status lines and public suffixes, Tink engines, a
// ViewModel factory). The served libraries bring their own classes for these, and nothing in the
// app calls them on UnitConverter, so they are kept here apart and not compiled (the file name has
// two dots, which the build excludes).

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
import androidx.fragment.app.Z_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.e0_2;
import com.example.simplecalculate.data.AppSettings;
import com.google.android.gms.dynamite.DynamiteModule$DynamiteLoaderClassLoader;
import H5.E_2;
import H5.U_2;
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
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

/**
 * The mode field chooses the branch taken by c, create, get, n, p, compareValues and getLogger,
 * and j uses it as a corner radius.
 */
public final class UnitConverter implements M0.a_2, O0.u_2, I0.c_2, O0.j_2, R0.p_2, R0.J_2,
        I0.n_2, U0.a_2, V0.f_2, V0.e_2, V0.k_2, K2.k_2, R0.B_2, c1.c_2, c1.a_2, a2.b_2, Z2.p_2,
        X3.L_2, e0_2 {

    @Override
    public void a(I0.g_2 key, K0.k_2 options) {
    }

    /**
     * Reads the bundled descriptor by reflection and returns its MODULE_VERSION. It returns 0 when
     * the class is missing, its MODULE_ID differs, or reflection fails, and nothing is thrown.
     */
    @Override
    public int b(Context context) {
        int version = 0;
        try {
            ClassLoader classLoader = context.getApplicationContext().getClassLoader();
            Class<?> descriptor = classLoader.loadClass(
                    "com.google.android.gms.dynamite.descriptors.com.google.android.gms.googlecertificates.ModuleDescriptor");
            Field idField = descriptor.getDeclaredField("MODULE_ID");
            Field versionField = descriptor.getDeclaredField("MODULE_VERSION");
            if (!idField.get(null).equals("com.google.android.gms.googlecertificates")) {
                String id = String.valueOf(idField.get(null));
                Log.e("DynamiteModule", "Module descriptor id '" + id
                        + "' didn't match expected id 'com.google.android.gms.googlecertificates'");
            } else {
                version = versionField.getInt(null);
            }
        } catch (ClassNotFoundException e) {
            Log.w("DynamiteModule",
                    "Local module descriptor class for com.google.android.gms.googlecertificates not found.");
        } catch (Exception e) {
            Log.e("DynamiteModule", "Failed to load module descriptor class: ".concat(String.valueOf(e.getMessage())));
        }
        return version;
    }

    /**
     * Modes 25 to 28 select Cipher, KeyAgreement, KeyFactory and KeyPairGenerator, and every other
     * mode returns a Mac. A null provider searches the installed providers instead of using a
     * specific one.
     */
    @Override
    public Object c(String message, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (this.mode) {
            case 25:
                return provider == null ? Cipher.getInstance(message) : Cipher.getInstance(message, provider);
            case 26:
                return provider == null ? KeyAgreement.getInstance(message) : KeyAgreement.getInstance(message, provider);
            case 27:
                return provider == null ? KeyFactory.getInstance(message) : KeyFactory.getInstance(message, provider);
            case 28:
                return provider == null ? KeyPairGenerator.getInstance(message)
                        : KeyPairGenerator.getInstance(message, provider);
            default:
                return provider == null ? Mac.getInstance(message) : Mac.getInstance(message, provider);
        }
    }

    @Override
    public b0_2 create(Class cls) {
        switch (this.mode) {
            case 0:
                return new Z_2(true);
            default:
                return new b0.b_2();
        }
    }

    @Override
    public void d(V0.g_2 listener) {
    }

    @Override
    public File e(I0.g_2 key) {
        return null;
    }

    @Override
    public void f(Bitmap bitmap, L0.d_2 pool) {
    }

    @Override
    public Object g() {
        return new ArrayList();
    }

    /**
     * Modes 1 to 3 build new objects. Any other mode returns the system-wide ProxySelector, which
     * can be null.
     */
    @Override
    public Object get() {
        switch (this.mode) {
            case 1:
                return new L2.M_2();
            case 2:
                return new L2.L_2();
            case 3:
                return new K2.j_2();
            default:
                return ProxySelector.getDefault();
        }
    }

    /**
     * Returns the remote module version and picks one of two lookup paths only once per process.
     * The choice is cached in a2.d_2.b under the a2.d_2.class lock, so later calls go straight to
     * the lookup below.
     */
    @Override
    public int h(Context context, boolean requestStaging) {
        try {
            int version;
            Boolean useV2;
            synchronized (a2.d_2.class) {
                useV2 = a2.d_2.b;
                if (useV2 == null) {
                    try {
                        Class<?> loaderClass = context.getApplicationContext().getClassLoader()
                                .loadClass(DynamiteModule$DynamiteLoaderClassLoader.class.getName());
                        Field classLoaderField = loaderClass.getDeclaredField("sClassLoader");
                        // sClassLoader is read and written only while holding the loader class's
                        // monitor, so concurrent callers see one consistent value.
                        synchronized (loaderClass) {
                            ClassLoader loader = (ClassLoader) classLoaderField.get(null);
                            if (loader != null) {
                                // A stored system class loader marks the V2 path as unavailable.
                                // Any other non-null loader was installed earlier and selects V2.
                                if (loader == ClassLoader.getSystemClassLoader()) {
                                    useV2 = Boolean.FALSE;
                                } else {
                                    try {
                                        // A failure here is ignored, and V2 is still chosen.
                                        a2.d_2.d(loader);
                                    } catch (a2.a_2 ignored) {
                                    }
                                    useV2 = Boolean.TRUE;
                                }
                            } else if (!"com.google.android.gms"
                                    .equals(context.getApplicationContext().getPackageName())) {
                                try {
                                    version = a2.d_2.g(context, requestStaging);
                                    String modulePath = a2.d_2.e;
                                    // Returning here leaves a2.d_2.b null, so the next call
                                    // repeats the whole decision instead of reusing it.
                                    if (modulePath == null || modulePath.isEmpty()) {
                                        return version;
                                    }
                                    a2.e_2 moduleLoader = new a2.e_2(a2.d_2.e, ClassLoader.getSystemClassLoader());
                                    a2.d_2.d(moduleLoader);
                                    classLoaderField.set(null, moduleLoader);
                                    a2.d_2.b = Boolean.TRUE;
                                    return version;
                                } catch (a2.a_2 e) {
                                    // On failure the marker loader is stored, so later calls take
                                    // the non-V2 path without retrying.
                                    classLoaderField.set(null, ClassLoader.getSystemClassLoader());
                                    useV2 = Boolean.FALSE;
                                }
                            } else {
                                classLoaderField.set(null, ClassLoader.getSystemClassLoader());
                                useV2 = Boolean.FALSE;
                            }
                        }
                    } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e);
                        useV2 = Boolean.FALSE;
                    }
                    a2.d_2.b = useV2;
                }
            }
            // useV2 is non-null here, because every path that reaches this line has set it.
            if (useV2) {
                try {
                    version = a2.d_2.g(context, requestStaging);
                } catch (a2.a_2 e) {
                    Log.w("DynamiteModule",
                            "Failed to retrieve remote module version: ".concat(String.valueOf(e.getMessage())));
                    version = 0;
                }
            } else {
                version = a2.d_2.e(context, requestStaging);
            }
            return version;
        } catch (Throwable e) {
            try {
                com.bumptech.glide.c_2.C(context);
            } catch (Exception e2) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e2);
            }
            throw e;
        }
    }

    @Override
    public int i(I0.k_2 options) {
        return 1;
    }

    @Override
    public void j(Canvas canvas, Paint paint, RectF rectF) {
        // mode doubles as the corner radius, in canvas units, for both axes.
        float radius = this.mode;
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    @Override
    public K0.E_2 k(K0.E_2 resource, I0.k_2 options) {
        H0.e_2 decoder = (H0.e_2) ((T0.c_2) resource.get()).a.a.a;
        ByteBuffer buffer = decoder.d.asReadOnlyBuffer();
        b1.b_2 backingArray = null;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            backingArray = new b1.b_2();
            backingArray.c = array;
            backingArray.a = arrayOffset;
            backingArray.b = limit;
        }
        byte[] bytes;
        // The backing array is shared only when the view spans it exactly, from offset 0 to its
        // full length. Otherwise the bytes are copied.
        if (backingArray != null && backingArray.a == 0 && backingArray.b == ((byte[]) backingArray.c).length) {
            bytes = buffer.array();
        } else {
            // A separate read-only view is used so that moving its position to 0 leaves the
            // position of buffer and of the decoder's buffer unchanged. The copy covers index 0 up
            // to the limit.
            ByteBuffer copySource = buffer.asReadOnlyBuffer();
            byte[] copy = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(copy);
            bytes = copy;
        }
        return new R0.E_2(bytes);
    }

    @Override
    public void l(V0.g_2 listener) {
        listener.i();
    }

    @Override
    public void m() {
    }

    /**
     * Writes the data to file, turning an IOException into a false return instead of throwing.
     * Mode 7 expects a ByteBuffer, and every other mode a K0.E_2 whose content is a T0.c_2.
     */
    @Override
    public boolean n(Object obj, File file, I0.k_2 options) {
        switch (this.mode) {
            case 7: {
                ByteBuffer buffer = (ByteBuffer) obj;
                try {
                    b1.c_2.b(buffer, file);
                    return true;
                } catch (IOException e) {
                    Log.isLoggable("ByteBufferEncoder", 3);
                    return false;
                }
            }
            default: {
                T0.c_2 drawable = (T0.c_2) ((K0.E_2) obj).get();
                try {
                    // A read-only view is written so the decoder's own buffer position is left as
                    // it was.
                    b1.c_2.b(((H0.e_2) drawable.a.a.a).d.asReadOnlyBuffer(), file);
                    return true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    return false;
                }
            }
        }
    }

    /**
     * Modes 12 to 14 differ only in the data class requested for Uri. Mode 15 and the default both
     * request O0.k_2 to InputStream.
     */
    @Override
    public O0.t_2 p(O0.A_2 multiModelLoaderFactory) {
        switch (this.mode) {
            case 5:
                return new O0.e_2(0, new g.G_2(14, this));
            case 6:
                return new O0.e_2(0, new d.a_2(12, this));
            case 8:
                return new O0.g_2(0);
            case 12:
                return new O0.D_2(multiModelLoaderFactory.b(Uri.class, AssetFileDescriptor.class), 0);
            case 13:
                return new O0.D_2(multiModelLoaderFactory.b(Uri.class, ParcelFileDescriptor.class), 0);
            case 14:
                return new O0.D_2(multiModelLoaderFactory.b(Uri.class, InputStream.class), 0);
            case 15:
                return new O0.I_2(multiModelLoaderFactory.b(O0.k_2.class, InputStream.class));
            default:
                return new O0.D_2(multiModelLoaderFactory.b(O0.k_2.class, InputStream.class), 1);
        }
    }

    /**
     * Mode 2 returns K5.f_2.i, and every other mode returns O5.w_2.e.
     */
    public Logger getLogger() {
        return 2 != this.mode ? O5.w_2.e : K5.f_2.i;
    }

    @Override
    public b0_2 create(Class cls, a0.c_2 extras) {
        return androidx.fragment.app.p_2.a(this, cls, extras);
    }

    /**
     * Parses a status line; for example, "HTTP/1.1 200 OK" gives HTTP_1_1, 200 and "OK". Lines in
     * the "ICY " form are reported as HTTP_1_0, with the code starting at index 4.
     */
    public static M5.h_2 parseStatusLine(String statusLine) throws ProtocolException {
        int codeStart;
        E_2 protocol;
        String message;
        int statusCode;
        if (y5.i_2.O0(statusLine, "HTTP/1.", false)) {
            codeStart = 9;
            // The code starts at index 9, after the eight-character version and a space, so index
            // 8 must be a space. This length check also keeps charAt(7) in range below.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            // Only a minor version digit of 0 or 1 is accepted.
            int minorVersion = statusLine.charAt(7) - 48;
            if (minorVersion == 0) {
                protocol = E_2.HTTP_1_0;
            } else if (minorVersion == 1) {
                protocol = E_2.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } else {
            if (!y5.i_2.O0(statusLine, "ICY ", false)) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            protocol = E_2.HTTP_1_0;
            codeStart = 4;
        }
        int codeEnd = codeStart + 3;
        if (statusLine.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        try {
            String code = statusLine.substring(codeStart, codeEnd);
            statusCode = Integer.parseInt(code);
            // A line that ends right after the three-digit code gets an empty message, for example
            // "HTTP/1.0 404".
            if (statusLine.length() <= codeEnd) {
                message = "";
            } else if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            } else {
                // The message begins one character after the code, skipping the separating space.
                message = statusLine.substring(codeStart + 4);
            }
        } catch (NumberFormatException unused) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        return new M5.h_2(protocol, statusCode, message);
    }

    /**
     * Fills result.a from versions.b and result.b from versions.h, then sets result.c to 1, -1 or
     * 0. Modes differ in query order and in which side wins a tie. For a=3 and b=3, modes 16 and
     * 17 give -1, while mode 18 and the default give 1.
     */
    public M0.i_2 compareValues(Context context, a2.b_2 versions) {
        switch (this.mode) {
            case 14: {
                M0.i_2 result = new M0.i_2();
                // Mode 14 calls b only when h returns 0, and mode 15 does the reverse. One of the
                // two fields can therefore keep its initial value, and c keeps its initial value
                // when both return 0.
                if ((result.b = versions.h(context, true)) != 0) {
                    result.c = 1;
                } else if ((result.a = versions.b(context)) != 0) {
                    result.c = -1;
                }
                return result;
            }
            case 15: {
                M0.i_2 result = new M0.i_2();
                if ((result.a = versions.b(context)) != 0) {
                    result.c = -1;
                } else if ((result.b = versions.h(context, true)) != 0) {
                    result.c = 1;
                }
                return result;
            }
            case 16: {
                M0.i_2 result = new M0.i_2();
                result.a = versions.b(context);
                int remote = versions.h(context, true);
                result.b = remote;
                int local = result.a;
                if (local == 0 && remote == 0) {
                    result.c = 0;
                } else if (local >= remote) {
                    result.c = -1;
                } else {
                    result.c = 1;
                }
                return result;
            }
            case 17: {
                M0.i_2 result = new M0.i_2();
                if ((result.a = versions.b(context)) != 0) {
                    // h is called with false when versions.b returned non-zero and with true
                    // otherwise.
                    result.b = versions.h(context, false);
                } else {
                    result.b = versions.h(context, true);
                }
                int local = result.a;
                if (local == 0 && result.b == 0) {
                    result.c = 0;
                } else if (local >= result.b) {
                    result.c = -1;
                } else {
                    result.c = 1;
                }
                return result;
            }
            case 18: {
                M0.i_2 result = new M0.i_2();
                result.a = versions.b(context);
                int remote = versions.h(context, true);
                result.b = remote;
                int local = result.a;
                if (local == 0 && remote == 0) {
                    result.c = 0;
                } else if (remote >= local) {
                    result.c = 1;
                } else {
                    result.c = -1;
                }
                return result;
            }
            default: {
                M0.i_2 result = new M0.i_2();
                if ((result.a = versions.b(context)) != 0) {
                    result.b = versions.h(context, false);
                } else {
                    result.b = versions.h(context, true);
                }
                int local = result.a;
                if (local == 0 && result.b == 0) {
                    result.c = 0;
                } else if (result.b >= local) {
                    result.c = 1;
                } else {
                    result.c = -1;
                }
                return result;
            }
        }
    }

    /**
     * Binary search over domain, which must hold entries sorted by unsigned byte value, each
     * ending with a newline (10). The scan for the end of an entry has no bound check, so the last
     * entry needs its newline too. Returns null when nothing matches.
     */
    public static final String findDomainRule(byte[] domain, byte[][] tlds, int rule) {
        // Binary search over the newline-separated entries of domain
        int low = 0;
        int high = domain.length;
        while (low < high) {
            int mid = (low + high) / 2;
            // Steps back from the midpoint to the previous newline, or to -1 for the first entry,
            // so start lands on the first byte of an entry.
            while (mid > -1 && domain[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            int end = start + 1;
            while (domain[end] != 10) {
                end++;
            }
            int entryLength = end - start;

            // Compare the labels, joined by dots, with the current entry
            int labelIndex = rule;
            // Labels are compared starting at tlds[rule] and joined with '.' (46). For tlds
            // {"a","b","c"} and rule 1, the key is "b.c".
            int labelByteIndex = 0;
            int entryByteIndex = 0;
            boolean expectDot = false;
            int compareResult;
            while (true) {
                int labelByte;
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = tlds[labelIndex][labelByteIndex] & 0xff;
                }
                // Bytes are masked with 0xff so the comparison is unsigned and agrees with the
                // sort order of the entries.
                compareResult = labelByte - (domain[start + entryByteIndex] & 0xff);
                if (compareResult != 0) {
                    break;
                }
                entryByteIndex++;
                labelByteIndex++;
                if (entryByteIndex == entryLength) {
                    break;
                }
                if (tlds[labelIndex].length == labelByteIndex) {
                    if (labelIndex == tlds.length - 1) {
                        break;
                    }
                    labelIndex++;
                    // Set to -1 because the next pass compares the dot and then increments this to
                    // 0 for the first byte of the next label.
                    labelByteIndex = -1;
                    expectDot = true;
                }
            }

            if (compareResult < 0) {
                high = mid;
            } else if (compareResult > 0) {
                // Skips past this entry's newline so the entry is not examined again.
                low = end + 1;
            } else {
                // Both sides are equal up to where one ran out. The shorter side sorts first, so
                // the remaining byte counts decide the direction, and equal counts mean an exact
                // match.
                int entryBytesLeft = entryLength - entryByteIndex;
                int labelBytesLeft = tlds[labelIndex].length - labelByteIndex;
                for (int i = labelIndex + 1; i < tlds.length; i++) {
                    labelBytesLeft += tlds[i].length;
                }
                if (labelBytesLeft < entryBytesLeft) {
                    high = mid;
                } else if (labelBytesLeft > entryBytesLeft) {
                    low = end + 1;
                } else {
                    return new String(domain, start, entryLength, StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /**
     * Maps a Java protocol name to U_2. Cases are picked by hash code, and each one re-checks with
     * equals because different strings can share a hash. Only "SSLv3", "TLSv1", "TLSv1.1",
     * "TLSv1.2" and "TLSv1.3" are accepted. Anything else throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static U_2 parseTlsVersion(String javaName) {
        int hashCode = javaName.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (javaName.equals("TLSv1.1")) {
                            return U_2.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (javaName.equals("TLSv1.2")) {
                            return U_2.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (javaName.equals("TLSv1.3")) {
                            return U_2.TLS_1_3;
                        }
                        break;
                }
            } else if (javaName.equals("TLSv1")) {
                return U_2.TLS_1_0;
            }
        } else if (javaName.equals("SSLv3")) {
            return U_2.SSL_3_0;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

}
