// Stand-in for Play services' GetServiceRequest (gms, not used from a registry here): the fields
// parcel.ParcelCreator (kind 7) reads.
package request;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import connection.FeatureInfo;

/**
 * Unlike Play services' GetServiceRequest, this stub does not implement Parcelable and has no
 * writeToParcel, so it can only be rebuilt through its CREATOR.
 */
public final class ConnectionOptions {
    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(7);
    public final int version;
    public final int serviceId;
    public final int libraryVersion;
    public final String packageName;
    public final IBinder accessor;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureInfo[] defaultFeatures;
    public final FeatureInfo[] apiFeatures;
    public final boolean supportsInfo;

    public ConnectionOptions(int version, int serviceId, int libraryVersion, String packageName, IBinder accessor,
            Scope[] scopes, Bundle extras, Account account, FeatureInfo[] defaultFeatures, FeatureInfo[] apiFeatures,
            boolean supportsInfo) {
        this.version = version;
        this.serviceId = serviceId;
        this.libraryVersion = libraryVersion;
        this.packageName = packageName;
        this.accessor = accessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.supportsInfo = supportsInfo;
    }
}
