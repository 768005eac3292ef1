/*
 * Response listener for a unary call. It keeps the single message it receives, and on close
 * completes the CallFuture with that value or with a CallFailedException carrying the status and
 * headers.
 */
package app.rpc;

import calls.CallFailedException;
import calls.CallStatus;
import calls.Headers;

import listener.CallListener;

public final class UnaryResponseListener extends CallListener {
    public final CallFuture future;
    public Object value;

    public UnaryResponseListener(CallFuture future) {
        this.future = future;
    }

    @Override
    public final void onClose(Headers headers, CallStatus status) {
        if (status.isOk()) {
            // An OK status with no message counts as an INTERNAL failure. setResult(null) still
            // runs afterwards, but it succeeds only if the future holds nothing yet.
            if (this.value == null) {
                CallStatus missingStatus = CallStatus.INTERNAL.withDescription("No value received for unary call");
                this.future.setException(new CallFailedException(headers, missingStatus));
            }
            this.future.setResult(this.value);
            return;
        }
        this.future.setException(new CallFailedException(headers, status));
    }

    @Override
    public final void onHeaders(Headers headers) {
    }

    @Override
    public final void onMessage(Object obj) {
        // A second message throws INTERNAL instead of overwriting the first.
        if (this.value != null) {
            throw CallStatus.INTERNAL.withDescription("More than one value received for unary call").asRuntimeException();
        }
        this.value = obj;
    }
}
