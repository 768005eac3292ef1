// Stand-in for androidx.transition internals that the first commit holds renamed in package
// app.transition (the served transition 1.3.0 keeps these members package-private, so its classes
// cannot be the supertypes): called members only, with plain behaviour and no animators.
// The merged Property class of ViewUtils: kind 6 is a view's transition alpha, 7 its clip bounds.
package property;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class IndexedProperty extends Property<Object, Object> {
    public final int kind;

    public IndexedProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(Object object) {
        View view = (View) object;
        return kind == 6 ? (Object) view.getTransitionAlpha() : view.getClipBounds();
    }

    @Override
    public void set(Object object, Object value) {
        View view = (View) object;
        if (kind == 6) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
