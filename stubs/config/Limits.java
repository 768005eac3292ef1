// Stand-in for a library constant the first commit reads renamed (no registry serves it under this
// name).
package config;

public final class Limits {
    public static final int LIMIT = 0;
}
