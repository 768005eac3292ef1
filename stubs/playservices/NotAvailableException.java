// Stand-in for GooglePlayServicesNotAvailableException (play-services-basement, which no registry used
// here serves) as the first commit names it.
package playservices;

public class NotAvailableException extends Exception {
    public NotAvailableException(String message) {
        super(message);
    }
}
