// Stand-in for androidx.sqlite's SupportSQLiteStatement as the first commit holds it renamed and
// shrunk to the members its p0.h_2 implements.
package o0;

public interface h_2 {
    /** executeUpdateDelete */
    int B();

    /** executeInsert */
    long n0();
}
