// Stand-in for Glide's ModelLoader as MultiRoleHolder's loader factories return it.
package modelloader;

public interface Loader {
}
