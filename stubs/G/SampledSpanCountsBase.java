// Stand-in for the AutoValue base of OpenCensus' sampled-span summary, which the first commit
// names renamed as G.SampledSpanCountsBase; nothing of it is called.
package G;

public abstract class SampledSpanCountsBase {
}
