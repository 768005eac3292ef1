// Stand-in for a Firebase In-App Messaging internal that the first commit names renamed in its
// Dagger component (no registry serves it); nothing of it is called there but its type.
package p3;

public interface SettingsRepository {
}
