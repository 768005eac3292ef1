package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The host's part: starts the app in Robolectric the way Android would.
 * Arguments: [activity class [key=value extras...]]; with none, the launcher activity.
 * Prints the texts on screen and writes a PNG screenshot to the path it prints.
 */
public class Launcher {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("launch.args", String.join("\u0001", args));
        Result result = JUnitCore.runClasses(LaunchRun.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
