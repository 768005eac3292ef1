/*
 * Handles clicks on the speed calculator screen, with mode choosing the action: showing the time
 * picker preset to the stored duration, opening a UnitPickerDialogFragment for one of three lists,
 * going back, or confirming or closing the time picker. Each list dialog gets a string list and a
 * starting position in its arguments bundle, plus a SpeedCalPickerListener whose key tells which
 * choice it reports.
 */
package app.calc.ui;

import android.os.Bundle;
import android.view.View;

import com.example.simplecalculate.ui.fragment.SpeedCalFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SpeedCalClickListener implements View.OnClickListener {
    public final int mode;
    public final SpeedCalFragment fragment;
    public SpeedCalClickListener(SpeedCalFragment fragment, int key) {
        this.mode = key;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // secondsToCalendar turns the stored durationSeconds into the picker's date before
                // show, so the wheels open at the current duration.
                this.fragment.pickerDialogHolder.setDate(SpeedCalFragment.secondsToCalendar(this.fragment.durationSeconds));
                this.fragment.pickerDialogHolder.show(view);
                break;
            case 1: {
                SpeedCalFragment host = this.fragment;
                UnitPickerDialogFragment dialog = new UnitPickerDialogFragment();
                Bundle bundle = new Bundle();
                // presets is read as UnitOption entries and only their labels go to the dialog; a
                // null list sends an empty list, and any element of another type throws
                // ClassCastException.
                ArrayList dataList = host.presets;
                ArrayList<String> resultList = new ArrayList<>();
                ArrayList list = dataList;
                if(list != null){
                    Iterator iterator = list.iterator();
                    while(iterator.hasNext()) {
                        Object objList = iterator.next();
                        UnitOption option = (UnitOption)objList;
                        String targetStr = option.label;
                        resultList.add(targetStr);
                    }
                }
                bundle.putStringArrayList("dataList",resultList);
                // selectedTab opens the wheel on the current choice; the picked item comes back
                // through SpeedCalPickerListener key 4.
                bundle.putInt("position", host.selectedTab);
                dialog.setArguments(bundle);
                dialog.show(host.getParentFragmentManager(), "speed_cal_dialog");
                dialog.onPicked = new SpeedCalPickerListener(host, 4);
                break;
            }
            case 2: {
                SpeedCalFragment host = this.fragment;
                // Modes 2 and 3 both offer paceLabels; they differ only in the starting position,
                // paceUnit or distanceUnit, and in the listener key, 1 or 0.
                ArrayList spList = new ArrayList(Arrays.asList(SpeedCalFragment.paceLabels));
                UnitPickerDialogFragment dialog5 = new UnitPickerDialogFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putStringArrayList("dataList",spList);
                bundle5.putInt("position", host.paceUnit);
                dialog5.setArguments(bundle5);
                dialog5.show(host.getParentFragmentManager(), "speed_cal_dialog");
                dialog5.onPicked = new SpeedCalPickerListener(host, 1);
                break;
            }
            case 3: {
                SpeedCalFragment host = this.fragment;
                ArrayList spList2 = new ArrayList(Arrays.asList(SpeedCalFragment.paceLabels));
                UnitPickerDialogFragment dialog2 = new UnitPickerDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putStringArrayList("dataList",spList2);
                bundle2.putInt("position", host.distanceUnit);
                dialog2.setArguments(bundle2);
                dialog2.show(host.getParentFragmentManager(), "speed_cal_dialog");
                dialog2.onPicked = new SpeedCalPickerListener(host, 0);
                break;
            }
            case 4:
                this.fragment.onBackClick(view);
                break;
            case 5:
                // Mode 5 hands the picked time over and closes the picker. Mode 6, through the
                // default branch, only closes it.
                this.fragment.pickerDialogHolder.returnData();
                this.fragment.pickerDialogHolder.dismiss();
                break;
            default:
                this.fragment.pickerDialogHolder.dismiss();
                break;
        }

    }


}
