// Stand-in for a library flag value that the first commit reads renamed (no registry serves it under
// this name), called members only.
package flags;

public final class Flags {
    public static int value;
}
