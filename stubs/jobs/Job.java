// Stand-in for a holder that the first commit's merged measurement.FlagRunnable names but does not
// hold (its case only calls the members below).
package jobs;

public interface Job {
    void restart();
}
