// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// ComponentContainer: components by type.
package component;

public interface ComponentContainer {
    Object get(Class type);
}
