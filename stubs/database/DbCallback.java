// Stand-in for a database-inspection helper that the first commit holds renamed (no registry serves
// it under this name), called members only: the callback of a table listing.
package database;

public interface DbCallback {
    void onResult(String description);

    void onError();
}
