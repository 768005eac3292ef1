// Stand-in for GooglePlayServicesRepairableException (play-services-basement, which no registry used
// here serves) as the first commit names it.
package playservices;

public class RepairableException extends Exception {
    public RepairableException(String message) {
        super(message);
    }
}
