// Stand-in for commons-math3's NullArgumentException as the first commit names it
// (exception.NullArgumentException).
package exception;

public class NullArgumentException extends org.apache.commons.math3.exception.NullArgumentException {
    public NullArgumentException(org.apache.commons.math3.exception.util.Localizable pattern, Object[] args) {
        super(pattern, args);
    }
}
