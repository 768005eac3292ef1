// Stand-in for Firebase In-App Messaging internals that the first commit holds renamed (no registry
// serves them under these names), called members only:
// the doOnError step that logs a failed cache write.
package app.campaigns;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable error) {
        com.bumptech.glide.c_2.q0("Cache write error: " + error.getMessage());
    }
}
