// Stand-in for material's TextInputLayout end-icon delegates (package-private in the served
// material 1.4.0) as the first commit holds them renamed, called members only: the dropdown dismiss listener (its owning delegate).
package textinput;

public final class DropdownOwner {
    public final Object owner;

    public DropdownOwner(Object owner) {
        this.owner = owner;
    }
}
