/*
 * Validates the add-countdown form when save is tapped, fills the CountdownData passed in from
 * AddCountdownDialog, inserts it into the list fragment if one is registered, and closes the
 * sheet. The views are read on each tap, so the saved values are those shown at that moment, and
 * the date comes from the dialog's selectedDate.
 */
package com.example.simplecalculate.ui.date;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.util.AppUtil;

import text.StringUtils;

import org.angmarch.views.NiceSpinner;

public final class SaveCountdownClickListener implements View.OnClickListener {
    public final AddCountdownDialog dialog;
    public final EditText nameEdit;
    /**
     * Prefilled object from the dialog; every tap writes into this same instance.
     */
    public final CountdownData countdownData;
    public final SwitchCompat topSwitch;
    public final NiceSpinner cycleSpinner;
    public final EditText cycleNumberEdit;
    public final EditText memoEdit;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog;

    public SaveCountdownClickListener(AddCountdownDialog dialog, EditText nameEdit, CountdownData countdownData, SwitchCompat topSwitch, NiceSpinner cycleSpinner, EditText cycleNumberEdit, EditText memoEdit, com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog) {

        this.dialog = dialog;
        this.nameEdit = nameEdit;
        this.countdownData = countdownData;
        this.topSwitch = topSwitch;
        this.cycleSpinner = cycleSpinner;
        this.cycleNumberEdit = cycleNumberEdit;
        this.memoEdit = memoEdit;
        this.sheetDialog = sheetDialog;

    }

    @Override
    public final void onClick(View view) {

        // 获取输入的名称
        String name = !com.bumptech.glide.d_2.V(nameEdit.getText().toString()) ? null : nameEdit.getText().toString();
        if (name == null) {
            Toast.makeText(dialog.requireContext().getApplicationContext(), "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
                                        // 设置名称
                                        countdownData.setCountdownName(name);

                                        // 设置日期，使用选择好的日期
                                        String dateString = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", dialog.selectedDate.getTime()); // 获取日期字符串
                                        // Stored in the same "yyyy-MM-dd HH:mm:ss" form that
                                        // createDateData uses in DateFragment2.
                                        countdownData.setTargetDate(dateString);

                                        int daysUntil = AppUtil.getDaysUntil(dateString); // 计算距离当前日期的天数
                                        // A negative day count sets minusTag, e.g. a count of -1
                                        // gives true and 0 gives false.
                                        countdownData.setMinusTag(daysUntil < 0); // 设置 minusTag

                                        // 设置置顶状态
                                        countdownData.setTopTag(topSwitch.isChecked());

                                        // 设置循环类型
                                        countdownData.setCycleType(cycleSpinner.getSelectedIndex());
                                        // Only spinner index 1 needs a day count; other choices
                                        // keep whatever cycle number the object already had. An
                                        // empty count shows a toast and returns after name, date,
                                        // tags and cycle type were already written to the object;
                                        // the next tap overwrites them.
                                        if (cycleSpinner.getSelectedIndex() ==1) {
                                                String cycleNumberText = !com.bumptech.glide.d_2.V(cycleNumberEdit.getText().toString()) ? null : cycleNumberEdit.getText().toString();
                                                if (cycleNumberText != null) {
                                                        // parseInt throws NumberFormatException for text
                                                        // that is not a whole int, such as a value beyond
                                                        // 2147483647.
                                                        countdownData.setCycleNumber(Integer.parseInt(cycleNumberEdit.getText().toString()));
                                                } else {
                                                        Toast.makeText(dialog.requireContext().getApplicationContext(), "天数不能为空", Toast.LENGTH_SHORT).show();
                                                        return;
                                                }

                                        }

                                        // 设置备注
                                        String memoText = !com.bumptech.glide.d_2.V(memoEdit.getText().toString()) ? "" : memoEdit.getText().toString();
                                        // An empty memo is stored as an empty string, not null.
                                        countdownData.setMemoText(memoText);


                                       // Without a registered listener the entry is not added to
                                       // any list here, but the sheet still closes below.
                                       if (dialog.dialogListener != null) {

                                                // The listener's target must be a
                                                // CountdownListFragment, or this cast throws
                                                // ClassCastException.
                                                CountdownListFragment fragment = (CountdownListFragment) dialog.dialogListener.target;

                                                // 插入到第 8 项的位置，不足时追加到末尾，然后刷新列表
                                                AppUtil.refreshCountdown(countdownData);
                                                // Index 7 makes the entry the eighth item, e.g. with
                                                // 10 items it goes between the old 7th and 8th; with
                                                // 7 or fewer items it is appended.
                                                if (fragment.countdownList.size() > 7) {
                                                        fragment.countdownList.add(7, countdownData);
                                                } else {
                                                        fragment.countdownList.add(countdownData);
                                                }
                                                // A full refresh covers every position shifted by
                                                // the insert.
                                                fragment.adapter.notifyDataSetChanged();
                                        }
                                        // 保存成功
                                        com.bumptech.glide.d_2.l(dialog.requireContext(),view);
                                        // Dismissal comes last, reached only after both checks
                                        // passed.
                                        sheetDialog.dismiss(); // 关闭对话框




    }
}
