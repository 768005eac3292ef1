/*
 * Serves the weight chart in two ways. As the marker callback, it fills the x-axis label for a
 * tapped chart position. As a LiveData observer, it stores each non-null PlaceData as the
 * fragment's chartHelper record, which the input dialog prefills from.
 */
package app.weight.support;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.weight.WeightChartFragment;

import androidx.core.content.ContextCompat;

import app.location.ui.LocationItemAdapter;
import app.weight.data.PlaceData;
import marker.MarkerViewCallback;
import text.StringUtils;

public final class WeightChartItemBinder implements MarkerViewCallback, Observer {
    public final WeightChartFragment fragment;

    public WeightChartItemBinder(WeightChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(int position, View view) {
        String string;
        WeightChartFragment chartFragment = this.fragment;
        TextView textView = (TextView) view.findViewById(R.id.xaxis_data_text_view);
        textView.setBackground(ContextCompat.getDrawable(chartFragment.requireContext(), 2131230867));
        // The chart is drawn newest first, so map the position back into the list
        int index =
                (chartFragment.currentPage * chartFragment.pageSize)
                        - position
                        - 1;
        // Example with currentPage 2 and pageSize 10: position 0 maps to index 19 and position 9
        // to index 10. Indexes outside the list fall back to a fixed string resource.
        if (index < 0 || index >= chartFragment.dataList.size()) {
            string =
                    chartFragment.getString(2131886733);
        } else {
            PlaceData baseNade =
                    (PlaceData) chartFragment.dataList.get(index);
            // The label has three lines: the date as yyyy/MM/dd, then weight in kg and height in
            // cm, then the BMI value and status text.
            string =
                    StringUtils.formatMillis(baseNade.timestamp, "yyyy/MM/dd")
                            + " \n信息:"
                            + LocationItemAdapter.formatCoordinate(baseNade.weight)
                            + "kg "
                            + LocationItemAdapter.formatCoordinate(baseNade.height)
                            + "cm \nBMI:"
                            + LocationItemAdapter.formatCoordinate(baseNade.bmi)
                            + " "
                            + baseNade.status;
        }
        textView.setText(string);
    }

    @Override
    public final void onChanged(Object obj) {
        PlaceData record = (PlaceData) obj;
        WeightChartFragment chartFragment = this.fragment;
        // A null value is ignored, so chartHelper keeps its previous record.
        if (record != null) {
            chartFragment.chartHelper = PlaceData.toRecord(record);
        }
    }
}
