/*
 * Replaces its keyword set with a filtered copy of the input. Each kept string is a non-empty
 * identifier that starts with a letter and goes on with letters, digits or underscores. Names that
 * pass may be renamed through NameMapper with the EventNames tables. Accepted names collect in a
 * local set and are copied into keywords only after the loop, so keywords stays empty while
 * filtering runs.
 */
package app.registry;

import java.util.HashSet;
import java.util.Iterator;

import measurement.NameMapper;

import params.EventNames;

import widget.FontSeekListener;

public final class KeywordCollector implements KeywordSink {
    public HashSet keywords;
    public FontSeekListener store;

    @Override
    public final void addKeywords(HashSet set) {
        // keywords must be set before this call; it is cleared even when no name passes.
        HashSet hashSet = this.keywords;
        hashSet.clear();
        HashSet hashSet2 = new HashSet();
        Iterator it = set.iterator();
        outer:
        while (it.hasNext()) {
            String str = (String) it.next();
            // at most 50 names are kept
            if (hashSet2.size() >= 50) {
                break;
            }
            HashSet hashSet3 = BaseFragment.names;
            if (str == null || str.length() == 0) {
                continue;
            }
            // must start with a letter or underscore and go on with letters, digits or underscores
            int iCodePointAt = str.codePointAt(0);
            if (!Character.isLetter(iCodePointAt) && iCodePointAt != 95) {
                continue;
            }
            int length = str.length();
            // The loop steps by code point, so a letter outside the basic plane counts as one
            // character. Example: "a-b" reaches '-' and moves to the next input via continue
            // outer.
            for (int iCharCount = Character.charCount(iCodePointAt); iCharCount < length; ) {
                int iCodePointAt4 = str.codePointAt(iCharCount);
                if (iCodePointAt4 != 95 && !Character.isLetterOrDigit(iCodePointAt4)) {
                    continue outer;
                }
                iCharCount += Character.charCount(iCodePointAt4);
            }
            if (str.length() == 0) {
                continue;
            }
            // the second check requires a leading letter
            int iCodePointAt2 = str.codePointAt(0);
            // Example: "_tag" passes the first check but is dropped here, while "tag_1" passes
            // both.
            if (!Character.isLetter(iCodePointAt2)) {
                continue;
            }
            int length2 = str.length();
            for (int iCharCount2 = Character.charCount(iCodePointAt2); iCharCount2 < length2; ) {
                int iCodePointAt3 = str.codePointAt(iCharCount2);
                if (iCodePointAt3 != 95 && !Character.isLetterOrDigit(iCodePointAt3)) {
                    continue outer;
                }
                iCharCount2 += Character.charCount(iCodePointAt3);
            }
            // Translation runs after validation, so the mapped name is not checked again.
            String translated = NameMapper.translate(str, EventNames.names, EventNames.replacements);
            if (translated != null) {
                str = translated;
            }
            hashSet2.add(str);
        }
        hashSet.addAll(hashSet2);
    }
}
