// Stand-in for lifecycle 2.5's SavedStateHandleSupport initializer lambda, which the first commit
// names as androidx.lifecycle.U_2.a but does not hold: it makes the ViewModel that keeps the saved
// state handles by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

import app.function.UnaryFunction;

public final class U_2 implements UnaryFunction {
    public static final U_2 a = new U_2();

    public static final class HandlesViewModel extends ViewModel {
        public final Map<String, Object> handles = new LinkedHashMap<>();
    }

    @Override
    public Object invoke(Object extras) {
        return new HandlesViewModel();
    }
}
