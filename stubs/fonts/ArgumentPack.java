// Stand-in for a pair of constructor arguments that a Glide pool factory merged into
// app.util.MultiRoleHolder keeps (createResourceEntry builds from them).
package fonts;

public class ArgumentPack {
    public Object primary;
    public Object secondary;
}
