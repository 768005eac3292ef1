// Stand-in for lifecycle 2.5's ViewModelProvider.Factory as the first commit holds it renamed (newer
// than the served 2.3.1): the served Factory plus its create(Class, CreationExtras) overload
// (app.extras.BaseFragment = CreationExtras), whose default builds the model without the extras.
package androidx.lifecycle;

import app.extras.BaseFragment;

public interface e0_2 extends ViewModelProvider.Factory {
    default ViewModel create(Class modelClass, BaseFragment extras) {
        return create(modelClass);
    }
}
