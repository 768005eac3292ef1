/*
 * Base for launch contracts: subclasses build the launch intent and parse the result. A null
 * synchronous result means the intent must be launched.
 */
package app.result.contract;

import android.content.Intent;

import androidx.activity.l_2;

import checks.Checks;

public abstract class ResultContract {
    public abstract Intent createIntent(l_2 context, Object input);

    public abstract Object parseResult(Intent intent, int i);

    public TypedHolder getSynchronousResult(l_2 context, Object obj) {
        Checks.requireNotNull(context, "context");
        return null;
    }
}
