// Stand-in for Firebase In-App Messaging's SystemClock (renamed s3.SystemClock; no registry serves it).
package s3;

public final class SystemClock {
    public long now() {
        return System.currentTimeMillis();
    }
}
