// Stand-in for androidx.transition internals that the first commit holds renamed in package
// app.transition (the served transition 1.3.0 keeps these members package-private, so its classes
// cannot be the supertypes): called members only, with plain behaviour and no animators.
// The step of TransitionManager.beginDelayedTransition that exits the root's current scene (the
// value of its transition_current_scene tag).
package scene;

import androidx.transition.Scene;

public final class SceneUtils {
    public static void checkScene(Object currentScene) {
        if (currentScene instanceof Scene) {
            ((Scene) currentScene).exit();
        }
    }
}
