// Stand-in for Paging 3's HintHandler (the decompiler named it AccountDao; it is not the ledger's
// com.example.simplecalculate.data.AccountDao): its owner, head and tail hint channels and lock.
package loading;

public class AccountDao {
    public Object owner;
    public Object headHints;
    public Object tailHints;
    public java.util.concurrent.locks.ReentrantLock lock;
}
