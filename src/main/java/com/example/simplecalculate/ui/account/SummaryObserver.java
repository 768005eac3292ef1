/*
 * LiveData observer that feeds ConditionController's summary list, with the mode fixed at
 * construction. Mode 0 treats each row's label as a numeric code. It resets the five headerInfo
 * amounts, then adds each row's total to the amount whose group contains the code's mapped value.
 * Any other mode stores the rows as headerInfo.categories, refreshes the adapter and, once per
 * view, restores the saved scroll position. Both paths show the empty view when the adapter
 * reports exactly one item.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ledger.SummaryAdapter;

import com.example.simplecalculate.data.LabelTotal;

import java.util.List;

import solver.CategoryUtil;

public final class SummaryObserver implements Observer {
    public final int mode;
    public final ConditionController fragment;
    public final SummaryAdapter adapter;
    public final TextView emptyView;
    public SummaryObserver(ConditionController fragment, SummaryAdapter adapter, TextView emptyView, int mode){
        this.mode = mode;
        this.fragment = fragment;
        this.adapter = adapter;
        this.emptyView = emptyView;
    }

    @Override
    public void onChanged(Object dataRange) {
        int state;
        switch (mode) {
            case 0:
                List<LabelTotal> result = (List<LabelTotal>) dataRange;
                // All five amounts are zeroed first, so a repeated delivery of the same data does
                // not double the totals.
                fragment.headerInfo.amount1 =0L; fragment.headerInfo.amount2 =0L; fragment.headerInfo.amount3 =0L;
                fragment.headerInfo.amount4 =0L; fragment.headerInfo.amount5 =0L;
                // 遍历查询数据
                for (LabelTotal dataInfo: result) {
                    // The label must be a decimal integer string, because Integer.parseInt throws
                    // otherwise and nothing here catches it; a p_2.e result of 0 marks an unknown
                    // code.
                    state = androidx.fragment.app.p_2.e(Integer.parseInt(dataInfo.label));
                    if (state == 0) {
                        // 查找失败跳过
                        AppLogger.logger.log("出现异常该账单类型不存在 无法解析:%s", new Object[]{dataInfo.label});
                        continue;
                    }
                    // Each row adds to its group's total. Unlisted values are ignored.
                    switch (CategoryUtil.decrement(state)) {
                        case 13:case 14:case 15:case 16:
                        case 17:case 18:case 19:case 20:
                            fragment.headerInfo.amount2 += dataInfo.total;
                            break;
                        case 7:case 8:case 9:case 10 :
                        case 11:case 12:
                            fragment.headerInfo.amount1 += dataInfo.total;
                            break;
                        case 21:case 22:case 23:case 24:
                        case 25:case 26:case 27:case 28:
                            fragment.headerInfo.amount3 += dataInfo.total;
                            break;
                        case 29:case 30:case 31:case 32:
                        case 33:
                            fragment.headerInfo.amount4 += dataInfo.total;
                            break;
                        case 34:
                            fragment.headerInfo.amount5 += dataInfo.total;
                            break;
                    }
                }
                // The adapter gets the same headerInfo object, not a copy, before it is told to
                // redraw.
                adapter.data = fragment.headerInfo;
                adapter.notifyDataSetChanged();
                // An item count of exactly 1 shows the empty view (0 is VISIBLE), and any other
                // count hides it (8 is GONE).
                emptyView.setVisibility(adapter.getItemCount() == 1 ? 0 : 8);
            break;
            default:
                // The list reference is stored as delivered; the adapter already holds headerInfo,
                // so a refresh shows it.
                fragment.headerInfo.categories = (List<LabelTotal>) dataRange;

                adapter.notifyDataSetChanged();
                emptyView.setVisibility(adapter.getItemCount() == 1 ? 0 : 8);
                // The scroll is restored only when a layout manager exists and the saved position
                // is non-negative. The cast relies on ConditionController installing a
                // LinearLayoutManager.
                if (fragment.recyclerView.getLayoutManager() != null && fragment.scrollPosition >= 0) {
                    // 首次加载时恢复到记录的滚动位置
                    if (fragment.pendingScroll) {
                        ((LinearLayoutManager)fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(fragment.scrollPosition, fragment.scrollOffset);
                        fragment.pendingScroll = false;
                    }
                }
            break;
        }
    }
}
