/*
 * A click listener whose constructor-supplied action code decides where the host ProblemFragment
 * sends the user. Code 0 and any unlisted code open MainActivity. Codes 1 and 2 open
 * FeedbackActivity with the same fragmentId extra and position 0 or 1. Code 3 opens the system
 * app-details settings page for this package. Every branch except code 3 finishes the host
 * activity after starting the new one.
 */
package com.example.simplecalculate.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.example.simplecalculate.ui.activity.MainActivity;

public final class FeedbackNavListener implements View.OnClickListener {
    public final int action;

    public final ProblemFragment host;

    /**
     * The host comes first and the action code second; the code is stored unchanged and read only
     * in onClick.
     */
    public FeedbackNavListener(ProblemFragment host, int i) {
        this.action = i;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Fragment localFragment = this.host;
        Intent intent;
        Bundle bundle;
        switch (i) {
            case 0: {
                localFragment.startActivity(new Intent(localFragment.requireContext(), MainActivity.class));
                localFragment.requireActivity().finish();
                return;
            }
            case 1: {
                intent = new Intent(localFragment.requireContext(), FeedbackActivity.class);
                bundle = new Bundle();
                // The destination is sent as the decimal string of the resource id rather than as
                // an int extra.
                bundle.putString("fragmentId", String.valueOf(R.id.activity_feedback));
                // The position value, 0 here and 1 in case 2, is the only difference between the
                // two feedback branches.
                bundle.putInt("position", 0);
                intent.putExtras(bundle);
                localFragment.startActivity(intent);
                localFragment.requireActivity().finish();
                return;
            }
            case 2: {
                intent = new Intent(localFragment.requireContext(), FeedbackActivity.class);
                bundle = new Bundle();
                bundle.putString("fragmentId", String.valueOf(R.id.activity_feedback));
                bundle.putInt("position", 1);
                intent.putExtras(bundle);
                localFragment.startActivity(intent);
                localFragment.requireActivity().finish();
                return;
            }
            case 3: {
                intent = new Intent();
                // The activity is not finished here, so returning from system settings lands back
                // on this screen.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", localFragment.requireContext().getPackageName(), null));
                localFragment.startActivity(intent);
                return;
            }
            // Unknown codes behave exactly like code 0.
            default: {
                localFragment.startActivity(new Intent(localFragment.requireContext(), MainActivity.class));
                localFragment.requireActivity().finish();
            }
        }
    }
}
