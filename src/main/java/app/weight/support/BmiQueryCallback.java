/*
 * Observer for a BMI query: each emitted list of BmiRecord rows replaces the chart fragment's data
 * list with PlaceData copies. The list adapter, the empty view and the chart are then refreshed in
 * that order. Errors and completion are only logged, and the subscription handle joins the
 * fragment's disposables.
 */
package app.weight.support;

import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.ui.weight.WeightChartFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.weight.data.PlaceData;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class BmiQueryCallback implements Observer {
    public final WeightChartFragment fragment;

    public BmiQueryCallback(WeightChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable error) {
        Object[] args = new Object[0];
        AppLogger.logger.error("加载查询bmi数据发生错误", args);
    }

    @Override
    public final void onComplete() {
        Object[] args = new Object[0];
        AppLogger.logger.error("加载查询bmi数据成功", args);
    }

    @Override
    public final void onSubscribe(Disposable handle) {
        this.fragment.disposables.add(handle);
    }

    @Override
    public final void onNext(Object obj) {
        List list = (List) obj;
        WeightChartFragment chartFragment = this.fragment;
        // Cleared first so each emission replaces the data instead of appending to it; a null or
        // empty list leaves it empty.
        chartFragment.dataList.clear();
        ArrayList arrayList = new ArrayList();
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Every element must be a BmiRecord or this cast throws; all eight fields are
                // copied one to one.
                BmiRecord bmiRecord = (BmiRecord) it.next();
                PlaceData placeData = new PlaceData();
                placeData.id = bmiRecord.id;
                placeData.userName = bmiRecord.userName;
                placeData.timestamp = bmiRecord.timestamp;
                placeData.datetime = bmiRecord.datetime;
                placeData.height = bmiRecord.height;
                placeData.weight = bmiRecord.weight;
                placeData.bmi = bmiRecord.bmi;
                placeData.status = bmiRecord.status;
                arrayList.add(placeData);
            }
        }
        chartFragment.dataList.addAll(arrayList);
        chartFragment.listAdapter.notifyDataSetChanged();
        // Reads the adapter count after the notify: 0 items makes the empty view VISIBLE (0),
        // otherwise it is GONE (8).
        chartFragment.emptyView.setVisibility(chartFragment.listAdapter.getItemCount() == 0 ? 0 : 8);
        chartFragment.updateChart();
    }
}
