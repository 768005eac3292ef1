// Stand-in for AMapLocationClient of the AMap location SDK, which no registry serves (the first
// commit holds it renamed as w3.c_2 and inlines parts of it): it answers from the platform
// LocationManager's GPS provider through its manager F3.w0_2 (field c).
package w3;

import android.content.Context;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import F3.w0_2;

public final class c_2 {
    /** Set by C(context): the user agreed to the SDK's privacy terms. */
    public static boolean privacyAgreed;

    /** The SDK's location manager (an F3.w0_2). */
    public Object c;

    public c_2(Context context, int kind) {
        this.c = new w0_2(context.getApplicationContext());
    }

    /** updatePrivacyAgree(context, true). */
    public static void C(Context context) {
        privacyAgreed = true;
    }

    /** setLocationListener. */
    public final void z(AMapLocationListener listener) {
        ((w0_2) c).b(w0_2.REGISTER_LISTENER, 0L, listener);
    }

    /** setLocationOption. */
    public final void A(AMapLocationClientOption option) {
        ((w0_2) c).b(w0_2.SET_OPTION, 0L, option);
    }

    /** startLocation. */
    public final void B() {
        ((w0_2) c).b(w0_2.START, 0L, null);
    }
}
