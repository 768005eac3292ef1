package app.menu;

/**
 * The launch statistics of a menu entry: device id, month (yyyy-MM) and day of the last start.
 */
public final class MenuStrings {
    public String deviceId;
    public String month;
    public String today;
	public MenuStrings(){
	}
}
