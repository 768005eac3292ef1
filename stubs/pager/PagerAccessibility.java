// Stand-in for ViewPager2's private accessibility provider (the object MultiRoleHolder's page-forward
// command reads): the pager it serves.
package pager;

public class PagerAccessibility {
    public androidx.viewpager2.widget.ViewPager2 viewPager;
}
