// Stand-in for the Firebase measurement internals that the first commit holds renamed in package
// measurement (no registry serves them), called members only: the receiver component (zzkg) of the action queue.
package measurement;

public final class ReceiverTask extends UploadTask {
    public ReceiverTask(ActionQueue queue) {
        super(queue);
    }
}
