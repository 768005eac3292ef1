/*
 * Holds the values captured for one view during a transition, keyed by name, and the transitions
 * that targeted that view.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TransitionValues {
    public final HashMap values;
    public final ArrayList targetedTransitions;
    public final View view;

    public TransitionValues(final View view) {
        this.values = new HashMap();
        this.targetedTransitions = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TransitionValues)) {
            return false;
        }
        // Views are compared by identity and maps by content, so two captures of the same view
        // with equal values are equal.
        return this.view == ((TransitionValues)other).view && this.values.equals(((TransitionValues)other).values);
    }

    @Override
    public final int hashCode() {
        // Combines the same two parts as equals: the view's hash times 31 plus the map's hash.
        return this.view.hashCode() * 31 + this.values.hashCode();
    }

    @Override
    public final String toString() {
        String s = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append("    view = ");
        sb.append(this.view);
        sb.append("\n");
        String s2 = sb.toString();
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(s2);
        sb2.append("    values:");
        s = sb2.toString();
        // Each entry adds an indented "key: value" line after the values header. s3 trails s by
        // one step and equals it once the iterator is exhausted.
        final Iterator<String> iterator = this.values.keySet().iterator();
        String s3;
        while (true) {
            s3 = s;
            if (!iterator.hasNext()) {
                break;
            }
            final String str = iterator.next();
            final StringBuilder sb3 = new StringBuilder();
            sb3.append(s);
            sb3.append("    ");
            sb3.append(str);
            sb3.append(": ");
            sb3.append(this.values.get(str));
            sb3.append("\n");
            s = sb3.toString();
        }
        return s3;
    }
}
