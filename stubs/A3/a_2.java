// Stand-in for AppUpdater's UpdateConfig (com.king.app.updater.UpdateConfig), which no registry
// serves, under the renamed field names the first commit uses: a = download url, b = save path,
// d = show notification, e = show percentage, g = notification id, k = install apk,
// l = re-download count, m = re-download, r = delete cancelled file, s = vibrate/sound off.
package A3;

import java.io.Serializable;

public class a_2 implements Serializable {
    public String a;
    public String b;
    public boolean d;
    public boolean e;
    public int g;
    public boolean k;
    public int l;
    public boolean m;
    public boolean r;
    public boolean s;
}
