// Stand-in for Firebase In-App Messaging's InAppMessage (internals held renamed in the first
// commit): a message and the campaign it belongs to.
package campaign;

public class InAppMessage {
    public static class Campaign {
        public boolean isTest;
    }

    public final Campaign campaign = new Campaign();
}
