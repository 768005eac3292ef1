// Stand-in for Firebase In-App Messaging's listener slot (internals held renamed in the first
// commit).
package inapp;

import listeners.MessageListener;

public class ListenerHolder {
    public MessageListener listener;
}
