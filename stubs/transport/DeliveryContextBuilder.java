// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package transport;

public class DeliveryContextBuilder {
    public Object priority;
    public String backendName;
    public transport.DeliveryContext build() {
        return new transport.DeliveryContext();
    }
}
