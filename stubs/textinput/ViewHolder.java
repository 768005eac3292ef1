// Stand-in for material's TextInputLayout end-icon delegates (package-private in the served
// material 1.4.0) as the first commit holds them renamed, called members only: the edit-text attach listener (its owning delegate).
package textinput;

public final class ViewHolder {
    public final Object owner;

    public ViewHolder(Object owner) {
        this.owner = owner;
    }
}
