// Stand-in for Glide's request-manager fragment as MultiRoleHolder's kind-21 toString names it.
package requestmanager;

public class ManagerFragment extends androidx.fragment.app.Fragment {
}
