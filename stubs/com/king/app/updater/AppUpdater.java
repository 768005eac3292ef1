// Stand-in for AppUpdater (com.king.app.updater.AppUpdater), which no registry serves:
// only the fields UpdateService fills in (its start() is inlined there).
package com.king.app.updater;

public class AppUpdater {
    /** The Context that starts the download. */
    public Object context;
    /** The download settings (A3.a_2). */
    public Object config;
    /** The download listener, none here. */
    public Object listener;
    /** The update callback (B3.b_2), none here. */
    public Object callback;
    /** The connection to DownloadService when a callback is set. */
    public Object serviceConnection;
}
