// Stand-in for Play services dynamite internals (play-services-basement, which no registry used here
// serves) as the first commit holds them renamed, called members only:
// DynamiteModule.LoadingException.
package a2;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
