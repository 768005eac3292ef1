/*
 * Helpers for unary calls. startUnaryCall links a call to a CallFuture through a
 * UnaryResponseListener and sends the request. blockingGet waits on that future and turns failures
 * into status exceptions. closeAndRethrow closes the call before a send error reaches the caller.
 */
package app.rpc;

import calls.CallFailedException;
import calls.CallStatus;
import calls.CheckedCallException;
import calls.Headers;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import message.RequestMessage;

public abstract class CallHelper {
    public static final Logger logger = Logger.getLogger(CallHelper.class.getName());

    public static void closeAndRethrow(calls.ClientCall call, Throwable th) {
        try {
            // A failure while closing is only logged, so the original throwable still propagates.
            call.k(null, th);
        } catch (Throwable th2) {
            Level level = Level.SEVERE;
            logger.log(level, "RuntimeException encountered while closing call", th2);
        }
        if (th instanceof RuntimeException) {
            throw ((RuntimeException) th);
        }
        if (th instanceof Error) {
            throw ((Error) th);
        }
        // Checked throwables are wrapped, so this method never returns normally; the callers'
        // throw null only satisfies the compiler.
        throw new AssertionError(th);
    }

    public static CallFuture startUnaryCall(calls.ClientCall call, RequestMessage request) {
        CallFuture callFuture = new CallFuture(call);
        // Listener and headers are attached before the request goes out; errors from these first
        // two calls are not caught here.
        call.t0(new UnaryResponseListener(callFuture), new Headers());
        call.e0(2);
        try {
            call.g0(request);
            call.G();
            return callFuture;
        } catch (Error e) {
            closeAndRethrow(call, e);
            throw null;
        } catch (RuntimeException e2) {
            closeAndRethrow(call, e2);
            throw null;
        }
    }

    public static Object blockingGet(CallFuture callFuture) {
        try {
            return callFuture.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get cleared, then reports the interrupt as a
            // CANCELLED status.
            Thread.currentThread().interrupt();
            throw CallStatus.CANCELLED.withDescription("Call was interrupted").withCause(e).asRuntimeException();
        } catch (ExecutionException e2) {
            Throwable cause = e2.getCause();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cause, "t");
            Throwable th = cause;
            // Walks the cause chain to the first exception that carries a status and throws a
            // fresh CallFailedException on this thread. Example: ExecutionException over
            // IOException over CallFailedException(s) ends as CallFailedException with status s
            // and its trailers; with no such cause it becomes UNKNOWN.
            while (th != null) {
                if (!(th instanceof CheckedCallException)) {
                    if (!(th instanceof CallFailedException)) {
                        th = th.getCause();
                    } else {
                        CallFailedException failed = (CallFailedException) th;
                        throw new CallFailedException(failed.trailers, failed.status);
                    }
                } else {
                    throw new CallFailedException(null, ((CheckedCallException) th).status);
                }
            }
            throw CallStatus.UNKNOWN.withDescription("unexpected exception").withCause(cause).asRuntimeException();
        }
    }
}
