// Stand-in for loader's LoaderManagerImpl.LoaderViewModel (package-private in the served loader 1.0.0)
// as the first commit holds it renamed: the ViewModel that keeps loaders across configuration changes.
package b0;

import androidx.lifecycle.ViewModel;

public final class b_2 extends ViewModel {
}
