/*
 * Switches the date fragment's shared dialog between the two date buttons. It marks one button
 * selected and the other not, sets the matching title and date on the dialog, and then shows it,
 * passing the clicked view. tabIndex 0 edits endDate under the today label, and any other value
 * edits startDate.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;

import com.example.simplecalculate.R;

/**
 * 开始/结束 日期选择按钮的点击监听器。切换当前正在编辑的目标，刷新选择器并显示对话框。
 */
public final class DateTabClickListener implements View.OnClickListener {

    public final DateFragment fragment;
    public final int tabIndex;

    public DateTabClickListener(DateFragment fragment, int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(View view) {
        DateFragment f = fragment;
        switch (tabIndex) {
            case 0:
                // 结束日期
                f.startDateButton.setSelected(false);
                f.endDateButton.setSelected(true);
                // Title and date are set before show, so the dialog opens already showing the
                // chosen target's date.
                f.dialog.setTitleText(f.getString(R.string.label_today_date));
                f.dialog.setDate(f.endDate);
                f.dialog.show(view);
                break;
            default:
                // 开始日期
                f.startDateButton.setSelected(true);
                f.endDateButton.setSelected(false);
                f.dialog.setTitleText(f.getString(R.string.label_start_date));
                f.dialog.setDate(f.startDate);
                f.dialog.show(view);
                break;
        }
    }
}
