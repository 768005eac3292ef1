/*
 * Bundles many unrelated roles in one class: the int kind picks the role and the single Object
 * value holds the wrapped object, which each method casts to the type its role needs. A method
 * meant for another kind fails with ClassCastException. Roles include protobuf-style field writers
 * over two output types, a header name/value array, a decrypted keyset turned into a wrapped
 * primitive, a parsed TeX settings document, a certificate chain builder, a broadcast receiver
 * host, an elapsed-time cell format parser and a BMI record stamper. Constructors that take a
 * typed object fix the kind. The kind-only constructor fills value with a default chosen by
 * initialValue.
 */
package app.location.ui;

import viewcompat.LayoutDirections;
import viewcompat.ViewTagStore;

import viewaction.ViewAction;

import tex.ResourceParseException;

import keyset.KeyDecrypter;
import keyset.KeysetInfos;
import keyset.PrefixKey;
import keyset.Prefixes;
import keyset.PrimitiveEntry;
import keyset.PrimitiveRegistry;
import keyset.WrapperEntry;

import rpc.ClientStream;
import rpc.Headers;
import rpc.StreamState;

import text.StringUtils;

import keysetproto.EncryptedKeysetMessage;
import keysetproto.KeyEntry;
import keysetproto.KeyState;
import keysetproto.KeysetMessage;
import keysetproto.MaterialType;
import keysetproto.PrefixType;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.coordinate.Coordinate;
import app.core2.ComponentHolder;
import app.history.InAppMessageDisplay;
import app.task.DispatchTask;
import app.task.EventRecordBuilder;
import app.task2.TaskCompletionHolder;

import callbacks.Condition;
import callbacks.ResultCallback;
import campaigns.CampaignInfo;
import certs.TrustIndex;
import checks.Preconditions;
import clock.TimeSource;
import core.UnitValue;
import encoding.BaseEncodings;
import eventstore.EventStore;
import guard.GuardedWork;
import headers.NamesAndValuesBuilder;
import inappdisplay.LayoutConfig;
import inappdisplay.TimerCallback;
import logging.LogChannel;
import pool.IdleConnectionPool;
import primitives.PrimitiveCollection;
import app.weight.data.PlaceData;
import runnables.ScheduleTask;
import scheduling.BackgroundRunner;
import text.StringBuilders;
import tracking.InstallReferrerTask;
import tracking.ReceiverHost;
import tracking.Tracker;
import tracking.TrackerLog;
import tracking.TrackerUtils;
import tracking.WorkScheduler;
import transport.DeliveryContext;
import transport.DeliveryContextBuilder;
import transport.EventRuntime;
import transport.EventSink;
import transport.RecordedEvent;
import transportapi.EventPriority;
import transportapi.PayloadTransformer;
import transportscheduling.EventScheduler;
import triggers.TriggerCondition;

import com.example.simplecalculate.ui.location.LocationListFragment;
import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.internal.measurement.P0_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.l0_2;
import behavior.SwipeDismissBehavior;
import com.google.crypto.tink.shaded.protobuf.G_2;
import com.google.crypto.tink.shaded.protobuf.h0;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.hssf.record.BiffHeaderInput;
import poirecord.RecordInputStream;
import poiformat.CellElapsedFormatter;
import poiformat.CellFormatPart;
import org.apache.poi.ss.format.CellFormatType;
import org.apache.poi.util.LittleEndianInput;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Multi-purpose wrapper: {@code kind} selects the role, {@code value} holds the wrapped object.
 */
public final class TaggedWrapper implements LocationItemListener, GuardedWork, ViewAction, TimerCallback, ResultCallback, Condition, BiffHeaderInput, org.apache.poi.ss.format.k_2 {

    /**
     * Only toString (11 and 21) and matchesKey (16) branch on this. It is not final, so changing
     * it after construction changes those branches but never the type held in value.
     */
    public int kind;

    /**
     * The type stored here is set by the constructor that was used. Accessors cast it without
     * checking, so the kind and the held type must agree.
     */
    public final Object value;

    /**
     * Stores both arguments as given, with no check that obj fits kind i. Every other constructor
     * ends here.
     */
    public TaggedWrapper(final int i, final Object obj) {
        this.kind = i;
        this.value = obj;
    }

    public TaggedWrapper(final int aInt) {
        this(aInt, initialValue(aInt));
    }

    /**
     * Picks the default for the kind-only constructor. Kind 29 parses the settings resource, 25
     * builds a pool that uses minutes, and 14 makes an empty LayoutConfig. Any other kind, for
     * example 21, gets a new PlaceData, so new TaggedWrapper(21) would then fail in the header
     * accessors when they cast value to String[].
     */
    private static Object initialValue(final int n) {
        switch (n) {
            default: {
                return new PlaceData();
            }
            // Any parse failure surfaces as ResourceParseException naming TeXFormulaSettings.xml.
            case 29: {
                return parseSettings(com.bumptech.glide.e_2.w("TeXFormulaSettings.xml"), "TeXFormulaSettings.xml");
            }
            case 25: {
                return createPool(TimeUnit.MINUTES);
            }
            case 14: {
                return new LayoutConfig();
            }
        }
    }

    /**
     * Kind 25 always holds an IdleConnectionPool.
     */
    public TaggedWrapper(final IdleConnectionPool pool) {
        this(25, pool);
    }

    /**
     * Goes through createPool, so the unit is checked before the pool exists, then through the
     * pool constructor above.
     */
    public TaggedWrapper(final TimeUnit timeUnit) {
        this(createPool(timeUnit));
    }

    /**
     * Every pool is created with BackgroundRunner.INSTANCE as its runner and the given unit.
     */
    private static IdleConnectionPool createPool(final TimeUnit timeUnit) {
        Preconditions.checkParameter(timeUnit, "timeUnit");
        return new IdleConnectionPool(BackgroundRunner.INSTANCE, timeUnit);
    }

    /**
     * Kind 27 holds the formatter that handlePart fills with time specs.
     */
    public TaggedWrapper(final CellElapsedFormatter cellElapsedFormatter) {
        this(27, cellElapsedFormatter);
    }

    public TaggedWrapper(final InputStream inputStream, final String s) {
        this(29, parseSettings(inputStream, s));
    }

    /**
     * Builds a DOM and returns its root element. Whitespace-only element content and comments are
     * dropped, so the tag-name walks in the load methods see only real elements. Entity references
     * are left unexpanded. Any exception, whether I/O, parser setup or malformed XML, is wrapped
     * in ResourceParseException together with str, the resource name used in its message.
     */
    private static Element parseSettings(final InputStream inputStream, final String str) {
        try {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setIgnoringElementContentWhitespace(true);
            factory.setIgnoringComments(true);
            factory.setExpandEntityReferences(false);
            return factory.newDocumentBuilder().parse(inputStream).getDocumentElement();
        }
        catch (final Exception e) {
            throw new ResourceParseException(str, e);
        }
    }

    /**
     * Kind 6 holds the host that onReceive uses to start services and call goAsync. The host first
     * passes through checkNotNull.
     */
    public TaggedWrapper(final ReceiverHost obj) {
        this(6, checkNotNull(obj));
    }

    private static ReceiverHost checkNotNull(final ReceiverHost host) {
        com.bumptech.glide.c_2.C(host);
        return host;
    }

    /**
     * Kind 26 reads little-endian values from the stream that RecordInputStream.getLEI returns.
     * The three BIFF header methods below read from that object.
     */
    public TaggedWrapper(final InputStream inputStream) {
        this(26, RecordInputStream.getLEI(inputStream));
    }

    /**
     * Kind 5. The line after the delegation stores this wrapper in obj.e, so output and wrapper
     * refer to each other. putGroup hands output.e to schema.e, which lets nested fields be
     * written back through this same wrapper.
     */
    public TaggedWrapper(final X_2 obj) {
        this(5, checkOutput(obj));
        obj.e = this;
    }

    /**
     * A null output throws NullPointerException with the message "output" before any wrapper is
     * built.
     */
    private static X_2 checkOutput(final X_2 output) {
        final Charset charset = l0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        return output;
    }

    /**
     * Kind 21. List.toArray makes a new array, so later changes to the builder's list never reach
     * this wrapper.
     */
    public TaggedWrapper(final NamesAndValuesBuilder builder) {
        this(21, toStringArray(builder));
    }

    /**
     * The int argument is ignored, and the result is identical to the one-argument constructor.
     */
    public TaggedWrapper(final NamesAndValuesBuilder builder, final int unused) {
        this(builder);
    }

    /**
     * The list alternates name, value, name, value, so pair n sits at indexes 2n and 2n+1. A
     * non-String element makes toArray throw ArrayStoreException.
     */
    private static String[] toStringArray(final NamesAndValuesBuilder builder) {
        final List namesAndValues = builder.namesAndValues;
        return (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }

    /**
     * Kind 12. The line after the delegation sets output.a to this wrapper. writeMessage and
     * writeGroup pass output.a to schema.i, so nested messages are written through this same
     * wrapper.
     */
    public TaggedWrapper(final o_2 output) {
        this(12, requireOutput(output));
        output.a = this;
    }

    private static o_2 requireOutput(final o_2 output) {
        com.google.crypto.tink.shaded.protobuf.E_2.a(output, "output");
        return output;
    }

    /**
     * Looks up the named receiver component in the calling package and returns true only when
     * PackageManager returns info for it and that info's enabled field is set. A null
     * PackageManager, a null info or NameNotFoundException all give false. Flags 0 asks for no
     * extra metadata.
     */
    public static boolean isMeasurementReceiverEnabled(final Context context) {
        com.bumptech.glide.c_2.C(context);
        try {
            final PackageManager packageManager = context.getPackageManager();
            final boolean b = false;
            if (packageManager == null) {
                return false;
            }
            final ActivityInfo receiverInfo = packageManager.getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0);
            boolean b2 = b;
            if (receiverInfo != null) {
                b2 = b;
                if (receiverInfo.enabled) {
                    b2 = true;
                }
            }
            return b2;
        }
        catch (final PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /**
     * Reads the encrypted keyset from the holder's stream and rejects empty ciphertext before
     * decrypting. It then decrypts and parses the plaintext as a keyset, rejects one with zero
     * keys and returns it as kind 11. A parse failure of the decrypted bytes becomes
     * GeneralSecurityException. A parse failure of the outer message propagates as G_2, and
     * decrypter errors propagate unchanged.
     */
    public static final TaggedWrapper readKeyset(final ComponentHolder componentHolder, final KeyDecrypter keyDecrypter) throws G_2, CharConversionException, FileNotFoundException, GeneralSecurityException {
        final InputStream stream = componentHolder.openStream();
        final EncryptedKeysetMessage encrypted = EncryptedKeysetMessage.parseFrom(stream, s_2.a());
        if (encrypted.getEncryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        try {
            // The second argument to decrypt is an empty byte array. The decrypted keyset is
            // parsed with the same s_2.a() value as the outer message.
            final KeysetMessage keyset = KeysetMessage.parseFrom(keyDecrypter.decrypt(encrypted.getEncryptedKeyset().h(), new byte[0]), s_2.a());
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            return new TaggedWrapper(11, keyset);
        }
        catch (final G_2 e) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
    }

    /**
     * The LayoutConfig setters are valid only for kind 14, whose default value is a new
     * LayoutConfig. The boxed parameter types let null be stored to leave a setting unset.
     */
    public final void setViewWindowGravity(final Integer viewWindowGravity) {
        ((LayoutConfig)this.value).viewWindowGravity = viewWindowGravity;
    }

    public final void setWindowFlag(final Integer windowFlag) {
        ((LayoutConfig)this.value).windowFlag = windowFlag;
    }

    public final void setWindowHeight(final Integer windowHeight) {
        ((LayoutConfig)this.value).windowHeight = windowHeight;
    }

    /**
     * Pair n's name is at index 2n. Any index outside the array returns null instead of throwing.
     * With ["Host","a","Accept","b"], n=1 gives index 2 ("Accept"), and n=2 gives index 4, which
     * is out of range, so null.
     */
    public final String getNameAt(final int n) {
        final int n2 = n * 2;
        if (n2 >= 0 && n2 < ((String[])this.value).length) {
            return ((String[])this.value)[n2];
        }
        return null;
    }

    /**
     * Walks pairs from the last to the first, so the last case-insensitive match wins. For
     * ["A","1","a","2"], asking for "a" returns "2". No match gives null, and a null name throws
     * NullPointerException.
     */
    public final String getValueIgnoreCase(final String anObject) {
        for (int i = ((String[])this.value).length - 2; i >= 0; i -= 2) {
            if (anObject.equalsIgnoreCase(((String[])this.value)[i])) {
                return ((String[])this.value)[i + 1];
            }
        }
        return null;
    }

    /**
     * Like the other LayoutConfig setters, this overwrites any earlier value.
     */
    public final void setWindowWidth(final Integer windowWidth) {
        ((LayoutConfig)this.value).windowWidth = windowWidth;
    }

    /**
     * Integer division, so an odd trailing element is not counted as a pair.
     */
    public final int getEntryCount() {
        return ((String[])this.value).length / 2;
    }

    /**
     * Pair n's value is at index 2n+1, with the same null-on-out-of-range rule as getNameAt.
     */
    public final String getValueAt(final int n) {
        final int n2 = n * 2 + 1;
        if (n2 >= 0 && n2 < ((String[])this.value).length) {
            return ((String[])this.value)[n2];
        }
        return null;
    }

    /**
     * Boxed Boolean, so null is also stored.
     */
    public final void setAnimate(final Boolean animate) {
        ((LayoutConfig)this.value).animate = animate;
    }

    public final void setBackgroundEnabled(final Boolean backgroundEnabled) {
        ((LayoutConfig)this.value).backgroundEnabled = backgroundEnabled;
    }

    public final void setMaxDialogWidthPx(final Integer maxDialogWidthPx) {
        ((LayoutConfig)this.value).maxDialogWidthPx = maxDialogWidthPx;
    }

    /**
     * Collects, in front-to-back order, every value whose name matches ignoring case. For
     * ["A","1","a","2"], "a" gives ["1","2"]. The list is created only on the first match. The
     * result is always unmodifiable, and no match returns Collections.emptyList().
     */
    public final List getValuesByName(final String anObject) {
        final int entryCount = this.getEntryCount();
        List list = null;
        for (int i = 0; i < entryCount; ++i) {
            if (anObject.equalsIgnoreCase(this.getNameAt(i))) {
                if (list == null) {
                    list = new ArrayList<>(2);
                }
                list.add(this.getValueAt(i));
            }
        }
        List list4;
        if (list != null) {
            list4 = Collections.unmodifiableList(list);
        }
        else {
            list4 = Collections.emptyList();
        }
        return list4;
    }

    /**
     * Copies every element into a new builder. Edits to the builder then cannot alter this
     * wrapper's array.
     */
    public final NamesAndValuesBuilder newBuilder() {
        final NamesAndValuesBuilder builder = new NamesAndValuesBuilder(2);
        Collections.addAll(builder.namesAndValues, (String[])this.value);
        return builder;
    }

    /**
     * The two image weights are Floats, unlike the Integer pixel sizes.
     */
    public final void setMaxImageHeightWeight(final Float maxImageHeightWeight) {
        ((LayoutConfig)this.value).maxImageHeightWeight = maxImageHeightWeight;
    }

    public final void setMaxDialogHeightPx(final Integer maxDialogHeightPx) {
        ((LayoutConfig)this.value).maxDialogHeightPx = maxDialogHeightPx;
    }

    public final void setMaxImageWidthWeight(final Float maxImageWidthWeight) {
        ((LayoutConfig)this.value).maxImageWidthWeight = maxImageWidthWeight;
    }

    /**
     * Kind 11 prints the description from KeysetInfos.describe. Kind 21 prints one "name: value"
     * line per pair, so ["Host","x"] gives "Host: x\n". Every other kind falls back to
     * Object.toString.
     */
    @Override
    public final String toString() {
        final int a = this.kind;
        if (a != 11) {
            if (a == 21) {
                final StringBuilder sb = new StringBuilder();
                for (int entryCount = this.getEntryCount(), i = 0; i < entryCount; ++i) {
                    sb.append(this.getNameAt(i));
                    sb.append(": ");
                    sb.append(this.getValueAt(i));
                    sb.append("\n");
                }
                return sb.toString();
            }
            return super.toString();
        }
        else {
            return KeysetInfos.describe((KeysetMessage)this.value).toString();
        }
    }

    /**
     * The argument order is value then field number, the reverse of most writers. Raw bits keep
     * NaN payloads, and the bits go through the same x0 call as writeFixed64 and writeSFixed64.
     */
    public final void writeDouble(final double fieldValue, final int fieldNumber) {
        final o_2 output = (o_2)this.value;
        // getClass() on a null value throws NullPointerException before anything is written.
        output.getClass();
        output.x0(fieldNumber, Double.doubleToRawLongBits(fieldValue));
    }

    public final void writeFixed64(final int fieldNumber, final long fieldValue) {
        ((o_2)this.value).x0(fieldNumber, fieldValue);
    }

    /**
     * writeFloat and writeSFixed32 reach the same v0 call.
     */
    public final void writeFixed32(final int fieldNumber, final int fieldValue) {
        ((o_2)this.value).v0(fieldNumber, fieldValue);
    }

    public final void writeFloat(final float fieldValue, final int fieldNumber) {
        final o_2 output = (o_2)this.value;
        output.getClass();
        output.v0(fieldNumber, Float.floatToRawIntBits(fieldValue));
    }

    /**
     * writeInt64 and writeUInt64 both pass the long unchanged to D0, so a negative value reaches
     * D0 as is.
     */
    public final void writeInt64(final int fieldNumber, final long fieldValue) {
        ((o_2)this.value).D0(fieldNumber, fieldValue);
    }

    /**
     * The field is tagged with 0 through B0 and then the int goes to C0. writeInt32 and writeEnum
     * use the same tag but send the int to z0 instead.
     */
    public final void writeUInt32(final int fieldNumber, final int fieldValue) {
        final o_2 output = (o_2)this.value;
        output.B0(fieldNumber, 0);
        output.C0(fieldValue);
    }

    public final void writeUInt64(final int fieldNumber, final long fieldValue) {
        ((o_2)this.value).D0(fieldNumber, fieldValue);
    }

    /**
     * The field is tagged with 2, and then the size from message.b(schema) is written through C0
     * before schema.i writes the body through output.a. That size must match the bytes schema.i
     * then produces.
     */
    public final void writeMessage(final int fieldNumber, final h0 schema, final Object o) {
        final o_2 output = (o_2)this.value;
        final com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2)o;
        output.B0(fieldNumber, 2);
        output.C0(message.b(schema));
        schema.i(message, output.a);
    }

    /**
     * There is no size prefix here. The body is bracketed by tag 3 before and tag 4 with the same
     * field number after, and both must be written for the group to close.
     */
    public final void writeGroup(final int fieldNumber, final h0 schema, final Object o) {
        final o_2 output = (o_2)this.value;
        final com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2)o;
        output.B0(fieldNumber, 3);
        schema.i(message, output.a);
        output.B0(fieldNumber, 4);
    }

    /**
     * Tag 2 followed by u0, which receives the byte string.
     */
    public final void writeBytes(final int fieldNumber, final com.google.crypto.tink.shaded.protobuf.m_2 bytes) {
        final o_2 output = (o_2)this.value;
        output.B0(fieldNumber, 2);
        output.u0(bytes);
    }

    /**
     * true is sent as byte 1 and false as byte 0.
     */
    public final void writeBool(final int fieldNumber, final boolean b) {
        final o_2 output = (o_2)this.value;
        output.B0(fieldNumber, 0);
        output.s0((byte)(b ? 1 : 0));
    }

    public final void writeEnum(final int fieldNumber, final int fieldValue) {
        final o_2 output = (o_2)this.value;
        output.B0(fieldNumber, 0);
        output.z0(fieldValue);
    }

    public final void writeSFixed32(final int fieldNumber, final int fieldValue) {
        ((o_2)this.value).v0(fieldNumber, fieldValue);
    }

    public final void writeSFixed64(final int fieldNumber, final long fieldValue) {
        ((o_2)this.value).x0(fieldNumber, fieldValue);
    }

    /**
     * (v >> 31) ^ (v << 1) maps 0, -1, 1, -2 to 0, 1, 2, 3. For v = -3, v << 1 is -6 and v >> 31
     * is -1, and -6 ^ -1 = 5.
     */
    public final void writeSInt32(final int fieldNumber, final int fieldValue) {
        final o_2 output = (o_2)this.value;
        output.B0(fieldNumber, 0);
        // ZigZag encoding
        output.C0(fieldValue >> 31 ^ fieldValue << 1);
    }

    /**
     * For v = 2 the result is 4. For v = -2, -4 ^ -1 = 3. The result goes to D0 like the other
     * 64-bit varint writers.
     */
    public final void writeSInt64(final int fieldNumber, final long fieldValue) {
        // ZigZag encoding
        ((o_2)this.value).D0(fieldNumber, (fieldValue << 1 ^ fieldValue >> 63));
    }

    public final void writeInt32(final int fieldNumber, final int fieldValue) {
        final o_2 output = (o_2)this.value;
        output.B0(fieldNumber, 0);
        output.z0(fieldValue);
    }

    /**
     * Returns false and leaves the view untouched when the behavior's s(view) rejects it.
     * Otherwise it slides the view one full width sideways, sets alpha to 0 and returns true.
     */
    @Override
    public final boolean canSwipeDismiss(final View view) {
        if (!((SwipeDismissBehavior)this.value).s(view)) {
            return false;
        }
        final WeakHashMap tags = ViewTagStore.viewTags;
        // Direction 1 is View.LAYOUT_DIRECTION_RTL, so b is true only for right-to-left layouts.
        final int direction = LayoutDirections.getLayoutDirection(view);
        boolean b = true;
        if (direction != 1) {
            b = false;
        }
        final int c = ((SwipeDismissBehavior)this.value).c;
        // The view moves left (negative) when c is 0 in RTL or c is 1 in LTR, and right in every
        // other case. For example, c=0 in LTR moves by +width.
        if ((c != 0 || !b) && (c != 1 || b)) {
            view.offsetLeftAndRight(view.getWidth());
        }
        else {
            view.offsetLeftAndRight(-view.getWidth());
        }
        view.setAlpha(0.0f);
        ((SwipeDismissBehavior)this.value).getClass();
        return true;
    }

    /**
     * Completes the holder's task with an error. An Exception is passed as is, and any other
     * Throwable, such as an Error, is wrapped in RuntimeException so setError always gets an
     * Exception. A non-Throwable argument throws ClassCastException.
     */
    @Override
    public final Object handleFailure(final Object o) {
        final TaskCompletionHolder holder = (TaskCompletionHolder)this.value;
        final Throwable t = (Throwable)o;
        if (t instanceof Exception) {
            holder.completion.setError((Exception)t);
        }
        else {
            holder.completion.setError(new RuntimeException(t));
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The X_2 writers are valid for kind 5. Float bits go through the same X call as
     * putFixed32Field and putSFixed32, and the value comes before the field number.
     */
    public final void putFloat(final float fieldValue, final int fieldNumber) {
        final X_2 output = (X_2)this.value;
        output.getClass();
        output.X(fieldNumber, Float.floatToRawIntBits(fieldValue));
    }

    /**
     * Double bits go through P, the same call as putInt64 and putInt64Field.
     */
    public final void putDouble(final double fieldValue, final int fieldNumber) {
        final X_2 output = (X_2)this.value;
        output.getClass();
        output.P(fieldNumber, Double.doubleToRawLongBits(fieldValue));
    }

    /**
     * Same as the other LayoutConfig setters: valid only for kind 14.
     */
    public final void setAutoDismiss(final Boolean autoDismiss) {
        ((LayoutConfig)this.value).autoDismiss = autoDismiss;
    }

    public final void putInt64(final int fieldNumber, final long fieldValue) {
        ((X_2)this.value).P(fieldNumber, fieldValue);
    }

    /**
     * putUInt32 and putUInt32Field both pass the value unchanged to R.
     */
    public final void putUInt32(final int fieldNumber, final int fieldValue) {
        ((X_2)this.value).R(fieldNumber, fieldValue);
    }

    /**
     * putFixed64, putFixed64Field and putSInt64 (after ZigZag) all reach q.
     */
    public final void putFixed64(final int fieldNumber, final long fieldValue) {
        ((X_2)this.value).q(fieldNumber, fieldValue);
    }

    /**
     * The field number and byte string are passed straight to r.
     */
    public final void putMessageBytes(final int fieldNumber, final N_2 bytes) {
        ((X_2)this.value).r(fieldNumber, bytes);
    }

    /**
     * Brackets the schema's write of the message between O(field, 3) and O(field, 4). output.e is
     * this wrapper, set in the kind 5 constructor, so nested fields come back through these put
     * methods.
     */
    public final void putGroup(final int fieldNumber, final P0_2 schema, final Object o) {
        final X_2 output = (X_2)this.value;
        final G0_2 message = (G0_2)o;
        output.O(fieldNumber, 3);
        schema.e(message, output.e);
        output.O(fieldNumber, 4);
    }

    /**
     * Hands the whole group, schema included, to t in a single call.
     */
    public final void putGroupField(final int fieldNumber, final P0_2 schema, final Object o) {
        ((X_2)this.value).t(fieldNumber, (G0_2)o, schema);
    }

    /**
     * Opens a group with O(field, 3). It must be followed by nested writes and then putEndGroup
     * with the same field number.
     */
    public final void putStartGroup(final int fieldNumber) {
        ((X_2)this.value).O(fieldNumber, 3);
    }

    public final void putEndGroup(final int fieldNumber) {
        ((X_2)this.value).O(fieldNumber, 4);
    }

    /**
     * Passes the int to T unchanged, while putSInt32Zigzag ZigZags it first. For -1, T receives -1
     * here and 1 there.
     */
    public final void putSInt32(final int fieldNumber, final int fieldValue) {
        ((X_2)this.value).T(fieldNumber, fieldValue);
    }

    public final void putFixed32Field(final int fieldNumber, final int fieldValue) {
        ((X_2)this.value).X(fieldNumber, fieldValue);
    }

    public final void putFixed64Field(final int fieldNumber, final long fieldValue) {
        ((X_2)this.value).q(fieldNumber, fieldValue);
    }

    /**
     * ZigZag: -1 becomes 1 and 3 becomes 6 before reaching T.
     */
    public final void putSInt32Zigzag(final int fieldNumber, final int fieldValue) {
        ((X_2)this.value).T(fieldNumber, fieldValue << 1 ^ fieldValue >> 31);
    }

    public final void putSFixed32(final int fieldNumber, final int fieldValue) {
        ((X_2)this.value).X(fieldNumber, fieldValue);
    }

    /**
     * The boolean itself goes to C.
     */
    public final void putBool(final int fieldNumber, final boolean b) {
        ((X_2)this.value).C(fieldNumber, b);
    }

    public final void putInt64Field(final int fieldNumber, final long fieldValue) {
        ((X_2)this.value).P(fieldNumber, fieldValue);
    }

    public final void putUInt32Field(final int fieldNumber, final int fieldValue) {
        ((X_2)this.value).R(fieldNumber, fieldValue);
    }

    /**
     * For kind 16, value is a trigger name and o is a campaign. Every other kind compares o with
     * value: the same reference, including both null, matches, and otherwise o.equals(value)
     * decides.
     */
    @Override
    public final boolean matchesKey(final Object o) {
        final int kind = this.kind;
        boolean b = true;
        switch (kind) {
            default: {
                if (o != this.value && (o == null || !o.equals(this.value))) {
                    b = false;
                }
                return b;
            }
            case 16: {
                final String s = (String)this.value;
                final CampaignInfo campaign = (CampaignInfo)o;
                // When the name is "ON_FOREGROUND" and the campaign is a test message, true is
                // returned without looking at triggers. Otherwise true needs a trigger whose
                // mapped event type equals the name, or whose event name equals it. If no trigger
                // matches, the result is false.
                if (!s.equals("ON_FOREGROUND") || !campaign.isTestMessage) {
                    for (final TriggerCondition condition : (Iterable<TriggerCondition>)campaign.triggers) {
                        condition.getEventType();
                        if (!androidx.fragment.app.p_2.F(condition.getEventType()).equals(s)
                                && (condition.getEvent() == null || !condition.getEvent().name.toString().equals(s))) {
                            continue;
                        }
                        com.bumptech.glide.c_2.o0();
                        return b;
                    }
                    b = false;
                }
                return b;
            }
        }
    }

    /**
     * Kind for a ClientStream. The path is "/" plus the method's full name. A non-null array sets
     * useGet and appends "?" plus BaseEncodings.DEFAULT's encoding of the bytes. A null array
     * leaves useGet as it was. The start happens under state.lock, so it is serialized with other
     * holders of that lock.
     */
    public final void sendRequest(final Headers headers, final byte[] array) {
        String s = "/" + ((ClientStream)this.value).method.fullName;
        if (array != null) {
            ((ClientStream)this.value).useGet = true;
            s = StringBuilders.start(s, "?").append(BaseEncodings.DEFAULT.encode(array)).toString();
        }
        synchronized (((ClientStream)this.value).state.lock) {
            StreamState.start(((ClientStream)this.value).state, headers, s);
        }
    }

    /**
     * ZigZag, so -2 becomes 3, and the result goes through q, the same call as putFixed64.
     */
    public final void putSInt64(final int fieldNumber, final long fieldValue) {
        ((X_2)this.value).q(fieldNumber, fieldValue << 1 ^ fieldValue >> 63);
    }

    /**
     * A long click and a plain click both open the same confirm dialog for the tapped coordinate
     * on the wrapped fragment.
     */
    @Override
    public final void onItemLongClick(final Coordinate coordinate) {
        LocationListFragment.showConfirmDialog((LocationListFragment)this.value, coordinate);
    }

    @Override
    public final void onItemClick(final Coordinate coordinate) {
        LocationListFragment.showConfirmDialog((LocationListFragment)this.value, coordinate);
    }

    /**
     * Returns silently when the display has no current message or no callbacks. Otherwise it logs
     * at INFO (level 4), but only if that tag is loggable, and then calls h() on the callbacks.
     */
    @Override
    public final void onImpressionTimerFinish() {
        if (((FirebaseInAppMessagingDisplay)((InAppMessageDisplay)this.value).target).inAppMessage == null) {
            return;
        }
        if (((FirebaseInAppMessagingDisplay)((InAppMessageDisplay)this.value).target).callbacks == null) {
            return;
        }
        final String message = "Impression timer onFinish for: " + (String)((FirebaseInAppMessagingDisplay)((InAppMessageDisplay)this.value).target).inAppMessage.b.c;
        if (Log.isLoggable("FIAM.Display", 4)) {
            Log.i("FIAM.Display", message);
        }
        ((com.bumptech.glide.k_2)((FirebaseInAppMessagingDisplay)((InAppMessageDisplay)this.value).target).callbacks).h();
    }

    /**
     * Uses only the first CharacterToSymbolMappings element and does nothing if there is none.
     * Each Map needs a non-empty symbol and a char of exactly one character. <Map char="+"
     * symbol="plus"/> sets array['+'] to "plus". A later Map for the same char overwrites an
     * earlier one, and each array must be long enough to index by the char's code.
     */
    public final void loadCharToSymbolMappings(final String[] array, final String[] array2) {
        final NodeList elementsByTagName = ((Element)this.value).getElementsByTagName("CharacterToSymbolMappings");
        Element element;
        if ((element = (Element)elementsByTagName.item(0)) != null) {
            final NodeList elementsByTagName2 = element.getElementsByTagName("Map");
            int i = 0;
            while (i < elementsByTagName2.getLength()) {
                element = (Element)elementsByTagName2.item(i);
                final String attribute = element.getAttribute("char");
                final String attribute2 = element.getAttribute("symbol");
                final String attribute3 = element.getAttribute("text");
                // DOM getAttribute returns "" for a missing attribute, so a missing and an empty
                // char are reported the same way. This check runs before the length check, so
                // char="" gets the null-detail message.
                if (attribute.equals("")) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", element.getTagName(), "char", null);
                }
                if (attribute2.equals("")) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", element.getTagName(), "symbol", null);
                }
                if (attribute.length() != 1) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", element.getTagName(), "char", "must have a value that contains exactly 1 character!");
                }
                array[attribute.charAt(0)] = attribute2;
                // text is optional. It is copied only when array2 is non-null and the attribute is
                // non-empty, and otherwise array2 keeps its old entry.
                if (array2 != null && !attribute3.equals("")) {
                    array2[attribute.charAt(0)] = attribute3;
                }
                ++i;
            }
        }
    }

    /**
     * Same rules as loadCharToSymbolMappings, but it reads CharacterToFormulaMappings and the
     * required formula attribute. <Map char="x" formula="..."/> sets array['x'] to that formula.
     */
    public final void loadCharToFormulaMappings(final String[] array, final String[] array2) {
        final NodeList elementsByTagName = ((Element)this.value).getElementsByTagName("CharacterToFormulaMappings");
        Element element;
        if ((element = (Element)elementsByTagName.item(0)) != null) {
            final NodeList elementsByTagName2 = element.getElementsByTagName("Map");
            int i = 0;
            while (i < elementsByTagName2.getLength()) {
                element = (Element)elementsByTagName2.item(i);
                final String attribute = element.getAttribute("char");
                final String attribute2 = element.getAttribute("formula");
                final String attribute3 = element.getAttribute("text");
                if (attribute.equals("")) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", element.getTagName(), "char", null);
                }
                if (attribute2.equals("")) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", element.getTagName(), "formula", null);
                }
                if (attribute.length() != 1) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", element.getTagName(), "char", "must have a value that contains exactly 1 character!");
                }
                array[attribute.charAt(0)] = attribute2;
                // As in the symbol loader, array2 is optional and only non-empty text overwrites
                // its entry.
                if (array2 != null && !attribute3.equals("")) {
                    array2[attribute.charAt(0)] = attribute3;
                }
                ++i;
            }
        }
    }

    /**
     * Checks the holder's context, name and transformer for null first, each with its own
     * NullPointerException message. The new delivery context carries only the original backendName
     * and priority DEFAULT. The event gets empty metadata, both clock readings, the transport
     * name, the payload array and a null code. Scheduling runs on the scheduler's executor, so
     * this returns before delivery happens.
     */
    public final void sendPayload(final byte[] array) {
        final InAppMessageDisplay holder = (InAppMessageDisplay)this.value;
        final EventPriority priority = EventPriority.DEFAULT;
        final EventSink sink = (EventSink)holder.target;
        final DeliveryContext transportContext = (DeliveryContext)holder.context;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        final String transportName = (String)holder.name;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        if ((PayloadTransformer)holder.transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        final EventRuntime runtime = (EventRuntime)sink;
        runtime.getClass();
        final DeliveryContextBuilder contextBuilder = new DeliveryContextBuilder();
        contextBuilder.priority = priority;
        final String backendName = transportContext.backendName;
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        contextBuilder.backendName = backendName;
        contextBuilder.priority = priority;
        final DeliveryContext context = contextBuilder.build();
        final EventRecordBuilder eventBuilder = new EventRecordBuilder(1);
        eventBuilder.metadata = new HashMap<>();
        // Event time and uptime are read from the runtime's two separate clocks at this moment.
        eventBuilder.eventMillis = ((TimeSource)runtime.eventClock).getTime();
        eventBuilder.uptimeMillis = ((TimeSource)runtime.uptimeClock).getTime();
        eventBuilder.transportName = transportName;
        eventBuilder.payload = array;
        eventBuilder.code = null;
        final RecordedEvent event = eventBuilder.build();
        final EventScheduler scheduler = (EventScheduler)runtime.scheduler;
        scheduler.getClass();
        final ScheduleTask task = new ScheduleTask(scheduler, context, event, 3);
        scheduler.executor.execute(task);
    }

    /**
     * Deletes event rows older than the configured age and returns the count as a boxed Integer.
     * With a clock reading of 100000 and an age of 40000, rows with timestamp_ms < 60000 are
     * removed.
     */
    @Override
    public final Object execute() {
        final EventStore store = (EventStore)this.value;
        final long cutoff = ((TimeSource)store.clock).getTime() - store.config.cleanupAgeMillis;
        final SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        try {
            final int delete = database.delete("events", "timestamp_ms < ?", new String[] { String.valueOf(cutoff) });
            database.setTransactionSuccessful();
            return delete;
        }
        finally {
            // If delete throws, setTransactionSuccessful is never reached, so endTransaction rolls
            // the deletion back.
            database.endTransaction();
        }
    }

    /**
     * Handles two broadcast actions and only logs any other. A null intent is logged as an error
     * and ignored. UPLOAD starts the service with an explicit intent through the host's wakeful
     * start. The install-referrer action posts a DispatchTask, keeps the broadcast alive with
     * goAsync and parses the referrer string into a campaign bundle. It then hands the pending
     * result to InstallReferrerTask, which receives the job of finishing it.
     */
    public final void onReceive(final Context context, final Intent intent) {
        final Tracker tracker = Tracker.getInstance(context, null);
        final TrackerLog log = tracker.log;
        final WorkScheduler scheduler = tracker.scheduler;
        Tracker.checkReady(log);
        final LogChannel errorChannel = log.error;
        if (intent == null) {
            errorChannel.log("Receiver called with null intent");
            return;
        }
        final String action = intent.getAction();
        final LogChannel verboseChannel = log.verbose;
        verboseChannel.logValue(action, "Local receiver got");
        if ("com.google.android.gms.measurement.UPLOAD".equals(action)) {
            final Intent uploadIntent = new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementService");
            uploadIntent.setAction("com.google.android.gms.measurement.UPLOAD");
            verboseChannel.log("Starting wakeful intent.");
            ((ReceiverHost)this.value).startWakefulService(context, uploadIntent);
            return;
        }
        if ("com.android.vending.INSTALL_REFERRER".equals(action)) {
            // A failure while posting the dispatch task is only logged, and referrer handling goes
            // on.
            try {
                Tracker.checkReady(scheduler);
                scheduler.post(new DispatchTask(tracker, log, 7));
            }
            catch (final Exception e) {
                errorChannel.logValue(e, "Install Referrer Reporter encountered a problem");
            }
            final BroadcastReceiver.PendingResult pendingResult = ((ReceiverHost)this.value).goAsync();
            String stringExtra = intent.getStringExtra("referrer");
            // Without a referrer extra the pending result is finished right away, since no task
            // will take it over.
            if (stringExtra == null) {
                verboseChannel.log("Install referrer extras are null");
                if (pendingResult != null) {
                    pendingResult.finish();
                }
                return;
            }
            log.info.logValue(stringExtra, "Install referrer extras are");
            // Adds a leading "?" so Uri.parse treats the string as a query. "utm_source=x" becomes
            // "?utm_source=x", and an empty string becomes "?".
            if (!stringExtra.contains("?")) {
                if (stringExtra.length() != 0) {
                    stringExtra = "?".concat(stringExtra);
                }
                else {
                    stringExtra = new String("?");
                }
            }
            final Uri uri = Uri.parse(stringExtra);
            final TrackerUtils utils = tracker.utils;
            Tracker.checkUtilsReady(utils);
            final Bundle campaign = utils.parseCampaign(uri);
            if (campaign == null) {
                verboseChannel.log("No campaign defined in install referrer broadcast");
                if (pendingResult != null) {
                    pendingResult.finish();
                    return;
                }
            }
            else {
                // The extra is in seconds, so 1700 becomes 1700000 ms. A missing extra defaults to
                // 0, which is logged as an error, but the task is posted anyway.
                final long timestampMillis = intent.getLongExtra("referrer_timestamp_seconds", 0L) * 1000L;
                if (timestampMillis == 0L) {
                    errorChannel.log("Install referrer is missing timestamp");
                }
                Tracker.checkReady(scheduler);
                scheduler.post(new InstallReferrerTask(tracker, timestampMillis, campaign, context, log, pendingResult));
            }
        }
    }

    @Override
    public final int available() {
        // Kind 26: reports what the wrapped little-endian input has left.
        return ((LittleEndianInput)this.value).available();
    }

    /**
     * readRecordSID and readDataSize each consume the next unsigned 16-bit value from the same
     * input, so callers must read the SID first and the size second.
     */
    @Override
    public final int readDataSize() {
        return ((LittleEndianInput)this.value).readUShort();
    }

    @Override
    public final int readRecordSID() {
        return ((LittleEndianInput)this.value).readUShort();
    }

    /**
     * Called once for each matched format token. length is the current output position, passed to
     * assignSpec as the spec's start. Time letters and '0' are lowercased and recorded. "[h]" is
     * recorded as topmost with length 1 and returned as "h", and a second bracket throws. '_'
     * returns null, and a newline becomes "%n". Every other text has each '%' doubled, so "50%"
     * returns "50%%".
     */
    @Override
    public final String handlePart(final Matcher matcher, String s, final CellFormatType cellFormatType, final StringBuffer sb) {
        final int length = sb.length();
        final char char1 = s.charAt(0);
        if (char1 == '\n') {
            return "%n";
        }
        if (char1 == '\"') {
            // For a quoted literal, p_2.p(s, 1, 1) produces the text before the percent escaping
            // at the end.
            s = androidx.fragment.app.p_2.p(s, 1, 1);
        }
        else if (char1 == '*') {
            if (s.length() > 1) {
                s = CellFormatPart.expandChar(s);
            }
        }
        else if (char1 == '0') {
            final String lowerCase = s.toLowerCase(Locale.ROOT);
            ((CellElapsedFormatter)this.value).assignSpec(lowerCase.charAt(0), length, lowerCase.length());
            return lowerCase;
        }
        else if (char1 == '_') {
            return null;
        }
        else if (char1 == 'h' || char1 == 'm' || char1 == 's') {
            final String lowerCase = s.toLowerCase(Locale.ROOT);
            ((CellElapsedFormatter)this.value).assignSpec(lowerCase.charAt(0), length, lowerCase.length());
            return lowerCase;
        }
        else if (char1 == '[') {
            // A bracket token shorter than three characters is not treated as a time and falls
            // through to the percent escaping.
            if (s.length() >= 3) {
                if (((CellElapsedFormatter)this.value).topmost != null) {
                    throw new IllegalArgumentException("Duplicate '[' times in format");
                }
                final String lowerCase = s.toLowerCase(Locale.ROOT);
                final int length2 = lowerCase.length();
                final CellElapsedFormatter formatter = (CellElapsedFormatter)this.value;
                formatter.topmost = formatter.assignSpec(lowerCase.charAt(1), length, length2 - 2);
                return lowerCase.substring(1, length2 - 1);
            }
        }
        else if (char1 == '\\') {
            s = s.substring(1);
        }
        return CellElapsedFormatter.PERCENTS.matcher(s).replaceAll("%%");
    }

    /**
     * Starts from the first presented certificate and extends the chain for up to 9 rounds. When
     * the TrustIndex gives no issuer for the last certificate, a remaining presented certificate
     * is used only if its subject DN matches that certificate's issuer DN and its key verifies the
     * signature. An empty list throws NoSuchElementException. Example: [leaf, intermediate] with a
     * trusted self-signed root over the intermediate yields [leaf, intermediate, root].
     */
    public final ArrayList buildCertChain(final List list) throws SSLPeerUnverifiedException {
        final ArrayDeque queue = new ArrayDeque<>(list);
        final ArrayList chain = new ArrayList<>();
        chain.add(queue.removeFirst());
        boolean foundTrusted = false;
        nextLink:
        for (int i = 0; i < 9; ++i) {
            final X509Certificate toSign = (X509Certificate)chain.get(chain.size() - 1);
            final X509Certificate trusted = ((TrustIndex)this.value).findIssuer(toSign);
            if (trusted == null) {
                final Iterator iterator = queue.iterator();
                while (iterator.hasNext()) {
                    final X509Certificate signer = (X509Certificate)iterator.next();
                    if (!toSign.getIssuerDN().equals(signer.getSubjectDN())) {
                        continue;
                    }
                    try {
                        toSign.verify(signer.getPublicKey());
                    }
                    catch (final GeneralSecurityException ex) {
                        continue;
                    }
                    iterator.remove();
                    chain.add(signer);
                    continue nextLink;
                }
                // Running out of signers is accepted only after some trusted certificate has
                // already been added. Otherwise the peer is unverified.
                if (!foundTrusted) {
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toSign);
                }
                return chain;
            }
            // Skips adding the trusted certificate when it is the lone leaf itself, so a directly
            // trusted leaf is not listed twice.
            if (chain.size() > 1 || !toSign.equals(trusted)) {
                chain.add(trusted);
            }
            // A self-signed trusted certificate ends the chain
            if (trusted.getIssuerDN().equals(trusted.getSubjectDN())) {
                try {
                    trusted.verify(trusted.getPublicKey());
                    return chain;
                }
                catch (final GeneralSecurityException ex2) {}
            }
            foundTrusted = true;
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + chain);
    }

    /**
     * Kind 11. Validates the keyset and then builds a primitive for each ENABLED key, grouped by
     * output prefix. The collection is then passed to the registered wrapper for primitiveClass.
     * Validation needs at least one enabled key and at most one enabled key with the primary id.
     * It also needs a primary key unless every enabled key is ASYMMETRIC_PUBLIC.
     */
    public final Object getPrimitive(final Class primitiveClass) throws GeneralSecurityException {
        final Object keyset = this.value;
        final WrapperEntry wrapper = (WrapperEntry)PrimitiveRegistry.wrappers.get(primitiveClass);
        Class inputClass;
        if (wrapper == null) {
            inputClass = null;
        }
        else {
            inputClass = wrapper.getInputClass();
        }
        if (inputClass == null) {
            throw new GeneralSecurityException("No wrapper found for ".concat(primitiveClass.getName()));
        }
        final KeysetMessage message = (KeysetMessage)keyset;
        final int marker = KeysetInfos.marker;
        final int primaryKeyId = message.getPrimaryKeyId();
        final Iterator iterator = message.getKeyList().iterator();
        int enabledCount = 0;
        boolean hasPrimary = false;
        boolean allPublic = true;
        KeyState enabled;
        // Validate the keyset before building the primitive collection
        while (true) {
            final boolean hasNext = iterator.hasNext();
            enabled = KeyState.ENABLED;
            if (!hasNext) {
                break;
            }
            final KeyEntry key = (KeyEntry)iterator.next();
            // Keys that are not ENABLED are skipped by both the validation and the build loops.
            if (key.getStatus() != enabled) {
                continue;
            }
            if (!key.hasKeyData()) {
                throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(key.getKeyId())));
            }
            if (key.getOutputPrefixType() == PrefixType.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(key.getKeyId())));
            }
            if (key.getStatus() == KeyState.UNKNOWN_STATUS) {
                throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(key.getKeyId())));
            }
            if (key.getKeyId() == primaryKeyId) {
                if (hasPrimary) {
                    throw new GeneralSecurityException("keyset contains multiple primary keys");
                }
                hasPrimary = true;
            }
            if (key.getKeyData().getKeyMaterialType() != MaterialType.ASYMMETRIC_PUBLIC) {
                allPublic = false;
            }
            enabledCount++;
        }
        if (enabledCount == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        }
        if (!hasPrimary && !allPublic) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
        final PrimitiveCollection primitives = new PrimitiveCollection(inputClass);
        for (final KeyEntry key : (List<KeyEntry>)((KeysetMessage)keyset).getKeyList()) {
            if (key.getStatus() == enabled) {
                final Object primitive = PrimitiveRegistry.getPrimitive(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), inputClass);
                if (key.getStatus() != enabled) {
                    throw new GeneralSecurityException("only ENABLED key is allowed");
                }
                // Output prefix: a marker byte followed by the key id, or empty
                final int ordinal = key.getOutputPrefixType().ordinal();
                byte[] prefix;
                // Ordinal 1 gives byte 1 followed by the big-endian 4-byte id. Ordinals 2 and 4
                // give byte 0 followed by the id, ordinal 3 gives no prefix, and ordinal 0 or any
                // other value throws. Key id 258 at ordinal 1 gives {1, 0, 0, 1, 2}.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            prefix = Prefixes.EMPTY;
                        }
                        else {
                            if (ordinal != 4) {
                                throw new GeneralSecurityException("unknown output prefix type");
                            }
                            prefix = ByteBuffer.allocate(5).put((byte)0).putInt(key.getKeyId()).array();
                        }
                    }
                    else {
                        prefix = ByteBuffer.allocate(5).put((byte)0).putInt(key.getKeyId()).array();
                    }
                }
                else {
                    prefix = ByteBuffer.allocate(5).put((byte)1).putInt(key.getKeyId()).array();
                }
                final KeyState status = key.getStatus();
                final PrefixType prefixType = key.getOutputPrefixType();
                final PrimitiveEntry entry = new PrimitiveEntry(primitive, prefix, status, prefixType);
                final ArrayList list = new ArrayList<>();
                list.add(entry);
                final byte[] identifier = entry.getIdentifier();
                final PrefixKey prefixKey = new PrefixKey(identifier);
                // Entries that share an identifier are stored under one list in key-list order.
                // Each ordinal 3 key, for instance, joins the same empty-prefix list. A repeat key
                // replaces the list with an unmodifiable copy that has the new entry appended.
                final List previous = (List)((ConcurrentMap)primitives.entries).put(prefixKey, Collections.unmodifiableList(list));
                if (previous != null) {
                    final ArrayList merged = new ArrayList<>();
                    merged.addAll(previous);
                    merged.add(entry);
                    ((ConcurrentMap)primitives.entries).put(prefixKey, Collections.unmodifiableList(merged));
                }
                // The primary must be ENABLED and already stored in the collection. The validation
                // loop has ensured only one enabled key carries the primary id.
                if (key.getKeyId() == ((KeysetMessage)keyset).getPrimaryKeyId()) {
                    if (entry.status != enabled) {
                        throw new IllegalArgumentException("the primary entry has to be ENABLED");
                    }
                    if (primitives.getEntries(entry.getIdentifier()).isEmpty()) {
                        throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                    }
                    primitives.primary = entry;
                }
            }
        }
        // The registry is read again, and its input class must equal the class captured at the
        // start before wrap is called.
        final WrapperEntry wrapper1 = (WrapperEntry)PrimitiveRegistry.wrappers.get(primitiveClass);
        if (wrapper1 == null) {
            throw new GeneralSecurityException("No wrapper found for ".concat(((Class)primitives.primitiveClass).getName()));
        }
        if (!wrapper1.getInputClass().equals((Class)primitives.primitiveClass)) {
            throw new GeneralSecurityException("Wrong input primitive class, expected " + wrapper1.getInputClass() + ", got " + (Class)primitives.primitiveClass);
        }
        return wrapper1.wrap(primitives);
    }

    /**
     * Overwrites the timestamp, datetime and bmi on the same PlaceData and returns it, so repeated
     * calls replace earlier stamps. Weight 70 and height 175 give 70 / 30625 * 10000 ≈ 22.86. A
     * zero height or weight stores 0 instead of dividing.
     */
    public final PlaceData buildTimedRecord() {
        ((PlaceData)this.value).timestamp = System.currentTimeMillis();
        ((PlaceData)this.value).datetime = StringUtils.formatDate(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        final PlaceData placeData = (PlaceData)this.value;
        final double height = placeData.height;
        double bmi;
        // Body mass index from weight and height (height in centimetres)
        if (height != 0.0 && placeData.weight != 0.0) {
            bmi = placeData.weight / (height * height) * 10000.0;
        }
        else {
            bmi = 0.0;
        }
        placeData.bmi = bmi;
        return placeData;
    }
}
