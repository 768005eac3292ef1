// Stand-in for lifecycle's CreationExtras.Key (lifecycle 2.5) as the first commit names it.
package app.extras;

public interface Key {
}
