/*
 * Click listener whose kind selects which class's static value it reads. Each case, 0 through 7,
 * only copies one static value from a different class into a local variable, and nothing else
 * changes. Any kind outside 0–7 takes the default branch, which reads the same
 * HistoryFragment.NO_SELECTION as case 7.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import com.example.simplecalculate.ui.date.AddCountdownDialog;
import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.date.DateEditDialogFragment;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;
import com.example.simplecalculate.ui.history.HistoryFragment;

/**
 * 常量点击监听器
 */
public final class ConstantClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * 通过序号初始化监听器
     * @param position 位置类型
     */
    public ConstantClickListener(int position) {
        this.kind = position;
    }

    @Override
    public void onClick(View view) {
        // A kind of 6 reads a String array reference; every other kind reads an int.
        switch (kind) {
            case 0:
                int n = AccountEditDialog.DEFAULT_INDEX;
                break;
            case 1:
                int n2 = DetailFragment.DEFAULT_FLAG;
                break;
            case 2:
                int n3 = SummaryFragment.DEFAULT_VALUE;
                break;
            case 3:
                int n4 = AddCountdownDialog.ZERO;
                break;
            case 4:
                int n5 = DateCountdownFragment.DEFAULT_VALUE;
                break;
            case 5:
                int n6 = DateEditDialogFragment.DEFAULT_VALUE;
                break;
            case 6:
                String[] stringArray7 = SpeedCalFragment.paceLabels;
                break;
            case 7:
                int n7 = HistoryFragment.NO_SELECTION;
                break;
            default:
                int n8 = HistoryFragment.NO_SELECTION;
                break;
        }
    }
}
