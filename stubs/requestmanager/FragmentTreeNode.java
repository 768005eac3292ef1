// Stand-in for Glide's RequestManagerTreeNode as merged into MultiRoleHolder (no member of it is
// called there).
package requestmanager;

public interface FragmentTreeNode {
}
