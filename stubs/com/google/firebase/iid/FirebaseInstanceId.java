// Stand-in for FirebaseInstanceId (firebase-iid, which no registry used here serves) as the first
// commit calls it: b() is getId, k() the initialized check, l() the token, field b the auto-init
// setting; without the service
// both stay empty, so no campaign fetch is attempted.
package com.google.firebase.iid;

public final class FirebaseInstanceId {
    public static String token;
    public String id;
    /** The auto-init setting (e() = whether token auto-init is enabled). */
    public final AutoInit b = new AutoInit();

    public static final class AutoInit {
        public boolean enabled;

        public boolean e() {
            return enabled;
        }
    }

    public String b() {
        return id;
    }

    public void k() {
    }

    public static String l() {
        return token;
    }
}
