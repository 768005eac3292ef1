// Stand-in for FirebaseInstanceId (firebase-iid, which no registry used here serves) as the first
// commit calls it: b() is getId, k() the initialized check, l() the token; without the service
// both stay empty, so no campaign fetch is attempted.
package com.google.firebase.iid;

public final class FirebaseInstanceId {
    public static String token;
    public String id;

    public String b() {
        return id;
    }

    public void k() {
    }

    public static String l() {
        return token;
    }
}
