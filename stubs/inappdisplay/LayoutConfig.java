// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package inappdisplay;

public class LayoutConfig {
    public Object viewWindowGravity;
    public Object windowFlag;
    public Object windowHeight;
    public Object windowWidth;
    public Object animate;
    public Boolean backgroundEnabled;
    public Object maxDialogWidthPx;
    public Object maxImageHeightWeight;
    public Object maxDialogHeightPx;
    public Object maxImageWidthWeight;
    public Boolean autoDismiss;
}
