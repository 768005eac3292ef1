/*
 * Runs one of several small actions chosen by mode, casting target to the type that mode expects
 * and using the carried boolean. Mode 0 starts the service held by a ServiceRef. Modes 2 and 3
 * push the value into a toggle's enabled state or a switch's checked state. Other modes, including
 * 4 from the Coordinator constructor, reset a coordinator when the value is false. Mode 1 stores a
 * new default data-collection setting on the MeasurementService and logs when it is unchanged or
 * differs from the actual state. It then either records an app launch or posts a Scion state
 * update.
 */
package measurement;

import app.Coordinator;
import app.SwitchHolder;
import app.ToggleHolder;
import jobs.Job;

public final class FlagRunnable implements Runnable {

    public final int mode;

    public final Object target;

    /**
     * Not final, and the Coordinator constructor leaves it false, so such instances reset the
     * coordinator unless value is changed afterwards.
     */
    public boolean value;

    public FlagRunnable(int mode, Object target, boolean value) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    public FlagRunnable(Coordinator coordinator) {
        // Mode 4 has no case of its own and is handled by the default branch.
        this.mode = 4;
        this.target = coordinator;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                ((ServiceRef) obj).target.start();
                return;
            case 1:
                DataCollectionManager manager = (DataCollectionManager) obj;
                boolean wasEnabled = ((MeasurementService) manager.service).isMeasurementEnabled();
                Boolean previousDefault = ((MeasurementService) manager.service).defaultDataCollection;
                // A null previous default counts as false.
                boolean wasDefault = previousDefault != null && previousDefault.booleanValue();
                ((MeasurementService) manager.service).defaultDataCollection = Boolean.valueOf(this.value);
                // Repeating the same default only logs verbosely and the rest of the method still
                // runs.
                if (wasDefault == this.value) {
                    Logger logger = ((MeasurementService) manager.service).logger;
                    MeasurementService.verifyComponent(logger);
                    logger.verbose.logValue(Boolean.valueOf(this.value), "Default data collection state already set to");
                }
                // Warn unless the enabled state changed and now matches the default.
                MeasurementService service = (MeasurementService) manager.service;
                // Example: enabled stays true while the new default is false, so the first test
                // holds and a warning logs the new default and the old enabled state.
                if (service.isMeasurementEnabled() == wasEnabled || service.isMeasurementEnabled() != (service.defaultDataCollection != null && service.defaultDataCollection.booleanValue())) {
                    Logger logger = service.logger;
                    MeasurementService.verifyComponent(logger);
                    logger.warning.logValues(Boolean.valueOf(this.value), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
                }
                Config config = manager.config();
                AppInfo appInfo = manager.appInfo();
                appInfo.checkInitialized();
                // The service state is updated only when this flag is on for the app.
                if (config.isFlagEnabled(appInfo.appId, Flags.DATA_COLLECTION)) {
                    ((MeasurementService) manager.service).updateState(false);
                }
                Config launchConfig = manager.config();
                AppInfo launchAppInfo = manager.appInfo();
                launchAppInfo.checkInitialized();
                // An app launch is recorded only if the flag is on, measurement is now enabled and
                // the first launch is still pending; otherwise a fresh Scion snapshot is posted as
                // a mode 1 ScionUpdateTask.
                if (launchConfig.isFlagEnabled(launchAppInfo.appId, Flags.LAUNCH_ON_ENABLE) && ((MeasurementService) manager.service).isMeasurementEnabled() && manager.firstLaunchPending) {
                    manager.log().debug.log("Recording app launch after enabling measurement for the first time (FE)");
                    manager.recordAppLaunch();
                } else {
                    manager.log().debug.log("Updating Scion state (FE)");
                    ScionService scion = manager.scion();
                    scion.checkOnWorkerThread();
                    scion.checkInitialized();
                    StateSnapshot snapshot = scion.snapshot(true);
                    scion.post(new ScionUpdateTask(scion, snapshot, 1));
                    return;
                }
                return;
            case 2:
                ((ToggleHolder) obj).toggle.setEnabled(this.value);
                return;
            case 3:
                ((SwitchHolder) obj).control.setChecked(this.value);
                return;
            default:
                // A true value leaves the coordinator untouched.
                if (!this.value) {
                    Coordinator coordinator = (Coordinator) obj;
                    coordinator.pendingRequest = null;
                    coordinator.pendingResult = null;
                    Job job = coordinator.task;
                    // Without a job, only the pending request and result are cleared.
                    if (job != null) {
                        job.restart();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
