// Stand-in for fragment's FragmentManagerViewModel (package-private and final in the served 1.3.6) as
// the first commit holds it renamed: the retained-state ViewModel its factory creates.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/**
 * Holds no retained fragments or stores, unlike FragmentManagerViewModel.
 */
public final class Z_2 extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public Z_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
