package app.menu;

/**
 * Holds the three resource names of a menu entry: title, drawable and navigation id.
 */
public final class MenuStrings {
    public String title;
    public String drawable;
    public String navigateId;
	public MenuStrings(){
	}
}
