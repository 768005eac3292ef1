// Stand-in for AppUpdater's UpdateCallback (com.king.app.updater.callback.UpdateCallback), which
// no registry serves, under the renamed name the first commit uses.
package B3;

public interface b_2 {
}
