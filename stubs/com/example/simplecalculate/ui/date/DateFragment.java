// Stand-in for a library internal that app.core2.ComponentHolder (a merged multiplexer) names:
// called members only, as the first commit uses them.
package com.example.simplecalculate.ui.date;

public class DateFragment {
    public Object themeColor3;
}
