// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them. (the engagement-metrics protobuf message: its event case and value.)
package app.events;

public class EngagementEvent {
    public int eventCase;
    public int eventValue;

    public byte[] toByteArray() {
        // Not protobuf wire format.
        return new byte[]{(byte) eventCase, (byte) eventValue};
    }
}
