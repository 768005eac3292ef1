// Stand-in for the font configuration app.util.MultiRoleHolder's kind-5 role holds (core's font
// resources); nothing in the first commit reads its members.
package fonts;

public class FontConfig {
}
