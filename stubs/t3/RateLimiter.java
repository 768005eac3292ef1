// Stand-in for Firebase In-App Messaging's RateLimit (renamed t3.RateLimiter; no registry serves it):
// a limit of `limit` events per `timeToLiveMillis` under a key.
package t3;

public final class RateLimiter {
    public final String limiterKey;
    public final long limit;
    public final long timeToLiveMillis;

    public RateLimiter(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
