/*
 * Rebuilds objects from an Android Parcel, one creator instance per target type, chosen by the int
 * given at construction. createFromParcel switches on that int. Cases 1, 2, 3, 21, 22, 23 and the
 * default read untagged values in a fixed order, so the writer must emit exactly the same
 * sequence. Cases 4 to 15 walk a block of tagged fields bounded by an end position taken from
 * d_2.w0, dispatch on each header's field id, and leave absent fields at their declared defaults.
 * newArray uses the same int to pick the element type, and no state is shared between calls beyond
 * that final int.
 */
package parcel;

import info.AppInfo;

import layout.ExtendedLayoutParams;
import layout.IntRange;

import connection.ConnectionResult;
import connection.FeatureInfo;
import connection.ServiceEndpoint;

import request.ConnectionOptions;
import request.ExtraData;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.material.datepicker.o_2;

import app.analytics.ChangeEvent;
import app.analytics.ContentSettings;
import app.analytics.DataBundle;
import app.analytics.MessageEvent;
import app.analytics.RouteInfo;

import app.util.BinderWrapper;

import config.AppConfig;
import crash.CrashReport;
import crash.DeviceInfo;

import place.PlaceData;

import java.util.HashMap;

/**
 * Implements the raw Parcelable.Creator interface, so both methods return Object and Object[] and
 * callers must cast to the type the kind selects.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    public final int kind;

    /**
     * The value is not checked. Kinds 0 through 23 each have a case in both methods. Any other
     * value, negatives included, falls into the default branches and produces DeviceInfo objects
     * and arrays.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads from the parcel's current position and returns one object of the type chosen by kind.
     * The locals below are fresh on each call, so nothing leaks from one read to the next.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // Only case 21 reads this. Starting at true and being cleared on a zero byte makes the
        // final debug value equal to that byte being nonzero.
        boolean lastFlag = true;
        // Stays null unless a tagged case assigns it. Only case 20 returns it, and it is still
        // null there, so a missing binder in case 20 yields null.
        Object result = null;
        switch (kind) {
            case 0:
                // The whole read order for kind 0 lives in FavoriteHistoryData's parcel
                // constructor, so only that class needs to match its writer.
                return new FavoriteHistoryData(parcel);
            case 1: {
                // Fields are read in a fixed order: id, title, createdAt, note, latitude,
                // longitude, altitude, address. With no tags, swapping two reads of the same type,
                // such as the doubles, would silently swap the coordinates instead of failing.
                PlaceData placeData = new PlaceData();
                placeData.id = parcel.readLong();
                placeData.title = parcel.readString();
                placeData.createdAt = parcel.readLong();
                placeData.note = parcel.readString();
                placeData.latitude = parcel.readDouble();
                placeData.longitude = parcel.readDouble();
                placeData.altitude = parcel.readDouble();
                placeData.address = parcel.readString();
                return placeData;
            }
            case 2: {
                // The two constructor arguments are replaced by the last two reads of this case,
                // which set height and then width.
                ExtendedLayoutParams extendedLayoutParams = new ExtendedLayoutParams(-2, -2);
                // These defaults are all replaced by the reads that follow, so the read sequence
                // alone decides the final values.
                extendedLayoutParams.grow = 0.0f;
                extendedLayoutParams.shrink = 1.0f;
                extendedLayoutParams.alignSelf = -1;
                extendedLayoutParams.basisPercent = -1.0f;
                extendedLayoutParams.maxWidth = 16777215;
                extendedLayoutParams.maxHeight = 16777215;
                // Order is grow, shrink, alignSelf, basisPercent, min width and height, max width
                // and height. The writer must follow the same order, because floats and ints share
                // no tags to tell them apart.
                extendedLayoutParams.grow = parcel.readFloat();
                extendedLayoutParams.shrink = parcel.readFloat();
                extendedLayoutParams.alignSelf = parcel.readInt();
                extendedLayoutParams.basisPercent = parcel.readFloat();
                extendedLayoutParams.minWidth = parcel.readInt();
                extendedLayoutParams.minHeight = parcel.readInt();
                extendedLayoutParams.maxWidth = parcel.readInt();
                extendedLayoutParams.maxHeight = parcel.readInt();
                // A single byte encodes the flag. For example, 0 gives false, while 1 or any other
                // nonzero byte gives true.
                extendedLayoutParams.wrapBefore = parcel.readByte() != 0;
                // Margins come in the order bottom, left, right, top, followed by height and then
                // width. This differs from the order the defaults were set above.
                extendedLayoutParams.bottomMargin = parcel.readInt();
                extendedLayoutParams.leftMargin = parcel.readInt();
                extendedLayoutParams.rightMargin = parcel.readInt();
                extendedLayoutParams.topMargin = parcel.readInt();
                extendedLayoutParams.height = parcel.readInt();
                extendedLayoutParams.width = parcel.readInt();
                return extendedLayoutParams;
            }
            case 3: {
                // start is read before end, and nothing here checks that start does not exceed
                // end.
                IntRange intRange = new IntRange();
                intRange.start = parcel.readInt();
                intRange.end = parcel.readInt();
                return intRange;
            }
            case 4: {
                // The end value bounds the loop below. Reading stops as soon as dataPosition
                // reaches or passes it, so fields may arrive in any order.
                int end = d_2.w0(parcel);
                String scopeUri = null;
                int version = 0;
                // If an id appears twice, the later value wins, because each branch simply
                // assigns. The loop only ends if every branch moves dataPosition forward.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The low 16 bits of a header are the field id.
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        // Field 1 becomes the version; if it is absent, version stays 0.
                        version = d_2.b0(parcel, header);
                    } else if (fieldId != 2) {
                        // Any id other than 1 or 2 is passed with its header to d_2.r0 rather than
                        // stored.
                        d_2.r0(parcel, header);
                    } else {
                        scopeUri = d_2.r(parcel, header);
                        result = scopeUri;
                    }
                }
                d_2.x(parcel, end);
                // If a field was absent, its default is passed on: version 0 or a null scopeUri.
                return new Scope(version, scopeUri);
            }
            case 5: {
                // Status keeps its version under id 1000, apart from ids 1 to 3. A header whose
                // low 16 bits equal 1000 sets version, and id 1 sets the status code instead.
                int end = d_2.w0(parcel);
                int version = 0;
                int statusCode = 0;
                PendingIntent pendingIntent = null;
                String statusMessage = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        statusCode = d_2.b0(parcel, header);
                    } else if (fieldId == 2) {
                        statusMessage = d_2.r(parcel, header);
                        result = statusMessage;
                    } else if (fieldId == 3) {
                        // The PendingIntent is rebuilt through its own CREATOR, which d_2.p
                        // receives along with the header.
                        pendingIntent = (PendingIntent) d_2.p(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 1000) {
                        d_2.r0(parcel, header);
                    } else {
                        version = d_2.b0(parcel, header);
                    }
                }
                d_2.x(parcel, end);
                // A parcel with no known ids yields a Status built from 0, 0, null and null.
                return new Status(version, statusCode, pendingIntent, statusMessage);
            }
            case 6: {
                // ExtraData is built with its no-arg constructor, and its two fields are set only
                // after the whole block has been read.
                int end = d_2.w0(parcel);
                Bundle bundle = null;
                FeatureInfo[] features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        bundle = d_2.n(parcel, header);
                        result = bundle;
                    } else if (fieldId != 2) {
                        d_2.r0(parcel, header);
                    } else {
                        // Id 2 yields an array of FeatureInfo built through FeatureInfo.CREATOR;
                        // if absent, features stays null.
                        features = (FeatureInfo[]) d_2.s(parcel, header, FeatureInfo.CREATOR);
                    }
                }
                d_2.x(parcel, end);
                ExtraData extraData = new ExtraData();
                extraData.extras = bundle;
                extraData.features = features;
                return extraData;
            }
            case 7: {
                // Eleven values are gathered from ids 1 to 8 and 10 to 12. Id 9 has no case, so it
                // goes to the default branch like any unknown id.
                int end = d_2.w0(parcel);
                int version = 0;
                int serviceId = 0;
                int libraryVersion = 0;
                boolean supportsInfo = false;
                String packageName = null;
                IBinder accessor = null;
                Scope[] scopes = null;
                Bundle extras = null;
                Account account = null;
                FeatureInfo[] defaultFeatures = null;
                FeatureInfo[] apiFeatures = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 1:
                            version = d_2.b0(parcel, header);
                            break;
                        case 2:
                            serviceId = d_2.b0(parcel, header);
                            break;
                        case 3:
                            libraryVersion = d_2.b0(parcel, header);
                            break;
                        case 4:
                            packageName = d_2.r(parcel, header);
                            break;
                        case 5:
                            // The binder field is read by hand. The value held as size decides
                            // whether a binder follows, and a size of zero leaves accessor null.
                            int size = d_2.d0(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                accessor = null;
                                break;
                            } else {
                                accessor = parcel.readStrongBinder();
                                // Moving the position to the saved point plus size lands the
                                // cursor just past the field, however many bytes readStrongBinder
                                // consumed.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                        case 6:
                            // Scopes are rebuilt through Scope.CREATOR, the same type that case 4
                            // produces.
                            scopes = (Scope[]) d_2.s(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = d_2.n(parcel, header);
                            break;
                        case 8:
                            account = (Account) d_2.p(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            // Ids 10 and 11 both hold FeatureInfo arrays and are passed to the
                            // constructor in that order, defaultFeatures first.
                            defaultFeatures = (FeatureInfo[]) d_2.s(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (FeatureInfo[]) d_2.s(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 12:
                            // supportsInfo stays false when id 12 is absent.
                            supportsInfo = d_2.Z(parcel, header);
                            break;
                        default:
                            d_2.r0(parcel, header);
                            break;
                    }
                }
                d_2.x(parcel, end);
                // The constructor arguments follow the field ids in ascending order, skipping the
                // unused id 9.
                return new ConnectionOptions(version, serviceId, libraryVersion, packageName, accessor, scopes, extras, account, defaultFeatures, apiFeatures, supportsInfo);
            }
            case 8: {
                // The message sits at id 4 and is passed as the last constructor argument, after
                // the PendingIntent from id 3.
                int end = d_2.w0(parcel);
                int version = 0;
                String message = null;
                int statusCode = 0;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        version = d_2.b0(parcel, header);
                    } else if (fieldId == 2) {
                        statusCode = d_2.b0(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) d_2.p(parcel, header, PendingIntent.CREATOR);
                        result = pendingIntent;
                    } else if (fieldId != 4) {
                        d_2.r0(parcel, header);
                    } else {
                        // Only id 4 reaches this branch, because ids 1 to 3 are handled above and
                        // all other ids go to d_2.r0.
                        message = d_2.r(parcel, header);
                    }
                }
                d_2.x(parcel, end);
                return new ConnectionResult(version, statusCode, pendingIntent, message);
            }
            case 9: {
                int end = d_2.w0(parcel);
                // The default of -1 lets a FeatureInfo without id 3 be told apart from one whose
                // version was written as 0.
                long version = -1;
                int oldVersion = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        name = d_2.r(parcel, header);
                        result = name;
                    } else if (fieldId == 2) {
                        oldVersion = d_2.b0(parcel, header);
                    } else if (fieldId != 3) {
                        d_2.r0(parcel, header);
                    } else {
                        // Id 3 is the only field here read with d_2.c0 and stored as a long;
                        // oldVersion from id 2 is an int.
                        version = d_2.c0(parcel, header);
                    }
                }
                d_2.x(parcel, end);
                // The constructor order is oldVersion, version, name, which does not follow the
                // ids: name is id 1 but comes last.
                return new FeatureInfo(oldVersion, version, name);
            }
            case 10: {
                int end = d_2.w0(parcel);
                String name = null;
                IBinder binder = null;
                // The boolean is held as 0 or 1 and turned back into a boolean at construction.
                // For example, an absent id 3 leaves 0, which gives false.
                int enabledFlag = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        name = d_2.r(parcel, header);
                    } else if (fieldId == 2) {
                        // This is the same manual binder read as id 5 in case 7: zero size gives
                        // null, otherwise the cursor is moved to the saved position plus size.
                        int size = d_2.d0(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            binder = null;
                        } else {
                            binder = parcel.readStrongBinder();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    } else if (fieldId != 3) {
                        d_2.r0(parcel, header);
                    } else {
                        enabledFlag = d_2.Z(parcel, header) ? 1 : 0;
                    }
                }
                d_2.x(parcel, end);
                return new ServiceEndpoint(name, binder, enabledFlag != 0);
            }
            case 11: {
                // Only id 2 is kept, and every other id goes to d_2.r0. A block without id 2
                // yields a DataBundle holding null.
                int end = d_2.w0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 2) {
                        d_2.r0(parcel, header);
                    } else {
                        bundle = d_2.n(parcel, header);
                        result = bundle;
                    }
                }
                d_2.x(parcel, end);
                return new DataBundle(bundle);
            }
            case 12: {
                // Ids start at 2 here, so an id 1 goes to the default branch. time stays 0 when id
                // 5 is absent.
                int end = d_2.w0(parcel);
                String name = null;
                DataBundle dataBundle = null;
                long time = 0;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        name = d_2.r(parcel, header);
                    } else if (fieldId == 3) {
                        // The nested DataBundle is rebuilt through DataBundle.CREATOR, the type
                        // that case 11 produces.
                        dataBundle = (DataBundle) d_2.p(parcel, header, DataBundle.CREATOR);
                    } else if (fieldId == 4) {
                        origin = d_2.r(parcel, header);
                    } else if (fieldId != 5) {
                        d_2.r0(parcel, header);
                    } else {
                        time = d_2.c0(parcel, header);
                    }
                }
                d_2.x(parcel, end);
                // The constructor takes origin from id 4 before time from id 5, matching the
                // ascending id order.
                return new MessageEvent(name, dataBundle, origin, time);
            }
            case 13: {
                // The numeric values are boxed, so each stays null both when its id is absent and
                // when its recorded size is zero.
                int end = d_2.w0(parcel);
                String name = null;
                Long longValue = null;
                String stringValue = null;
                String origin = null;
                Float floatValue = null;
                Double doubleValue = null;
                long timestamp = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 1:
                            version = d_2.b0(parcel, header);
                            break;
                        case 2:
                            name = d_2.r(parcel, header);
                            break;
                        case 3:
                            timestamp = d_2.c0(parcel, header);
                            break;
                        case 4:
                            // For example, a size of 0 leaves longValue null. Any other size is
                            // passed to d_2.y0 together with 8, the byte width of a Java long,
                            // before the long is read.
                            int longSize = d_2.d0(parcel, header);
                            if (longSize == 0) {
                                longValue = null;
                                break;
                            } else {
                                d_2.y0(parcel, longSize, 8);
                                longValue = Long.valueOf(parcel.readLong());
                                break;
                            }
                        case 5:
                            int floatSize = d_2.d0(parcel, header);
                            if (floatSize == 0) {
                                floatValue = null;
                                break;
                            } else {
                                // 4 is the byte width of a Java float, paired with the size in the
                                // same way as for the long and double fields.
                                d_2.y0(parcel, floatSize, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        case 6:
                            stringValue = d_2.r(parcel, header);
                            break;
                        case 7:
                            origin = d_2.r(parcel, header);
                            break;
                        case 8:
                            // Doubles use width 8, like longs; a zero size again gives null
                            // instead of 0.0.
                            int doubleSize = d_2.d0(parcel, header);
                            if (doubleSize == 0) {
                                doubleValue = null;
                                break;
                            } else {
                                d_2.y0(parcel, doubleSize, 8);
                                doubleValue = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        default:
                            d_2.r0(parcel, header);
                            break;
                    }
                }
                d_2.x(parcel, end);
                // The argument order differs from the id order: version, name, timestamp, then the
                // long, float and string values, origin, and the double last.
                return new ChangeEvent(version, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
            }
            case 14: {
                // Absent ids keep these defaults. For example, a block holding only id 2 yields a
                // package name with every long at 0 except installVersion.
                int end = d_2.w0(parcel);
                long versionCode = 0;
                long libraryVersion = 0;
                long installTime = 0;
                long updateTime = 0;
                // This default equals Integer.MIN_VALUE widened to long, and it survives only when
                // id 11 is absent.
                long installVersion = -2147483648L;
                // collectionEnabled, adsEnabled and trackingEnabled default to true when missing,
                // while firstOpen and deferred default to false.
                boolean collectionEnabled = true;
                boolean adsEnabled = true;
                boolean trackingEnabled = true;
                boolean firstOpen = false;
                int flags = 0;
                boolean deferred = false;
                String packageName = null;
                String versionName = null;
                String storeId = null;
                String installerName = null;
                String hash = null;
                String instanceId = null;
                String settings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 1 has no case here and goes to d_2.r0 together with any id above 19.
                    switch (65535 & header) {
                        case 2:
                            packageName = d_2.r(parcel, header);
                            break;
                        case 3:
                            versionName = d_2.r(parcel, header);
                            break;
                        case 4:
                            storeId = d_2.r(parcel, header);
                            break;
                        case 5:
                            installerName = d_2.r(parcel, header);
                            break;
                        case 6:
                            versionCode = d_2.c0(parcel, header);
                            break;
                        case 7:
                            libraryVersion = d_2.c0(parcel, header);
                            break;
                        case 8:
                            hash = d_2.r(parcel, header);
                            break;
                        case 9:
                            collectionEnabled = d_2.Z(parcel, header);
                            break;
                        case 10:
                            firstOpen = d_2.Z(parcel, header);
                            break;
                        case 11:
                            installVersion = d_2.c0(parcel, header);
                            break;
                        case 12:
                            instanceId = d_2.r(parcel, header);
                            break;
                        case 13:
                            installTime = d_2.c0(parcel, header);
                            break;
                        case 14:
                            updateTime = d_2.c0(parcel, header);
                            break;
                        case 15:
                            flags = d_2.b0(parcel, header);
                            break;
                        case 16:
                            adsEnabled = d_2.Z(parcel, header);
                            break;
                        case 17:
                            trackingEnabled = d_2.Z(parcel, header);
                            break;
                        case 18:
                            deferred = d_2.Z(parcel, header);
                            break;
                        case 19:
                            settings = d_2.r(parcel, header);
                            break;
                        default:
                            d_2.r0(parcel, header);
                            break;
                    }
                }
                d_2.x(parcel, end);
                // The constructor arguments follow field ids 2 to 19 in ascending order, so a new
                // field means adding both a case and an argument in matching position.
                return new ContentSettings(packageName, versionName, storeId, installerName, versionCode, libraryVersion, hash, collectionEnabled, firstOpen, installVersion, instanceId, installTime, updateTime, flags, adsEnabled, trackingEnabled, deferred, settings);
            }
            case 15: {
                // Ids 2 to 12 map one to one onto constructor arguments in ascending order; absent
                // ids give null, 0 or false.
                int end = d_2.w0(parcel);
                String packageName = null;
                long creationTime = 0;
                long triggerTimeout = 0;
                long timeToLive = 0;
                boolean active = false;
                String origin = null;
                String triggerName = null;
                ChangeEvent changeEvent = null;
                MessageEvent timedOutEvent = null;
                MessageEvent triggeredEvent = null;
                MessageEvent expiredEvent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 2:
                            packageName = d_2.r(parcel, header);
                            break;
                        case 3:
                            origin = d_2.r(parcel, header);
                            break;
                        case 4:
                            // The nested ChangeEvent is read through ChangeEvent.CREATOR, the type
                            // that case 13 produces.
                            changeEvent = (ChangeEvent) d_2.p(parcel, header, ChangeEvent.CREATOR);
                            break;
                        case 5:
                            creationTime = d_2.c0(parcel, header);
                            break;
                        case 6:
                            active = d_2.Z(parcel, header);
                            break;
                        case 7:
                            triggerName = d_2.r(parcel, header);
                            break;
                        case 8:
                            // Three MessageEvent slots sit at ids 8, 10 and 12, interleaved with
                            // the long values at ids 9 and 11.
                            timedOutEvent = (MessageEvent) d_2.p(parcel, header, MessageEvent.CREATOR);
                            break;
                        case 9:
                            triggerTimeout = d_2.c0(parcel, header);
                            break;
                        case 10:
                            triggeredEvent = (MessageEvent) d_2.p(parcel, header, MessageEvent.CREATOR);
                            break;
                        case 11:
                            timeToLive = d_2.c0(parcel, header);
                            break;
                        case 12:
                            expiredEvent = (MessageEvent) d_2.p(parcel, header, MessageEvent.CREATOR);
                            break;
                        default:
                            d_2.r0(parcel, header);
                            break;
                    }
                }
                d_2.x(parcel, end);
                return new RouteInfo(packageName, origin, changeEvent, creationTime, active, triggerName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            }
            case 16: {
                // Four parcelables are read in the order start, end, openAt, validator, each with
                // the class loader of its declared class.
                o_2 start = (o_2) parcel.readParcelable(o_2.class.getClassLoader());
                o_2 end = (o_2) parcel.readParcelable(o_2.class.getClassLoader());
                o_2 openAt = (o_2) parcel.readParcelable(o_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 validator = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                // The constructor takes the validator before openAt, which is the reverse of the
                // order they were read in.
                return new com.google.android.material.datepicker.c_2(start, end, validator, openAt);
            }
            case 17:
                // A single long is the whole payload for kind 17.
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 18:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument of o_2.b.
                return o_2.b(parcel.readInt(), parcel.readInt());
            case 19:
                // Reading is left entirely to the g_2 constructor, as in case 0.
                return new com.google.android.material.timepicker.g_2(parcel);
            case 20: {
                // A null binder skips the wrapper and returns result, which no earlier case has
                // set on this path, so the call yields null.
                IBinder readStrongBinder = parcel.readStrongBinder();
                return readStrongBinder != null ? new BinderWrapper(readStrongBinder) : result;
            }
            case 21: {
                // These defaults are all replaced by reads further down. The fields not listed
                // here, such as forceUpdate and silent, get values only from the parcel.
                AppConfig appConfig = new AppConfig();
                appConfig.showNotification = true;
                appConfig.showProgress = true;
                appConfig.requestCode = 102;
                appConfig.cancelable = true;
                appConfig.retryCount = 3;
                appConfig.autoCheck = true;
                appConfig.logEnabled = true;
                appConfig.debug = false;
                // The read order is three strings, two flag bytes, two ints, three strings, a
                // flag, an int and three flags. The writer must emit this exact sequence.
                appConfig.appId = parcel.readString();
                appConfig.channel = parcel.readString();
                appConfig.title = parcel.readString();
                appConfig.showNotification = parcel.readByte() != 0;
                appConfig.showProgress = parcel.readByte() != 0;
                appConfig.iconRes = parcel.readInt();
                appConfig.requestCode = parcel.readInt();
                appConfig.message = parcel.readString();
                appConfig.positiveText = parcel.readString();
                appConfig.negativeText = parcel.readString();
                appConfig.cancelable = parcel.readByte() != 0;
                appConfig.retryCount = parcel.readInt();
                appConfig.autoCheck = parcel.readByte() != 0;
                appConfig.forceUpdate = parcel.readByte() != 0;
                appConfig.silent = parcel.readByte() != 0;
                // readValue can yield null, so themeColor is a boxed Integer that may be absent.
                appConfig.themeColor = (Integer) parcel.readValue(Integer.class.getClassLoader());
                // A count of 0 gives an empty map. A negative count makes the HashMap constructor
                // throw IllegalArgumentException before any pair is read.
                int count = parcel.readInt();
                appConfig.headers = new HashMap(count);
                for (int index = 0; index < count; index++) {
                    // Each entry is a key string followed by its value string. A repeated key
                    // overwrites the earlier value, leaving the map smaller than count.
                    String readString = parcel.readString();
                    String readString2 = parcel.readString();
                    appConfig.headers.put(readString, readString2);
                }
                appConfig.logEnabled = parcel.readByte() != 0;
                // For example, a byte of 0 sets lastFlag false and debug false, while any nonzero
                // byte leaves it true.
                if (parcel.readByte() == 0) {
                    lastFlag = false;
                }
                appConfig.debug = lastFlag;
                // The trailing string is the last value for kind 21; nothing after it is read.
                appConfig.extra = parcel.readString();
                return appConfig;
            }
            case 22: {
                // The read order is five strings, four longs (install time, update time, version
                // code, size), then iconPath.
                AppInfo appInfo = new AppInfo();
                appInfo.packageName = parcel.readString();
                appInfo.appName = parcel.readString();
                appInfo.versionName = parcel.readString();
                appInfo.installer = parcel.readString();
                appInfo.sourceDir = parcel.readString();
                appInfo.installTime = parcel.readLong();
                appInfo.updateTime = parcel.readLong();
                appInfo.versionCode = parcel.readLong();
                appInfo.size = parcel.readLong();
                appInfo.iconPath = parcel.readString();
                return appInfo;
            }
            case 23: {
                CrashReport crashReport = new CrashReport();
                // The device fields come from Build on the reading device, not from the parcel, so
                // they describe where the report was rebuilt.
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.model = Build.MODEL;
                deviceInfo.brand = Build.BRAND;
                deviceInfo.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                deviceInfo.osVersion = Build.VERSION.RELEASE;
                deviceInfo.cpuAbi = Build.CPU_ABI;
                crashReport.deviceInfo = deviceInfo;
                // The cast means a serialized object that is not a Throwable raises
                // ClassCastException here, before any later field is read.
                crashReport.throwable = (Throwable) parcel.readSerializable();
                crashReport.exceptionType = parcel.readString();
                crashReport.message = parcel.readString();
                crashReport.className = parcel.readString();
                crashReport.methodName = parcel.readString();
                // The line number is read as an int and versionCode as a string, so the writer
                // must use the same types in this position.
                crashReport.lineNumber = parcel.readInt();
                crashReport.stackTrace = parcel.readString();
                crashReport.threadName = parcel.readString();
                crashReport.time = parcel.readLong();
                crashReport.versionName = parcel.readString();
                crashReport.versionCode = parcel.readString();
                return crashReport;
            }
            default: {
                // This branch handles any kind outside 0 to 23. It reads five strings in the order
                // model, brand, SDK version, OS version, CPU ABI.
                DeviceInfo deviceInfo2 = new DeviceInfo();
                deviceInfo2.model = Build.MODEL;
                deviceInfo2.brand = Build.BRAND;
                deviceInfo2.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                deviceInfo2.osVersion = Build.VERSION.RELEASE;
                deviceInfo2.cpuAbi = Build.CPU_ABI;
                // The parcel reads replace, one by one and in the same order, the Build values set
                // just above.
                deviceInfo2.model = parcel.readString();
                deviceInfo2.brand = parcel.readString();
                deviceInfo2.sdkVersion = parcel.readString();
                deviceInfo2.osVersion = parcel.readString();
                deviceInfo2.cpuAbi = parcel.readString();
                return deviceInfo2;
            }
        }
    }

    /**
     * Returns an empty array whose element type matches the class that createFromParcel builds for
     * the same kind.
     */
    @Override
    public final Object[] newArray(int size) {
        // Each case must stay aligned with the matching case in createFromParcel, or arrays of one
        // type would be filled with objects of another.
        switch (this.kind) {
            case 0:
                return new FavoriteHistoryData[size];
            case 1:
                return new PlaceData[size];
            case 2:
                return new ExtendedLayoutParams[size];
            case 3:
                return new IntRange[size];
            case 4:
                return new Scope[size];
            case 5:
                return new Status[size];
            case 6:
                return new ExtraData[size];
            case 7:
                return new ConnectionOptions[size];
            case 8:
                return new ConnectionResult[size];
            case 9:
                return new FeatureInfo[size];
            case 10:
                return new ServiceEndpoint[size];
            case 11:
                return new DataBundle[size];
            case 12:
                return new MessageEvent[size];
            case 13:
                return new ChangeEvent[size];
            case 14:
                return new ContentSettings[size];
            case 15:
                return new RouteInfo[size];
            case 16:
                return new com.google.android.material.datepicker.c_2[size];
            case 17:
                return new com.google.android.material.datepicker.d_2[size];
            case 18:
                return new o_2[size];
            case 19:
                return new com.google.android.material.timepicker.g_2[size];
            case 20:
                return new BinderWrapper[size];
            case 21:
                return new AppConfig[size];
            case 22:
                return new AppInfo[size];
            case 23:
                return new CrashReport[size];
            default:
                // This covers any kind outside 0 to 23, matching the DeviceInfo default in
                // createFromParcel.
                return new DeviceInfo[size];
        }
    }
}
