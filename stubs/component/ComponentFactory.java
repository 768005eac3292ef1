// Stand-in for Firebase internals (components, analytics connector, measurement client) that the
// first commit holds renamed (no registry serves them): called members only.
// ComponentFactory: builds a component from the container.
package component;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
