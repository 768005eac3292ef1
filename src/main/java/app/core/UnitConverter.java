/*
 * Gathers many unrelated roles behind one int mode: Glide loader factories, encoders, a
 * GIF-to-bytes transcoder and a disk cache that keeps nothing; JCA engine lookup; ViewModel and
 * object suppliers; Play services module version lookups and a comparison of those versions.
 * Static calculator helpers sit beside them: operator precedence, radix conversion, statistics,
 * Chinese currency wording, settings persistence, and parsing of status lines, frame padding, TLS
 * names and domain rules. Instance methods read mode, set by a constructor, to pick a branch, so
 * one object serves only the role its mode selects. The static helpers share no state beyond
 * AppSettings and AppLogger. convertRadix calls padBinary and itself, and compareValues calls b
 * and h through the a2.b_2 interface, which this class also implements.
 */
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

import androidx.fragment.app.Z_2;
import app.extras.BaseFragment;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.common.base.Stopwatch;
import com.google.common.base.Supplier;
import com.google.common.cache.AbstractCache;
import com.google.crypto.tink.subtle.EngineWrapper;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;
import com.google.android.gms.dynamite.DynamiteModule.DynamiteLoaderClassLoader;
import okhttp3.Protocol;
import okhttp3.internal.http.StatusLine;
import okhttp3.TlsVersion;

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
 * The mode field chooses the branch taken by getInstance, create, get, encode, build, compareValues and getLogger,
 * and j uses it as a corner radius.
 */
public final class UnitConverter implements M0.a_2, ModelLoaderFactory, Encoder, DiskCache, Downsampler.DecodeCallbacks,
        ResourceEncoder, ResourceTranscoder, Lifecycle, Supplier, R0.B_2, FactoryPools.Factory, a2.b_2, javax.inject.Provider,
        EngineWrapper, e0_2 {
    /**
     * Public and not final, so callers can change roles after construction. The single-int
     * constructor stores any value, while the two-int one keeps only 1 to 29.
     */
    public int mode;

    /**
     * Defaults mode to 18. That selects the default branch of getInstance, create(Class), get,
     * encode, build and getLogger, case 18 of compareValues, and an 18-unit corner radius in j.
     */
    public UnitConverter() {
        this(18);
    }

    /**
     * The DiskCache methods keep nothing: put drops the writer without calling it, and get always
     * returns null, so every lookup misses.
     */
    @Override
    public void put(Key key, DiskCache.Writer options) {
    }

    @Override
    public void delete(Key key) {
    }

    @Override
    public void clear() {
    }

    @Override
    public int b(Context context) {
        // Reads the local module version by reflection from the static MODULE_ID and
        // MODULE_VERSION fields of a descriptor class found through the application class loader.
        // The version is returned only when MODULE_ID matches the expected id. A mismatch, a
        // missing class or any reflection failure is logged and yields 0.
        int version = 0;
        try {
            ClassLoader classLoader = context.getApplicationContext().getClassLoader();
            Class<?> descriptor = classLoader.loadClass(
                    "com.google.android.gms.dynamite.descriptors.com.google.android.gms.googlecertificates.ModuleDescriptor");
            Field idField = descriptor.getDeclaredField("MODULE_ID");
            Field versionField = descriptor.getDeclaredField("MODULE_VERSION");
            // Both fields are static, so get takes a null receiver. A null MODULE_ID would throw
            // inside the try and be logged as a load failure, returning 0.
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
     * Looks up a JCA engine for the algorithm name in message: Cipher, KeyAgreement, KeyFactory
     * and KeyPairGenerator for modes 25 to 28, and Mac for every other mode. A null provider uses
     * the platform's provider search order. Otherwise the lookup is bound to that provider, and an
     * unknown name throws NoSuchAlgorithmException.
     */
    @Override
    public Object getInstance(String message, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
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
    public ViewModel create(Class cls) {
        // cls is not read. Only mode 0 builds Z_2 with true, and every other mode builds b0.b_2.
        switch (this.mode) {
            case 0:
                return new Z_2(true);
            default:
                return new b0.b_2();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public void onDecodeComplete(BitmapPool pool, Bitmap bitmap) {
    }

    @Override
    public void onObtainBounds() {
    }

    @Override
    public Object create() {
        // Returns a new empty list on every call, so no two callers share one.
        return new ArrayList();
    }

    @Override
    public Object get() {
        // Modes 1 to 3 build a new object on each call: a stats counter, an L2.L_2 or an unstarted
        // stopwatch. Any other mode returns the JVM-wide default ProxySelector, which is null if
        // none has been set.
        switch (this.mode) {
            case 1:
                return new AbstractCache.SimpleStatsCounter();
            case 2:
                return new L2.L_2();
            case 3:
                return Stopwatch.createUnstarted();
            default:
                return ProxySelector.getDefault();
        }
    }

    /**
     * Returns the remote module version. It first decides once per process whether the V2 loader
     * path is used, and caches that decision in a2.d_2.b under a lock on a2.d_2.class, so later
     * calls skip the reflection below.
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
                        // Reads the static sClassLoader field of the loader class as loaded by the
                        // app's own class loader, and locks that class while the field is read and
                        // written.
                        Class<?> loaderClass = context.getApplicationContext().getClassLoader()
                                .loadClass(DynamiteLoaderClassLoader.class.getName());
                        Field classLoaderField = loaderClass.getDeclaredField("sClassLoader");
                        synchronized (loaderClass) {
                            ClassLoader loader = (ClassLoader) classLoaderField.get(null);
                            // A stored system class loader means V2 is unusable. Any other stored
                            // loader is passed to a2.d_2.d, and V2 is used even when that call
                            // throws a2.a_2.
                            if (loader != null) {
                                if (loader == ClassLoader.getSystemClassLoader()) {
                                    useV2 = Boolean.FALSE;
                                } else {
                                    try {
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
                                    if (modulePath == null || modulePath.isEmpty()) {
                                        // Returns without setting a2.d_2.b, so the next call runs
                                        // this reflection again.
                                        return version;
                                    }
                                    a2.e_2 moduleLoader = new a2.e_2(a2.d_2.e, ClassLoader.getSystemClassLoader());
                                    a2.d_2.d(moduleLoader);
                                    classLoaderField.set(null, moduleLoader);
                                    // TRUE is cached here because this return skips the assignment
                                    // after the synchronized block.
                                    a2.d_2.b = Boolean.TRUE;
                                    return version;
                                } catch (a2.a_2 e) {
                                    // Storing the system class loader records the failure in the
                                    // shared field too, so a later pass with an empty cache reads
                                    // it as FALSE in the branch above.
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
            // useV2 is never null here, because every path through the block either assigns it or
            // returns, so unboxing cannot throw.
            if (useV2) {
                try {
                    // A failed V2 query is logged and reported as version 0. The non-V2 call to
                    // a2.d_2.e is not guarded here, and its exceptions reach the outer catch,
                    // which rethrows them.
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
                java.util.Objects.requireNonNull(context);
            } catch (Exception e2) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e2);
            }
            throw e;
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE tells Glide to write the original data to the disk cache rather than a
        // transformed resource.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public void j(Canvas canvas, Paint paint, RectF rectF) {
        // The mode doubles as the corner radius on both axes; an instance from the no-arg
        // constructor draws 18-unit corners.
        float radius = this.mode;
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Turns a GIF drawable's backing bytes into a BytesResource, sharing the buffer's array
        // when it spans the whole array and copying otherwise.
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer();
        b1.b_2 backingArray = null;
        // Only a writable, array-backed buffer exposes its array. b1.b_2 records that array, its
        // offset and the buffer's limit.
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
        // Sharing needs offset 0 and a limit equal to the array length. A buffer wrapping a
        // 100-byte array with limit 100 hands over that array itself, so later writes through
        // either show in both. A limit of 60 or a non-zero offset falls through to the copy.
        if (backingArray != null && backingArray.a == 0 && backingArray.b == ((byte[]) backingArray.c).length) {
            bytes = buffer.array();
        } else {
            // Copying from a read-only duplicate reads bytes 0 to limit without moving the
            // original buffer's position.
            ByteBuffer copySource = buffer.asReadOnlyBuffer();
            byte[] copy = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(copy);
            bytes = copy;
        }
        return new BytesResource(bytes);
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // onStart is called at once and no reference is kept, so the listener never gets onStop or
        // onDestroy from here, and removeListener has nothing to remove.
        listener.onStart();
    }

    @Override
    public void teardown() {
    }

    /**
     * Writes the data to file, turning an IOException into a false return instead of throwing.
     * Mode 7 expects a ByteBuffer, and every other mode a Resource whose content is a GifDrawable.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        switch (this.mode) {
            case 7: {
                // obj must be a ByteBuffer here; any other type throws ClassCastException rather
                // than returning false.
                ByteBuffer buffer = (ByteBuffer) obj;
                try {
                    ByteBufferUtil.toFile(buffer, file);
                    return true;
                } catch (IOException e) {
                    Log.isLoggable("ByteBufferEncoder", 3);
                    return false;
                }
            }
            default: {
                // obj must be a Resource holding a GifDrawable; anything else throws
                // ClassCastException rather than returning false.
                GifDrawable drawable = (GifDrawable) ((Resource) obj).get();
                try {
                    ByteBufferUtil.toFile(drawable.getBuffer(), file);
                    return true;
                } catch (IOException e) {
                    // The warning is written only when the GifEncoder tag is loggable at level 5,
                    // which is Log.WARN.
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
     * request GlideUrl to InputStream.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        switch (this.mode) {
            case 5:
                // Modes 5 and 6 build new byte-array loader factories on each call. Mode 8 returns
                // Glide's shared unit loader, which passes the model through as its own data.
                return new ByteArrayLoader.ByteBufferFactory().build(multiModelLoaderFactory);
            case 6:
                return new ByteArrayLoader.StreamFactory().build(multiModelLoaderFactory);
            case 8:
                return UnitModelLoader.getInstance();
            case 12:
                // Each StringLoader wraps a loader obtained from the factory for Uri models, so
                // string models are parsed into a Uri before loading.
                return new StringLoader(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
            case 13:
                return new StringLoader(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class));
            case 14:
                return new StringLoader(multiModelLoaderFactory.build(Uri.class, InputStream.class));
            case 15:
                return new UrlUriLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
            default:
                return new UrlLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
        }
    }

    /**
     * Mode 2 returns OkHttp's task runner logger, and every other mode its HTTP/2 logger.
     */
    public Logger getLogger() {
        return Logger.getLogger(2 != this.mode ? "okhttp3.internal.http2.Http2" : "okhttp3.internal.concurrent.TaskRunner");
    }

    public UnitConverter(int mode) {
        this.mode = mode;
    }

    @Override
    public ViewModel create(Class cls, BaseFragment extras) {
        return androidx.fragment.app.p_2.a(this, cls, extras);
    }

    /**
     * Higher numbers bind tighter: "*" and "/" get 2, "+" and "-" get 1, and shifts with AND, OR
     * and XOR get 0, so "+" outranks "<<". "NOT" and any non-operator get -1, and a null string
     * throws NullPointerException from the string switch.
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
        // Calling equals on the literals makes a null expr return false. isOperator below calls
        // expr.equals instead, so there null throws.
        return "NOT".equals(expr) || "AND".equals(expr) || "OR".equals(expr) || "XOR".equals(expr) || ">>".equals(expr) || "<<".equals(expr);
    }

    public static boolean isOperator(String expr) {
        return expr.equals("-") || expr.equals("+") || expr.equals("*") || expr.equals("/") || isBitwiseOperator(expr);
    }

    /**
     * Returns the frame payload left after padding. With flag 0x8 one byte of the length is the
     * pad length, so length 10 with padding 3 leaves 10 - 1 - 3 = 6. Padding larger than what
     * remains throws IOException, for example padding 12 when 9 remain.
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
     * Prepends zeros until the length is a multiple of 4: "101" becomes "0101", "1" becomes "0001"
     * and "1F" becomes "001F". The same rule is applied to the octal and hex digits passed in by
     * convertRadix. A lone "0" is left as is, and an empty string returns unchanged because 0 % 4
     * is 0.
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
     * Only the first argument is read.
     */
    public UnitConverter(int mode, int ignored) {
        // Only modes 1..29 are kept, anything else falls back to 0
        this.mode = mode >= 1 && mode <= 29 ? mode : 0;
    }

    /**
     * Neither argument is read, so mode keeps the int default of 0. That selects case 0 in
     * create(Class), the default branch elsewhere and a corner radius of 0 in j.
     */
    public UnitConverter(int mode, int ignored, int ignoredToo) {
    }

    /**
     * Parses "HTTP/1.x CODE message" or "ICY CODE message". For "HTTP/1.1 200 OK", the digit at
     * index 7 picks HTTP/1.1, the code comes from indexes 9 to 12, index 12 must be a space, and
     * the message is "OK". "ICY 200 OK" reads the code from indexes 4 to 7 and maps to HTTP/1.0.
     */
    public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        int codeStart;
        Protocol protocol;
        String message;
        int statusCode;
        if (statusLine.startsWith("HTTP/1.")) {
            codeStart = 9;
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            // 48 is the character '0', so subtracting it gives the minor version digit's value.
            // Only 0 and 1 are accepted.
            int minorVersion = statusLine.charAt(7) - 48;
            if (minorVersion == 0) {
                protocol = Protocol.HTTP_1_0;
            } else if (minorVersion == 1) {
                protocol = Protocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } else {
            if (!statusLine.startsWith("ICY ")) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            protocol = Protocol.HTTP_1_0;
            codeStart = 4;
        }
        int codeEnd = codeStart + 3;
        if (statusLine.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        try {
            String code = statusLine.substring(codeStart, codeEnd);
            statusCode = Integer.parseInt(code);
            // A line ending right after the three digits, such as "HTTP/1.1 200", gets an empty
            // message. Otherwise a space must follow the code, and the message is the rest of the
            // line after it.
            if (statusLine.length() <= codeEnd) {
                message = "";
            } else if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            } else {
                message = statusLine.substring(codeStart + 4);
            }
        } catch (NumberFormatException unused) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        return new StatusLine(protocol, statusCode, message);
    }

    /**
     * Fills an M0.i_2 with the local version in a from versions.b, the remote version in b from
     * versions.h, and the choice in c: -1 for local, 1 for remote, 0 when both are 0. The modes
     * differ in the order of the queries and in how ties break. A version that is never queried
     * keeps whatever the new M0.i_2 starts with.
     */
    public M0.i_2 compareValues(Context context, a2.b_2 versions) {
        switch (this.mode) {
            // Mode 14 prefers remote: local is queried only when remote is 0, so remote 5 with
            // local 7 still gives c = 1.
            case 14: {
                M0.i_2 result = new M0.i_2();
                if ((result.b = versions.h(context, true)) != 0) {
                    result.c = 1;
                } else if ((result.a = versions.b(context)) != 0) {
                    result.c = -1;
                }
                return result;
            }
            // Mode 15 is the mirror image: a non-zero local version wins without remote being
            // queried.
            case 15: {
                M0.i_2 result = new M0.i_2();
                if ((result.a = versions.b(context)) != 0) {
                    result.c = -1;
                } else if ((result.b = versions.h(context, true)) != 0) {
                    result.c = 1;
                }
                return result;
            }
            // Mode 16 queries both and picks the newer, with ties going local: local 4 and remote
            // 4 give -1, while local 3 and remote 4 give 1.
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
            // Mode 17 queries remote with requestStaging false when a local version exists and
            // true otherwise, then compares as mode 16 does.
            case 17: {
                M0.i_2 result = new M0.i_2();
                if ((result.a = versions.b(context)) != 0) {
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
            // Mode 18 is mode 16 with ties going remote, so local 4 and remote 4 give 1.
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
            // Every mode other than 14 to 18 queries as mode 17 does and breaks ties as mode 18
            // does.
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

    public static String formatCalculation(double[] values, int statisticIndex, int scale) {
        AppLogger.logger.debug("输出历史弹窗选择后的列表%s", Arrays.toString(values));
        double result;
        // statisticIndex picks 0 min, 1 max, 2 mean, 3 sum, 4 standard deviation, 5 variance, 6
        // geometric mean or 7 median. Any other index yields 0.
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
                result = 0.0d;
                break;
        }
        // Rounds half up to scale decimal places, then drops a zero fraction: 2.5 at scale 0
        // becomes 3.0 and prints as "3", while 2.345 at scale 2 prints as "2.35". A NaN or
        // infinite statistic makes BigDecimal.valueOf throw NumberFormatException. Values past the
        // long range fail the whole-number test because Math.round saturates, so 1e20 prints as
        // "1.0E20".
        double doubleValue = BigDecimal.valueOf(result).setScale(scale, RoundingMode.HALF_UP).doubleValue();
        if (Math.round(doubleValue) - doubleValue == 0.0d) {
            return String.valueOf((long) doubleValue);
        }
        return String.valueOf(doubleValue);
    }

    /**
     * Copies the current AppSettings values, plus historyId and pager, into the private
     * "main_parameter" preferences file through one editor. apply updates the in-memory
     * preferences at once and writes to disk in the background. The key strings are the stored
     * names, so renaming one, even the spelling "menuOder", leaves earlier saved values under the
     * old name.
     */
    public static void saveParameters(int historyId, int pager, Context context) {
        AppLogger.logger.debug("ParameterShare动作执行save()", new Object[0]);
        SharedPreferences sharedPreferences = context.getSharedPreferences("main_parameter", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("mdC", AppSettings.mdC);
        edit.putInt("msdC", AppSettings.msdC);
        // A maxPromotion below 500 is stored as 800, so 300 saves as 800 while 500 and above save
        // unchanged.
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
        // The menu order is stored as Arrays.toString text, such as "[2, 0, 1]" for an int array,
        // so reading it back needs parsing that text.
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
     * Looks up the labels tlds[rule] to the last, joined by dots, as one entry in domain. domain
     * is a byte list of entries, each ending in a newline (byte 10) and sorted bytewise. The
     * matching entry is returned decoded as UTF-8, or null if none matches. Each step lands on a
     * byte, walks back to the newline before it to find the entry's start, then walks forward to
     * the entry's end.
     */
    public static final String findDomainRule(byte[] domain, byte[][] tlds, int rule) {
        // Binary search over the newline-separated entries of domain
        int low = 0;
        int high = domain.length;
        while (low < high) {
            int mid = (low + high) / 2;
            // mid stops at -1 when it walks back past the first entry, which makes start 0.
            while (mid > -1 && domain[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            int end = start + 1;
            // Scanning from start + 1 requires every entry to hold at least one byte and domain to
            // end with a newline.
            while (domain[end] != 10) {
                end++;
            }
            int entryLength = end - start;

            // Compare the labels, joined by dots, with the current entry
            int labelIndex = rule;
            int labelByteIndex = 0;
            int entryByteIndex = 0;
            boolean expectDot = false;
            int compareResult;
            while (true) {
                int labelByte;
                if (expectDot) {
                    // 46 is the byte for '.', emitted between labels so that ["co", "uk"] compares
                    // as "co.uk".
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = tlds[labelIndex][labelByteIndex] & 0xff;
                }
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
                    // -1 makes the increment after the dot byte land on index 0 of the next label.
                    labelByteIndex = -1;
                    expectDot = true;
                }
            }

            // A negative difference means the labels sort before this entry, so the search
            // continues left of its start. A positive one continues after its newline.
            if (compareResult < 0) {
                high = mid;
            } else if (compareResult > 0) {
                low = end + 1;
            } else {
                // Both sides matched until one ran out, so the side with more bytes left sorts
                // later. For labels ["co", "uk"] against the entry "co", labelBytesLeft is 2 and
                // entryBytesLeft is 0, so the search moves right. Equal counts are an exact match.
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
     * Divides the shortest decimal strings of both doubles, keeping 15 fraction digits with
     * rounding mode 4 (HALF_UP). So 0.1 / 0.3 gives 0.333333333333333 rather than the binary
     * result 0.33333333333333337. A zero divisor throws ArithmeticException, and a NaN or infinite
     * input throws NumberFormatException from BigDecimal.
     */
    public static double divideExact(double d, double d4) {
        return new BigDecimal(Double.toString(d)).divide(new BigDecimal(Double.toString(d4)), 15, 4).doubleValue();
    }

    /**
     * Converts a decimal string to base 2, 8, 10 or 16. Other radixes give "-1", and a string with
     * any character besides digits, '.' and '-' gives "err". Integers convert as two's-complement
     * int, or as long when use64Bit is true or the value overflows int. A string containing '.'
     * converts the IEEE bit pattern of its float, or of its double, instead of its value.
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
                    // For "1.5" the float bits are 0x3FC00000, passed on as the decimal string
                    // "1069547520", so radix 16 returns "3FC00000".
                    if (Pattern.matches(".*[.].*", str)) {
                        converted = convertRadix(floatBits, 2, Boolean.FALSE);
                    } else {
                        // Negative input keeps its 32-bit two's complement, so "-1" gives 32 ones.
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
                    // Radix 10 only tidies the text: leading zeros are removed ("007" becomes "7",
                    // "0.5" becomes ".5"), and a leading '.' gets one zero back, so "0.5" ends as
                    // "0.5". A lone "0" is kept.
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
     * Rounds the amount to whole cents first, so "12.5" becomes 1250 cents, and more than
     * 999999999999999 cents gives "err". A negative amount drops the first character of str, taken
     * as the minus sign, and prefixes "负" to the wording of the rest. DecimalFormat "0.00" fixes
     * two decimals using its default HALF_EVEN rounding, and a non-numeric str throws
     * NumberFormatException.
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
        // mode is not read, so any instance gives the same result as the static call.
        return convertRadix(str, radix, use64Bit);
    }

    /** formatCurrency(str): the amount in Chinese capital numerals. */
    public String toChineseUppercase(String str) {
        return formatCurrency(str);
    }

    /**
     * Maps a Java protocol name to TlsVersion. Cases are picked by hash code, and each one re-checks with
     * equals because different strings can share a hash. Only "SSLv3", "TLSv1", "TLSv1.1",
     * "TLSv1.2" and "TLSv1.3" are accepted. Anything else throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static TlsVersion parseTlsVersion(String javaName) {
        int hashCode = javaName.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (javaName.equals("TLSv1.1")) {
                            return TlsVersion.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (javaName.equals("TLSv1.2")) {
                            return TlsVersion.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (javaName.equals("TLSv1.3")) {
                            return TlsVersion.TLS_1_3;
                        }
                        break;
                }
            } else if (javaName.equals("TLSv1")) {
                return TlsVersion.TLS_1_0;
            }
        } else if (javaName.equals("SSLv3")) {
            return TlsVersion.SSL_3_0;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }
}
