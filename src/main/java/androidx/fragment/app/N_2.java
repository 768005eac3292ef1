package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The app's back-press callbacks, one case per screen (kind): each is registered with
 * getOnBackPressedDispatcher().addCallback(owner, new N_2(kind, owner, true)).
 */
public final class N_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public N_2(int kind, Object owner, boolean enabled) {
        // A disabled callback stays registered, but the dispatcher skips it.
        super(enabled);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 6: // FeedbackActivity: back leaves the feedback screens
                ((Activity) owner).finish();
                return;
            case 11: // SettingCalculateFragment
            case 12: // SettingDisplayFragment
            case 14: // SettingKeyVoiceFragment
            case 15: // SettingThemeFragment: back returns to the settings hub
                // If nothing can be popped, this press does nothing.
                NavHostFragment.findNavController((Fragment) owner).popBackStack();
                return;
            case 13: // SettingFragment (the hub): back closes the settings
            case 1: // the ledger's tab pages (ConfigFragment, ExpenseFragment, IncomeFragment,
            case 2: // SummaryFragment): back leaves the ledger
            case 4:
            case 5:
                ((Fragment) owner).requireActivity().finish();
                return;
            case 3: // FilterDataFragment: back returns to the page that opened it, else leaves
                // popBackStack returns false when there was nothing to pop, for example when this
                // screen is the start destination; the activity then finishes.
                if (!NavHostFragment.findNavController((Fragment) owner).popBackStack()) {
                    ((Fragment) owner).requireActivity().finish();
                }
                return;
            default:
                // Kinds without their own case behave as if no callback were registered.
                setEnabled(false);
                // An owner of neither type gets no re-dispatch, so the press is dropped.
                if (owner instanceof Fragment) {
                    ((Fragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } else if (owner instanceof androidx.activity.ComponentActivity) {
                    ((androidx.activity.ComponentActivity) owner).getOnBackPressedDispatcher().onBackPressed();
                }
        }
    }
}
