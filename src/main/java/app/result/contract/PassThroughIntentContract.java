/*
 * Contract whose input is already an Intent. createIntent null-checks it and hands it back
 * unchanged, and parseResult wraps the result code and the returned intent in an ActivityResult.
 */
package app.result.contract;

import android.content.Intent;

import androidx.activity.l_2;

import checks.Checks;

public final class PassThroughIntentContract extends ResultContract {
    @Override // app.result.contract.ResultContract
    public final Intent createIntent(l_2 context, Object input) {
        // A non-Intent input fails here with a ClassCastException, before any null check runs.
        Intent intent = (Intent) input;
        Checks.requireNotNull(context, "context");
        Checks.requireNotNull(intent, "input");
        return intent;
    }

    @Override // app.result.contract.ResultContract
    public final Object parseResult(Intent intent, int i) {
        return new androidx.activity.result.ActivityResult(i, intent);
    }
}
