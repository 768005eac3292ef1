// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed
// (no registry serves them), called members only: the job service callback (zzjs) told that a job finished.
package app.analytics;

import android.app.job.JobParameters;

public interface JobCallback {
    void jobFinished(JobParameters parameters);
}
