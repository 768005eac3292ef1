/*
 * Groups one HashSet and two raw HashMaps; all three stay null until assigned.
 */
package app.lookup;

import java.util.HashMap;
import java.util.HashSet;

public final class LookupTables {

    public HashSet keySet;

    public HashMap forwardMap;

    public HashMap reverseMap;
}
