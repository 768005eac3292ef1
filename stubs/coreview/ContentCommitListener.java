// Stand-in for core's InputConnectionCompat.OnCommitContentListener as merged into MultiRoleHolder.
package coreview;

public interface ContentCommitListener {
}
