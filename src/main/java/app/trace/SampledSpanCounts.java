/*
 * The static initializer builds unmodifiable copies of two empty maps, one for latency and one for
 * error span counts, and checks each for null.
 */
package app.trace;

import G.SampledSpanCountsBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SampledSpanCounts extends SampledSpanCountsBase {
  static {
    Map latencyCounts = Collections.emptyMap();
    Map errorCounts = Collections.emptyMap();
    Intrinsics.checkNotNullParameter(latencyCounts, "numbersOfLatencySampledSpans");
    // The copies live only in initializer locals and are not stored on the class, so loading it
    // does nothing beyond these checks.
    Map latencyCopy = Collections.unmodifiableMap(new HashMap<>(latencyCounts));
    Intrinsics.checkNotNullParameter(errorCounts, "numbersOfErrorSampledSpans");
    Map errorCopy = Collections.unmodifiableMap(new HashMap<>(errorCounts));
    if (latencyCopy == null) {
      throw new NullPointerException("Null numbersOfLatencySampledSpans");
    }
    if (errorCopy == null) {
      throw new NullPointerException("Null numbersOfErrorSampledSpans");
    }
  }
}
