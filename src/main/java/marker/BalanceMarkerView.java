package marker;

import android.content.Context;

import com.example.simplecalculate.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

/**
 * The marker shown over a touched chart entry; its listener writes the entry's text into it.
 */
public class BalanceMarkerView extends MarkerView {
    public MarkerViewCallback listener;

    public BalanceMarkerView(Context context, Chart chart) {
        super(context, R.layout.layout_chart_marker);
        // The chart view lets MarkerView keep the marker within the chart's bounds when it is
        // drawn.
        setChartView(chart);
    }

    public void setOnMarkerViewListener(MarkerViewCallback listener) {
        this.listener = listener;
    }

    /** Called with the touched entry: the listener fills the marker for its x position. */
    public void refreshContent(Entry entry) {
        if (listener != null) {
            // The entry's x is truncated to an int, so x 3.7 gives position 3. With no listener
            // the marker keeps its last content.
            listener.onItemAction((int) entry.getX(), this);
        }
    }
}
