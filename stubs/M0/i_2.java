// Stand-in for Play services dynamite internals (play-services-basement, which no registry used here
// serves) as the first commit holds them renamed, called members only:
// VersionPolicy.SelectionResult: a local version, b remote version, c the choice (-1 local,
// 1 remote, 0 none).
package M0;

public final class i_2 {
    public int a;
    public int b;
    public int c;
}
