// Stand-in for a holder that the first commit's merged measurement.FlagRunnable names but does not
// hold (its case only calls the members below).
package app;

public final class Coordinator {
    public Object pendingRequest;
    public Object pendingResult;
    public jobs.Job task;
}
