package app.extras;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import U0.TranscoderEntry;

import W0.LoaderEntry;

/** Holds registered transcoder or loader entries, searched in registration order. */
public final class TranscoderRegistry {

    /**
     * Holds either TranscoderEntry or LoaderEntry items. Calling a lookup meant for the other kind
     * fails with ClassCastException when an element is cast.
     */
    public final ArrayList entries;

    public TranscoderRegistry(int kind) {
        // every kind starts with an empty list
        if (kind != 1) {
            if (kind != 2) {
                entries = new ArrayList<>();
                return;
            }
            entries = new ArrayList<>();
            return;
        }
        entries = new ArrayList<>();
    }

    /**
     * Returns the transcoder that can transform from {@code fromClass} to {@code toClass}. If no
     * such transcoder is registered, an exception is thrown.
     */
    @SuppressWarnings("unchecked")
    public final synchronized ResourceTranscoder findTranscoder(Class fromClass, Class toClass) {
        // This check runs before the list, so an assignable pair never uses a registered
        // transcoder, even one listed first.
        if (toClass.isAssignableFrom(fromClass)) {
            // the target type already accepts the source, so nothing needs converting
            return UnitTranscoder.get();
        }
        // The first match in registration order wins. An entry matches when its source accepts
        // fromClass and its target is a subtype of toClass. For example, an Object to String entry
        // serves an Integer to CharSequence request.
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
            if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to " + toClass);
    }

    /** Returns the target class once for each registered transcoder that can handle the given conversion. */
    @SuppressWarnings("unchecked")
    public final synchronized ArrayList findTranscoders(Class fromClass, Class toClass) {
        ArrayList classes = new ArrayList<>();
        if (toClass.isAssignableFrom(fromClass)) {
            classes.add(toClass);
            return classes;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
            if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass)) {
                // This adds toClass, not entry.toClass, so two matches give toClass twice and no
                // match gives an empty list.
                classes.add(toClass);
            }
        }
        return classes;
    }

    public final synchronized Encoder findLoader(Class dataClass) {
        for (int i = 0, size = entries.size(); i < size; i++) {
            LoaderEntry entry = (LoaderEntry) entries.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.loader;
            }
        }
        // Unlike findTranscoder, a miss returns null instead of throwing.
        return null;
    }
}
